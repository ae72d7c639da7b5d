/*
 * Fills a grid with hot brand images, and tapping a cell opens the brand list for that brand.
 * getView reuses cells through a tagged holder, sets the image's height ratio, loads the brand
 * picture only when it has changed, and attaches a click listener that carries the brand name.
 */
package com.shop.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;
import com.shop.bean.home.HotBrandList;
import com.shop.ui.home.BrandListActivity;
import com.shop.widget.staggred.DynamicHeightImageView;

import java.util.List;

public class HotBrandGridViewAdapter extends BaseAdapter {
    Activity activity;
    private List<HotBrandList.DataEntity.BrandListEntity> brandList;

    public HotBrandGridViewAdapter(List<HotBrandList.DataEntity.BrandListEntity> brandList, Activity activity) {
        this.brandList = brandList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView, which run only for positions below
        // this count, are never reached with it.
        return brandList == null ? 0 : brandList.size();

    }

    @Override
    public Object getItem(int position) {
        return brandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HotBrandList.DataEntity.BrandListEntity item = brandList.get(position);
        SViewHolder sViewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.fragment_hotbrand_senioritem, null);
            sViewHolder = new SViewHolder(convertView);
            convertView.setTag(sViewHolder);
        } else {
            sViewHolder = (SViewHolder) convertView.getTag();
        }
        String imgForBrand = item.getBrandPic();
        // The image tag holds the address last loaded into this cell. Example: a recycled cell
        // tagged with brand A's picture and bound to A again skips the load, while bound to B it
        // loads B and retags. getBrandPic must not be null.
        String imgurl = (String) sViewHolder.senioritemImg.getTag();
        sViewHolder.senioritemImg.setHeightRatio(0.7f);
        if (!imgForBrand.equals(imgurl)) {
            ImageLoader.getInstance().displayImage(imgForBrand, sViewHolder.senioritemImg, Constans.fadeInOptions);
            sViewHolder.senioritemImg.setTag(imgForBrand);
        }
        final String title = item.getBrandName();
        // The brand name is passed twice, under "bTitle" and "title", along with brand code 10.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,BrandListActivity.class);

                intent.putExtra("bTitle", title);         //标题传过去
                intent.putExtra("BrandCode", 10); //品牌号
                intent.putExtra("title", title);
                activity.startActivity(intent);

            }
        });
        return convertView;
    }


    static class SViewHolder {
        @InjectView(R.id.senioritem_img)
        DynamicHeightImageView senioritemImg;

        SViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
