/*
 * Party list fragment for category TYPE_ONE, with all loading and row handling from
 * BasePartyListFragment.
 */
package com.shop.activitys.party;

public class BrandFragment extends BasePartyListFragment {


    public static final String BRAND_TAG = BrandFragment.class.getSimpleName();
    private boolean hasLoaded = false;


    public static BrandFragment newInstance() {
        return new BrandFragment();
    }

    @Override
    public int getType() {
        return TYPE_ONE;
    }
}
