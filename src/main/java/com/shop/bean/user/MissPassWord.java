package com.shop.bean.user;

/** 忘记密码后重设的结果. */
public class MissPassWord extends SendInfo {
}
