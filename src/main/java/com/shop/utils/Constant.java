/*
 * Collects string keys and the 0/1 no/yes flag values in one final class, so code that writes a
 * value and code that reads it use the same literal.
 */
package com.shop.utils;

/*
 * 常量值
 */
public final class Constant {

    public static final String RESULT = "result";

    public static final String RESULT_EXTRA = "result_extra";

    public static final String RESULT_CATEGORY = "result_category";

    // 编辑类型
    public static final String TYPE = "type";
    /**
     * Key for the value being edited, stored next to TYPE.
     */
    public static final String EDIT_VALUE = "edit_value";

    public static final String CATEGORY = "category";

    //  key: 送货地址信息
    public static final String ADDRESS = "address";
    //  key: 选择送货地址信息
    public static final String DELIVERY = "delivery";

    /**
     * Keys for an address id and for coupon amount and id, passed as plain strings.
     */
    public static final String ADDRESS_ID = "address_id";

    public static final String COUPON_QUOTA = "coupon_quota";
    public static final String COUPON_ID = "coupon_id";

    public static final String PASSWD_STATUS = "passwd_status";

    public static final String PASSWD_INPUT = "passwd_input";

    // 否,是
    public static final int VALUE_NO = 0;
    public static final int VALUE_YES = 1;
}
