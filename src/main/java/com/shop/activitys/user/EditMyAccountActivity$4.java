/*
 * Handles the reply to the avatar upload that uploadHeadImage posts. The body is parsed as
 * UpUserHeadImage. Code 200 shows a success toast and 201 a failure toast; any other code shows
 * nothing.
 */
package com.shop.activitys.user;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.user.UpUserHeadImage;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class EditMyAccountActivity$4 extends AsyncHttpResponseHandler
{
    final EditMyAccountActivity activity;

    EditMyAccountActivity$4(final EditMyAccountActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final int arg0, final Header[] arg1, final byte[] arg2) {
        try {
            final String json = StreamToString.bytesToString(arg2);
            final UpUserHeadImage upUserHeadImage = ShopJsonParser.parse(json, UpUserHeadImage.class);
            switch (upUserHeadImage.getCode()) {
                case 200: {
                    Toast.makeText(this.activity, "上传成功", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 201: {
                    Toast.makeText(this.activity, "上传失败", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whatever the parse produced, so the screen fetches the account again and shows the
        // avatar as the server now holds it.
        this.activity.loadAccountInfo();
        ProgressModal.getInstance().dismiss();
    }
    
    @Override
    public void onFailure(final int arg0, final Header[] arg1, final byte[] arg2, final Throwable arg3) {
        // Only closes the modal that onActivityResult opened before the upload.
        ProgressModal.getInstance().dismiss();
    }
}
