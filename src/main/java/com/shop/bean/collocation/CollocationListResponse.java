/*
 * Response wrapper holding an integer code and the list of items.
 */
package com.shop.bean.collocation;

import java.util.List;

public class CollocationListResponse {

    public int code;
    public List<CollocationItemBean> data;
}
