/*
 * Handles the reply to the phone-exists request: it parses the body into RegisterIsNo and posts
 * MSG_PHONE_EXISTS or MSG_SEND_CODE to the activity's handler4, which does the follow-up work.
 */
package com.shop.activitys.login;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.home.RegisterIsNo;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class RegisterActivity$3 extends AsyncHttpResponseHandler {
    final RegisterActivity activity;

    RegisterActivity$3(RegisterActivity registeractivity) {
        super();
        this.activity = registeractivity;
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        ProgressModal.getInstance().a();
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        try {
            RegisterIsNo isno = ShopJsonParser.a(StreamToString.a(bytes), RegisterIsNo.class);
            // Only 1 and 0 are handled; any other isExist value sends no message, so the flow
            // stops here.
            switch (isno.getData().getIsExist()) {
                case 1: {
                    this.activity.handler4.sendEmptyMessage(RegisterActivity.MSG_PHONE_EXISTS);
                    break;
                }
                case 0: {
                    this.activity.handler4.sendEmptyMessage(RegisterActivity.MSG_SEND_CODE);
                    break;
                }
            }
            ProgressModal.getInstance().a();
        } catch(Exception e) {
            e.printStackTrace();
            ProgressModal.getInstance().a();
        }
    }
}
