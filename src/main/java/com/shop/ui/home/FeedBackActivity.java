/*
 * Screen where a logged-in user types a suggestion and sends it to the server. initViews wires the
 * submit button to FeedBackActivity$1, which validates the text. It then calls back through
 * callSubmitFeedback into the private submitFeedback. That method posts the user id and text
 * asynchronously, and FeedBackActivity$2 handles the reply.
 */
package com.shop.ui.home;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseLeftBackActivity;

/**
 * 给我们提建议
 */
public class FeedBackActivity extends BaseLeftBackActivity {

    @InjectView(R.id.et_feedback_input)
    EditText et_feedback_input;
    @InjectView(R.id.tv_feedback_ok)
    TextView tv_feedback_ok;

    // Gives the click listener access to the private submit method
    static void callSubmitFeedback(FeedBackActivity activity, String content) {
        activity.submitFeedback(content);
    }

    @Override
    public int getLayout() {
        return R.layout.feedback_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle("给我们建议");
        tv_feedback_ok.setOnClickListener(new FeedBackActivity$1(this));
    }

    @Override
    protected void initData() {

    }

    private void submitFeedback(String content){
        RequestParams requestParams=new RequestParams();
        // The user id comes from the current login info, so this path assumes a user is logged in.
        requestParams.put("userId", LoginManager.getInstance().getLoginInfo().getUser().getId());
        requestParams.put("content", content);
        // A new client is created for each submission. The post is asynchronous, so this method
        // returns before the result is known, and the reply arrives in FeedBackActivity$2.
        AsyncHttpClient mAsyncHttpClient=new AsyncHttpClient();

        mAsyncHttpClient.post("http://api.shop.example:8080/shop/user/addfFeedback?",requestParams, new FeedBackActivity$2(this));
    }
}
