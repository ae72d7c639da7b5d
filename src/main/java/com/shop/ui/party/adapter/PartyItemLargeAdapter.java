/*
 * Shows party items as large cards in a RecyclerView from a list that the caller owns.
 * onCreateViewHolder inflates a card, and the holder's constructor binds its fields.
 * bindViewHolder then fills those fields from the NewItem at the bound position. A tap on the
 * heart flips the item's like flag in place and reports it to an optional listener. A tap on the
 * image of a non-cover item opens ProductDetailActivity. Cover items (iscover == 1) hide the price
 * and the heart.
 */
package com.shop.ui.party.adapter;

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
import com.shop.app.Constans;
import com.shop.bean.party.NewItem;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.utils.CommonUtil;

import java.util.List;

public class PartyItemLargeAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps this reference, so changes the caller makes to the list show up on the
     * next bind or count. The like toggle also writes into these same NewItem objects.
     */
    private List<NewItem> items;
    Context context;
    /**
     * This may stay null; the like handler checks it before each call, so it can be set at any
     * time.
     */
    PartyItermediary.PartyOperatorListener operatorListener;

    public PartyItemLargeAdapter(List<NewItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setPartyOperatorListener(PartyItermediary.PartyOperatorListener operatorListener) {
        this.operatorListener = operatorListener;
    }

    @Override
    public PartItemLargeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.fragment_party_item, null);
        return new PartItemLargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast depends on onCreateViewHolder, which is the only place this adapter creates
        // holders and always builds PartItemLargeViewHolder.
        bindViewHolder((PartItemLargeViewHolder) viewHolder, i);

    }

    /**
     * Every bind sets every view and both click listeners again, because a recycled holder still
     * shows the previous item's content and handlers.
     */
    public void bindViewHolder(final PartItemLargeViewHolder holder, int position) {
        final NewItem item = items.get(position);

        // The tag holds the last loaded URI, so a recycled view is only reloaded when it changes
        String searcherImgUri = item.userImg;
        if (!searcherImgUri.equals(holder.ivItemSaler.getTag())) {
            ImageLoader.getInstance().displayImage(searcherImgUri, holder.ivItemSaler, Constans.avatarOptions);
            holder.ivItemSaler.setTag(searcherImgUri);
        }

        // The item image uses the large URL form, and the small adapter uses the small form of the
        // same img. The same tag check skips reloading when the URL is unchanged.
        String itemImgUri = CommonUtil.getLargeImageUrl(item.img);
        if (!itemImgUri.equals(holder.image.getTag())) {
            ImageLoader.getInstance().displayImage(itemImgUri, holder.image, Constans.defaultImageOptions);
            holder.image.setTag(itemImgUri);
        }

        holder.tvItemDesc.setText(item.ide);

        // Any nonzero islike counts as liked here, while the toggle below only ever writes 0 or 1.
        int likeImgId = item.islike == 0 ? R.drawable.ic_like_empty : R.drawable.ic_heart_red;
        holder.ivLike.setImageResource(likeImgId);
        // The handler captures this bind's item and holder, so a recycled card acts on whichever
        // item was bound to it last.
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: islike 0 becomes a red heart and islike 1, then the listener gets
                // onFollowChanged(itemId, true). A second tap goes back to the empty heart and
                // reports false.
                if (item.islike == 0) {
                    holder.ivLike.setImageResource(R.drawable.ic_heart_red);
                    item.islike = 1;
                } else {
                    holder.ivLike.setImageResource(R.drawable.ic_like_empty);
                    item.islike = 0;
                }

                if (operatorListener != null) {
                    operatorListener.onFollowChanged(item.itemId, item.islike == 1 ? true : false);
                }
            }
        });

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cover items keep the click listener but do nothing on a tap, so only real
                // products open the detail screen, with itemId passed as "ShopId".
                if (item.iscover != 1) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("ShopId", item.itemId);
                    context.startActivity(intent);
                }
            }
        });


        // Only non-cover items show a price; a cover clears it.
        if (item.iscover != 1) {
            holder.tvPrice.setText("¥" + item.sp);
            holder.ivLike.setVisibility(View.VISIBLE);
        } else {
            holder.tvPrice.setText("");
            // INVISIBLE hides the heart but keeps its layout space, so the card keeps the same
            // shape. The visible branch above must reset visibility because the holder may have
            // shown a cover before.
            holder.ivLike.setVisibility(View.INVISIBLE);
        }
        holder.tvItemName.setText(item.ibt);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * This is an inner class rather than a static one, so each holder keeps a reference to its
     * adapter.
     */
    class PartItemLargeViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image)
        android.widget.ImageView image;
        @InjectView(R.id.iv_like)
        ImageView ivLike;
        @InjectView(R.id.iv_item_saler)
        android.widget.ImageView ivItemSaler;
        @InjectView(R.id.tv_item_desc)
        TextView tvItemDesc;
        @InjectView(R.id.party_info)
        RelativeLayout partyInfo;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tv_item_name)
        TextView tvItemName;

        public PartItemLargeViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per holder, in the constructor, so the fields are already set
            // before any bindViewHolder call.
            ButterKnife.inject(this, itemView);
        }
    }

}
