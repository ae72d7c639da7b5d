/*
 * Single-choice color picker. initViews builds a fixed list of twelve colors and shows them in a
 * grid through an inner adapter. A tap marks exactly one entry as selected, redraws the grid and
 * stores that color's name, which getResultData returns. The adapter reads the same list, so the
 * selected flag on each bean is the only state that decides which check mark is drawn.
 */
package com.shop.ui.salers.edit;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.calleria.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择宝贝颜色
 */
public class ColorEditActivity extends BaseEditInformationActivity {
    
    private static final String COLOR_TITLE = "颜色";
    private ViewGroup colorContainer;
    private GridView gridView;
    ColorAdapter adapter;
    /**
     * Empty until the user taps a color, so saving without a choice returns an empty string.
     */
    String selectedColor = "";

    List<ColorBean> colorList;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The insertion order is the grid order, and the click position indexes straight into this
        // list.
        colorList = new ArrayList<>();
        colorList.add(new ColorBean(R.drawable.sale_white, "白色"));
        colorList.add(new ColorBean(R.drawable.sale_black, "黑色"));
        colorList.add(new ColorBean(R.drawable.sale_grey, "灰色"));
        colorList.add(new ColorBean(R.drawable.sale_red, "红色"));
        colorList.add(new ColorBean(R.drawable.sale_yellow, "黄色"));
        colorList.add(new ColorBean(R.drawable.sale_green, "绿色"));
        colorList.add(new ColorBean(R.drawable.sale_blue, "蓝色"));
        colorList.add(new ColorBean(R.drawable.sale_purple, "紫色"));
        colorList.add(new ColorBean(R.drawable.sale_brown, "棕色"));
        colorList.add(new ColorBean(R.drawable.sale_flower, "花色"));
        colorList.add(new ColorBean(R.drawable.sale_transparent, "透明"));
        colorList.add(new ColorBean(R.drawable.sale_other, "其它"));
        setPageTitle(COLOR_TITLE);
        View content = inflateContent(R.layout.sale_edit_size_detail_color);
        gridView = ((GridView) content.findViewById(R.id.grid_view));
        // A fully transparent drawable replaces the grid's default press highlight, so only the
        // check mark drawn by the adapter shows the selection.
        gridView.setSelector(new ColorDrawable(0));
        adapter = new ColorAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag before setting the tapped one keeps at most one color
                // selected.
                for (int i = 0; i < colorList.size(); i++) {
                    colorList.get(i).selected = false;
                }
                colorList.get(position).selected = true;
                // notifyDataSetChanged redraws the visible cells so the old check mark disappears
                // and the new one appears.
                adapter.notifyDataSetChanged();
                selectedColor = colorList.get(position).name;
            }
        });
    }

    @Override
    public String getResultData() {
        return selectedColor;
    }

    /**
     * Plain holder for one grid cell: the swatch drawable, the display name that becomes the
     * result, and the selection flag.
     */
    public static class ColorBean {
        public ColorBean() {
        }
        public ColorBean(int imageResId, String name) {
            this.selected = false;
            this.imageResId = imageResId;
            this.name = name;
        }
        public boolean selected;
        public int imageResId;
        public String name;
    }

    // 颜色选择器
    class ColorAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return colorList.size();
        }

        @Override
        public Object getItem(int position) {
            return colorList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0. Click handling uses the position, not the id.
            return 0;
        }

        /**
         * Reuses convertView and its tagged ViewHolder when the grid recycles a cell, and inflates
         * a new cell only when there is none to reuse.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent, so the root's layout params from the XML are not
                // applied.
                convertView = getLayoutInflater().inflate(R.layout.item_sale_color_adapter, null);
                holder.colorImage = (ImageView) convertView.findViewById(R.id.img);
                holder.chooseImage = (ImageView) convertView.findViewById(R.id.img_chooses);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.colorImage.setImageResource(colorList.get(position).imageResId);
            // Both branches set visibility because a recycled cell may still show the check mark
            // from a previously selected position.
            if (colorList.get(position).selected) {
                holder.chooseImage.setVisibility(View.VISIBLE);
                holder.chooseImage.setImageResource(R.drawable.sale_color_choose_press);
            } else {
                holder.chooseImage.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Caches the two image views of a cell so getView avoids repeated findViewById calls.
     */
    class ViewHolder {
        ImageView colorImage;
        ImageView chooseImage;
    }

}
