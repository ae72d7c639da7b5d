/*
 * Handles the to-be-paid order response. The body bytes are turned into a string and parsed into a
 * MyBuy. When its code is 200, the orders either fill the expandable list or the empty-state
 * layout is shown. Any exception, such as a parse error, is caught and printed, and the views stay
 * as they were.
 */
package com.shop.fragment.mybuy;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.adapter.user.BuyInfoAdaptet;
import com.shop.bean.user.MyBuy;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

class MbToBePaidFragment$2 extends AsyncHttpResponseHandler {

  MbToBePaidFragment$2(MbToBePaidFragment mbtobepaidfragment) {
    fragment = mbtobepaidfragment;
  }

  @Override
  public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
    try {
			MyBuy buy =  ShopJsonParser.fromJson2(StreamToString.bytesToString(arg2), MyBuy.class);
			// Any other code changes neither the list nor the empty layout.
			if (buy.getCode() == 200 ){
				if (!buy.getData().isEmpty() ){
					fragment.rl_myyued_nothaveany.setVisibility(View.GONE);
					final List<MyBuy.BuyInfo> buyinfos =  buy.getData();
					
					fragment.eblistView_mybuyAll.setAdapter(new BuyInfoAdaptet(buyinfos,fragment.getActivity()));
					// The listener shares the adapter's list, so its group positions index
					// straight into it.
					fragment.eblistView_mybuyAll.setOnChildClickListener(new MbToBePaidFragment$2$1(this, buyinfos));
					
					// expand every group so the order items are shown at once
					for (int i = 0; i < fragment.eblistView_mybuyAll.getExpandableListAdapter().getGroupCount(); i++) {
						fragment.eblistView_mybuyAll.expandGroup(i);
					}
				}else{
					fragment.rl_myyued_nothaveany.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
 
  }

  /**
   * A failed request changes no view, so the screen keeps its inflated state.
   */
  @Override
  public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
     
  }

  final MbToBePaidFragment fragment;
  
}
