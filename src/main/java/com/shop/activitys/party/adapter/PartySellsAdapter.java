/*
 * Fills a grid of items, each cell showing the item's image and a checkbox. A box is ticked when
 * the item's tid is in selectedIds. Cells are recycled through the ViewHolder kept in the view's
 * tag, and the image tag prevents reloading the same URL.
 */
package com.shop.activitys.party.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.bean.party.Item;
import com.shop.utils.StreamToString;
import com.shop.widget.MyImageView;

import java.util.List;

public class PartySellsAdapter extends BaseAdapter {
    
	private List<Item> items;
	/**
	 * The caller's list is read on each getView, so changes to it show once the grid redraws.
	 */
	private List<String> selectedIds;
	public PartySellsAdapter(List<Item> items,List<String> selectedIds){
		this.items = items;
		this.selectedIds = selectedIds;
	}
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new cell is inflated and its ViewHolder stored as the tag; a recycled cell reuses the
		// ViewHolder in its tag.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = View.inflate(parent.getContext(),R.layout.grid_child_item,null);
			viewHolder.image = (MyImageView) convertView.findViewById(R.id.child_image);
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.child_checkbox);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		String oldUrl = (String) viewHolder.image.getTag();
		String newUrl = StreamToString.getImageUrl(items.get(position).getImg(), 2);
		// On a new cell the tag is null, so the image always loads the first time.
		if (!newUrl.equals(oldUrl)) {
			ImageLoader.getInstance().displayImage(newUrl,viewHolder.image);
			viewHolder.image.setTag(newUrl);
		}
		// The checkbox is set in both branches, so a recycled cell never keeps the state from its
		// previous item.
		if(selectedIds.contains(items.get(position).getTid())){
			viewHolder.checkBox.setChecked(true);
		}else{
			viewHolder.checkBox.setChecked(false);
		}
		
		return convertView;
	}

	static class ViewHolder{
		public MyImageView image;
		public CheckBox checkBox;

		private ViewHolder() {}
	}
}
