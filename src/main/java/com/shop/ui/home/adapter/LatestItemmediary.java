/*
 * Turns a list of LatestChild items into RecyclerView rows through the IRecyclerViewIntermediary
 * contract, using one view type and one holder class. onCreateViewHolder inflates
 * list_item_homepage and wraps it in a LatestItemViewHoder, whose constructor injects its views
 * and attaches click handlers. onBindViewHolder then fills those views from the item at the
 * position. Clicks on the row and on the like area are forwarded with the holder's adapter
 * position to the OnItemClickListener passed to the constructor.
 */
package com.shop.ui.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.adapter.IRecyclerViewIntermediary;
import com.shop.app.Constans;
import com.shop.bean.home.LatestChild;
import com.shop.utils.StreamToString;
import com.shop.widget.staggred.DynamicHeightImageView;
import com.shop.widget.staggred.DynamicHeightTextView;

import java.util.List;

public class LatestItemmediary implements IRecyclerViewIntermediary {
    /**
     * Holds the caller's list by reference, so later changes the caller makes to it are what
     * getItemCount and onBindViewHolder see. It must not be null, because getItemCount calls size
     * on it directly.
     */
    private List<LatestChild> items;

    private Activity activity;

    /**
     * Package-private and read by the holders when a click happens, so a listener replaced later
     * takes effect for existing rows. A null listener turns click forwarding off.
     */
    OnItemClickListener listener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);

        public void onItemButtonClick(View view, int position);
    }

    public LatestItemmediary(List<LatestChild> items, Activity activity, OnItemClickListener listener) {
        this.items = items;
        this.activity = activity;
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the inflated root view are not applied from
        // any parent.
        View view = View.inflate(activity, R.layout.list_item_homepage, null);
        return new LatestItemViewHoder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same constant, so onCreateViewHolder ignores viewType and all
        // rows share one kind of holder.
        return 3;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LatestItemViewHoder) {
            LatestChild item = items.get(position);
            LatestItemViewHoder item_holder = (LatestItemViewHoder) holder;
            // A brand longer than 15 characters loses its last five characters and gains an
            // ellipsis. For example, an 18-character brand shows its first 13 characters followed
            // by "...", while a brand of 15 or fewer shows in full. getBrand must not return null
            // here.
            int l = item.getBrand().length();
            if (l > 15) {
                int size = item.getBrand().length();
                String title = item.getBrand().substring(0, size - 5);
                item_holder.txtLine1.setText(title + "...");
            } else {
                item_holder.txtLine1.setText("" + item.getBrand());
            }

            // Both branches set a background, so a recycled holder never keeps the previous item's
            // heart. isCollection 0 picks heartred; any other value picks heart_red.
            if (item.getIsCollection() == 0) {
                item_holder.ivSendlike.setBackgroundResource(R.drawable.heartred);
            } else {
                item_holder.ivSendlike.setBackgroundResource(R.drawable.heart_red);
            }
            item_holder.txtSize.setText("" + item.getSize());
            item_holder.txtLike.setText("" + item.getLike());
            item_holder.txtPrice.setText("￥" + " " + item.getPrice());


            // The quote view is hidden when the text is null or empty and shown otherwise, so a
            // recycled row never keeps another item's quote or visibility.
            if (StreamToString.isNullOrEmpty(item.getIde())) {
                item_holder.tvPrereleaseIde.setVisibility(View.GONE);
            } else {
                item_holder.tvPrereleaseIde.setVisibility(View.VISIBLE);
                item_holder.tvPrereleaseIde.setText(new StringBuffer().append("“").append(" ").append(item.getIde()).append(" ").append("”"));
            }
            item_holder.ivLoad.setHeightRatio(1.3f);
            String url = (String) item_holder.ivLoad.getTag();
            // only reload the image when the view is bound to a different one
            if (!item.getImg().equals(url)) {
                ImageLoader.getInstance().displayImage(StreamToString.getImageUrl(item.getImg(), 1), item_holder.ivLoad, Constans.fadeInOptions);
            }
            // The tag stores the raw image key, not the URL built by getImageUrl, so the next bind
            // of this holder to the same item skips the load. getImg must not be null, since
            // equals is called on it above.
            item_holder.ivLoad.setTag(item.getImg());
        }
    }

    /**
     * Declared as an inner, non-static class, so its click handlers reach the enclosing
     * intermediary's listener field.
     */
    public class LatestItemViewHoder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_load)
        DynamicHeightImageView ivLoad;
        @InjectView(R.id.txt_price)
        DynamicHeightTextView txtPrice;
        @InjectView(R.id.iv_sendlike)
        DynamicHeightImageView ivSendlike;
        @InjectView(R.id.txt_like)
        DynamicHeightTextView txtLike;
        @InjectView(R.id.ll_like)
        LinearLayout llLike;
        @InjectView(R.id.ll_down)
        LinearLayout llDown;
        @InjectView(R.id.txt_line1)
        DynamicHeightTextView txtLine1;
        @InjectView(R.id.txt_size)
        DynamicHeightTextView txtSize;
        @InjectView(R.id.ll_up)
        LinearLayout llUp;
        @InjectView(R.id.tv_prerelease_ide)
        DynamicHeightTextView tvPrereleaseIde;
        @InjectView(R.id.iv_newodl)
        DynamicHeightImageView ivNewodl;
        @InjectView(R.id.panel_content)
        RelativeLayout panelContent;

        public LatestItemViewHoder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // getAdapterPosition is read at click time, so the position reflects inserts and
            // removals. While the item is being removed it can be RecyclerView.NO_POSITION, and
            // that value is passed on unchanged.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
            // Taps on the like area go to onItemButtonClick. Taps elsewhere on the row reach the
            // row listener and go to onItemClick.
            llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemButtonClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
