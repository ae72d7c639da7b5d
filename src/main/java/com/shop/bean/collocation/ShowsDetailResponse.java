package com.shop.bean.collocation;

/**
 * 获取分享详情返回的bean
 */
public class ShowsDetailResponse {
}
