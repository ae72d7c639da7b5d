/*
 * Supplies the pages of an infinite view pager from a list of image URLs. setDataList stores the
 * list and refreshes the pager. For each position, getView reuses or inflates an item view and
 * loads that URL into its image through the shared ImageLoader with the app's default options. A
 * tap on the image opens PicsActivity with the whole list, starting at that position. getItemCount
 * reports zero until a list has been set.
 */
package com.shop.ui.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;
import com.shop.ui.product.PicsActivity;
import com.zanlabs.widget.infiniteviewpager.InfinitePagerAdapter;

import java.util.ArrayList;

public class ProductImagePagerAdapter extends InfinitePagerAdapter {
    ArrayList<String> dataList;

    final Context context;
    private final LayoutInflater inflater;

    /**
     * Rejects a null or empty list with IllegalArgumentException, so any list that gets stored
     * holds at least one URL.
     */
    public void setDataList(ArrayList<String> dataList) {
        if (dataList == null || dataList.size() == 0) {
            throw new IllegalArgumentException("list can not be null or has an empty size");
        }
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public ProductImagePagerAdapter(Context context) {
        super();

        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;

        // A recycled view carries its ViewHolder as its tag; a new view is inflated and tagged so
        // later reuse skips the view lookup.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_image, container, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        final String imageUrl = dataList.get(position);
        ImageLoader.getInstance().displayImage(imageUrl, holder.image, Constans.defaultImageOptions);

        // The listener is replaced on every bind, so a recycled view opens the viewer at its
        // current position, not the one it was first built for.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicsActivity.start(context, dataList, position);
            }
        });

        return view;
    }

    @Override
    public int getItemCount() {
        // Zero while no list has been set.
        return dataList == null ? 0 : dataList.size();
    }

    static public class ViewHolder {
        @InjectView(R.id.img)
        ImageView image;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
