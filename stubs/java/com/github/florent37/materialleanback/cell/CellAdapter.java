package com.github.florent37.materialleanback.cell;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.github.florent37.materialleanback.MaterialLeanBack;
import com.github.florent37.materialleanback.MaterialLeanBackSettings;

/**
 * Stand-in for MaterialLeanBack's cell adapter (not served): the cells of one row, made and bound by
 * the MaterialLeanBack adapter; reports the height of the first cell laid out.
 */
public class CellAdapter extends RecyclerView.Adapter<CellViewHolder> {
	private final int row;
	private final MaterialLeanBack.Adapter adapter;
	private final HeightCalculatedCallback callback;

	public interface HeightCalculatedCallback {
		void onHeightCalculated(int height);
	}

	public CellAdapter(int row, MaterialLeanBack.Adapter adapter, MaterialLeanBackSettings settings, HeightCalculatedCallback callback) {
		this.row = row;
		this.adapter = adapter;
		this.callback = callback;
	}

	@Override
	public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CellViewHolder(adapter.onCreateViewHolder(parent, row));
	}

	@Override
	public void onBindViewHolder(final CellViewHolder holder, int position) {
		holder.cell.row = row;
		holder.cell.cell = position;
		adapter.onBindViewHolder(holder.cell, position);
		holder.itemView.post(new Runnable() {
			@Override
			public void run() {
				if (holder.itemView.getHeight() > 0) {
					callback.onHeightCalculated(holder.itemView.getHeight());
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return adapter.getCellsCount(row);
	}
}
