/*
 * Click handler for the feedback submit button that checks the typed text. It either prompts for
 * input or hands the text to the activity's submit path.
 */
package com.shop.ui.home;

import android.view.View;
import android.widget.Toast;

import com.shop.utils.StreamToString;

class FeedBackActivity$1 implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackActivity$1(FeedBackActivity outer_activity) {
        activity = outer_activity;
    }

    @Override
    public void onClick(View view) {
        // Empty input shows a short toast asking for a suggestion and sends nothing. Otherwise the
        // text is read again and passed to callSubmitFeedback.
        if (StreamToString.isNullOrEmpty(activity.et_feedback_input.getText().toString())) {
            Toast.makeText(activity, "请输入您的建议", Toast.LENGTH_SHORT).show();
        } else {
            FeedBackActivity.callSubmitFeedback(activity, activity.et_feedback_input.getText().toString());
        }
    }
}
