/*
 * A form row view that inflates its own layout and lets the caller set the title, show or hide the
 * required mark, and set the value text.
 */
package com.shop.ui.salers.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleria.shop.R;

/**
 * One row of the sale form: a title, a "*" when the field is required, and the chosen value.
 */
public class SaleItemView extends LinearLayout {
    private TextView titleView;
    private TextView mustView;
    private TextView infoView;

    public SaleItemView(Context context) {
        this(context, null);
    }

    public SaleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this LinearLayout, so the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.sale_item_view, this, true);
        titleView = (TextView) findViewById(R.id.sale_item_title);
        mustView = (TextView) findViewById(R.id.sale_item_must);
        infoView = (TextView) findViewById(R.id.sale_item_info);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setMustShown(boolean shown) {
        // GONE rather than INVISIBLE, so an optional field leaves no gap where the mark would be.
        mustView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void setInfoText(String info) {
        infoView.setText(info);
    }
}
