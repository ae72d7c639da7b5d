/*
 * A parsed list of suggested keywords; each entry carries only a title, read through getTitle.
 */
package com.shop.bean.search;

import java.util.List;

/** Keywords the server suggests for search. */
public class SearchKeyWordResponse {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
