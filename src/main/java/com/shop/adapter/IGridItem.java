/*
 * Lets an item report how many grid columns it spans.
 */
package com.shop.adapter;

public interface IGridItem {
    int getGridSpan();
}
