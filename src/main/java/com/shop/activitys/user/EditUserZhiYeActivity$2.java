/*
 * Handles the reply to the job update posted by saveJob: a success toast and closing the screen,
 * or a failure toast.
 */
package com.shop.activitys.user;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class EditUserZhiYeActivity$2 extends AsyncHttpResponseHandler {
    final EditUserZhiYeActivity activity;

    EditUserZhiYeActivity$2(EditUserZhiYeActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        // Only an exact 200 counts as success. Network failures and error statuses go to the empty
        // onFailure and show nothing.
        if (statusCode == 200) {
            Toast.makeText(activity, "修改Job成功!",
                    Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "修改Job失败!",
                    Toast.LENGTH_SHORT).show();
        }

    }
}
