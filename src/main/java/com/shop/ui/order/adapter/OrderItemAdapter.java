/*
 * Shows the item lines of one order inside a row of OrderAdapter: title, size, colour, unit price,
 * quantity and a product image. getView reuses rows through a tagged holder and loads the image
 * through the shared ImageLoader with the app's default options.
 */
package com.shop.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;
import com.shop.bean.user.MyBuy;

import java.util.List;

public class OrderItemAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports no rows.
     */
    private List<MyBuy.BuyInfo.BuyInfoDetails> details;
    private Context context;

    public OrderItemAdapter(List<MyBuy.BuyInfo.BuyInfoDetails> details, Context context) {
        this.details = details;
        this.context = context;
    }

    @Override
    public int getCount() {
        return details != null ? details.size() : 0;
    }

    public MyBuy.BuyInfo.BuyInfoDetails getDetail(int position) {
        return details.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getDetail(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every text is rebound on each call because the row may have been recycled from another
        // item.
        MyBuy.BuyInfo.BuyInfoDetails info = getDetail(position);
        holder.tvTitle.setText(info.getTname());
        holder.tvSize.setText("尺码: "+(info.getKsize())+",");
        holder.tvColor.setText("颜色: "+info.getKcolor());
        holder.tvPrice.setText("￥ " + info.getFpri());
        holder.tvCount.setText("x " + info.getQua());
        String url = info.getImg();
        // The image view's tag remembers the URL last requested for it, so a recycled row already
        // showing this URL skips a reload. The URL must be non-null because equals is called on
        // it.
        if (!url.equals(holder.image.getTag())) {
            ImageLoader.getInstance().displayImage(url, holder.image, Constans.defaultImageOptions);
            holder.image.setTag(url);
        }
        return convertView;
    }

    /**
     * Row view holder whose fields are filled from the item layout by ButterKnife in the
     * constructor.
     */
    static class ViewHolder {
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_size)
        TextView tvSize;
        @InjectView(R.id.tv_color)
        TextView tvColor;
        @InjectView(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
