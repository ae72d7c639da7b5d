/*
 * Handles the send-SMS response. With code 200 it shows a toast, opens MissSetWordActivity with
 * the typed phone number as the "Number" extra, and finishes the current screen.
 */
package com.shop.activitys.login;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class MissPassWordActivity$3 extends AsyncHttpResponseHandler {
  final MissPassWordActivity activity;

  MissPassWordActivity$3(MissPassWordActivity paramMissPassWordActivity) {
    this.activity = paramMissPassWordActivity;
  }

  @Override
  public void onSuccess(int paramInt, Header[] headers, byte[] response) {
    try {
      String data = StreamToString.bytesToString(response) ;
      RegisterIsSendMessge result = ShopJsonParser.parse(data, RegisterIsSendMessge.class) ;
      // Any other code does nothing, so the button keeps the label that sendVerificationCode set.
      if(result.getCode() == 200){ //短信发送成功后跳转
          Toast.makeText(this.activity, "验证码已发送至手机请注意查看", Toast.LENGTH_SHORT).show();
          Intent intent = new Intent(this.activity,MissSetWordActivity.class) ;
          intent.putExtra("Number", this.activity.et_missphonenumber.getText().toString()) ;
          this.activity.startActivity(intent);
          this.activity.finish();
      }
    } catch (Exception e) {
        e.printStackTrace();
        // On a parse error the button label is set back to 下一步 (next step).
        this.activity.jump_next.setText("下一步") ;
    }
  }

  @Override
  public void onFailure(int paramInt, Header[] headers, byte[] errorResponse, Throwable e) {
  }
}
