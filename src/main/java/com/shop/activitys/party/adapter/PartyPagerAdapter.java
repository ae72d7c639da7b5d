/*
 * Feeds a ViewPager with one PartyInfoView page per Item. The constructor builds every page up
 * front. instantiateItem and destroyItem only attach a built view to the pager's container and
 * detach it, so pages are reused rather than rebuilt.
 */
package com.shop.activitys.party.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.shop.bean.party.Item;
import com.shop.widget.party.PartyInfoView;

import java.util.ArrayList;
import java.util.List;

public class PartyPagerAdapter extends PagerAdapter {

    private List<Item> items;
	

	private List<View> views;
	
	private Context  context;

    @Override
    public int getCount() {
        // A null item list leaves views null, which gives zero pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own view, so the pager matches a view to a page by identity.
        return view == object;
    }

    public PartyPagerAdapter(Context context,List<Item> items, PartyInfoView.OnClickLikeChangeListener listener) {
		this.items = items;
		// With null items no pages are built, and getCount reports 0.
		if(items == null)return;
        views = new ArrayList<>();
		for (int i = 0; i < items.size(); i++) {
			// Each item gets its own PartyInfoView, and all of them share the same like listener.
			View view = new PartyInfoView(listener).createView(context,this.items.get(i));
			views.add(view);
		}
	}
	

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached and stays in the list, so instantiateItem can add it back
        // later.
        container.removeView(views.get(position));
    }
	
	

}
