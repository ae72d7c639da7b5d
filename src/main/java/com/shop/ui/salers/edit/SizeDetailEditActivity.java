/*
 * Editor for measured sizes of one item category. The category extra names a SizeDetailInformation
 * constant whose labels each become a row with a text field. Rows are pre-filled from the details
 * extra, which uses "label:value;" pairs. getResultData rebuilds the same format from the
 * non-empty fields.
 */
package com.shop.ui.salers.edit;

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

/**
 * 每种尺寸对应的填写界面
 */
public class SizeDetailEditActivity extends BaseEditInformationActivity {

    public static final String DETAILS_EXTRA = "details";
    private static final String DETAIL_TITLE = "具体尺寸";
    private ViewGroup detailList;
    private String details;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        String category = getIntent().getStringExtra("category");
        details = getIntent().getStringExtra(DETAILS_EXTRA);
        // The category extra must be an exact constant name, such as "WOMAN_DRESS" or "SHOE".
        SizeDetailInformation information = SizeDetailInformation.valueOf(category);
        if (information == null) {
            finish();
        } else {
            setPageTitle(DETAIL_TITLE);
            View content = inflateContent(R.layout.sale_edit_size_detail_content);
            showCategory(content, information.getIconResId(), information.getText());
            addDetailRows(content, information.getContent());
            // Must run after addDetailRows, because detailList is only assigned there.
            configureInputType(information.getText());
        }
    }

    private void configureInputType(String categoryText) {
        for (int i = 0; i < detailList.getChildCount(); i++) {
            EditText edt = (EditText) detailList.getChildAt(i).findViewById(R.id.size_detail_edit_text);
            // The 饰品 and 其它 categories take free text aligned top-left. All others take numbers
            // aligned right, as for centimetre-style measurements.
            if ("饰品".equals(categoryText) || "其它".equals(categoryText)) {
                edt.setInputType(InputType.TYPE_CLASS_TEXT);
                edt.setGravity(Gravity.TOP | Gravity.LEFT);
            } else {
                edt.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                edt.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
    }

    private void showCategory(View content, int resId, String text) {
        TextView textView = (TextView) content.findViewById(R.id.size_detail_category);
        textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        textView.setText(text);
    }

    /**
     * Inflates one row per label in enum order. Each row's value is pre-filled from the details
     * entry whose key equals that label.
     */
    private void addDetailRows(View content, String[] details) {
        detailList = (ViewGroup) content.findViewById(R.id.size_detail_list);
        for (String detail: details) {
            View detailView = getLayoutInflater().inflate(R.layout.item_sale_edit_size_detail, detailList, false);
            TextView txt = (TextView) detailView.findViewById(R.id.size_detail_text);
            txt.setText(detail);
            EditText et = (EditText) detailView.findViewById(R.id.size_detail_edit_text);

            if (!TextUtils.isEmpty(this.details)) {
                // The details string is split again for every label. If a label appears twice, the
                // later entry wins. Each matching entry must contain a colon followed by a value,
                // or index 1 throws.
                String[] array = this.details.split(";");
                for (int i = 0;i < array.length;i++) {
                    if (detail.equals(array[i].split(":")[0])) {
                        et.setText(array[i].split(":")[1]);
                    }
                }
            }

            detailList.addView(detailView);
        }
    }

    /**
     * For WOMAN_DRESS with only 肩宽 40 and 袖长 60 filled, this returns "肩宽:40;袖长:60;". Empty fields
     * are left out, and with none filled it returns "".
     */
    @Override
    public String getResultData() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0;i < detailList.getChildCount();i++) {
            View childView = detailList.getChildAt(i);
            Editable content = ((EditText) childView.findViewById(R.id.size_detail_edit_text)).getText();
            if (!TextUtils.isEmpty(content)) {
                sb.append(((TextView) childView.findViewById(R.id.size_detail_text)).getText()).append(":");
                sb.append(content).append(";");
            }
        }
        return sb.toString();
    }

    /**
     * OTHER and SP each have a single empty label, so their one value is written as ":value;" and
     * read back through the empty key.
     */
    public enum SizeDetailInformation {
        WOMAN_DRESS("女装", R.drawable.size_yifu, new String[]{"肩宽", "袖长", "胸围", "腰围", "臀围", "衣长(裤长)"}),
        BAG("包", R.drawable.bag, new String[]{"长度", "高度", "厚度"}),
        SHOE("鞋", R.drawable.shoe, new String[]{"鞋跟高度"}),
        OTHER("其它", R.drawable.sale_other, new String[]{""}),
        SP("饰品", R.drawable.sale_ring, new String[]{""}) ;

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
