/*
 * Shows party items as small image and price tiles in a RecyclerView, and reports taps on a tile
 * to an optional OnSmallItemOnclickListener. Holders come from createItemViewHolder and are filled
 * by bindItem from the shared NewItem list.
 */
package com.shop.activitys.party.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;
import com.shop.bean.party.NewItem;

import java.util.List;

public class PartyItemSmallAdapter extends RecyclerView.Adapter {
	private List<NewItem> items;
	private Context context;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent,viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because every holder comes from createItemViewHolder.
		bindItem((PartyItemSmallViewHolder)holder, position);
	}

	class PartyItemSmallViewHolder extends RecyclerView.ViewHolder{

		@InjectView(R.id.iv_item)
		ImageView ivItem;
		@InjectView(R.id.tv_price)
		TextView tvPrice;

		public PartyItemSmallViewHolder(final View itemView) {
			super(itemView);
			ButterKnife.inject(this, itemView);
			// The click listener is attached once per holder rather than on each bind.
			// getAdapterPosition is read at click time, so a recycled tile reports the position it
			// shows now.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps are dropped until setOnSamllItemOnclikListener is called.
					if(onItemClickListener != null){
						onItemClickListener.onItemClick(v,getAdapterPosition());
					}
				}
			});
		}
	}

	public PartyItemSmallAdapter(List<NewItem> items, Context context) {
		this.items = items;
		this.context = context;
	}

	public interface OnSmallItemOnclickListener{
		void onItemClick(View v,int pos);
	}
	OnSmallItemOnclickListener onItemClickListener;
	public void setOnSamllItemOnclikListener(OnSmallItemOnclickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public PartyItemSmallViewHolder createItemViewHolder(ViewGroup parent, int viewType){
		View view = View.inflate(context, R.layout.item_party_item_small, null);
		PartyItemSmallViewHolder holder = new PartyItemSmallViewHolder(view);
		return holder;
	}

	public void bindItem(final PartyItemSmallViewHolder holder, int position){
		final NewItem item = items.get(position);

		// The tag keeps the last URL loaded, so rebinding a tile to the same image skips reloading
		// it.
		if (!item.img.equals(holder.ivItem.getTag())) {
			ImageLoader.getInstance().displayImage(item.img,holder.ivItem, Constans.imageOptions);
			holder.ivItem.setTag(item.img);
		}

		holder.tvPrice.setText("\u00a5" + item.sp);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
