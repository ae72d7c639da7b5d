/*
 * Keeps one sku per row for a sale form. The skus list and skuContainer's children stay in the
 * same order, so index i in one is row i in the other, and handleActivityResult relies on that to
 * find a row. Tapping a field records editingSku and starts an editor through the SelfSaleActivity
 * given to setActivity, which must be set before refreshAll, setSkuInfo or any row tap. The
 * current category decides, through sizeInformation, whether the size field shows and is required,
 * and which detail editor opens.
 */
package com.shop.ui.salers.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calleria.shop.R;
import com.google.gson.Gson;
import com.shop.activitys.newSale.choice.SizeChoiceActivity;
import com.shop.bean.sale.update.SaleBaseBean;
import com.shop.bean.sale.update.Sku;
import com.shop.ui.salers.SelfSaleActivity;
import com.shop.ui.salers.edit.ColorEditActivity;
import com.shop.ui.salers.edit.SizeDetailEditActivity;
import com.shop.ui.salers.edit.SizeDetailOtherEditActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Form section for the colours and sizes (one sku per row). Sizes depend on the category, so the
 * rows are dropped when the category changes; rows the server knows are reported for deletion.
 */
public class SaleInfoSizeView extends LinearLayout {
    /**
     * Editor request codes; handleActivityResult tells the three kinds of result apart by them.
     */
    public final int colorRequestCode = 30;
    public final int sizeRequestCode = 31;
    public final int detailRequestCode = 32;

    private ViewGroup skuContainer;
    private List<Sku> skus = new ArrayList<Sku>();
    /**
     * The sku whose editor is open; it is set just before startActivityForResult so the reply
     * lands on that row.
     */
    private Sku editingSku;
    private String category;// 当前行所属的品类

    SelfSaleActivity activity;

    public SaleInfoSizeView(Context context) {
        this(context, null);
    }

    public SaleInfoSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.sale_size_view, this, true);
        skuContainer = (ViewGroup) findViewById(R.id.sku_container);
        findViewById(R.id.add_sku).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows can be added before a category is chosen; only their colour field then
                // opens.
                addSku(new Sku());
            }
        });
    }

    public void setActivity(SelfSaleActivity activity) {
        this.activity = activity;
    }

    /**
     * Drops the rows when the category differs from the one they were made for.
     */
    public void refreshAll() {
        String title = activity.getCategoryTitle();
        // TextUtils.equals treats two nulls as equal, so a form with no category yet keeps its
        // rows.
        if (TextUtils.equals(title, category)) {
            return;
        }
        category = title;
        // Each row's id is passed on before the list and the views are cleared together, which
        // keeps them aligned.
        for (Sku sku : skus) {
            activity.addSkuId(sku.getSkuId());
        }
        skus.clear();
        skuContainer.removeAllViews();
    }

    public void setSkuInfo(SaleBaseBean baseInfo) {
        // Set before the rows are built so each row's size field is shown or hidden for this
        // category.
        category = activity.getCategoryTitle();
        // A null list adds no rows; rows already present are kept, not replaced.
        if (baseInfo.getData().getSkuList() != null) {
            for (Sku sku : baseInfo.getData().getSkuList()) {
                addSku(sku);
            }
        }
    }

    /**
     * The skus as a JSON array; "" with a message when there is none or a row lacks its colour, or
     * its size where the category has sizes.
     */
    public String getSkuSizeInfo() {
        // Starts false on an empty list, so a form with no rows also returns "".
        boolean complete = !skus.isEmpty();
        for (Sku sku : skus) {
            // &= lets one missing field in any row fail the whole check; for example, two rows
            // where the second lacks a colour give false. A null sizeInformation means the
            // category has no sizes, so size is then not needed.
            complete &= !TextUtils.isEmpty(sku.getColor()) && (sizeInformation() == null || !TextUtils.isEmpty(sku.getSize()));
        }
        if (!complete) {
            Toast.makeText(getContext(), "请填写颜色尺码", Toast.LENGTH_SHORT).show();
            return "";
        }
        return new Gson().toJson(skus);
    }

    private void addSku(final Sku sku) {
        skus.add(sku);
        final View row = LayoutInflater.from(getContext()).inflate(R.layout.item_sale_sku, skuContainer, false);
        bindItem(row, R.id.item_sku_color, "颜色", true, sku.getColor(), sku, colorRequestCode);
        bindItem(row, R.id.item_sku_size, "尺码", true, sku.getSize(), sku, sizeRequestCode);
        bindItem(row, R.id.item_sku_detail, "具体尺寸", false, sku.getSizeDetail(), sku, detailRequestCode);
        // Decided once when the row is built; a category change empties the rows through
        // refreshAll, so no row keeps a stale setting.
        row.findViewById(R.id.item_sku_size).setVisibility(sizeInformation() == null ? View.GONE : View.VISIBLE);
        row.findViewById(R.id.sku_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sku and its view are removed together so the indexes stay paired.
                activity.addSkuId(sku.getSkuId());
                skus.remove(sku);
                skuContainer.removeView(row);
            }
        });
        skuContainer.addView(row);
    }

    private void bindItem(View row, int id, String title, boolean must, String info, final Sku sku, final int requestCode) {
        SaleItemView item = (SaleItemView) row.findViewById(id);
        item.setTitleText(title);
        item.setMustShown(must);
        item.setInfoText(info);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colour needs no category; size and detail do, since their editors depend on it.
                if (requestCode != colorRequestCode && TextUtils.isEmpty(category)) {
                    Toast.makeText(getContext(), "请先选择品类", Toast.LENGTH_SHORT).show();
                    return;
                }
                editingSku = sku;
                activity.startActivityForResult(intentFor(requestCode, sku), requestCode);
            }
        });
    }

    private Intent intentFor(int requestCode, Sku sku) {
        if (requestCode == colorRequestCode) {
            return new Intent(activity, ColorEditActivity.class);
        }
        if (requestCode == sizeRequestCode) {
            // Reached only from the size field, which is visible only when sizeInformation() is
            // non-null, so name() has a value here.
            return new Intent(activity, SizeChoiceActivity.class).putExtra("category", sizeInformation().name());
        }
        // OTHER stays when no detail kind matches the category; if several match, the loop keeps
        // the last.
        SizeDetailEditActivity.SizeDetailInformation detail = SizeDetailEditActivity.SizeDetailInformation.OTHER;
        for (SizeDetailEditActivity.SizeDetailInformation information : SizeDetailEditActivity.SizeDetailInformation.values()) {
            if (information.getText().equals(category)) {
                detail = information;
            }
        }
        // OTHER and SP use the other editor; the row's current detail goes along under
        // DETAILS_EXTRA.
        Class<?> target = detail == SizeDetailEditActivity.SizeDetailInformation.OTHER
                || detail == SizeDetailEditActivity.SizeDetailInformation.SP ? SizeDetailOtherEditActivity.class : SizeDetailEditActivity.class;
        return new Intent(activity, target).putExtra("category", detail.name())
                .putExtra(SizeDetailEditActivity.DETAILS_EXTRA, sku.getSizeDetail());
    }

    private SizeChoiceActivity.SizeInformation sizeInformation() {
        for (SizeChoiceActivity.SizeInformation information : SizeChoiceActivity.SizeInformation.values()) {
            if (information.getText().equals(category)) {
                return information;
            }
        }
        return null;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignored when the editor was cancelled or gave no data, and when the row was deleted or
        // cleared while its editor was open.
        if (resultCode != Activity.RESULT_OK || data == null || editingSku == null || !skus.contains(editingSku)) {
            return;
        }
        String result = data.getStringExtra("result");
        // Same index in skus and skuContainer, by the pairing kept above.
        View row = skuContainer.getChildAt(skus.indexOf(editingSku));
        if (requestCode == colorRequestCode) {
            editingSku.setColor(result);
            ((SaleItemView) row.findViewById(R.id.item_sku_color)).setInfoText(result);
        } else if (requestCode == sizeRequestCode) {
            editingSku.setSize(result);
            ((SaleItemView) row.findViewById(R.id.item_sku_size)).setInfoText(result);
        } else if (requestCode == detailRequestCode) {
            editingSku.setSizeDetail(result);
            ((SaleItemView) row.findViewById(R.id.item_sku_detail)).setInfoText(result);
        }
    }
}
