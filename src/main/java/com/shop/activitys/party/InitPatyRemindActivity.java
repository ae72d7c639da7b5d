/*
 * Reminder screen shown before joining a party, started with a PartyBean under the "party_bean"
 * extra, which initViews reads back. The next button opens JoinPartyActivity with that party and
 * closes this screen. The other text switches the reminder preference off and shows a toast, but
 * the screen stays open.
 */
package com.shop.activitys.party;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.bean.party.PartyBean;

public class InitPatyRemindActivity extends BaseLeftBackActivity {
    protected PartyBean partyBean;

    public static void start(Context context, PartyBean partyBean) {
        Intent intent = new Intent(context, InitPatyRemindActivity.class);
        // The key must match the one read in initViews.
        intent.putExtra("party_bean", partyBean);
        context.startActivity(intent);
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        partyBean = getIntent().getParcelableExtra("party_bean");
    }
    @Override
    public int getLayout() {
        return R.layout.activity_party_tishi;
    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.btn_next, R.id.txt_dispear})
    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                JoinPartyActivity.start(this, partyBean);
                finish();
                break;
            case R.id.txt_dispear:
                // Once false, BasePartyListFragment skips this screen on later join taps.
                preference.setInitPartRemind(false);
                Toast.makeText(this, "下次参加派对不再提醒了哦",Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
