package com.shop.bean.user;

/** The reply of a pay password check: code 200 when right. */
public class PayPassWord extends SendInfo {
}
