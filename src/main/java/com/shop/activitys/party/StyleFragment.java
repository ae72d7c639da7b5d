/*
 * Party list fragment whose getType tells the base class its list type is 3; setupSwipeRefresh
 * simply returns a new instance.
 */
package com.shop.activitys.party;

import com.shop.ui.party.BasePartyListFragment;

public class StyleFragment extends BasePartyListFragment {
	 public final static String TAG3 = StyleFragment.class.getSimpleName();
	 public static StyleFragment setupSwipeRefresh() {
        StyleFragment fragment = new StyleFragment();
        return fragment;
    }
	@Override
	   public int getType() {
	       return 3;
	   }
}
