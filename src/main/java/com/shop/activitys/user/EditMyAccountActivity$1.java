/*
 * Handles the reply to the account lookup that loadAccountInfo posts. It decodes the body to text
 * and parses it as MyAccount. On code 200 it copies the title, job and description into the
 * activity's views and adds the stored city name. It then loads the avatar with the rounded
 * display options the caller built. Any other code shows the server's message as a toast.
 */
package com.shop.activitys.user;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.bean.user.MyAccount;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class EditMyAccountActivity$1 extends AsyncHttpResponseHandler
{
    final EditMyAccountActivity activity;
    final DisplayImageOptions options;

    /**
     * options is kept so that the avatar uses the same DisplayImageOptions built in
     * loadAccountInfo.
     */
    EditMyAccountActivity$1(final EditMyAccountActivity activity, final DisplayImageOptions options) 
    {
        this.activity = activity;
        this.options = options;
    }
    
    @Override
    public void onSuccess(final int arg0, final Header[] arg1, final byte[] arg2) {
        try {
            final String json = StreamToString.bytesToString(arg2);
            final MyAccount myAccount = ShopJsonParser.parse(json, MyAccount.class);
            switch (myAccount.getCode()) {
                case 200: {
                    if (myAccount != null) {
                        final MyAccount.Account account = myAccount.getData();
                        this.activity.tv_small_name.setText("" + account.getTitle());
                        // The city comes from the activity's local preference, not from the
                        // response.
                        this.activity.tv_cityname.setText(this.activity.preference.getCityName());
                        this.activity.tv_small_job.setText("" + account.getJob());
                        this.activity.tv_small_qianming.setText("" + account.getDesc());
                        final String picUrl = StreamToString.buildImageUrl(account.getPic(), 2);
                        ImageLoader.getInstance().displayImage(picUrl, this.activity.iv_small_userhead, this.options);
                    }
                    break;
                }
                default: {
                    Toast.makeText(this.activity, myAccount.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
        catch (Exception e) {
            // Parse or view errors are only printed, so the views keep their previous text.
            e.printStackTrace();
        }
        // This runs on every success path, including after an exception, so a progress modal left
        // open is always closed here.
        ProgressModal.getInstance().dismiss();
    }
    
    @Override
    public void onFailure(final int arg0, final Header[] arg1, final byte[] arg2, final Throwable arg3) {
        ProgressModal.getInstance().dismiss();
    }
}
