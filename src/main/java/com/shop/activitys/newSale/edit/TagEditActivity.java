/*
 * Edits a product's tag list, shown as tappable items in a FlowLayout, with at most ten added
 * through the button. Starting tags come from the "tags" intent extra as semicolon-separated text
 * and are added one by one during initView. Tapping an item removes it, and every add or removal
 * refreshes the remaining-count hint. getResultData walks the container's children in order and
 * joins their texts back into the same semicolon-terminated form.
 */
package com.shop.activitys.newSale.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.widget.FlowLayout;

/**
 * Tag添加
 */
public class TagEditActivity extends EditInformationActivity {

    /**
     * SaleInfoBasicView starts this activity with the literal key "tags", so the two must stay
     * equal.
     */
    public static final String TAGS_EXTRA_KEY = "tags";
    /**
     * Checked only in onAddTagClicked; tags loaded from the extra in initView are added without
     * this check.
     */
    private final int maxTagCount = 10;
    private FlowLayout tagContainer;
    private TextView reminderView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        View content = inflateContent(R.layout.sale_added_tag_views);
        bindReminderView(content);
        bindTagContainer(content);
        setAddTagListener(content);
        updateRemainingHint();

        String oldTags = getIntent().getStringExtra(TAGS_EXTRA_KEY);
        if (!TextUtils.isEmpty(oldTags)) {
            // String.split drops trailing empty strings, so "red;blue;" gives two tags, not three.
            String[] all = oldTags.split(";");
            for (int i = 0; i < all.length; i++) {
                addTag(all[i]);
                inputView.clear();
                updateRemainingHint();
            }
        }
    }

    private void bindReminderView(View content) {
        reminderView = (TextView) content.findViewById(R.id.add_tag_reminder);
    }

    private void bindTagContainer(View content) {
        tagContainer = (FlowLayout) content.findViewById(R.id.added_tag_container);
    }

    private void setAddTagListener(View content) {
        ((TextView) content.findViewById(R.id.add_tag_button)).setOnClickListener(addTagClickListener);
    }

    private void updateRemainingHint() {
        // With 3 items in the container the count shown is 10 - 3 = 7.
        String hint = String.format("还可以添加%d个标签", maxTagCount - tagContainer.getChildCount());
        reminderView.setText(hint);
    }

    private View.OnClickListener addTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onAddTagClicked();
        }
    };

    private void removeTag(View view) {
        tagContainer.removeView(view);
        tagContainer.invalidate();
        updateRemainingHint();
    }

    final void onAddTagClicked() {
        // Ignores the click once the container holds exactly maxTagCount items or the input text
        // is empty.
        if (tagContainer.getChildCount() == maxTagCount || TextUtils.isEmpty(inputView.getText().toString())) {
            return;
        }
        addTag(inputView.getText());
        inputView.clear();
        updateRemainingHint();
    }

    private void addTag(String tag) {
        // Passing the container with attachToRoot false gives the item the container's layout
        // params without attaching it; addView below does the attaching.
        View itemView = getLayoutInflater().inflate(R.layout.sale_tag_item_view_with_delete, tagContainer, false);
        TextView tv = (TextView) itemView.findViewById(R.id.tag_text);
        tv.setText(tag);
        // The whole item is the delete target, so any tap on it removes that tag.
        itemView.setOnClickListener(deleteTagClickListener);
        tagContainer.addView(itemView);
        tagContainer.invalidate();
    }

    @Override
    protected String getResultData() {
        StringBuilder sb = new StringBuilder();
        View view;
        TextView tv;
        // Children are read in insertion order; two tags give "red;blue;", and no tags give an
        // empty string.
        for (int index = 0; index < tagContainer.getChildCount(); index++) {
            view = tagContainer.getChildAt(index);
            tv = (TextView) view.findViewById(R.id.tag_text);
            sb.append(tv.getText()).append(";");
        }
        return sb.toString();
    }

    private View.OnClickListener deleteTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            removeTag(v);
        }
    };
}
