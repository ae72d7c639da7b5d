/*
 * Builds the price-and-shipping section of the sale form: market price, platform price, purchase
 * place, shipping time and return policy. The two choice rows open chooser activities through the
 * host SelfSaleActivity, and their results are expected back in handleActivityResult, which keeps
 * the returned display text in sendTime and backWay. getSendTime and getBackWaySupport turn that
 * text into codes. setPriceInfo maps the same codes back to text when a saved sale is edited, so
 * both directions must use identical strings.
 */
package com.shop.ui.salers.view;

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
import com.shop.bean.sale.update.SaleBaseBean;
import com.shop.ui.home.WebActivity;
import com.shop.ui.salers.SelfSaleActivity;
import com.shop.ui.salers.choice.ChoiceTimeActivity;
import com.shop.ui.salers.choice.ChoiceWayActivity;

public class SaleInfoPriceView extends LinearLayout {
    private EditText marketPriceEdit;
    private EditText platformPriceEdit;
    private EditText whereBuyEdit;

    private SaleItemView timeView;
    private SaleItemView wayView;
    private TextView platformRuleView;

    /**
     * Codes 20 and 21 do not overlap the 0 to 4 used by SaleInfoBasicView.
     */
    public final int timeRequestCode = 20;
    public final int wayRequestCode = 21;
    public String sendTime;
    public String backWay;

    public SaleInfoPriceView(Context context) {
        this(context, null);
    }

    public SaleInfoPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleInfoPriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    SelfSaleActivity activity;

    public void setActivity(SelfSaleActivity activity) {
        this.activity = activity;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sale_price_view, null);
        timeView = (SaleItemView) view.findViewById(R.id.item_time);
        wayView = (SaleItemView) view.findViewById(R.id.item_way);
        timeView.setMustShown(true);
        timeView.setTitleText("发货时间");
        wayView.setMustShown(true);
        wayView.setTitleText("退货方式");
        timeView.setOnClickListener(clickListener);
        wayView.setOnClickListener(clickListener);
        platformRuleView = (TextView) view.findViewById(R.id.txt_platform_rule);
        platformRuleView.setOnClickListener(clickListener);
        marketPriceEdit = (EditText) view.findViewById(R.id.edit_old_price);
        platformPriceEdit = (EditText) view.findViewById(R.id.edit_new_price);
        whereBuyEdit = (EditText) view.findViewById(R.id.edit_where_buy);
        addView(view);
    }

    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Opens a fixed platform-rules page in WebActivity; no result is expected back.
                case R.id.txt_platform_rule:
                    activity.startActivity(
                            new Intent(activity, WebActivity.class).putExtra("Httpapi",
                                    "http://www.store.example/static/p15.html"));
                    break;

                case R.id.item_time:
                    activity.startActivityForResult(new Intent(activity, ChoiceTimeActivity.class), timeRequestCode);
                    break;
                case R.id.item_way:
                    activity.startActivityForResult(new Intent(activity, ChoiceWayActivity.class), wayRequestCode);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Cancelled or data-less results leave sendTime and backWay unchanged.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == timeRequestCode) {
                sendTime = data.getStringExtra("result");
                timeView.setInfoText(sendTime);
            } else if (requestCode == wayRequestCode) {
                backWay = data.getStringExtra("result");
                wayView.setInfoText(backWay);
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
     * Compares the stored display text with the domestic option: exactly "1-3天内(国内)" gives "0",
     * and any other text gives "1". sendTime must be set first, either by a chooser result or by
     * setSendTime.
     */
    public String getSendTime() {
        return sendTime.equals("1-3天内(国内)") ? "0" : "1";
    }

    /**
     * The 7-day-return text maps to "1" and anything else to "2", which reverses setBackWay.
     */
    public String getBackWaySupport() {
        return backWay.equals("7天无理由退货") ? "1" : "2";
    }

    public void setPriceInfo(SaleBaseBean baseInfo) {
        // String concatenation turns each getter value into text before it is matched or shown.
        setSendTime(baseInfo.getData().getDt() + "");
        setBackWay(baseInfo.getData().getDays7Reback() + "");
        setOldPrice(baseInfo.getData().getMp() + "");
        setNewPrice(baseInfo.getData().getSp() + "");
        setWhereBuy(baseInfo.getData().getPa());
    }

    /**
     * Only "0" and "1" are recognised; any other code leaves sendTime and the row unchanged. For
     * example, dt 0 sets the domestic text, and getSendTime maps that back to "0".
     */
    private void setSendTime(String dt) {
        if ("0".equals(dt)) {
            sendTime = "1-3天内(国内)";
            timeView.setInfoText(sendTime);
        } else if ("1".equals(dt)) {
            sendTime = "4天－6天内发货/ 15天－20天到货(国外)";
            timeView.setInfoText(sendTime);
        }
    }

    /**
     * Only "1" and "2" are recognised, so other values keep the previous backWay and row text.
     */
    private void setBackWay(String days) {
        if ("1".equals(days)) {
            backWay = "7天无理由退货";
            wayView.setInfoText(backWay);
        } else if ("2".equals(days)) {
            backWay = "不接受退货";
            wayView.setInfoText(backWay);
        }
    }

    private void setOldPrice(String mp) {
        marketPriceEdit.setText(mp);
    }

    private void setNewPrice(String sp) {
        platformPriceEdit.setText(sp);
    }

    private void setWhereBuy(String pa) {
        whereBuyEdit.setText(pa);
    }
}
