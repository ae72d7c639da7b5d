/*
 * Base screen for static information pages: onCreate inflates one shared layout, binds the views,
 * then fills the title and body from two abstract getters that subclasses implement. Subclasses
 * can change how the body is shown by overriding bindContent, or add views through setOtherView,
 * which receives the content container after the text is bound. Clicking the back view finishes
 * the activity.
 */
package com.shop.activitys.display;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;

public abstract class InformationDisplayActivity extends Activity implements
        View.OnClickListener {
    @InjectView(R.id.back)
    View mBackView;
    @InjectView(R.id.content_container)
    ViewGroup mContentView;
    @InjectView(R.id.title)
    TextView mTitleView;
    @InjectView(R.id.text_content)
    TextView mTextContentView;

    protected abstract CharSequence getDisplayTitle();

    protected abstract CharSequence getDisplayContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_display);
        // Must follow setContentView, because the views are looked up in the layout it inflates.
        ButterKnife.inject(this);
        mBackView.setOnClickListener(this);
        bindTitle();
        bindContent();
        setOtherView(mContentView);
    }

    private void bindTitle() {
        mTitleView.setText(getDisplayTitle());
    }

    protected void bindContent() {
        mTextContentView.setText(getDisplayContent());
    }

    protected void setOtherView(ViewGroup contentView) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
