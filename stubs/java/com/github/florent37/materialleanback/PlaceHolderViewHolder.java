package com.github.florent37.materialleanback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Stand-in for MaterialLeanBack's spacer (not served): an empty row or cell of the given size. */
public class PlaceHolderViewHolder extends RecyclerView.ViewHolder {

	public PlaceHolderViewHolder(View itemView, boolean horizontal, Integer size) {
		super(itemView);
		int value = size == null ? 0 : size;
		if (horizontal) {
			itemView.getLayoutParams().width = value;
		} else {
			itemView.getLayoutParams().height = value;
		}
	}
}
