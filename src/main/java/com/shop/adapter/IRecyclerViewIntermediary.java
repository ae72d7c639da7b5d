/*
 * Mirrors the RecyclerView.Adapter callbacks, plus getItem, so a wrapping adapter can delegate
 * item creation, binding and counts.
 */
package com.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface IRecyclerViewIntermediary {

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

    Object getItem(int position);

    void onBindViewHolder(RecyclerView.ViewHolder vh, int position);

    int getItemViewType(int position);

    int getItemCount();

}
