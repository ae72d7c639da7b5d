/*
 * Edits the size of an SP or OTHER item as one free-text field rather than as named measurements.
 * The "category" extra must name a constant of this class's own two-value enum. The page shows
 * that constant's icon and label, prefills the field with the raw EXTRA_DETAILS text, and returns
 * the field's text unchanged on save.
 */
package com.shop.activitys.newSale.edit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calleria.shop.R;

public class SizeDetailOtherEditActivity extends BaseEditInformationActivity {
    private static final String titleText = "具体尺寸";
    private String details;
    private EditText inputname;

    public static final String EXTRA_DETAILS = "details";
    private ViewGroup detailList;

    @Override
    public void initView(Bundle savedInstanceState) {
        String category = getIntent().getStringExtra("category");
        details = getIntent().getStringExtra(EXTRA_DETAILS);
        SizeDetailInformation sizeDetailInformation = SizeDetailInformation.valueOf(category);
        if (sizeDetailInformation == null) {
            finish();
        } else {
            setTopBarTitle(titleText);
            View contentView = inflateContent(R.layout.sale_edit_size_detail_content);
            // Assigned before bindOtherInput, which adds its row to this container.
            detailList = (ViewGroup) contentView.findViewById(R.id.size_detail_list);
            bindCategory(contentView, sizeDetailInformation.getIconResId(), sizeDetailInformation.getText());
            bindOtherInput(contentView,sizeDetailInformation.getText());
        }
    }

    private void bindCategory(View contentView, int drawable, String category) {
        TextView categoryView = (TextView) contentView.findViewById(R.id.size_detail_category);
        categoryView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        categoryView.setText(category);
    }

    private void bindOtherInput(View contentView,String category){
        TextView categoryView = (TextView)contentView.findViewById(R.id.size_detail_category);
        // Inflated without a parent, so the row's root layout attributes are ignored and addView
        // supplies default params.
        View row = getLayoutInflater().inflate(R.layout.item_size_details_edit_text,null);
        inputname = (EditText)row.findViewById(R.id.size_detail_edit_text);
        // This overwrites the label bindCategory just set: the SP label for SP, and the OTHER
        // label for anything else.
        if("饰品".equals(category)){
            categoryView.setText("饰品");
        }else{
            categoryView.setText("其它");
        }
        inputname.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        inputname.setHint("可填写物品的尺寸,规格等");
        // The whole saved text is shown as is, with no name:value parsing.
        inputname.setText(details);
        detailList.addView(row);
    }

    @Override
    public String getResultData() {
        return inputname.getText().toString();
    }

    public enum SizeDetailInformation {
        /**
         * Separate from SizeDetailEditActivity's enum; OTHER here uses the sale_others icon.
         */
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
