/*
 * Shows and collects a listing's price, purchase place, shipping-time and return-policy fields.
 * Two rows open chooser activities through the host SelfSaleActivity, and onActivityResult stores
 * the returned label text; the getters turn those labels back into the codes "0"/"1" and "1"/"2".
 * setPriceInfo does the reverse, mapping codes from a SaleBaseBean to the same labels and filling
 * the text inputs. setActivity must be called before any click.
 */
package com.shop.activitys.newSale.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.activitys.home.WebActivity;
import com.shop.activitys.newSale.SelfSaleActivity;
import com.shop.activitys.newSale.choice.ChoiceTimeActivity;
import com.shop.activitys.newSale.choice.ChoiceWayActivity;
import com.shop.bean.sale.update.SaleBaseBean;

public class SaleInfoPriceView extends LinearLayout {
    SelfSaleActivity activity;
    /**
     * 20 and 21 lie outside SaleInfoBasicView's 0 to 4, so neither view's onActivityResult matches
     * the other's results.
     */
    public final int SEND_TIME_REQUEST_CODE = 20;
    public final int BACK_WAY_REQUEST_CODE = 21;
    private EditText marketPriceEdit, platformPriceEdit, whereBuyEdit;
    private SaleItemView sendTimeItem, backWayItem;
    private TextView platformRuleText;
    /**
     * These hold the exact label text shown on the rows; getSendTime and getBackWaySupport compare
     * against it.
     */
    public String sendTimeText, backWayText;

    public void setActivity(SelfSaleActivity activity) {
        this.activity = activity;
    }

    public SaleInfoPriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public SaleInfoPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleInfoPriceView(Context context) {
        this(context, null);
    }

    private void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.sale_price_view, null);
        sendTimeItem = (SaleItemView) contentView.findViewById(R.id.item_time);
        backWayItem = (SaleItemView) contentView.findViewById(R.id.item_way);
        sendTimeItem.setShowIndicator(true);
        sendTimeItem.setTitleText("发货时间");
        backWayItem.setShowIndicator(true);
        backWayItem.setTitleText("退货方式");

        sendTimeItem.setOnClickListener(itemClickListener);
        backWayItem.setOnClickListener(itemClickListener);
        platformRuleText = (TextView) contentView.findViewById(R.id.txt_platform_rule);
        platformRuleText.setOnClickListener(itemClickListener);
        marketPriceEdit = (EditText) contentView.findViewById(R.id.edit_old_price);
        platformPriceEdit = (EditText) contentView.findViewById(R.id.edit_new_price);
        whereBuyEdit = (EditText) contentView.findViewById(R.id.edit_where_buy);
        addView(contentView);
    }

    /**
     * The rule text opens WebActivity with a fixed page address under "Httpapi" and expects no
     * result; the two rows start choosers whose replies come back by request code.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.txt_platform_rule:
                    intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("Httpapi", "http://www.shop-site.example/static/p15.html");
                    activity.startActivity(intent);
                    break;
                case R.id.item_time:
                    intent = new Intent(activity, ChoiceTimeActivity.class);
                    activity.startActivityForResult(intent, SEND_TIME_REQUEST_CODE);
                    break;
                case R.id.item_way:
                    intent = new Intent(activity, ChoiceWayActivity.class);
                    activity.startActivityForResult(intent, BACK_WAY_REQUEST_CODE);
                    break;
            }
        }
    };

    /**
     * Cancelled results and null data are ignored, so the previous label stays in place.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent requestData) {
        if (resultCode == Activity.RESULT_OK && requestData != null) {
            if (requestCode == SEND_TIME_REQUEST_CODE) {

                sendTimeText = requestData.getStringExtra("result");
                sendTimeItem.setInfoText(sendTimeText);
            } else if (requestCode == BACK_WAY_REQUEST_CODE) {

                backWayText = requestData.getStringExtra("result");
                backWayItem.setInfoText(backWayText);
            }
        }
    }

    public String getMarketPrice() {
        return marketPriceEdit.getText().toString();
    }

    public String getPlatformPrice() {
        return platformPriceEdit.getText().toString();
    }

    public String getWhereBuy() {
        return whereBuyEdit.getText().toString();
    }

    /**
     * The label must equal the first text set in setSendTime exactly to give "0"; any other label,
     * even one with different spacing, gives "1". sendTimeText must be set first, by a result or
     * by setPriceInfo, since equals is called on it.
     */
    public String getSendTime() {
        return sendTimeText.equals("1-3天内(国内)") ? "0" : "1";
    }

    /**
     * Gives "1" only for the exact first label set in setBackWay and "2" for anything else;
     * backWayText must be set first.
     */
    public String getBackWaySupport() {
        return backWayText.equals("7天无理由退货") ? "1" : "2";
    }

    /**
     * Each value is turned into text with + "" before mapping; the send-time and return mappings
     * act only on the codes they know.
     */
    public void setPriceInfo(SaleBaseBean saleBaseBean) {
        setSendTime(saleBaseBean.getData().getDt() + "");
        setBackWay(saleBaseBean.getData().getDays7Reback() + "");
        setOldPrice(saleBaseBean.getData().getMp() + "");
        setNewPrice(saleBaseBean.getData().getSp() + "");
        setWhereBuy(saleBaseBean.getData().getPa());
    }

    private void setSendTime(String sendTime) {
        // "0" and "1" map to the two labels that getSendTime maps back; any other code leaves
        // sendTimeText and the row unchanged.
        if ("0".equals(sendTime)) {
            sendTimeText = "1-3天内(国内)";
            sendTimeItem.setInfoText(sendTimeText);
        } else if ("1".equals(sendTime)) {
            sendTimeText = "4天－6天内发货/ 15天－20天到货(国外)";
            sendTimeItem.setInfoText(sendTimeText);
        }
    }

    private void setBackWay(String backWay) {
        // "1" and "2" map to the labels that getBackWaySupport maps back to the same codes; other
        // codes change nothing.
        if ("1".equals(backWay)) {
            backWayText = "7天无理由退货";
            backWayItem.setInfoText(backWayText);
        } else if ("2".equals(backWay)) {
            backWayText = "不接受退货";
            backWayItem.setInfoText(backWayText);
        }
    }

    /**
     * Fills the market-price input that getMarketPrice reads back.
     */
    private void setOldPrice(String oldPrice) {
        marketPriceEdit.setText(oldPrice);
    }

    private void setNewPrice(String newPrice) {
        platformPriceEdit.setText(newPrice);
    }

    private void setWhereBuy(String whereBuy) {
        whereBuyEdit.setText(whereBuy);
    }
}
