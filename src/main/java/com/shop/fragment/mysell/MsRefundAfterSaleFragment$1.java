/*
 * Click listener that opens MainActivity through the fragment's openActivity, the same navigation
 * as the jump-home listener set in MsRefundAfterSaleFragment.initData.
 */
package com.shop.fragment.mysell;

import android.content.Intent;
import android.view.View;

import com.shop.activitys.home.MainActivity;

class MsRefundAfterSaleFragment$1 implements View.OnClickListener {
    final MsRefundAfterSaleFragment fragment;

    MsRefundAfterSaleFragment$1(final MsRefundAfterSaleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
        fragment.openActivity(intent);
    }
}
