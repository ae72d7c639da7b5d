package com.shop.bean.home;

import com.shop.bean.user.SendInfo;

/** 注册结果. */
public class RegisterInfo extends SendInfo {
}
