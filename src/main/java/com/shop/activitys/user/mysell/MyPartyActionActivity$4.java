/*
 * Handles the reply to a request for another page of parties in the enclosing activity. On success
 * it converts the bytes to JSON, parses a PartyResponse, hands its list to the activity's adapter
 * and refreshes it. It hides the footer when the list is empty, the code isn't 200, or parsing
 * throws. On failure it steps the activity's page counter back and hides the footer.
 */
package com.shop.activitys.user.mysell;

import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.party.PartyBean;
import com.shop.bean.party.PartyResponse;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

class MyPartyActionActivity$4 extends AsyncHttpResponseHandler
{
  final MyPartyActionActivity activity;

  MyPartyActionActivity$4(MyPartyActionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] bytes)
  {
    try
    {
      String json = StreamToString.bytesToString(bytes);
      PartyResponse response = ShopJsonParser.fromJson2(json, PartyResponse.class);
      // Only code 200 adds items; any other code is told to the user as "no more".
      if (response.code == 200) {
        List<PartyBean> parties = response.data;
        this.activity.adapter.addParties(parties);
        this.activity.adapter.notifyDataSetChanged();

        // 说明没有数据了
        if (parties.isEmpty())
          this.activity.footerView.setVisibility(View.GONE);
      }
      else {
        this.activity.footerView.setVisibility(View.GONE);
        Toast.makeText(this.activity, "没有更多了", Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
      this.activity.footerView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable)
  {
    // the page was not loaded: the next scroll asks for it again
    this.activity.page--;
    // The footer is hidden here as in every non-appending outcome, so it never stays stuck after a
    // failed request.
    this.activity.footerView.setVisibility(View.GONE);
  }
}
