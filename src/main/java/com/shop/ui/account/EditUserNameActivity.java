/*
 * Lets the user change the nickname. The field is prefilled from the "name" extra that
 * EditMyAccountActivity sends, and the finish button posts userId, title and shopId to editTitle.
 * An HTTP 200 reply shows a toast and finishes, returning to the account screen, whose onRestart
 * reloads the profile.
 */
package com.shop.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseLeftBackActivity;

import org.apache.http.Header;

public class EditUserNameActivity extends BaseLeftBackActivity {

    @Override
    public int getLayout() {
        return R.layout.editusername_activity;
    }
    @InjectView(R.id.ed_name)
    EditText ed_name;
    @InjectView(R.id.bt_name_finishi)
    Button bt_name_finishi;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle("修改昵称");
        Intent intent=getIntent();
        String s=intent.getStringExtra("name");
        // A missing or empty extra both leave the field empty.
        if (TextUtils.isEmpty(s)){
            ed_name.setText("");
        }else {
            ed_name.setText(s);
        }
        bt_name_finishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitName();
            }
        });
    }
    final void submitName()
    {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("userId", LoginManager.getInstance(this).getLoginInfo().getUser().getId());
        // The text is sent exactly as typed, including an empty string; nothing here checks it
        // first.
        params.put("title", ed_name.getText().toString());
        params.put("shopId", LoginManager.getInstance(this).getLoginInfo().getShopId());
        client.post(EditUserNameActivity.this, "http://api.shop.example:8080/shop/shop/editTitle?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The async handler calls onSuccess for any 2xx status, and only exactly 200
                // counts here, so a 204 reply shows the failure toast. The body is never parsed,
                // so a 200 reply carrying an error code in its JSON still reports success and
                // closes the screen.
                if (statusCode==200){
                    //加载成功
                    Toast.makeText(EditUserNameActivity.this,"修改昵称成功!",Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(EditUserNameActivity.this,"修改昵称失败!",Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
               //加载失败

            }
        });
    }

    @Override
    protected void initData() {

    }


}
