/*
 * Click listener for the left bar icon that starts ShoppingCartActivity from the fragment's host
 * activity.
 */
package com.shop.ui.home;

import android.content.Intent;
import android.view.View;

import com.shop.ui.cart.ShoppingCartActivity;

class HomePageFragment$2 implements View.OnClickListener {
    final HomePageFragment fragment;

    HomePageFragment$2(HomePageFragment main_fragment) {
        fragment = main_fragment;
    }


    @Override
    public void onClick(View view) {
        // getActivity() supplies the context, so the fragment must be attached when the click
        // arrives.
        Intent intent = new Intent(fragment.getActivity(), ShoppingCartActivity.class);
        fragment.startActivity(intent);
    }
}
