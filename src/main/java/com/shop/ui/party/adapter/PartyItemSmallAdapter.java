/*
 * Shows party items as small thumbnails with a price label, read from a list that the caller owns.
 * onCreateViewHolder inflates a tile, and the holder binds its two fields and attaches one click
 * handler that lasts for the holder's whole life. bindViewHolder loads the small image URL and
 * sets the label. A tap reports the view and its current adapter position to an optional listener.
 * Cover items show the label 封面 in place of a price.
 */
package com.shop.ui.party.adapter;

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
import com.shop.utils.CommonUtil;

import java.util.List;

public class PartyItemSmallAdapter extends RecyclerView.Adapter {
    private List<NewItem> items;
    private Context context;

    /**
     * The holder's click handler reads this field at tap time, so holders created before the
     * setter call still report to the listener.
     */
    OnSmallItemOnclickListener listener;

    public interface OnSmallItemOnclickListener {
        public void onItemClick(View v, int position);
    }

    public PartyItemSmallAdapter(List<NewItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnSamllItemOnclikListener(OnSmallItemOnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public PartyItemSmallViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_party_item_small, null);
        return new PartyItemSmallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates PartyItemSmallViewHolder.
        bindViewHolder((PartyItemSmallViewHolder) viewHolder, i);
    }

    public void bindViewHolder(final PartyItemSmallViewHolder holder, int position) {
        final NewItem item = items.get(position);

        // The tag holds the last loaded URI, so a recycled view is only reloaded when it changes
        String itemImgUri = CommonUtil.getSmallImageUrl(item.img);
        // The small image URL form is used here; an unchanged tag skips the reload.
        if (!itemImgUri.equals(holder.ivItem.getTag())) {
            ImageLoader.getInstance().displayImage(itemImgUri, holder.ivItem, Constans.defaultImageOptions);
            holder.ivItem.setTag(itemImgUri);
        }

        // Both branches write the label, so a recycled tile never keeps the previous item's text.
        // For example, sp 12 gives "¥12".
        if (item.iscover == 1) {
            holder.tvPrice.setText("封面");
        } else {
            holder.tvPrice.setText("¥" + item.sp);
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class PartyItemSmallViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_item)
        ImageView ivItem;
        @InjectView(R.id.tv_price)
        TextView tvPrice;

        public PartyItemSmallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

            // The handler is attached once, when the holder is created, rather than on each bind,
            // so it cannot capture the item and instead asks for the position when tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition gives the holder's current position and can be
                        // RecyclerView.NO_POSITION (-1) while the data is being updated, so the
                        // listener receives the raw value without any check.
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

}
