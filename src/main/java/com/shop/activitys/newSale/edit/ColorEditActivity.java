/*
 * Shows twelve colour swatches in a grid and lets the user pick one. Each ColorBean in the shared
 * colors list carries its icon, name and a selected flag. Tapping a cell clears every flag, sets
 * the tapped one, asks the adapter to redraw and stores that bean's name in selectedColor, which
 * getResultData hands back when saving.
 */
package com.shop.activitys.newSale.edit;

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
 * 宝贝颜色编辑页
 */
public class ColorEditActivity extends BaseEditInformationActivity {

    private static final String TITLE_TEXT = "颜色";
    private GridView gridView;
    private ViewGroup container;
    List<ColorBean> colors;
    ColorAdapter adapter;
    /**
     * Keeps its initial value until a cell is tapped, so saving without a tap returns it
     * unchanged.
     */
    String selectedColor = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // List order is the grid order: position i in the click listener and in the adapter
        // indexes this list directly.
        colors = new ArrayList<ColorBean>();
        colors.add(new ColorBean(R.drawable.sale_white, "白色"));
        colors.add(new ColorBean(R.drawable.sale_black, "黑色"));
        colors.add(new ColorBean(R.drawable.sale_grey, "灰色"));
        colors.add(new ColorBean(R.drawable.sale_red, "红色"));
        colors.add(new ColorBean(R.drawable.sale_yellow, "黄色"));
        colors.add(new ColorBean(R.drawable.sale_green, "绿色"));
        colors.add(new ColorBean(R.drawable.sale_blue, "蓝色"));
        colors.add(new ColorBean(R.drawable.sale_purple, "紫色"));
        colors.add(new ColorBean(R.drawable.sale_brown, "棕色"));
        colors.add(new ColorBean(R.drawable.sale_flower, "花色"));
        colors.add(new ColorBean(R.drawable.sale_transparent, "透明"));
        colors.add(new ColorBean(R.drawable.sale_other, "其它"));
        setTopBarTitle(TITLE_TEXT);
        View rootView = inflateContent(R.layout.sale_edit_size_detail_color);
        gridView = ((GridView) rootView.findViewById(R.id.grid_view));
        // A fully transparent drawable hides the grid's default press highlight; the check icon
        // drawn by the adapter marks the choice instead.
        gridView.setSelector(new ColorDrawable(0));
        adapter = new ColorAdapter();
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing all flags first keeps at most one bean selected.
                for (int j = 0; j < colors.size(); j++) {
                    colors.get(j).selected = false;
                }
                colors.get(i).selected = true;
                // Rebinds the visible cells so the old check icon disappears and the new one
                // shows.
                adapter.notifyDataSetChanged();
                selectedColor = colors.get(i).name;
            }
        });
    }

    @Override
    public String getResultData() {
        return selectedColor;
    }

    /**
     * Reads the activity's colors list directly, so flag changes appear after
     * notifyDataSetChanged.
     */
    class ColorAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return colors.size();
        }

        @Override
        public Object getItem(int i) {
            return colors.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycled cells arrive with their holder in the tag; only a fresh cell is inflated
            // and has its views looked up.
            if (view == null) {
                holder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_sale_color_adapter, null);
                holder.colorImage = ((ImageView) view.findViewById(R.id.img));
                holder.checkIcon = (ImageView) view.findViewById(R.id.img_chooses);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.colorImage.setImageResource(colors.get(i).iconResId);
            // Both branches set visibility because a recycled cell may still show the previous
            // item's check icon.
            if (colors.get(i).selected) {
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.checkIcon.setImageResource(R.drawable.sale_color_choose_press);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }
            return view;
        }
    }

    class ViewHolder {
        ImageView colorImage;
        ImageView checkIcon;
    }

    public static class ColorBean {
        public boolean selected;
        public String name;
        public int iconResId;

        /**
         * Leaves selected false, name null and iconResId zero.
         */
        public ColorBean() {
        }

        public ColorBean(int iconResId, String name) {
            selected = false;
            this.iconResId = iconResId;
            this.name = name;
        }
    }
}
