/*
 * Supplies rows of items, each showing an image, title, size and price, to a RecyclerView through
 * the IRecyclerViewIntermediary contract, using a single view type. onCreateViewHolder inflates a
 * row and wraps it in an ItemViewHoder, whose click listener reports the tapped adapter position
 * to the OnItemclickListener given at construction. onBindViewHolder fills the row from the
 * ItemBean at that position. The item list is held by reference, not copied.
 */
package com.shop.ui.collocation.adapter;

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
import com.shop.adapter.IRecyclerViewIntermediary;
import com.shop.app.Constans;
import com.shop.bean.ItemBean;

import java.util.List;

public class SimpleItemIntermediary implements IRecyclerViewIntermediary {
    @Override
    public Object getItem(int num) {
        return getItemAt(num);
    }

    List<ItemBean> items;
    Context context;
    OnItemclickListener listener;

    public SimpleItemIntermediary(Context context, List<ItemBean> items, OnItemclickListener
            listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items != null ? items.size() : 0;
    }

    public ItemBean getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the row's root layout attributes are not applied
        // against the parent.
        View view = View.inflate(parent.getContext(), R.layout.item_collcation_myitems, null);
        return new ItemViewHoder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares type 0, so any holder can be rebound to any position.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHoder hoder = (ItemViewHoder) holder;
        ItemBean bean = items.get(position);
        hoder.tvTitle.setText(bean.ibt);
        hoder.tv_size.setText(bean.sizeToken);
        hoder.tvPrice.setText("\u00a5" + bean.sp);
        // The image URL is kept as the view's tag, so rebinding a row to the same item skips a
        // reload; a different URL loads the new image and replaces the tag.
        if (!bean.img.equals(hoder.image.getTag())) {
            ImageLoader.getInstance().displayImage(bean.img, hoder.image,
                    Constans.defaultImageOptions);
            hoder.image.setTag(bean.img);
        }
    }

    public class ItemViewHoder extends RecyclerView.ViewHolder {

        @InjectView(R.id.img)
        ImageView image;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tv_size)
        TextView tv_size;

        public ItemViewHoder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so the listener gets the row's
                    // current position even after items shift; it is RecyclerView.NO_POSITION
                    // while the row is being removed.
                    listener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemclickListener {
        void onItemClick(View v, int position);
    }

}
