/*
 * Handles the user-exists check by parsing the body as RegisterIsNo. Its isExist flag picks the
 * next step: 0 shows a toast that the number is not registered, and 1 triggers sending a
 * verification code. The progress modal is closed on every outcome, including parse errors and
 * network failure.
 */
package com.shop.activitys.login;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.home.RegisterIsNo;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class MissPassWordActivity$2 extends AsyncHttpResponseHandler {
  final MissPassWordActivity activity;

  MissPassWordActivity$2(MissPassWordActivity paramMissPassWordActivity) {
    this.activity = paramMissPassWordActivity;
  }

  @Override
  public void onSuccess(int paramInt, Header[] headers, byte[] response) {
    try {
      String data = StreamToString.bytesToString(response) ;
      RegisterIsNo result = ShopJsonParser.parse(data, RegisterIsNo.class) ;
      int value = result.getData().getIsExist() ;
      // Values other than 0 and 1 match no case, so only the modal is dismissed.
      switch (value) {
      case 0:
          Toast.makeText(this.activity, "该手机还未注册", Toast.LENGTH_SHORT).show();
          break;
      case 1:
          this.activity.sendVerificationCode();
          break;
      }
      // sendVerificationCode only starts the SMS request, so this dismissal happens before the SMS
      // response arrives. From then on, the button text is the only sign of progress.
      ProgressModal.getInstance().dismiss();
    } catch (Exception e) {
        e.printStackTrace();
        ProgressModal.getInstance().dismiss();
    }
  }

  @Override
  public void onFailure(int paramInt, Header[] headers, byte[] errorResponse, Throwable e) {
    ProgressModal.getInstance().dismiss();
  }
}
