/*
 * Reuses the join-party item picker to edit which items the current user has put into an existing
 * party. It starts with that user's items preselected, and on submit it posts the selection as an
 * update to the existing attendance rather than a new join. start2 launches it with the party
 * under the same "party_bean" key that PartyCatagoryEdit uses. The selection lives in the
 * inherited selectedItemIds, which is filled here at setup and read back when submitting.
 */
package com.shop.activitys.party;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.party.NewItem;
import com.shop.bean.party.PartyBean;
import com.shop.support.net.RestClient;
import com.shop.utils.LogUtil;
import com.shop.utils.StreamToString;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class PartyItemEditActivity extends JoinPartyActivity {

    public static void start2(Context context, PartyBean party) {
        Intent intent = new Intent(context, PartyItemEditActivity.class);
        intent.putExtra("party_bean", party);
        context.startActivity(intent);
    }

    /**
     * Runs after the parent setup and replaces selectedItemIds with this user's own items; when
     * partyBean is null nothing is replaced.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        if (partyBean != null) {
            selectedItemIds = extractItemIds(partyBean.items);
        }
    }


    /**
     * Sends the party id, the joined selected ids and the user id. On code 200 it confirms and
     * closes the screen; any other code shows the server's msg text. The progress dialog is
     * dismissed on every path, including parse errors and network failures.
     */
    @Override
    protected void submitParty() {
        RequestParams parmas = new RequestParams();
        parmas.put("partyid", partyBean.id);
        parmas.put("items", joinItemIds(selectedItemIds));
        parmas.put("userid", userId);
        RestClient.post("http://api.shop.example:8080/shop/party/updateAttendParty?", parmas, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String body = StreamToString.bytesToString(responseBody);
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("code") == 200) {
                        Toast.makeText(PartyItemEditActivity.this, R.string.party_edited_succees, Toast.LENGTH_SHORT).show();
                        PartyItemEditActivity.this.finish();
                    } else {
                        String msg = jsonObject.getString("msg");
                        Toast.makeText(PartyItemEditActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e(e.getMessage());
                    Toast.makeText(PartyItemEditActivity.this, R.string.unkown_exception, Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(PartyItemEditActivity.this, R.string.unkown_exception, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Keeps only items whose userid equals the current userId, in list order. For example, items
     * from users A, B and A with userId A yield the two item ids belonging to A.
     */
    @Override
    protected ArrayList<String> extractItemIds(List<NewItem> items) {
        ArrayList<String> ids = new ArrayList<>();
        // 当前id的用户所参与活动的商品
        for (NewItem item : items) {
            if (item.userid.equals(userId)) {
                ids.add(item.itemId);
            }
        }
        return ids;
    }
}
