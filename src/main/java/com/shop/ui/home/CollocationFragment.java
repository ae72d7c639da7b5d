/*
 * Party list fragment that reuses BasePartyListFragment with type 1; newInstance passes no
 * arguments.
 */
package com.shop.ui.home;

import com.shop.ui.party.BasePartyListFragment;

public class CollocationFragment extends BasePartyListFragment {

    public static CollocationFragment newInstance() {
        CollocationFragment fragment = new CollocationFragment();
        return fragment;
    }

    @Override public int getType() {
        return 1;
    }
}
