/*
 * Supplies a single row of product cells, built from a list of ItemBean, to a MaterialLeanBack
 * view. onCreateViewHolder inflates item_limit_shop into a LimitShopViewHolder. onBindViewHolder
 * casts the holder back and fills it through bindLimitShopViewHolder, which sets the image, title,
 * both prices and the ivSellOut badge. The status given to the constructor applies to every cell:
 * -1 shows the ic_limit_pre badge on all cells and disables the image tap that opens
 * ProductDetailActivity.
 */
package com.shop.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.florent37.materialleanback.MaterialLeanBack;
import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;
import com.shop.bean.ItemBean;
import com.shop.ui.product.ProductDetailActivity;

import java.util.List;

public class LimitShopAdapter extends MaterialLeanBack.Adapter {
    private List<ItemBean> items;
    /**
     * Checked both when binding and when the image is tapped. Any value other than -1 behaves the
     * same here.
     */
    int status;
    Context context;

    @Override
    public MaterialLeanBack.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createLimitShopViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(MaterialLeanBack.ViewHolder viewHolder, int i) {
        // The cast assumes every holder was created by onCreateViewHolder above.
        bindLimitShopViewHolder((LimitShopViewHolder) viewHolder, i);
    }

    public LimitShopAdapter(Context context, List<ItemBean> items, int status) {
        super();
        this.context = context;
        this.items = items;
        this.status = status;
    }

    @Override
    public int getLineCount() {
        // There is only one line, so getCellsCount ignores its line index and returns the size of
        // the whole list.
        return 1;
    }

    @Override
    public int getCellsCount(int i) {
        // A null list yields zero cells instead of throwing.
        return items == null ? 0 : items.size();
    }

    public static class LimitShopViewHolder extends MaterialLeanBack.ViewHolder {
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.tv_price_discount)
        TextView tvPriceDiscount;
        @InjectView(R.id.tv_price_orignal)
        TextView tvPriceOrignal;
        @InjectView(R.id.iv_sell_out)
        ImageView ivSellOut;

        public LimitShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public LimitShopViewHolder createLimitShopViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_limit_shop, viewGroup, false);
        return new LimitShopViewHolder(itemView);
    }

    public void bindLimitShopViewHolder(LimitShopViewHolder holder, int position) {
        // Indexes by the holder's field cell rather than the position argument, so cell must hold this
        // cell's index when binding.
        final ItemBean bean = items.get(holder.cell);
        // The listener captures this cell's bean and is replaced on each bind, so a recycled
        // holder opens its current item. With status -1 the tap does nothing.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status != -1) {
                    ProductDetailActivity.start(context, bean.itemId);
                }
            }
        });

        ImageLoader.getInstance().displayImage(items.get(holder.cell).img, holder.image, Constans.fadeInOptions);

        holder.title.setText(bean.ibt);
        holder.tvPriceOrignal.setText("¥" + bean.mp);
        holder.tvPriceDiscount.setText("¥" + bean.fp);
        // The else branch hides the badge so a recycled holder does not keep it. hassold must be
        // exactly 1 for ic_ba to show.
        if (bean.hassold == 1) {
            holder.ivSellOut.setVisibility(View.VISIBLE);
            holder.ivSellOut.setImageResource(R.drawable.ic_ba);
        } else {
            holder.ivSellOut.setVisibility(View.GONE);
        }
        // Runs after the hassold check and overrides it, so with status -1 every cell shows
        // ic_limit_pre whatever hassold is.
        if (status == -1) {
            holder.ivSellOut.setVisibility(View.VISIBLE);
            holder.ivSellOut.setImageResource(R.drawable.ic_limit_pre);
        }
        holder.tvPriceOrignal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }

}
