/*
 * Wraps an inflated layout that holds an input field, a remaining-count label and a description
 * label, and keeps the label in step with how many characters may still be typed. Child views are
 * found in onFinishInflate, so the other methods work only after inflation. setLimit installs a
 * length filter and resets the label. After that, each text change recomputes the label from the
 * new length.
 */
package com.shop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleria.shop.R;

public class ReminderEditText extends LinearLayout implements TextWatcher {

    private TextView reminderView;
    private TextView descriptionView;
    private EditText editText;

    private String reminderFormat = "还可输入%d个字";

    /**
     * Zero until setLimit runs.
     */
    private int limit;

    public ReminderEditText(Context context) {
        super(context);
    }

    public ReminderEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ReminderEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        editText = (EditText) findViewById(R.id.edit_text_content);
        reminderView = (TextView) findViewById(R.id.edit_text_reminder);
        descriptionView = (TextView) findViewById(R.id.edit_text_description);
        // Registers this view as the field's own watcher, so each edit refreshes the
        // remaining-count label through onTextChanged.
        editText.addTextChangedListener(this);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void clearText() {
        editText.getText().clear();
    }

    public void setLimit(int limit) {
        this.limit = limit;
        // Replaces any filters already on the field with one length filter, so input past the
        // limit is cut off.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                this.limit) });
        // Draws the label as if the field were empty, so with a limit of 50 it reads 50 remaining.
        setReminderView(0);
    }

    @SuppressLint("NewApi")
    private void setReminderView(int textLength) {
        // A single-line field hides the label while it is empty, and a multi-line field always
        // shows it.
        if (editText.getMaxLines() == 1 && textLength == 0) {
            reminderView.setVisibility(GONE);
        } else {
            reminderView.setVisibility(VISIBLE);
        }
        // The remaining count is the limit minus the current length, so a limit of 50 with 12
        // characters typed gives 38.
        reminderView.setText(String.format(reminderFormat, limit - textLength));
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the full length after the change, not just the changed span, so pastes and
        // deletions update the count correctly.
        setReminderView(s.length());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }
}
