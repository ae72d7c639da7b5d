/*
 * Edits the measurements of an item for the category named by the "category" extra, which must be
 * a SizeDetailInformation constant name. The page shows the category icon and label, then one row
 * per measurement name in the constant's content. Each row is prefilled from the EXTRA_DETAILS
 * text of name:value pairs separated by semicolons. getResultData writes the non-empty rows back
 * in the same format, so a saved value reopens with the same fields filled.
 */
package com.shop.activitys.newSale.edit;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calleria.shop.R;

public class SizeDetailEditActivity extends BaseEditInformationActivity {

    private static final String titleText = "具体尺寸";
    private String details;
    private ViewGroup detailList;

    public static final String EXTRA_DETAILS = "details";

    @Override
    public void initView(Bundle savedInstanceState) {
        String category = getIntent().getStringExtra("category");
        // Kept in a field because bindDetailRows reads it when prefilling each row.
        details = getIntent().getStringExtra(EXTRA_DETAILS);
        SizeDetailInformation sizeDetailInformation = SizeDetailInformation.valueOf(category);
        if (sizeDetailInformation == null) {
            finish();
        } else {
            setTopBarTitle(titleText);
            View contentView = inflateContent(R.layout.sale_edit_size_detail_content);
            bindCategory(contentView, sizeDetailInformation.getIconResId(), sizeDetailInformation.getText());
            bindDetailRows(contentView, sizeDetailInformation.getContent());
            // Initialize input mode
            applyInputMode(sizeDetailInformation.getText());
        }
    }

    /**
     * Must run after bindDetailRows, since it walks the rows already added to detailList.
     */
    private void applyInputMode(String category) {
        for (int i=0; i<detailList.getChildCount(); i++) {
            View row = detailList.getChildAt(i);
            EditText editText = (EditText) row.findViewById(R.id.size_detail_edit_text);
            // Compares against the display labels of SP and OTHER, whose rows take free text;
            // every other category gets numeric input aligned right.
            if ("饰品".equals(category) || "其它".equals(category)) {
                // text
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setGravity(Gravity.TOP | Gravity.LEFT);
            } else {
                // number
                editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
    }

    private void bindCategory(View contentView, int drawable, String category) {
        TextView categoryView = (TextView) contentView.findViewById(R.id.size_detail_category);
        // Puts the category icon to the left of the label.
        categoryView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        categoryView.setText(category);
    }

    private void bindDetailRows(View contentView, String[] details) {
        detailList = (ViewGroup) contentView.findViewById(R.id.size_detail_list);
        // SP and OTHER each have a single empty name, so they get one unlabelled row.
        for (String detailinfo : details) {
            View row = getLayoutInflater().inflate(R.layout.item_sale_edit_size_detail, detailList, false);
            TextView detailname = ((TextView) row.findViewById(R.id.size_detail_text));
            detailname.setText(detailinfo);
            EditText detailnumber = ((EditText) row.findViewById(R.id.size_detail_edit_text));
            // Every saved pair is checked against this row's name, and the last match wins. For
            // BAG with 长度:30;高度:20; the first two rows get 30 and 20, and the third stays empty.
            if (!TextUtils.isEmpty(this.details)) {
                String[] detailStrings = this.details.split(";");
                for (int i=0; i<detailStrings.length; i++) {
                    if (detailinfo.equals(detailStrings[i].split(":")[0])) {
                        detailnumber.setText(detailStrings[i].split(":")[1]);
                    }
                }
            }
            detailList.addView(row);
        }
    }

    @Override
    public String getResultData() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < detailList.getChildCount(); i++) {
            View row = detailList.getChildAt(i);
            EditText editText = (EditText) row.findViewById(R.id.size_detail_edit_text);
            Editable text = editText.getText();
            // Rows left empty are omitted from the result.
            if (!TextUtils.isEmpty(text)) {
                TextView textView = (TextView) row.findViewById(R.id.size_detail_text);
                stringBuilder.append(textView.getText()).append(":");
                // Each pair ends with a semicolon, giving text like 长度:30;高度:20; that
                // bindDetailRows parses back.
                stringBuilder.append(text).append(";");
            }
        }
        return stringBuilder.toString();
    }

    public enum SizeDetailInformation {
        /**
         * Each constant holds its display label, icon and measurement names; the row order on
         * screen follows the array.
         */
        WOMAN_DRESS("女装", R.drawable.size_yifu, new String[]{"肩宽", "袖长", "胸围", "腰围", "臀围", "衣长(裤长)"}),
        BAG("包", R.drawable.bag, new String[]{"长度", "高度", "厚度"}),
        SHOE("鞋", R.drawable.shoe, new String[]{"鞋跟高度"}),
        OTHER("其它", R.drawable.sale_other, new String[]{""}),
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
