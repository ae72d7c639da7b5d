/*
 * Click listener that opens MainActivity through the fragment's openActivity, the same navigation
 * that the jump-home listener in MsAllFragment.initData performs.
 */
package com.shop.fragment.mysell;

import android.content.Intent;
import android.view.View;

import com.shop.activitys.home.MainActivity;

class MsAllFragment$1 implements View.OnClickListener {
    final MsAllFragment fragment;

    MsAllFragment$1(final MsAllFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
        fragment.openActivity(intent);
    }
}
