/*
 * Shows the same order rows as OrderAdapter for the seller side, changing only which buttons each
 * state offers. It reuses the parent's row binding, button styles and listeners, and adds a ship
 * button whose click goes to onShipOrder.
 */
package com.shop.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.shop.bean.user.MyBuy;

import java.util.List;

public class SellerOrderAdapter extends OrderAdapter {

    public SellerOrderAdapter(List<MyBuy.BuyInfo> buyInfos, Context context) {
        super(buyInfos, context);
    }

    @Override
    protected void bindState(OrderViewHolder holder, int position) {

        MyBuy.BuyInfo buyInfo = buyInfos.get(position);
        // Clears buttons from a previous bind of a recycled row before adding this state's
        // buttons.
        holder.llBtns.removeAllViews();
        switch (buyInfo.getState()) {
            case 0:
                holder.tvOrderState.setText("待付款");
                holder.llBtns.addView(createCancelButton(context, position));
                break;
            case 1:
                holder.tvOrderState.setText("待发货");
                holder.llBtns.addView(createShipButton(context, position));
                break;
            case 2:
                holder.tvOrderState.setText("待收货");
                holder.llBtns.addView(createQueryShipButton(context, position, true));
                break;
            case 3:
                holder.tvOrderState.setText("交易成功");
                holder.llBtns.addView(createDeleteButton(context, position));
                // A completed order shows delete first, then query shipping, left to right.
                holder.llBtns.addView(createQueryShipButton(context, position, true));
                break;
            case 4:
                holder.tvOrderState.setText("已关闭");
                holder.llBtns.addView(createDeleteButton(context, position));
                break;
            case 5:
                holder.tvOrderState.setText("退款中");
                break;
            case 6:
                holder.tvOrderState.setText("退款成功");
                holder.llBtns.addView(createDeleteButton(context, position));
                break;
            case 7:
                holder.tvOrderState.setText("退款关闭");
                holder.llBtns.addView(createDeleteButton(context, position));
                break;
            case 8:
                holder.tvOrderState.setText("异常关闭");
                holder.llBtns.addView(createDeleteButton(context, position));
                break;
        }
    }

    /**
     * Uses the highlighted style like pay and confirm, and tags the button with its position for
     * the listener.
     */
    protected TextView createShipButton(Context context, int position){
        TextView textView = createCommentButton(context);
        textView.setText("发货");
        textView.setOnClickListener(new Shipistener());
        textView.setTag(position);
        return textView;
    }

    public class Shipistener implements View.OnClickListener{

        public Shipistener() {}

        @Override
        public void onClick(View v) {
            // Reads the row position from the tag and passes the order to onShipOrder of the
            // parent's operatorListener, which must already be set.
            int position = (Integer) v.getTag();
            MyBuy.BuyInfo item = getBuyInfo(position);
            operatorListener.onShipOrder(item, position);
        }
    }

}
