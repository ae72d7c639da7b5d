/*
 * Handles the first-page party response: it decodes and parses the body into a PartyResponse and,
 * on code 200, builds a new MySellPartyAdapter over the returned parties and attaches it to the
 * list. It sets the activity's adapter, page and footer state, which the next-page handler relies
 * on, and always dismisses the loading modal.
 */
package com.shop.activitys.user.mysell;

import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.adapter.user.MySellPartyAdapter;
import com.shop.bean.party.PartyBean;
import com.shop.bean.party.PartyResponse;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

class MyPartyActionActivity$3 extends AsyncHttpResponseHandler
{
  final MyPartyActionActivity activity;

  MyPartyActionActivity$3(MyPartyActionActivity activity)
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
      // The HTTP status is not read; only the code field in the JSON body decides success.
      if (response.code == 200) {
        List<PartyBean> parties = response.data;
        this.activity.adapter = new MySellPartyAdapter(this.activity, parties, this.activity.partyCode);
        this.activity.listview_mesellparty.setAdapter(this.activity.adapter);
        this.activity.adapter.notifyDataSetChanged();

        // Resets the counter so the first scroll-triggered load asks for page 2.
        this.activity.page = 1;

        this.activity.footerView.setVisibility(View.GONE);
      } else {
        Toast.makeText(this.activity, "没有更多了", Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
      this.activity.footerView.setVisibility(View.GONE);
    }

    // Sits after the try block so the modal closes whether parsing worked, threw, or the code was
    // not 200.
    ProgressModal.getInstance().dismiss();
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable)
  {
    ProgressModal.getInstance().dismiss();
    this.activity.footerView.setVisibility(View.GONE);
  }
}
