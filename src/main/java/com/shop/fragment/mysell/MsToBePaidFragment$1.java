/*
 * Click listener for the jumphome link shown beside the empty-order view; it starts MainActivity
 * through the fragment's own openActivity, using the fragment's activity as the Intent context.
 */
package com.shop.fragment.mysell;

import android.content.Intent;
import android.view.View;

import com.shop.activitys.home.MainActivity;

// 无订单时跳转到首页
class MsToBePaidFragment$1 implements View.OnClickListener {
    final MsToBePaidFragment fragment;

    MsToBePaidFragment$1(MsToBePaidFragment msToBePaidFragment) {
        this.fragment = msToBePaidFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), MainActivity.class);
        this.fragment.openActivity(intent);
    }
}
