/*
 * Feeds a ListView of brand rows and maps each row to a first-letter section, so a letter index
 * can jump through the list. getView draws each row through a cached holder. It shows the letter
 * header only on the first row of that letter, found by comparing getSectionForPosition with
 * getPositionForSection. updateData swaps the list and redraws. The header and jump logic take the
 * first matching row, so rows are grouped only when the list is already sorted by letter.
 */
package com.shop.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.bean.home.TypeShowItem;

import java.util.List;

public class SortListAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<TypeShowItem.Type> types = null;

    static class ViewHolder {
        @InjectView(R.id.tvSection)
        TextView tvSection;//品牌首字母
        @InjectView(R.id.tvName)
        TextView tvName; //品牌名称

        ViewHolder(View view) {//构造方法
            ButterKnife.inject(this, view);//绑定viewholder的控件
        }
    }

    private ViewHolder viewHolder = null;

    public SortListAdapter(Context mContext, List<TypeShowItem.Type> list) {
        this.context = mContext;
        this.types = list;
    }

    public void updateData(List<TypeShowItem.Type> list) {
        this.types = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return this.types == null ? 0 : this.types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeShowItem.Type data = this.types.get(position);

        // Rows are recycled: a new view is inflated, and its holder stored as the tag, only when
        // no old view is passed in. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_allbrand_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String name = data.getName();
        int section = getSectionForPosition(position);

        // Example: for Adidas, Asics, Bata, position 1 has section 'A', whose first row is 0, so
        // its header is hidden. Position 2 is the first 'B' row and shows it.
        if (position == getPositionForSection(section)) {
            viewHolder.tvSection.setVisibility(View.VISIBLE);
            viewHolder.tvSection.setText(types.get(position).getName().charAt(0) + "");
        } else {
            viewHolder.tvSection.setVisibility(View.GONE);
        }
        viewHolder.tvName.setText(name + "");
        return convertView;
    }

    @Override
    public int getSectionForPosition(int position) {

        // Returns the first character as its char code, e.g. 66 for "Bata". An empty name throws
        // here.
        return types.get(position).getName().charAt(0);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan for the first row whose upper-cased first letter equals the code. Returns -1
        // when no row matches.
        for (int i = 0; i < getCount(); i++) {
            //获取遍历到的品牌名的第一个字母
            String l = types.get(i).getName().toUpperCase();
            char firstChar = l.charAt(0);
            //如果两字母相等
            if (firstChar == sectionIndex) {
                //跳出循环并返回当前的position
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据品牌名获取在索引表位置显示的首字母 如果不是A-Z字母就显示#,这样分组后在索引表上表现出来#
     *
     * @param name
     * @return
     */
    private String getSectionLetter(String name) {
        String str = name.trim().substring(0, 1).toUpperCase();
        if (!str.matches("[A-Z]")) {
            str = "#";
        }
        return str;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

}
