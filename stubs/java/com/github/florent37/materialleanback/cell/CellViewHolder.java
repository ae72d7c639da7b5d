package com.github.florent37.materialleanback.cell;

import android.support.v7.widget.RecyclerView;

import com.github.florent37.materialleanback.MaterialLeanBack;

/** Stand-in for MaterialLeanBack's cell holder (not served): wraps the adapter's view holder. */
public class CellViewHolder extends RecyclerView.ViewHolder {
	final MaterialLeanBack.ViewHolder cell;
	int position;

	public CellViewHolder(MaterialLeanBack.ViewHolder cell) {
		super(cell.itemView);
		this.cell = cell;
	}

	/** The cell's place among the row's visible cells, kept as the row scrolls. */
	public void newPosition(int position) {
		this.position = position;
	}
}
