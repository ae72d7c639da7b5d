/*
 * Supplies the rows of a list of top-level categories, each showing the category picture, its
 * title and a selection mark. getView reuses the recycled row when it gets one, looks up its three
 * child views, loads the picture through the shared ImageLoader, and shows the mark only on the
 * row whose index equals selectedPosition. Callers set selectedPosition directly and must refresh
 * the list before the mark moves.
 */
package com.shop.ui.collocation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;
import com.shop.bean.sale.Category;

import java.util.List;

public class CategoryMainAdapter extends BaseAdapter {

    private  Context context;
    private List<Category> categories;

    /**
     * -1 matches no row index, so no mark is shown until a caller sets a position.
     */
    public int selectedPosition=-1;

    public CategoryMainAdapter(List<Category> categories, Context context)
    {
        this.categories = categories;
        this.context=context;
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public int getCount() {
        // The list must not be null, because its size is read without a check.
        return categories.size();
    }

    public Category getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView==null)
        {
            convertView = View.inflate(context, R.layout.item_catagory, null);
        }
        ImageView image =(ImageView)convertView.findViewById(R.id.iv_image);
        TextView tvCatagoryName =(TextView)convertView.findViewById(R.id.tv_catagory_name);
        ImageView ivSelected =(ImageView)convertView.findViewById(R.id.iv_selected);

        String imageUrl = categories.get(position).pic;
        // The picture URL is kept as the ImageView tag, so a reused row already showing that URL
        // skips a new load, while a row recycled from another category has a different tag and
        // reloads.
        if (!imageUrl.equals(image.getTag())) {
            ImageLoader.getInstance().displayImage(categories.get(position).pic, image,
                    Constans.defaultImageOptions);
            image.setTag(imageUrl);
        }
        
        tvCatagoryName.setText(categories.get(position).title);
        
        // Because rows are reused, the mark is set to either shown or gone on every call, so it
        // does not carry over from another position.
        if(position==selectedPosition)
        {
            ivSelected.setVisibility(View.VISIBLE);
        }
        else
        {
            ivSelected.setVisibility(View.GONE);
        }
        
        return convertView;
    }

}
