/*
 * Click listener for tv_getyanzhenma. It starts the shared countdown, posts the logged-in user's
 * mobile number to the server, and hands the reply to EditUserZhangHaoActivity$2$1.
 */
package com.shop.activitys.user;

import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.manager.LoginManager;

class EditUserZhangHaoActivity$2 implements View.OnClickListener {
    final EditUserZhangHaoActivity activity;
    final EditUserZhangHaoActivity.TimeCount timeCount;

    EditUserZhangHaoActivity$2(EditUserZhangHaoActivity activity, EditUserZhangHaoActivity.TimeCount timeCount) {

        this.activity = activity;
        this.timeCount = timeCount;
    }


    @Override
    public void onClick(View v) {
        // The timer starts before the request is sent, so the view is disabled by the first tick
        // whether or not the send succeeds.
        timeCount.start();
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("mobile", LoginManager.getInstance(activity).getLoginInfo().getUser().getMobile());
        client.post(activity, "http://203.0.113.1:8080/shop/user/sendsms?", params, new EditUserZhangHaoActivity$2$1(this));

    }
}
