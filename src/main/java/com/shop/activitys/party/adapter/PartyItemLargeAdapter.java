/*
 * Shows party items as large cards in a RecyclerView. onCreateViewHolder inflates a card, and
 * onBindViewHolder fills it from the shared NewItem list: seller avatar, main image, description,
 * price, name and a like heart. Tapping the heart flips the item's islike in place and reports the
 * change to an optional PartyOperatorListener. Tapping the image opens ProductDetailActivity for
 * that item.
 */
package com.shop.activitys.party.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.activitys.details.ProductDetailActivity;
import com.shop.app.Constans;
import com.shop.bean.party.NewItem;
import com.shop.utils.StreamToString;

import java.util.List;

public class PartyItemLargeAdapter extends RecyclerView.Adapter {
	/**
	 * The caller's list is kept as is, so the adapter sees later changes made to it.
	 */
	private List<NewItem> items;
    Context context;
	
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent,viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createItemViewHolder is the only source of holders and ignores
		// viewType.
		bindItem((PartItemLargeViewHolder)holder, position);
	}


	class PartItemLargeViewHolder extends RecyclerView.ViewHolder{
		@InjectView(R.id.tv_item_name)
		TextView tvItemName;
		@InjectView(R.id.tv_price)
		TextView tvPrice;
		@InjectView(R.id.party_info)
		RelativeLayout partyInfo;
		@InjectView(R.id.iv_item_saler)
		ImageView ivItemSaler;
		@InjectView(R.id.iv_like)
		ImageView ivLike;
		@InjectView(R.id.image)
		ImageView image;
		@InjectView(R.id.tv_item_desc)
		TextView tvItemDesc;
		
		public PartItemLargeViewHolder(View itemView) {
			super(itemView);
			ButterKnife.inject(this,itemView);
		}
	}

	public PartyItemLargeAdapter(List<NewItem> items, Context context) {
		this.items = items;
		this.context = context;
	}

	/**
	 * Stays null until setPartyOperatorListener is called; like taps then only change the heart
	 * and the item.
	 */
	PartyItermediary.PartyOperatorListener operatorListener;

	public void setPartyOperatorListener(PartyItermediary.PartyOperatorListener operatorListener) {
		this.operatorListener =operatorListener;
	}

	public PartItemLargeViewHolder createItemViewHolder(ViewGroup parent, int viewType){
		// Inflated with no parent, so the root's layout params are not taken from the
		// RecyclerView.
		View view = View.inflate(context, R.layout.fragment_party_item, null);
		PartItemLargeViewHolder holder = new PartItemLargeViewHolder(view);
		return holder;
	}

	public void bindItem(final PartItemLargeViewHolder holder, int position){
		final NewItem item = items.get(position);
		// The tag holds the last loaded URL so recycled views skip reloading the same image
		String avatarUrl = StreamToString.getImageUrl(item.userImg, 2);
		// The avatar URL comes from StreamToString.getImageUrl with argument 2, not from
		// item.userImg directly, so the tag holds that derived URL.
		if (!avatarUrl.equals(holder.ivItemSaler.getTag())) {
			ImageLoader.getInstance().displayImage(avatarUrl,holder.ivItemSaler, Constans.avatarOptions);
			holder.ivItemSaler.setTag(avatarUrl);
		}

		if (!item.img.equals(holder.image.getTag())) {
			ImageLoader.getInstance().displayImage(item.img,holder.image, Constans.imageOptions);
			holder.image.setTag(item.img);
		}
		holder.tvItemDesc.setText(item.ide);
		
		int likeSource ;

		// Only 0 counts as not liked; any other value shows the red heart.
		if(item.islike == 0){
			likeSource = R.drawable.heart_grey;
		}else{
			likeSource = R.drawable.heart_red1;
		}
		holder.ivLike.setImageResource(likeSource);
 		// A new listener is set on every bind, so it always refers to the item currently shown.
 		// Writing islike back into the shared item keeps the heart right after the row is recycled
 		// and bound again.
 		holder.ivLike.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(item.islike == 0){
					holder.ivLike.setImageResource(R.drawable.heart_red1);
					item.islike = 1;
				}else{
					holder.ivLike.setImageResource(R.drawable.heart_grey);
					item.islike = 0;
				}
				// The listener gets the state after the toggle, for example true when a grey heart
				// was just turned red.
				if(operatorListener != null)
					operatorListener.onLikeChange(item.itemId,item.islike == 1 ? true : false);
			}
		});

		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent =  new Intent(context, ProductDetailActivity.class);
				// The detail screen reads the product id from the "ShopId" extra.
				intent.putExtra("ShopId",item.itemId);
				context.startActivity(intent);
			}
		});
		// The price is shown with a yen sign in front, so an sp of 99 displays as ¥99.
		holder.tvPrice.setText("\u00a5" +item.sp);
		holder.tvItemName.setText(item.ibt);
	}



	@Override
	public int getItemCount() {
		return items.size();
	}


}
