/*
 * Supplies layout and binding for item cards in a RecyclerView through the
 * IRecyclerViewIntermediary contract. The list is read directly, there is a single view type, and
 * each bind fills the image, title, subtitle, like count and price. Taps are reported with the
 * adapter position to an optional listener. bindPrice is the hook that subclasses override to
 * change how the price is shown.
 */
package com.shop.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.adapter.IRecyclerViewIntermediary;
import com.shop.app.Constans;
import com.shop.bean.ItemBean;
import com.shop.utils.StreamToString;
import com.shop.widget.staggred.DynamicHeightImageView;

import java.util.List;

public class ItemIntermediary implements IRecyclerViewIntermediary {


    public List<ItemBean> items ;
    public Context context;
    OnItemClickListener listener;

    public ItemIntermediary(List<ItemBean> items, Context context, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // items must be non-null.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters from the RecyclerView are not applied to
        // the card's root.
        View layout = View.inflate(context, R.layout.card_goods_item, null);

        return new PartyItemViewHoder(layout);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        if (vh instanceof PartyItemViewHoder) {
            ItemBean one = items.get(position);
            PartyItemViewHoder holder = (PartyItemViewHoder) vh;

            // Ratio 1.3 is set on every bind, before the image loads. The computed address is kept
            // in the tag: rebinding the same item skips the reload and only logs, while a
            // different address loads and retags.
            holder.image.setHeightRatio(1.3f);
            String url = StreamToString.getImageUrl(one.img,1);
            Object imgurl = holder.image.getTag();
            if (!url.equals(imgurl)) {
                ImageLoader.getInstance().displayImage(url, holder.image, Constans.defaultImageOptions);
                holder.image.setTag(url);
            }else{
                Log.e("itemItermediar","don't need refresh");
            }
            holder.tvName.setText(one.ibt);//主标题
            holder.tvDesc.setText(one.ide); //副标题
            // Appending "" makes setText receive a string rather than an int, which it would read
            // as a resource id.
            holder.tvLikeCount.setText(one.like + "");
            bindPrice(holder, one);
            // The avatar is always hidden on these cards.
            holder.ivAvatar.setVisibility(View.GONE);
        }
    }

    public void bindPrice(PartyItemViewHoder holder, ItemBean one) {
        holder.tvPrice.setText("￥" + one.sp);
    }

    public class PartyItemViewHoder extends RecyclerView.ViewHolder {

        @InjectView(R.id.image)
        DynamicHeightImageView image;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tv_like_count)
        TextView tvLikeCount;

        @InjectView(R.id.iv_avatar)
        ImageView ivAvatar;
        @InjectView(R.id.tv_desc)
        TextView tvDesc;


        public PartyItemViewHoder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

            // As an inner class, the holder reads the outer listener at tap time.
            // getAdapterPosition gives the current position, or RecyclerView.NO_POSITION (-1) if
            // the item was just removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }


    }


    public interface OnItemClickListener {


        void onItemClick(View view, int position);
    }
}
