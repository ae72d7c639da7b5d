/*
 * Backs an AdapterView with a list of coupons. Each row shows the coupon's image, loaded through
 * the shared ImageLoader, in a DynamicHeightImageView with a fixed height ratio.
 */
package com.shop.adapter.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.bean.coupon.Coupon;
import com.shop.widget.staggred.DynamicHeightImageView;

import java.util.List;

public class CouponListAdapter extends BaseAdapter {

    private static final String TAG = CouponListAdapter.class.getSimpleName();

    private List<Coupon> coupons;
    private Context context;

    public CouponListAdapter(Context context, List<Coupon> coupons) {
        this.coupons = coupons;
        this.context = context;
    }

    /**
     * Copies into the list given to the constructor rather than replacing it, so that list must be
     * mutable and the caller's list changes too. The copy happens before notifyDataSetChanged
     * refreshes the rows.
     */
    public void setCouponList(List<Coupon> couponlist) {
        coupons.clear();
        for (Coupon coupon : couponlist) {
            coupons.add(coupon);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call; convertView is never reused.
        View view = View.inflate(context, R.layout.list_item_mycoupns, null);
        DynamicHeightImageView image = (DynamicHeightImageView) view.findViewById(R.id.iv_coupns);

        Coupon coupon = coupons.get(position);

        image.setHeightRatio(0.425844);
        ImageLoader.getInstance().displayImage(coupon.getImg(), image);

        return view;
    }
}
