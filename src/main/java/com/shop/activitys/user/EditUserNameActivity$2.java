/*
 * Handles the reply to the nickname post from submitName.
 */
package com.shop.activitys.user;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class EditUserNameActivity$2 extends AsyncHttpResponseHandler
{
    final EditUserNameActivity activity;

    EditUserNameActivity$2(final EditUserNameActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final int arg0, final Header[] arg1, final byte[] arg2) {
        // Tests the HTTP status, not a code inside the body. On 200 the screen finishes, and
        // EditMyAccountActivity reloads the nickname in its onRestart.
        if (arg0 == 200) {
            Toast.makeText(this.activity, "修改昵称成功!", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
        else {
            Toast.makeText(this.activity, "修改昵称失败!", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onFailure(final int arg0, final Header[] arg1, final byte[] arg2, final Throwable arg3) {
    }
}
