/*
 * Edits an item's material makeup as rows of fabric name and percentage, plus a choice among three
 * elasticity options. Rows are prefilled from the EXTRA_FABRIC extra, and more can be added. This
 * class overrides the base save handler: it rebuilds the same semicolon-separated name:percent
 * text from the rows and checks the percentages before passing the text to setResultOk.
 */
package com.shop.activitys.newSale.edit;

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

public class FabricEditActivity extends BaseEditInformationActivity {

    private static final String materialTitle = "材质";

    public static final String EXTRA_FABRIC = "fabric";

    private ViewGroup fabricList;

    /**
     * Holds the three elasticity views so that a click can uncheck the others.
     */
    private List<CheckedTextView> elasticOptions = new ArrayList<CheckedTextView>();
    private View.OnClickListener elasticClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectElasticOption(view);
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setTopBarTitle(materialTitle);
        View contentView = inflateContent(R.layout.sale_edit_fabric_content);
        bindFabricList(contentView);
        bindElasticOption(contentView, R.id.much_elastic_text);
        bindElasticOption(contentView, R.id.little_elastic_text);
        bindElasticOption(contentView, R.id.no_elastic_text);
    }

    @Override
    public String getResultData() {
        return null;
    }

    private void bindFabricList(View contentView) {
        fabricList = (ViewGroup) contentView.findViewById(R.id.fabric_list);
        String fabrics = getIntent().getStringExtra(EXTRA_FABRIC);
        // With no saved value, one blank row is shown so there is always something to fill.
        if (TextUtils.isEmpty(fabrics)) {
            addEmptyFabricRow();
        } else {
            // The extra is parsed as name:percent pairs separated by semicolons. For example,
            // "cotton:80;silk:20;" gives two rows, and split drops the trailing empty piece.
            String[] fabriArray = fabrics.split(";");
            for (int i=0; i<fabriArray.length; i++) {
                addFabricRow(fabriArray[i].split(":")[0], fabriArray[i].split(":")[1]);
            }
        }
    }

    private void bindElasticOption(View contentView, int optionId) {
        CheckedTextView option = (CheckedTextView) contentView.findViewById(optionId);
        option.setOnClickListener(elasticClickListener);
        elasticOptions.add(option);
    }

    private void addEmptyFabricRow() {
        addFabricRow("","");
    }

    private void addFabricRow(String fabri, String percent) {
        View row = getLayoutInflater().inflate(R.layout.item_sale_edit_fabric, fabricList, false);

        EditText textViewfabric = (EditText) row.findViewById(R.id.fabric_edit_text);
        // Empty values leave the field as inflated.
        if (!TextUtils.isEmpty(fabri)) {
            textViewfabric.setText(fabri);
        }
        EditText textViewPercent = (EditText) row.findViewById(R.id.percent_edit_text);
        if (!TextUtils.isEmpty(percent)) {
            textViewPercent.setText(percent);
        }
        fabricList.addView(row);
    }

    private void selectElasticOption(View view) {
        for (CheckedTextView option : elasticOptions) {
            // Identity comparison checks only the clicked option, giving radio-button behaviour.
            option.setChecked(option == view);
        }
    }

    public void onClickAddFabric(View view) {
        addEmptyFabricRow();
    }

    @Override
    public void onClickBottomButton(View v) {
        StringBuilder stringBuilder = new StringBuilder();
        int sum = 0;
        for (int i = 0; i < fabricList.getChildCount(); i++) {
            View row = fabricList.getChildAt(i);
            EditText editText = (EditText) row.findViewById(R.id.fabric_edit_text);
            Editable fabricEditText = editText.getText();
            // Rows without a fabric name are skipped entirely, including their percentage.
            if (!TextUtils.isEmpty(fabricEditText)) {
                stringBuilder.append(fabricEditText).append(":");
                EditText percentText = (EditText) row.findViewById(R.id.percent_edit_text);
                stringBuilder.append(percentText.getText()).append(";");
                try {
                    // An empty or non-numeric percentage makes parseInt throw. The toast is then
                    // shown and the save is abandoned, discarding the partly built text.
                    sum += Integer.parseInt(percentText.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "请输入材质百分比", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // The total may be below 100 but not above it: 80 and 20 give 100 and save, while 80 and
        // 30 give 110 and are rejected.
        if (sum > 100) {
            Toast.makeText(this, "材质百分比不符合要求", Toast.LENGTH_SHORT).show();
        } else {
            setResultOk(stringBuilder.toString());
        }
    }
}
