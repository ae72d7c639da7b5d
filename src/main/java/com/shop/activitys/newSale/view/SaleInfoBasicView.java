/*
 * Shows and collects the basic fields of a sale listing: category, brand, name, material, tags,
 * description and new-or-used condition. Field rows launch chooser or editor activities through
 * the host SelfSaleActivity, and onActivityResult stores each returned value in a field and on its
 * row. setBaseInfo fills the same fields from a SaleBaseBean instead. setActivity must be called
 * before setBaseInfo or any row click, since launching activities, refreshSkuSize and tag
 * inflation all go through activity. Condition is held as two string codes that setCondition keeps
 * in step with the highlighted controls.
 */
package com.shop.activitys.newSale.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.activitys.newSale.SelfSaleActivity;
import com.shop.activitys.newSale.choice.BrandChoiceAcitivity;
import com.shop.activitys.newSale.choice.CategoryChoiceActivity;
import com.shop.activitys.newSale.edit.EditInformationActivity;
import com.shop.activitys.newSale.edit.FabricEditActivity;
import com.shop.activitys.newSale.edit.TagEditActivity;
import com.shop.bean.sale.update.MateriaSpec;
import com.shop.bean.sale.update.SaleBaseBean;
import com.shop.utils.StreamToString;
import com.shop.widget.FixGridLayout;

import java.util.List;

public class SaleInfoBasicView extends LinearLayout {

    SelfSaleActivity activity;
    /**
     * These must match the literal codes 0 to 4 passed to startActivityForResult in
     * itemClickListener, since onActivityResult routes results by these values.
     */
    public final int CATEGORY_REQUEST_CODE = 0;
    public final int BRAND_REQUEST_CODE = 1;
    public final int NAME_REQUEST_CODE = 2;
    public final int TAG_REQUEST_CODE = 3;
    public final int MATERIAL_REQUEST_CODE = 4;
    private SaleItemView typeItem, brandItem, nameItem, materialItem;
    private FixGridLayout tagGridLayout;
    // 新旧
    private LinearLayout newLayout, oldLayout, oldSelectorLayout;
    private TextView allNewText, partNewText, eightPercentNewText;
    private ImageView allNewImage, partNewImage;
    public String categoryId, categoryPathName, brandId, brandName, material;
    /**
     * "1" selects new; setCondition treats any other type as "2". conditionDetail "1" to "3" picks
     * the used grade and only affects the display when type is "2".
     */
    public String conditionType = "1";
    public String conditionDetail = "1";
    public String saleName = "";
    private EditText descriptionEdit;
    private RelativeLayout descriptionLayout, tagLayout;
    /**
     * Semicolon-terminated tag text such as "red;blue;", sent to TagEditActivity and rebuilt by
     * setTags.
     */
    String tagsText = "";

    public void setActivity(SelfSaleActivity activity) {
        this.activity = activity;
    }

    /**
     * Turns "red;blue;" into ["red","blue"]: each piece is quoted and followed by a comma, then
     * the last comma is cut off before the closing bracket is added. Empty tagsText gives an empty
     * string, not "[]".
     */
    public String getTagString() {
        String tag = "";
        if (TextUtils.isEmpty(tagsText)) {
            tag = "";
        } else {
            StringBuffer sb = new StringBuffer();
            String temp[] = tagsText.split(";");
            sb.append("[");
            for (int i = 0; i < temp.length; i++) {
                sb.append("\"").append(temp[i]).append("\",");
            }
            String endStr = sb.toString();
            endStr = endStr.substring(0, endStr.length() - 1);
            tag = endStr + "]";
        }
        return tag;
    }

    /**
     * Reads the EditText's current text, so edits the user makes after setDescription are
     * included.
     */
    public String getDescription() {
        return descriptionEdit.getText().toString();
    }

    /**
     * Every constructor ends here, so the layout is inflated and the listeners are wired once per
     * instance.
     */
    public SaleInfoBasicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public SaleInfoBasicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleInfoBasicView(Context context) {
        this(context, null);
    }

    private void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.sale_info_baseic, null);

        typeItem = (SaleItemView) contentView.findViewById(R.id.item_type);
        brandItem = (SaleItemView) contentView.findViewById(R.id.item_brand);
        nameItem = (SaleItemView) contentView.findViewById(R.id.item_name);
        materialItem = (SaleItemView) contentView.findViewById(R.id.item_material);

        typeItem.setTitleText("品类");
        typeItem.setShowIndicator(true);
        brandItem.setTitleText("品牌");
        brandItem.setShowIndicator(true);
        nameItem.setTitleText("宝贝名称");
        nameItem.setShowIndicator(true);
        materialItem.setTitleText("材质");
        materialItem.setShowIndicator(true);

        descriptionLayout = (RelativeLayout) contentView.findViewById(R.id.ry_description);
        tagLayout = (RelativeLayout) contentView.findViewById(R.id.ry_tag);
        descriptionEdit = (EditText) contentView.findViewById(R.id.edit_description);
        tagGridLayout = (FixGridLayout) contentView.findViewById(R.id.ly_tags);

        typeItem.setOnClickListener(itemClickListener);
        brandItem.setOnClickListener(itemClickListener);
        nameItem.setOnClickListener(itemClickListener);
        materialItem.setOnClickListener(itemClickListener);
        descriptionLayout.setOnClickListener(itemClickListener);
        tagLayout.setOnClickListener(itemClickListener);

        newLayout = (LinearLayout) contentView.findViewById(R.id.ly_new);
        oldLayout = (LinearLayout) contentView.findViewById(R.id.ly_old);
        oldSelectorLayout = (LinearLayout) contentView.findViewById(R.id.ly_old_selector);
        allNewText = (TextView) contentView.findViewById(R.id.txt_all_new);
        partNewText = (TextView) contentView.findViewById(R.id.txt_part_new);
        eightPercentNewText = (TextView) contentView.findViewById(R.id.txt_eight_persent_new);

        allNewImage = (ImageView) contentView.findViewById(R.id.img_all_new);
        partNewImage = (ImageView) contentView.findViewById(R.id.img_part_new);

        newLayout.setOnClickListener(conditionClickListener);
        oldLayout.setOnClickListener(conditionClickListener);
        allNewText.setOnClickListener(conditionClickListener);
        partNewText.setOnClickListener(conditionClickListener);
        eightPercentNewText.setOnClickListener(conditionClickListener);

        // The inflated tree becomes the single child of this LinearLayout.
        addView(contentView);
    }

    /**
     * Maps the tapped control to the two codes, then repaints through setCondition. Tapping the
     * new row keeps the current detail; tapping the used row resets detail to "1"; each grade text
     * also forces type "2", so the third text gives type "2", detail "3".
     */
    private View.OnClickListener conditionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ly_new:
                    conditionType = "1";
                    break;
                case R.id.ly_old:
                    conditionType = "2";
                    conditionDetail = "1";
                    break;
                case R.id.txt_all_new:
                    conditionDetail = "1";
                    conditionType = "2";
                    break;
                case R.id.txt_part_new:
                    conditionDetail = "2";
                    conditionType = "2";
                    break;
                case R.id.txt_eight_persent_new:
                    conditionDetail = "3";
                    conditionType = "2";
                    break;
            }
            setCondition(conditionType, conditionDetail);
        }
    };

    /**
     * Launches a chooser or editor for the tapped row. Current values go along as extras (saleName
     * under "data", material under "fabric", tagsText under "tags") so the editor can start from
     * them; replies arrive in onActivityResult.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.item_type:
                    intent = new Intent(activity, CategoryChoiceActivity.class);
                    activity.startActivityForResult(intent, 0);
                    break;
                case R.id.item_brand:
                    intent = new Intent(activity, BrandChoiceAcitivity.class);
                    activity.startActivityForResult(intent, 1);
                    break;
                case R.id.item_name:
                    intent = new Intent(activity, EditInformationActivity.class);
                    // The extra carries the enum constant's name, not its ordinal.
                    intent.putExtra("type", EditInformationActivity.EditInformation.NAME.name());
                    intent.putExtra("data", saleName);
                    activity.startActivityForResult(intent, 2);
                    break;

                case R.id.item_material:
                    intent = new Intent(activity, FabricEditActivity.class);
                    intent.putExtra("fabric", material);
                    activity.startActivityForResult(intent, 4);
                    break;
                case R.id.ry_tag:
                    intent = new Intent(activity, TagEditActivity.class);
                    intent.putExtra("type", EditInformationActivity.EditInformation.TAG.name());
                    intent.putExtra("tags", tagsText);
                    activity.startActivityForResult(intent, 3);
                    break;
            }
        }
    };

    public void reset() {

    }

    /**
     * Ignores cancelled results and null data. Each branch reads the "result" extra and shows it
     * on its row; category also keeps "result_extra" and "result_category", and brand keeps
     * "result_extra" as brandId.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent requestData) {
        if (resultCode == Activity.RESULT_OK && requestData != null) {
            if (requestCode == CATEGORY_REQUEST_CODE) {
                categoryId = requestData.getStringExtra("result_extra");
                categoryPathName = requestData.getStringExtra("result_category");
                typeItem.setInfoText(requestData.getStringExtra("result"));
                // A new category is passed on to the host through refreshSkuSize, just as
                // setCategory does.
                activity.refreshSkuSize();
            } else if (requestCode == BRAND_REQUEST_CODE) {
                brandId = requestData.getStringExtra("result_extra");
                brandName = requestData.getStringExtra("result");
                brandItem.setInfoText(brandName);
            } else if (requestCode == NAME_REQUEST_CODE) {
                saleName = requestData.getStringExtra("result");
                nameItem.setInfoText(saleName);
            } else if (requestCode == MATERIAL_REQUEST_CODE) {
                material = requestData.getStringExtra("result");
                materialItem.setInfoText(material);
            } else if (requestCode == TAG_REQUEST_CODE) {
                tagsText = requestData.getStringExtra("result");
                // Cleared first because setTags only appends; without this the old tag views would
                // stay beside the new ones.
                tagGridLayout.removeAllViews();
                if (TextUtils.isEmpty(tagsText)) {
                    tagsText = "";
                } else {
                    // A result of "red;blue;" gives two tags, since trailing empty strings are
                    // dropped.
                    String[] tags = tagsText.split(";");
                    // setTags rebuilds tagsText from the given tags
                    tagsText = "";
                    setTags(tags);
                }
            }
        }
    }

    /**
     * Both setCategory and setTags go through activity, so setActivity must come first. Condition
     * values are turned into strings with + "", so setCondition never receives null.
     */
    public void setBaseInfo(SaleBaseBean saleBaseBean) {
        setCategory(saleBaseBean.getData().getCid(), saleBaseBean.getData().getCtitle(), saleBaseBean.getData().getCpname());
        setBrand(saleBaseBean.getData().getBid(), saleBaseBean.getData().getBtitle());
        setSaleName(saleBaseBean.getData().getTitle());
        setMaterial(saleBaseBean.getData().getMateriaSpec());
        setDescription(saleBaseBean.getData().getDe());
        setTags(StreamToString.toStringArray(saleBaseBean.getData().getTags()));

        setCondition(saleBaseBean.getData().getQuanxinOrErshou() + "",
                saleBaseBean.getData().getOldNew() + "");
    }

    /**
     * cTitle is only shown on the row; the id and the path name are the values kept in fields.
     */
    private void setCategory(String cid, String cTitle, String cpName) {
        this.categoryId = cid;
        this.categoryPathName = cpName;
        typeItem.setInfoText(cTitle);
        activity.refreshSkuSize();
    }

    private void setBrand(String bid, String bTitle) {
        this.brandId = bid;
        this.brandName = bTitle;
        brandItem.setInfoText(bTitle);
    }

    private void setSaleName(String name) {
        this.saleName = name;
        nameItem.setInfoText(this.saleName);
    }

    /**
     * Joins each entry whose material and percentage are both non-empty as "material:percent;", so
     * entries (cotton, 80%) and (wool, "") give "cotton:80%;". A null or empty list leaves
     * material and the row unchanged; a list whose entries are all skipped sets material to an
     * empty string.
     */
    private void setMaterial(List<MateriaSpec> materia) {
        StringBuffer sb = new StringBuffer();
        if (materia != null && materia.size() > 0) {
            for (int i = 0; i < materia.size(); i++) {
                if (!TextUtils.isEmpty(materia.get(i).getMateria())
                        && !TextUtils.isEmpty(materia.get(i).getMateriaPer())) {
                    sb.append(materia.get(i).getMateria()).append(":");
                    sb.append(materia.get(i).getMateriaPer()).append(";");
                }
            }
            this.material = sb.toString();
            materialItem.setInfoText(material);
        }
    }

    private void setDescription(String de) {
        // An empty value keeps whatever text the EditText already holds.
        if (!TextUtils.isEmpty(de)) {
            descriptionEdit.setText(de);
        }
    }

    /**
     * Each tag gets its own item view in tagGridLayout and adds "tag;" to tagsText; neither the
     * grid nor tagsText is cleared here. A null array does nothing.
     */
    private void setTags(String[] tags) {
        if (tags != null) {
            View itemView;
            TextView tv;
            for (int i = 0; i < tags.length; i++) {
                itemView = activity.getLayoutInflater().inflate(R.layout.sale_tag_item_view, null);
                tv = (TextView) itemView.findViewById(R.id.tag_text);
                tv.setText(tags[i]);
                tagsText += tags[i] + ";";
                tagGridLayout.addView(itemView);
            }
        }
    }

    /**
     * Resets all three grade texts and both images to the normal look, then highlights the chosen
     * state. Type "1" presses allNewImage and hides the grade row; any other type is stored as
     * "2", shows the grade row and presses partNewImage plus the matching grade text.
     * conditionDetail keeps the given value even when type is "1".
     */
    final void setCondition(String type, String detail) {
        allNewImage.setImageResource(R.drawable.sale_new_step_normal);
        partNewImage.setImageResource(R.drawable.sale_new_step_normal);

        allNewText.setBackgroundResource(R.drawable.sale_chosebox_normal);
        partNewText.setBackgroundResource(R.drawable.sale_chosebox_normal);
        eightPercentNewText.setBackgroundResource(R.drawable.sale_chosebox_normal);

        allNewText.setTextColor(getResources().getColor(R.color.sale_new_step_normal));
        partNewText.setTextColor(getResources().getColor(R.color.sale_new_step_normal));
        eightPercentNewText.setTextColor(getResources().getColor(R.color.sale_new_step_normal));

        this.conditionType = type;
        this.conditionDetail = detail;
        if ("1".equals(type)) {
            allNewImage.setImageResource(R.drawable.sale_new_step_press);
            oldSelectorLayout.setVisibility(GONE);
            this.conditionType = "1";
        } else {
            this.conditionType = "2";
            oldSelectorLayout.setVisibility(VISIBLE);
            // A switch on a String throws NullPointerException for null, so detail must not be
            // null; a value other than "1" to "3" leaves every grade text and partNewImage in the
            // normal look.
            switch (detail) {
                case "1":
                    allNewText.setBackgroundResource(R.drawable.sale_chosebox_press);
                    allNewText.setTextColor(getResources().getColor(R.color.sale_new_step_press));
                    partNewImage.setImageResource(R.drawable.sale_new_step_press);
                    break;
                case "2":
                    partNewText.setBackgroundResource(R.drawable.sale_chosebox_press);
                    partNewText.setTextColor(getResources().getColor(R.color.sale_new_step_press));
                    partNewImage.setImageResource(R.drawable.sale_new_step_press);
                    break;
                case "3":
                    eightPercentNewText.setBackgroundResource(R.drawable.sale_chosebox_press);
                    eightPercentNewText.setTextColor(getResources().getColor(R.color.sale_new_step_press));
                    partNewImage.setImageResource(R.drawable.sale_new_step_press);
                    break;
            }
        }
    }
}
