/*
 * Declares SearchResponse with no fields or methods, so its instances carry no data.
 */
package com.shop.bean.search;

public class SearchResponse {
}
