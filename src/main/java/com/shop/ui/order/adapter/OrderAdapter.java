/*
 * Renders a list of orders as rows, each showing the shop name, a state label, a nested list of
 * the order's items, an item count, the paid total and a row of action buttons chosen by the
 * order's state. getView inflates or reuses a row, binds its texts and gives the nested list a
 * fresh item adapter, then bindState rebuilds the buttons. Each button carries its row position as
 * its tag. Its click listener reads that tag back, looks up the order and forwards both to the
 * OrderOperatorListener set by the owner. Subclasses override bindState to offer a different set
 * of buttons per state.
 */
package com.shop.ui.order.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.bean.user.MyBuy;
import com.shop.widget.ListViewForScrollView;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    /**
     * getCount treats a null list as empty, but getView and getBuyInfo index into it directly, so
     * a row can only be bound while the list is non-null.
     */
    protected List<MyBuy.BuyInfo> buyInfos;
    protected Context context;
    /**
     * Receives every button click; it must be set through setOrderOperatorListener before any
     * button is clicked, because the listeners call it without a null check.
     */
    OrderOperatorListener operatorListener;
    /**
     * Pixel sizes are read once in the constructor and applied to every button by
     * createBaseButton.
     */
    protected int buttonWidth;

    protected int normalMargin;
    protected int smallMargin;

    public OrderAdapter(List<MyBuy.BuyInfo> buyInfos, Context context) {
        this.buyInfos = buyInfos;
        this.context = context;
        // getDimensionPixelOffset converts each dimension to whole pixels, so all buttons share
        // the same width and spacing for the adapter's lifetime.
        buttonWidth = context.getResources().getDimensionPixelOffset(R.dimen.order_btn_with);
        normalMargin = context.getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        smallMargin =  context.getResources().getDimensionPixelOffset(R.dimen.margin_small);
    }

    public void setOrderOperatorListener(OrderOperatorListener operatorListener) {
        this.operatorListener = operatorListener;
    }

    @Override
    public int getCount() {
        return buyInfos != null ? buyInfos.size() : 0;
    }

    /**
     * The click listeners use this to map a button's position tag back to its order.
     */
    public MyBuy.BuyInfo getBuyInfo(int position) {
        return buyInfos.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getBuyInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;
        // A new row is inflated only when there is no view to recycle; the holder is stored in the
        // view's tag so a recycled row skips the id lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order, null);
            holder = new OrderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        // Every field is rebound on each call, since a recycled row still shows the previous
        // order's values.
        MyBuy.BuyInfo buyInfo = buyInfos.get(position);
        holder.tvShopName.setText(buyInfo.getShopname());
        bindState(holder, position);
        // The count is the number of detail lines, not a sum of quantities; an order with two
        // lines of three pieces each shows 2.
        holder.tvItemCount.setText("共" + buyInfo.getDetails().size() + "件商品");
        holder.tvPriceCount.setText("实付 ￥" + buyInfo.getTotal());
        // A new item adapter is built on every bind, so the nested list reflects this order's
        // details even when the row was recycled from another order.
        OrderItemAdapter adapter = new OrderItemAdapter(buyInfo.getDetails(), context);
        holder.listItem.setAdapter(adapter);
        return convertView;
    }

    /**
     * Sets the state label and the buyer's action buttons for the order at position. Known states
     * run from 0 to 8; any other value adds no buttons and leaves the label unchanged.
     */
    protected void bindState(OrderViewHolder holder, int position) {

        MyBuy.BuyInfo buyInfo = buyInfos.get(position);
        // Clears buttons left by a previous bind of a recycled row; without this, buttons would
        // pile up on every rebind.
        holder.llBtns.removeAllViews();
        switch (buyInfo.getState()) {
            case 0:
                holder.tvOrderState.setText("待付款");
                holder.llBtns.addView(createPayButton(context,position));
                holder.llBtns.addView(createCancelButton(context,position));
                break;
            case 1:
                holder.tvOrderState.setText("待发货");
                holder.llBtns.addView(createRemindButton(context,position));
                holder.llBtns.addView(createRefundButton(context, position));
                break;
            case 2:
                holder.tvOrderState.setText("待收货");
                // For an order awaiting receipt the buyer gets three buttons in this order, each
                // spaced by the left margin: query shipping with the flag false, confirm receipt,
                // then refund.
                holder.llBtns.addView(createQueryShipButton(context, position, false));
                holder.llBtns.addView(createConfirmButton(context, position));
                holder.llBtns.addView(createRefundButton(context, position));
                break;
            case 3:
                holder.tvOrderState.setText("交易成功");
                holder.llBtns.addView(createDeleteButton(context, position));
                break;
            case 4:
                holder.tvOrderState.setText("已关闭");
                holder.llBtns.addView(createDeleteButton(context, position));
                break;
            // An order in refund shows only its label and no buttons.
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
     * Builds the common button look: a fixed-width, wrap-height text view with a left margin,
     * equal padding on all sides, 12sp centred text and the default background. Callers add the
     * text, tag and listener.
     */
    protected TextView createBaseButton(Context context) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = normalMargin;
        textView.setBackgroundResource(R.drawable.buttontest);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(smallMargin, smallMargin, smallMargin, smallMargin);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
    /**
     * Starts from the base button, then replaces its background and sets white text; pay, confirm
     * and ship use this highlighted style. The colour comes from the adapter's own context, not
     * the parameter.
     */
    protected TextView createCommentButton(Context context){
        TextView textView = createBaseButton(context);
        textView.setTextColor(this.context.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.comment_bg);
        return textView;
    }
    protected TextView createPayButton(Context context, int position ){
        TextView textView = createCommentButton(context);
        textView.setText("付款");
        // The listener casts this tag to Integer, so every creator must set it before the button
        // can be clicked.
        textView.setTag(position);
        textView.setOnClickListener(new payListener());
        return textView;
    }
    protected TextView createDeleteButton(Context context, int position){
        TextView textView = createBaseButton(context);
        textView.setText("删除订单");
        textView.setOnClickListener(new DeleteOrderListener());
        textView.setTag(position);
        return textView;
    }
    /**
     * The shop flag is stored in the listener and passed to onQueryShip as its third argument;
     * this adapter passes false and SellerOrderAdapter passes true.
     */
    protected TextView createQueryShipButton(Context context, int position, boolean shop){
        TextView textView = createBaseButton(context);
        textView.setText("查看物流");
        textView.setOnClickListener(new QueryShipListener(shop));
        textView.setTag(position);
        return textView;
    }
    protected TextView createConfirmButton(Context context, int position){
        TextView textView = createCommentButton(context);
        textView.setText("确认收货");
        textView.setOnClickListener(new ComfirmListener());
        textView.setTag(position);
        return textView;
    }
    protected TextView createRemindButton(Context context, int position){
        TextView textView = createBaseButton(context);
        textView.setText("提醒发货");
        textView.setOnClickListener(new RemindSellerListener());
        textView.setTag(position);
        return textView;
    }
    protected TextView createRefundButton(Context context, int position){
        TextView textView = createBaseButton(context);
        textView.setText("申请退款");
        textView.setOnClickListener(new RefundListener());
        textView.setTag(position);
        return textView;
    }
    protected TextView createCancelButton(Context context, int position){
        TextView textView = createBaseButton(context);
        textView.setText("取消订单");
        textView.setOnClickListener(new CancelOrderListener());
        textView.setTag(position);
        return textView;
    }

    /**
     * The constructor fills the annotated fields from the given view through ButterKnife, so each
     * id must exist in the row layout.
     */
    static class OrderViewHolder {
        @InjectView(R.id.tv_shop_name)
        TextView tvShopName;
        @InjectView(R.id.tv_order_state)
        TextView tvOrderState;
        @InjectView(R.id.list_item)
        ListViewForScrollView listItem;
        @InjectView(R.id.tv_item_count)
        TextView tvItemCount;
        @InjectView(R.id.tv_price_count)
        TextView tvPriceCount;
        @InjectView(R.id.ll_btns)
        LinearLayout llBtns;

        public OrderViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Each callback gets the order and its row position. onShipOrder is only triggered by
     * SellerOrderAdapter's ship button.
     */
    public interface OrderOperatorListener {
        void onPay(MyBuy.BuyInfo buyInfo, int postion);

        void onDeleteOrder(MyBuy.BuyInfo buyInfo, int postion);

        void onQueryShip(MyBuy.BuyInfo buyInfo, int postion, boolean isSeller);

        void onConfirmReceipt(MyBuy.BuyInfo buyInfo, int postion);

        void onRemindSeller(MyBuy.BuyInfo buyInfo, int postion);

        void onShipOrder(MyBuy.BuyInfo buyInfo, int postion);

        void onCancelOrder(MyBuy.BuyInfo buyInfo, int postion);

        void onRefund(MyBuy.BuyInfo buyInfo, int postion);
    }

    /**
     * Inner listener classes call getBuyInfo at click time, so if the list changed since the bind,
     * the tagged position is resolved against the current list.
     */
    public class payListener implements View.OnClickListener{


        public payListener() {
        }

        @Override
        public void onClick(View v) {
            // The tag holds the row position set by the button creator and is unboxed from Integer
            // here.
            int position = (Integer) v.getTag();
            MyBuy.BuyInfo item = getBuyInfo(position);
            operatorListener.onPay(item, position);
        }
    }

    public class DeleteOrderListener implements View.OnClickListener{

        public DeleteOrderListener() {
        }

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            MyBuy.BuyInfo item = getBuyInfo(position);
            operatorListener.onDeleteOrder(item, position);
        }
    }
    public class QueryShipListener implements View.OnClickListener{

        /**
         * Passed unchanged as the isSeller argument of onQueryShip.
         */
        boolean showLogistics;

        public QueryShipListener(boolean showLogistics) {
            this.showLogistics = showLogistics;
        }

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            MyBuy.BuyInfo item = getBuyInfo(position);
            operatorListener.onQueryShip(item, position, showLogistics);
        }
    }
    public class ComfirmListener implements View.OnClickListener{

        public ComfirmListener() {
        }

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            MyBuy.BuyInfo item = getBuyInfo(position);
            operatorListener.onConfirmReceipt(item, position);
        }
    }
    public class RemindSellerListener implements View.OnClickListener{

        public RemindSellerListener() {
        }

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            MyBuy.BuyInfo item = getBuyInfo(position);
            operatorListener.onRemindSeller(item, position);
        }
    }

    public class CancelOrderListener implements View.OnClickListener{

        public CancelOrderListener() {
        }

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            MyBuy.BuyInfo item = getBuyInfo(position);
            operatorListener.onCancelOrder(item, position);
        }
    }

    public class RefundListener implements View.OnClickListener{

        public RefundListener() {}

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            MyBuy.BuyInfo item = getBuyInfo(position);
            operatorListener.onRefund(item, position);
        }
    }

}
