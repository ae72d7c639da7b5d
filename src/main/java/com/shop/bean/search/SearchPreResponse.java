/*
 * A parsed list of the user's earlier searches; each entry holds the searched text in content.
 */
package com.shop.bean.search;

import java.util.List;

/** The user's previous searches. */
public class SearchPreResponse {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
