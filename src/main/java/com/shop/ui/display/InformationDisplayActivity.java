/*
 * Base screen that shows a title and a body text. onCreate inflates one shared layout, injects its
 * views, sets the title and body from the two abstract getters, and then passes the content
 * container to an optional hook. Subclasses only supply text and may adjust the result.
 */
package com.shop.ui.display;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;

public abstract class InformationDisplayActivity extends Activity implements View.OnClickListener {
    @InjectView(R.id.back)
    View mBackView;

    @InjectView(R.id.content_container)
    ViewGroup mContentView;

    @InjectView(R.id.title)
    TextView mTitleView;

    @InjectView(R.id.text_content)
    TextView mTextContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_display);

        // This must follow setContentView, because injection finds views by id in the inflated
        // layout, and it must come before any field is used below.
        ButterKnife.inject(this);
        mBackView.setOnClickListener(this);

        // The title and body are bound before setOtherView, so the hook sees a container whose
        // text is already set.
        bindTitle();
        bindContent();
        setOtherView(mContentView);

    }

    private void bindTitle() {
        mTitleView.setText(getDisplayTitle());
    }

    /**
     * Overrides should call super first, as CompanyAddressActivity does, so the text is set before
     * any further styling.
     */
    protected void bindContent() {
        mTextContentView.setText(getDisplayContent());
    }

    protected abstract CharSequence getDisplayTitle();

    protected abstract CharSequence getDisplayContent();

    /**
     * Empty by default; a subclass overrides it to add its own views to the content container.
     */
    protected void setOtherView(ViewGroup parent) {
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so the id check passes just for
        // that view.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
