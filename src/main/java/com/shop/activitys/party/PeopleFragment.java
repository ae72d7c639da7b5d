/*
 * A party list fragment that differs from BasePartyListFragment only in the type code it reports.
 */
package com.shop.activitys.party;

import com.shop.ui.party.BasePartyListFragment;

public class PeopleFragment extends BasePartyListFragment{
    public static final String TAG2 = PeopleFragment.class.getSimpleName();
    
    /**
     * Returns a fresh instance with no arguments set.
     */
    public static PeopleFragment setupSwipeRefresh() {
        PeopleFragment fragment = new PeopleFragment();
        return fragment;
    }
    
    public PeopleFragment() {
    }
    
    @Override
    public int getType() {
    	return 2;
    }

	
	
    
}
