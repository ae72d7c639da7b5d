/*
 * Edits one text attribute of an item, chosen by the "type" extra, which must name an
 * EditInformation constant. The constant supplies the title, character limit, hint, description
 * and the layout for a ReminderEditText. The page prefills that field from EXTRA_DATA and returns
 * its text on save.
 */
package com.shop.activitys.newSale.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calleria.shop.R;
import com.shop.widget.ReminderEditText;

public class EditInformationActivity extends BaseEditInformationActivity {

    public static final String EXTRA_DATA = "data";

    ReminderEditText editText;

    @Override
    public void initView(Bundle savedInstanceState) {
        // valueOf matches the constant name exactly, such as "TAG", not the displayed title.
        EditInformation editInformation = EditInformation.valueOf(getIntent().getStringExtra("type"));
        if (editInformation == null) {
            finish();
        } else {
            setTopBarTitle(editInformation.getTitle());
            bindInformation(editInformation);
            String str = getIntent().getStringExtra(EXTRA_DATA);
            editText.setText(str);
            if (!TextUtils.isEmpty(str)) {
                editText.setSelection(str.length() - 1);
            }
        }
    }

    private void bindInformation(EditInformation editInformation) {
        View contentView = inflateContent(editInformation.getEditTextLayout());
        // The chosen layout's root view must itself be a ReminderEditText for this cast to work.
        editText = (ReminderEditText) contentView;
        editText.setLimit(editInformation.getLimit());
        editText.setHint(editInformation.getHint());
        editText.setDescription(editInformation.getDescription());

    }

    @Override
    public String getResultData() {
        return editText.getText();
    }

    public enum EditInformation {
        NAME("宝贝名称", 16, "如：黑色蕾丝小礼裙"),
        DESCRIPTION("宝贝描述", 200, "请填写宝贝描述：出售原因，宝贝亮点，风格，品牌特色，购买原因等。"),
        TAG("宝贝标签", 10, "请输入宝贝标签：风格，颜色，场合，心情等",
                "最多输入10个标签，每个标签不超过10个字"),
        PURCHASE_PLACE("购买地", 10, "纽约，上海静安嘉里，天猫国际");

        private String title;
        private int limit;
        private String hint;
        private String description;
        private int editTextLayout;

        EditInformation(String title, int limit, String hint) {
            // Descriptions default to a message with the limit formatted in, so NAME's contains
            // 16; only TAG passes its own.
            this(title, limit, hint, String.format("最多输入%d字", limit));
        }

        EditInformation(String title, int limit, String hint, String description) {
            this.title = title;
            this.limit = limit;
            this.hint = hint;
            this.description = description;
            // Limits up to 20 get the single-line layout. NAME (16), TAG (10) and PURCHASE_PLACE
            // (10) are single-line, and DESCRIPTION (200) gets the multi-line one.
            editTextLayout = this.limit <= 20 ? R.layout.sale_reminder_single_edit_text : R.layout.sale_reminder_multiple_edit_text;
        }

        public String getTitle() {
            return title;
        }

        public int getLimit() {
            return limit;
        }

        public String getHint() {
            return hint;
        }

        public String getDescription() {
            return description;
        }

        public int getEditTextLayout() {
            return editTextLayout;
        }
    }
}
