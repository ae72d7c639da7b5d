/*
 * Builds the basic-information section of a sale form: category, brand, name, material,
 * description and tags. Tapping a row opens a chooser or editor through the host SelfSaleActivity
 * with a per-field request code, and the result is expected back in handleActivityResult. That
 * method stores the returned ids and text in public fields and updates the row display.
 * setBaseInfo fills the same fields from a saved SaleBaseBean when an existing sale is edited.
 * Tags are kept as one semicolon-joined string, which drives both the tag grid and getTagString.
 * setActivity must be called before any click or prefill, because those paths call into the
 * activity.
 */
package com.shop.ui.salers.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.bean.sale.update.MateriaSpec;
import com.shop.bean.sale.update.SaleBaseBean;
import com.shop.ui.salers.SelfSaleActivity;
import com.shop.ui.salers.choice.BrandChoiceAcitivity;
import com.shop.ui.salers.choice.CategoryChoiceActivity;
import com.shop.ui.salers.edit.EditInformationActivity;
import com.shop.ui.salers.edit.FabricEditActivity;
import com.shop.ui.salers.edit.TagEditActivity;
import com.shop.utils.StreamToString;
import com.shop.widget.FixGridLayout;

import java.util.List;

public class SaleInfoBasicView extends LinearLayout {
    private SaleItemView categoryView;
    private SaleItemView brandView;
    private SaleItemView nameView;
    private SaleItemView materialView;
    private RelativeLayout descriptionLayout;
    private RelativeLayout tagLayout;
    private EditText descriptionEdit;
    private FixGridLayout tagGrid;

    /**
     * Request codes 0 to 4 tell handleActivityResult which row opened the returned activity; they
     * do not overlap the 20 and 21 used by SaleInfoPriceView.
     */
    public final int categoryRequestCode = 0;
    public final int brandRequestCode = 1;
    public final int nameRequestCode = 2;
    public final int tagRequestCode = 3;
    public final int materialRequestCode = 4;

    public String categoryId;//分类ID
    public String typeFlag = "1";

    public String brandId;//品牌Id
    public String saleName = "";//商品名字
    public String material;//商品材质
    /**
     * Semicolon-joined tag list; setTags builds it with a separator after each tag, for example
     * "new;cotton;", and an empty string means no tags.
     */
    String tags = "";//标签名

    public String brandName;
    public String categoryName;

    public SaleInfoBasicView(Context context) {
        this(context, null);
    }

    public SaleInfoBasicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleInfoBasicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    SelfSaleActivity activity;

    public void setActivity(SelfSaleActivity activity) {
        this.activity = activity;
    }

    /**
     * Turns the semicolon list into a JSON-style array string: for "a;b;" the split drops the
     * trailing empty piece, the loop builds ["a","b", and the last comma is replaced by ]. With no
     * tags it returns an empty string rather than [].
     */
    public String getTagString() {
      String str="";
        if (!TextUtils.isEmpty(tags)) {
          StringBuffer buffer=new StringBuffer();
          String[] s=  tags.split(";");
          buffer.append("[");
          for(int i=0;i<s.length;i++){
              buffer.append("\"").append(s[i]).append("\",");
          }
          String result=buffer.toString();
          result=result.substring(0,result.length()-1)+"]";
          return result;
        }else {
            return str;
        }
    }

    public String getDescription() {
        return descriptionEdit.getText().toString();
    }

    public void onReset() {

    }

    private void initView() {
        // Inflated without a parent, then added as the only child of this LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sale_info_baseic, null);
        categoryView = (SaleItemView) view.findViewById(R.id.item_type);
        brandView = (SaleItemView) view.findViewById(R.id.item_brand);
        nameView = (SaleItemView) view.findViewById(R.id.item_name);
        materialView = (SaleItemView) view.findViewById(R.id.item_material);
        // Titles are set here in code, and all four rows get setMustShown(true).
        categoryView.setTitleText("品类");
        categoryView.setMustShown(true);
        brandView.setTitleText("品牌");
        brandView.setMustShown(true);
        nameView.setTitleText("宝贝名称");
        nameView.setMustShown(true);
        materialView.setTitleText("材质");
        materialView.setMustShown(true);
        descriptionLayout = (RelativeLayout) view.findViewById(R.id.ry_description);
        tagLayout = (RelativeLayout) view.findViewById(R.id.ry_tag);
        descriptionEdit = (EditText) view.findViewById(R.id.edit_description);
        tagGrid = (FixGridLayout) view.findViewById(R.id.ly_tags);
        categoryView.setOnClickListener(clickListener);
        brandView.setOnClickListener(clickListener);
        nameView.setOnClickListener(clickListener);
        materialView.setOnClickListener(clickListener);
        descriptionLayout.setOnClickListener(clickListener);
        tagLayout.setOnClickListener(clickListener);
        addView(view);
    }

    /**
     * Routes taps by view id to the matching chooser or editor. The current name, material or tags
     * go along as extras so the editor starts from them, and each launch uses the request code
     * that handleActivityResult checks.
     */
    private View.OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_type:
                    activity.startActivityForResult(
                            new Intent(activity, CategoryChoiceActivity.class), categoryRequestCode);
                    break;
                case R.id.item_brand:
                    activity.startActivityForResult(new Intent(activity, BrandChoiceAcitivity.class),
                            brandRequestCode);
                    break;
                case R.id.item_name:
                    activity.startActivityForResult(
                            new Intent(activity, EditInformationActivity.class).putExtra("type",
                                    EditInformationActivity.EditInformation.NAME.name()).putExtra(
                                    "data", saleName), nameRequestCode);
                    break;
                case R.id.item_material:

                    activity.startActivityForResult(
                            new Intent(activity, FabricEditActivity.class).putExtra("fabric",
                                    material), materialRequestCode);
                    break;

                case R.id.ry_tag:
                    activity.startActivityForResult(
                            new Intent(activity, TagEditActivity.class).putExtra("type",
                                    EditInformationActivity.EditInformation.TAG.name()).putExtra(
                                    "tags", tags), tagRequestCode);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Only successful results that carry data are applied; cancelled or empty results leave every
     * field as it was. Each branch copies the returned extras into the public fields and updates
     * the row text.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == categoryRequestCode) {
                this.categoryId = data.getStringExtra("result_extra");

                this.categoryName = data.getStringExtra("result_category");

                categoryView.setInfoText(data.getStringExtra("result"));
                // Picking a new category also makes the activity clear its size information, as
                // setCategory does when prefilling.
                activity.clearSizeInfo();
            } else if (requestCode == brandRequestCode) {
                this.brandId = data.getStringExtra("result_extra");
                this.brandName = data.getStringExtra("result");
                brandView.setInfoText(brandName);
            } else if (requestCode == nameRequestCode) {
                this.saleName = data.getStringExtra("result");
                nameView.setInfoText(saleName);
            } else if (requestCode == materialRequestCode) {
                this.material = data.getStringExtra("result");
                materialView.setInfoText(material);
            } else if (requestCode == tagRequestCode) {
                this.tags = data.getStringExtra("result");
                // The grid is cleared first so that the returned tags replace the shown chips
                // instead of being added to them.
                tagGrid.removeAllViews();
                if (TextUtils.isEmpty(tags)) {
                    tags = "";
                } else {
                    // For example, "a;b" splits into a and b, and after the rebuild tags reads
                    // "a;b;".
                    String tagss[] = tags.split(";");
                    // setTags rebuilds the tag string from the split parts
                    tags = "";
                    setTags(tagss);
                }
            }
        }
    }

    //在编辑的时候，赋值
    public void setBaseInfo(SaleBaseBean baseInfo) {
        // Prefills in this order: category, brand, name, material, description, tags. setCategory
        // calls clearSizeInfo, so activity must already be set.
        setCategory(baseInfo.getData().getCid(), baseInfo.getData().getCtitle(), baseInfo.getData().getCpname());
        setBrand(baseInfo.getData().getBid(), baseInfo.getData().getBtitle());
        setSaleName(baseInfo.getData().getTitle());
        setMaterial(baseInfo.getData().getMateriaSpec());
        setDescription(baseInfo.getData().getDe());
        // The tag value is turned into an array by StreamToString. setTags then appends each tag
        // to the tag string and to the grid, without clearing either first.
        setTags(StreamToString.toStringArray(baseInfo.getData().getTags()));
    }

    private void setCategory(String cid, String ctitle, String cpname) {
        categoryId = cid;
        // categoryName takes the cpname value, while the row shows ctitle.
        categoryName = cpname;
        categoryView.setInfoText(ctitle);
        activity.clearSizeInfo();
    }

    private void setBrand(String bid, String btitle) {
        brandId = bid;
        brandName = btitle;
        brandView.setInfoText(btitle);
    }

    private void setSaleName(String title) {
        saleName = title;
        nameView.setInfoText(title);
    }

    /**
     * Joins each entry that has both a material and a getMateriaPer value as "material:value;", so
     * ("cotton","80") gives "cotton:80;". Entries missing either part are skipped. A null or empty
     * list leaves material and the row unchanged.
     */
    private void setMaterial(List<MateriaSpec> materiaSpecList) {
        StringBuffer stringBuffer = new StringBuffer();
        if (materiaSpecList != null && materiaSpecList.size() > 0) {
            for (int i = 0; i < materiaSpecList.size(); i++) {
                if (!TextUtils.isEmpty(materiaSpecList.get(i).getMateria())&&!TextUtils.isEmpty(materiaSpecList.get(i).getMateriaPer())){
                    stringBuffer.append(materiaSpecList.get(i).getMateria()).append(":");
                    stringBuffer.append(materiaSpecList.get(i).getMateriaPer()).append(";");
                }
            }
            material = stringBuffer.toString();
            materialView.setInfoText(material);
        }
    }

    private void setDescription(String de) {
        // A null or empty description leaves whatever the edit box already holds.
        if (TextUtils.isEmpty(de)) {

        } else {
            descriptionEdit.setText(de);
        }
    }

    /**
     * A null array does nothing. Each tag inflates one chip into tagGrid and is appended to
     * this.tags with a trailing semicolon, which keeps the field and the grid in step. The
     * parameter shadows the field, hence this.tags.
     */
    private void setTags(String[] tags) {
        if (tags == null) {

        } else {
            for (int i = 0; i < tags.length; i++) {
                // Uses the activity's inflater, so activity must be set before this runs.
                View view = activity.getLayoutInflater().inflate(R.layout.sale_tag_item_view, null);
                TextView textView = (TextView) view.findViewById(R.id.tag_text);
                textView.setText(tags[i]);
                this.tags = this.tags + tags[i] + ";";
                tagGrid.addView(view);
            }
        }
    }
}
