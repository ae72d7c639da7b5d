/*
 * Free-text size editor for the 其它 and 饰品 categories. The category extra picks one of the two
 * constants, which sets the icon and label. A single text field is pre-filled with the raw details
 * extra. Unlike the per-label editor, getResultData returns the typed text unchanged, with no
 * "label:value;" formatting.
 */
package com.shop.ui.salers.edit;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calleria.shop.R;

/**
 * 其它、饰品尺寸界面
 */
public class SizeDetailOtherEditActivity extends BaseEditInformationActivity {

    public static final String DETAILS_EXTRA = "details";
    private static final String DETAIL_TITLE = "具体尺寸";
    private ViewGroup detailList;
    private String details;

    private EditText editText;

    @Override
    public void initViews(Bundle savedInstanceState){
        String category = getIntent().getStringExtra("category");
        details = getIntent().getStringExtra(DETAILS_EXTRA);
        // Looks up this file's own enum, so only "OTHER" or "SP" are valid names here.
        SizeDetailInformation information = SizeDetailInformation.valueOf(category);
        if (information == null) {
            finish();
        } else {
            setPageTitle(DETAIL_TITLE);
            View content = inflateContent(R.layout.sale_edit_size_detail_content);
            // Assigned before addOtherEditor, which adds its field to this list.
            detailList = (ViewGroup) content.findViewById(R.id.size_detail_list);
            showCategory(content, information.getIconResId(), information.getText());
            addOtherEditor(content, information.getText());
        }
    }
    private void showCategory(View content, int resId, String text) {
        TextView textView = (TextView) content.findViewById(R.id.size_detail_category);
        textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        textView.setText(text);
    }
    private void addOtherEditor(View content, String categoryText) {
        TextView category = (TextView) content.findViewById(R.id.size_detail_category);
        // Inflated without a parent, so the root's XML layout params are not applied before
        // addView.
        View editView = getLayoutInflater().inflate(R.layout.item_size_details_edit_text, null);
        editText = (EditText) editView.findViewById(R.id.size_detail_edit_text);

        // Resets the category label set by showCategory to the same text for 饰品, and to 其它 for any
        // other category.
        if ("饰品".equals(categoryText)) {
            category.setText("饰品");
        } else {
            category.setText("其它");
        }

        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setHint("可填写物品的尺寸,规格等");
        // The whole details string goes into the field as-is, with no splitting.
        editText.setText(details);

        detailList.addView(editView);
    }

    @Override
    public String getResultData() {
        return editText.getText().toString();
    }

    public enum SizeDetailInformation {
        OTHER("其它", R.drawable.sale_others, new String[]{""}),
        SP("饰品", R.drawable.sale_ring, new String[]{""});

        private String text;
        private int iconResId;
        private String[] content;

        SizeDetailInformation(String text, int iconResId, String[] content) {
            this.text = text;
            this.iconResId = iconResId;
            this.content = content;
        }

        public String getText() {
            return text;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String[] getContent() {
            return content;
        }
    }
}
