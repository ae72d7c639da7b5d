/*
 * Generic single-field text editor. The intent's type extra names an EditInformation constant that
 * supplies the title, the character limit, the hint, the description and which edit-text layout to
 * inflate. The data extra pre-fills the field, and getResultData returns the field's text when the
 * save button is tapped.
 */
package com.shop.ui.salers.edit;

import android.os.Bundle;
import android.text.TextUtils;

import com.calleria.shop.R;
import com.shop.widget.ReminderEditText;

/**
 * 填写、编辑信息
 */
public class EditInformationActivity extends BaseEditInformationActivity {

    public static final String DATA_EXTRA = "data";

    ReminderEditText editText;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The type extra must be the exact constant name, such as "NAME" or "TAG".
        EditInformation information = EditInformation.valueOf(getIntent().getStringExtra("type"));
        if (information == null) {
            finish();
        } else {
            setPageTitle(information.getTitle());
            bindInformation(information);
            String str = getIntent().getStringExtra(DATA_EXTRA);
            editText.setText(str);
            if (!TextUtils.isEmpty(str)) {
                editText.setSelection(str.length() - 1);
            }
        }
    }


    private void bindInformation(EditInformation information) {
        // The root of the chosen layout must be a ReminderEditText for this cast to succeed.
        editText = (ReminderEditText) inflateContent(information.getEditTextLayout());
        editText.setLimit(information.getLimit());
        editText.setHint(information.getHint());
        editText.setDescription(information.getDescription());
    }

    @Override
    public String getResultData() {
        return editText.getText();
    }

    /**
     * Each constant carries the display title, the maximum length, the hint text and the
     * description shown under the field.
     */
    public enum EditInformation {
        NAME("宝贝名称", 16, "如：黑色蕾丝小礼裙"),
        DESCRIPTION("宝贝描述", 200, "请填写宝贝描述：出售原因，宝贝亮点，风格，品牌特色，购买原因等。"),
        TAG("宝贝标签", 10, "请输入宝贝标签：风格，颜色，场合，心情等", "最多输入10个标签，每个标签不超过10个字"),
        PURCHASE_PLACE("购买地", 10, "纽约，上海静安嘉里，天猫国际");

        private String title;
        private int limit;
        private String hint;
        private String description;
        private int editTextLayout;

        EditInformation(String title, int limit, String hint) {
            // Builds the default description from the limit. For NAME, with a limit of 16, this
            // gives "最多输入16字".
            this(title, limit, hint, String.format("最多输入%d字", limit));
        }

        EditInformation(String title, int limit, String hint, String description) {
            this.title = title;
            this.limit = limit;
            this.hint = hint;
            this.description = description;
            // A limit of 20 or less picks the single-line layout (NAME 16, TAG 10, PURCHASE_PLACE
            // 10). DESCRIPTION, at 200, gets the multi-line layout.
            if (this.limit <= 20) {
                editTextLayout = R.layout.sale_reminder_single_edit_text;
            } else {
                editTextLayout = R.layout.sale_reminder_multiple_edit_text;
            }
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
