package com.shop.bean.user;

/** The reply of a password or phone change: its code and message. */
public class EditPayWord extends SendInfo {
}
