/*
 * Handles the asynchronous HTTP reply to a login request for LoginActivity. The body is parsed as
 * JSON and its "code" field picks the branch. Code 200 stores the login data and opens the main
 * screen. Code 201 shows the server's message, code 10000 passes a uuid and token to the
 * activity's logout, and any other code shows a generic toast. The progress modal is dismissed
 * after success handling and on failure.
 */
package com.shop.activitys.login;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.activitys.home.MainActivity;
import com.shop.bean.home.LoginIsNo;
import com.shop.bean.home.LoginOut;
import com.shop.manager.LoginManager;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;
import org.json.JSONObject;

class LoginActivity$2 extends AsyncHttpResponseHandler {
  /**
   * Used as the toast context and for navigation and logout calls.
   */
  final LoginActivity activity;

  LoginActivity$2(LoginActivity paramLoginActivity) {
    this.activity = paramLoginActivity;
  }

  @Override
  public void onSuccess(int paramInt, Header[] headers, byte[] response) {
    try {
      String data = StreamToString.bytesToString(response) ;
      JSONObject object = new JSONObject(data);
      // getInt throws if "code" is absent or not numeric, which sends control to the catch block.
      int value = object.getInt("code");
      String msg;
      switch (value) {
      case 200:
          LoginIsNo result = ShopJsonParser.parse(data, LoginIsNo.class) ;
          this.activity.openActivity(MainActivity.class);
          this.activity.finish();
          LoginManager.getInstance().setLoginData(result.getData());
          Toast.makeText(this.activity, "登入成功", Toast.LENGTH_LONG).show();
          break;
      case 201:
          LoginIsNo result1 = ShopJsonParser.parse(data, LoginIsNo.class) ;
          msg = result1.getMsg();
          Toast.makeText(this.activity, msg, Toast.LENGTH_LONG).show();
          break;
      case 10000:
          LoginOut out = ShopJsonParser.parse(data, LoginOut.class) ;
          LoginOut.Tokenz tokenz = out.getData();
          String uuid = tokenz.getUuid() ;
          String token = tokenz.getToken().getToken();
          // The uuid and nested token string come from the parsed data object.
          this.activity.logout(uuid, token);
          break;
      default:
          Toast.makeText(this.activity, "unkown exception", Toast.LENGTH_LONG).show();
          break;
      }
    } catch (Exception e) {
        e.printStackTrace();
        String data = null;
        try {
            data = StreamToString.bytesToString(response) ;
            LoginOut out = ShopJsonParser.parse(data, LoginOut.class) ;
            LoginOut.Tokenz tokenz = out.getData();
            tokenz.getUuid();
            tokenz.getToken().getToken();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
    // Runs after both the switch and the catch, so the modal closes even when parsing throws.
    ProgressModal.getInstance().dismiss();
  }

  @Override
  public void onFailure(int paramInt, Header[] headers, byte[] errorResponse, Throwable e) {
    // onSuccess is not called on failure, so the modal must be dismissed here as well.
    ProgressModal.getInstance().dismiss();
    Toast.makeText(this.activity, "网络超时请检查网络", Toast.LENGTH_SHORT).show();
  }
}
