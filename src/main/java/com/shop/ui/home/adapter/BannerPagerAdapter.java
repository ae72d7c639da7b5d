/*
 * Supplies banner pages to an infinite pager, where each page is an image loaded from the banner's
 * picture address and a tap opens a screen chosen by the banner type. setDataList replaces the
 * whole list and notifies the pager. getView reuses a page view through its tagged holder and
 * rebinds the image and click handler every time.
 */
package com.shop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;
import com.shop.bean.home.HomeBanners;
import com.shop.ui.home.BrandListActivity;
import com.shop.ui.home.WebActivity;
import com.zanlabs.widget.infiniteviewpager.InfinitePagerAdapter;

import java.util.List;

public class BannerPagerAdapter extends InfinitePagerAdapter{


        private List<HomeBanners.Banners> dataList;
        final Context context;

        private final LayoutInflater inflater;


        /**
         * Rejects a null or empty list with IllegalArgumentException, so once a list is set it
         * always has at least one banner. Before any call, getItemCount reports 0.
         */
        public void setDataList(List<HomeBanners.Banners> dataList)
        {
            if (dataList == null || dataList.size() == 0)
                throw new IllegalArgumentException("list can not be null or has an empty size");

            this.dataList = dataList;
            notifyDataSetChanged();
        }

        public BannerPagerAdapter(Context context)
        {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
        }

        @Override
        public View getView(int position, View recycleView, ViewGroup container)
        {
            ViewHolder holder;

            // A recycled view carries its holder in its tag, set when the view was first inflated,
            // so the id lookup runs only once per view.
            if (recycleView != null)
            {
                holder = (ViewHolder) recycleView.getTag();
            }
            else
            {
                recycleView = inflater.inflate(R.layout.item_banner, container, false);
                holder = new ViewHolder(recycleView);
                recycleView.setTag(holder);
            }

            final HomeBanners.Banners banners = dataList.get(position);
            ImageLoader.getInstance().displayImage(banners.pic, holder.image, Constans.defaultImageOptions);
            // The listener is replaced on every bind, so it always refers to the banner now shown.
            // Type 0 opens the brand list with brand code 7 and the banner's bannerType. Types 1
            // and 999 open the banner url in WebActivity, and any other type does nothing.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                 switch(banners.type){
                     case 0:
                         Intent intent = new Intent(context, BrandListActivity.class);
                         intent.putExtra("BrandCode", 7);
                         intent.putExtra("BannerType", banners.bannerType);
                         context.startActivity(intent);
                         break;
                     case 1:
                     case 999:
                         WebActivity.start(context, banners.url);
                         break;
                 }


                }
            });

            return recycleView;
        }


        @Override
        public int getItemCount()
        {
            return dataList == null ? 0 : dataList.size();
        }

        public static class ViewHolder
        {
            @InjectView(R.id.img)
            ImageView image;

            public ViewHolder(View view)
            {
                ButterKnife.inject(this, view);
            }
        }
}
