/*
 * Pages through a fixed list of ImageViews. When a page is created, the view for that position is
 * added to the pager's container; when it is destroyed, the view is removed. The ImageView itself
 * is the key returned to the pager, which isViewFromObject matches by identity.
 */
package com.shop.adapter.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class GuidePagerAdpater extends PagerAdapter {

    private List<ImageView> images;

    public GuidePagerAdpater(List<ImageView> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(images.get(position));
        return images.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(images.get(position));
    }

}
