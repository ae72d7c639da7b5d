/*
 * Supplies party item cells to a RecyclerView, each cell showing an image and a price. There is
 * one view type, and a tap reports the cell's adapter position to the listener.
 */
package com.shop.ui.party.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.adapter.IRecyclerViewIntermediary;
import com.shop.app.Constans;
import com.shop.bean.party.NewItem;

import java.util.List;

/**
 * 派对里的商品，两列
 */
public class PartyItemIntermediary implements IRecyclerViewIntermediary {

	List<NewItem> items;
	Context context;
	/**
	 * Required: onClick calls it without a null check, so callers must pass one to the
	 * constructor.
	 */
	OnItemClickListener listener;

	public PartyItemIntermediary(List<NewItem> items, Context context, OnItemClickListener listener) {
		this.items = items;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = View.inflate(context, R.layout.item_party_item_small, null);
		final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
		};
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read when tapped, not when bound, so it follows later inserts
				// and removals.
				listener.onItemClick(v, holder.getAdapterPosition());
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		NewItem item = items.get(position);
		ImageLoader.getInstance().displayImage(item.img, (ImageView) holder.itemView.findViewById(R.id.iv_item),
				Constans.defaultImageOptions);
		((TextView) holder.itemView.findViewById(R.id.tv_price)).setText("¥" + item.sp);
	}

	public interface OnItemClickListener {
		void onItemClick(View v, int position);
	}
}
