/*
 * Tag editor built on top of the generic text editor. The parent's initViews inflates the input
 * field from the type extra. This class then adds a reminder line, an add button and a flow layout
 * of removable tag chips below it, pre-filled from the tags extra. Tags are added from the input
 * up to ten, removed by tapping the chip, and returned as "tag;tag;" text that the tags extra
 * parses back.
 */
package com.shop.ui.salers.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.widget.FlowLayout;

public class TagEditActivity extends EditInformationActivity {

    public static final String TAGS_EXTRA = "tags";
    private FlowLayout tagContainer;
    private TextView reminderText;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must run first: it inflates the ReminderEditText that editText refers to, and this
        // page's content is appended beneath it.
        super.initViews(savedInstanceState);
        View content = inflateContent(R.layout.sale_added_tag_views);
        bindReminderView(content);
        bindTagContainer(content);
        setAddTagListener(content);
        updateReminder();

        String tag = getIntent().getStringExtra(TAGS_EXTRA);
        if (!TextUtils.isEmpty(tag)) {
            // Java's split drops the trailing empty string, so "a;b;" gives two tags.
            String[] array = tag.split(";");

            for (int i = 0;i < array.length;i++) {
                // Pre-filled tags go straight to addTagView, without the count check that
                // addTagFromInput applies.
                addTagView(array[i]);
                // Clears the field after each tag, which also clears any text the parent filled in
                // from the data extra.
                editText.clearText();
                updateReminder();
            }

        }
    }

    private void bindReminderView(View content) {
        reminderText = (TextView) content.findViewById(R.id.add_tag_reminder);
    }

    private void bindTagContainer(View content) {
        tagContainer = (FlowLayout) content.findViewById(R.id.added_tag_container);
    }

    private void setAddTagListener(View content) {
        ((TextView) content.findViewById(R.id.add_tag_button)).setOnClickListener(addTagClickListener);
    }

    private void updateReminder() {
        // 还可以添加5个标签
        String txt = String.format("还可以添加%d个标签", maxTagCount - tagContainer.getChildCount());
        reminderText.setText(txt);
    }

    private void removeTag(View view) {
        // Called with the tapped chip itself, because each chip's own click listener triggers the
        // removal.
        tagContainer.removeView(view);
        tagContainer.invalidate();
        updateReminder();
    }
    final void addTagFromInput() {
        // Adds only when the chip count is not yet ten and the input is non-empty, then clears the
        // input and refreshes the count.
        if (tagContainer.getChildCount() != maxTagCount && !TextUtils.isEmpty(editText.getText().toString())) {
            addTagView(editText.getText());
            editText.clearText();
            updateReminder();
        }
    }

    private void addTagView(String txt) {
        View tagView = getLayoutInflater().inflate(R.layout.sale_tag_item_view_with_delete, tagContainer, false);
        ((TextView) tagView.findViewById(R.id.tag_text)).setText(txt);
        tagView.setOnClickListener(tagDeleteListener);
        tagContainer.addView(tagView);
        tagContainer.invalidate();
    }

    /**
     * Maximum number of tags, used both for the add check and for the remaining count in the
     * reminder.
     */
    private final int maxTagCount = 10;

    private View.OnClickListener addTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addTagFromInput();
        }
    };

    private View.OnClickListener tagDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            removeTag(v);
        }

    };

    /**
     * Overrides the parent so that the chips are returned, not the input text. Two chips "a" and
     * "b" give "a;b;", and no chips give "".
     */
    @Override
    public String getResultData() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0;i < tagContainer.getChildCount();i++) {
            CharSequence tag = ((TextView) tagContainer.getChildAt(i).findViewById(R.id.tag_text)).getText();
            sb.append(tag).append(";");
        }
        return sb.toString();
    }
}
