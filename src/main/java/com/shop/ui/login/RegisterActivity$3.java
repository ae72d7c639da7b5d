/*
 * Handles the reply to the isUserExist request. The body bytes are turned into a string and parsed
 * into RegisterIsNo, and data.isExist picks the message sent to activity.handler6: 0 sends
 * MSG_SEND_CODE, 1 sends MSG_PHONE_EXISTS, and any other value sends nothing. The progress modal
 * is dismissed on success, on a parse exception and on failure.
 */
package com.shop.ui.login;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.home.RegisterIsNo;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class RegisterActivity$3 extends AsyncHttpResponseHandler {

    final RegisterActivity activity;

    RegisterActivity$3(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte responseBody[]) {
        try {
            int isNo;
            RegisterIsNo registerIsNo = ShopJsonParser
                    .fromJson2(StreamToString.bytesToString(responseBody),
                            RegisterIsNo.class);
            isNo = registerIsNo.getData().getIsExist();
            switch (isNo) {
                case 0:
                    // 手机号码不存在
                    activity.handler6.sendEmptyMessage(RegisterActivity.MSG_SEND_CODE);
                    break;

                case 1:
                    // 手机号码存在
                    activity.handler6.sendEmptyMessage(RegisterActivity.MSG_PHONE_EXISTS);
                    break;
            }
            // sendEmptyMessage only queues the message, so this dismiss runs before handler6 shows
            // its own modal for the SMS request.
            ProgressModal.getInstance().dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            ProgressModal.getInstance().dismiss();
        }
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte responseBody[],
                          Throwable throwable) {
        ProgressModal.getInstance().dismiss();
    }
}
