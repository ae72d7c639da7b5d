/*
 * Child-click listener for the refund and after-sale list. Any child tap opens
 * MyBuyDetailsActivity with the BuyInfo at the group's position in the list supplied by the
 * response handler.
 */
package com.shop.fragment.mysell;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.shop.activitys.details.MyBuyDetailsActivity;

import java.io.Serializable;
import java.util.List;

class MsRefundAfterSaleFragment$2$1 implements ExpandableListView.OnChildClickListener {
    final MsRefundAfterSaleFragment$2 handler;
    final List data;

    MsRefundAfterSaleFragment$2$1(final MsRefundAfterSaleFragment$2 handler, final List list) {
        super();
        this.handler = handler;
        this.data = list;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(handler.fragment.getActivity(), MyBuyDetailsActivity.class);
        // childPosition is not used, so child 0 and child 3 of group 2 both send data.get(2). The
        // element must be Serializable at runtime or this cast throws.
        intent.putExtra("com.shop.bean.user.MyBuy.BuyInfo", (Serializable) data.get(groupPosition));
        handler.fragment.openActivity(intent);
        // Returning false lets the list's default child-click handling still run.
        return false;
    }
}
