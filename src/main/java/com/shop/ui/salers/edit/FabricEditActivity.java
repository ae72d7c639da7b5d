/*
 * Editor for an item's fabric composition. Rows of name and percent are parsed from the fabric
 * extra, or one empty row is shown, and more rows can be added. Three elasticity options behave
 * like a radio group. Saving joins each named row into "name:percent;" text and accepts it only
 * when every percent is an integer and the sum is at most 100.
 */
package com.shop.ui.salers.edit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.calleria.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑材质界面
 */
public class FabricEditActivity extends BaseEditInformationActivity {

    public static final String FABRIC_EXTRA = "fabric";
    private static final String FABRIC_TITLE = "材质";

    private ViewGroup fabricList;
    /**
     * Holds only the three elasticity options, not the fabric rows. It drives the single-check
     * behaviour.
     */
    private List<CheckedTextView> fabricItems = new ArrayList<>();
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            updateCheckedState(v);
        }
    };

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setPageTitle(FABRIC_TITLE);
        View content = inflateContent(R.layout.sale_edit_fabric_content);
        initFabricList(content);
        registerElasticOption(content, R.id.much_elastic_text);
        registerElasticOption(content, R.id.little_elastic_text);
        registerElasticOption(content, R.id.no_elastic_text);
    }

    private void initFabricList(View content) {
        fabricList = (ViewGroup) content.findViewById(R.id.fabric_list);
        String txt = getIntent().getStringExtra(FABRIC_EXTRA);
        if (TextUtils.isEmpty(txt)) {
            addEmptyFabricItem();
        } else {
            // Each entry must have the form name:percent. An entry without a colon or without text
            // after it leaves split with one element, and index 1 then throws. For example,
            // "棉:60;麻:40" gives two rows.
            String[] array = txt.split(";");
            for (int i = 0; i < array.length; i++) {
                addFabricItem(array[i].split(":")[0], array[i].split(":")[1]);
            }
        }
    }

    private void registerElasticOption(View content, int viewId) {
        CheckedTextView textView = (CheckedTextView) content.findViewById(viewId);
        textView.setOnClickListener(clickListener);
        fabricItems.add(textView);
    }

    private void addEmptyFabricItem() {
        addFabricItem("", "");
    }
    private void addFabricItem(String title, String str) {
        View itemView = getLayoutInflater().inflate(R.layout.item_sale_edit_fabric, fabricList, false);
        EditText title_et = (EditText) itemView.findViewById(R.id.fabric_edit_text);
        if (!TextUtils.isEmpty(title)) {
            title_et.setText(title);
        }
        EditText et = (EditText) itemView.findViewById(R.id.percent_edit_text);
        if (!TextUtils.isEmpty(str)) {
            et.setText(str);
        }
        fabricList.addView(itemView);
    }

    /**
     * Checks the tapped option and unchecks the other two, so exactly one stays checked after any
     * tap.
     */
    private void updateCheckedState(View view) {
        for (CheckedTextView textView: fabricItems) {
            textView.setChecked(textView == view);
        }
    }

    /**
     * Appends one blank row. There is no upper limit on rows.
     */
    public void onClickAddFabric(View v) {
        addEmptyFabricItem();
    }

    /**
     * Builds the result directly and never calls getResultData.
     */
    @Override
    public void onClickBottomButton(View v) {
        // 对材质百分比做出限制
        StringBuilder sb = new StringBuilder();
        int summary = 0;
        for (int i = 0; i < fabricList.getChildCount(); i++) {
            View childView = fabricList.getChildAt(i);
            Editable fabric = ((EditText) childView.findViewById(R.id.fabric_edit_text)).getText();
            // Rows with an empty fabric name are skipped entirely, even if a percent was typed.
            if (!TextUtils.isEmpty(fabric)) {
                sb.append(fabric).append(":");
                EditText editText = (EditText) childView.findViewById(R.id.percent_edit_text);
                sb.append(editText.getText()).append(";");
                try {
                    // An empty or non-integer percent on a named row throws here, shows a toast
                    // and aborts the save with no result.
                    summary += Integer.parseInt(editText.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(FabricEditActivity.this,"请输入材质百分比",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // For example, 棉 60 and 麻 50 sum to 110, which is rejected. 60 and 40 sum to 100 and
        // return "棉:60;麻:40;". If every name is empty, the sum is 0 and an empty string is
        // returned.
        if (summary > 100) {
            Toast.makeText(FabricEditActivity.this,"材质百分比不符合要求",Toast.LENGTH_SHORT).show();
        } else {
            setResultOk(sb.toString());
        }
    }

    /**
     * Not reached from the bottom button, because the override above sets the result itself.
     */
    @Override
    public String getResultData() {
        return null;
    }
}
