/*
 * Shows a list of strings, one row per entry, where each row displays the string as its title and
 * holds an embedded Gallery filled with the fixed images in imageIds. getView inflates a row only
 * when no recycled view is offered and caches its child views in a ViewHolder stored as the row's
 * tag. The inner myApr adapter reads the outer instance's context and imageIds, so it can only be
 * created from a TestAdapter instance.
 */
package com.shop.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.calleria.shop.R;

import java.util.ArrayList;

public class TestAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<String> items;
	/**
	 * Leaves context, inflater and items null, so getCount returns 0 and no rows are requested.
	 */
	TestAdapter(){}
	/**
	 * No item list is set here, so getCount returns 0 until items is assigned.
	 */
	public TestAdapter(Context context){
		this.context=context;
		inflater=LayoutInflater.from(context);
	}
	public TestAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.items = items;
		inflater=LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty rather than failing.
		return items!=null?items.size():0;
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflating with a null root and attachToRoot false returns the row unattached, which
			// is what an adapter must hand back.
			convertView = inflater.inflate(R.layout.fragment_yichu__item, null,false);
			holder = new ViewHolder();
			holder.titleName=(TextView) convertView.findViewById(R.id.yichu_item_titleName);
			holder.rightImage=(ImageView) convertView.findViewById(R.id.yichu_item_rightImage);
			holder.miniorName=(TextView) convertView.findViewById(R.id.yichu_item_miniorName);
			holder.nextName=(TextView) convertView.findViewById(R.id.yichu_item_nextName);
			holder.nextRightName=(TextView) convertView.findViewById(R.id.yichu_item_nextRightName);
			holder.gallery=(Gallery) convertView.findViewById(R.id.gallery1);
			holder.belowName=(TextView) convertView.findViewById(R.id.yichu_item_belowName);
			holder.belowImage=(ImageView) convertView.findViewById(R.id.yichu_item_belowImage);
			holder.belowMinorName=(TextView) convertView.findViewById(R.id.yichu_item_belowMinorName);
			holder.belowMinorImage=(ImageView) convertView.findViewById(R.id.yichu_item_belowMinorImage);
			// Storing the holder on the tag lets recycled rows skip the findViewById lookups in
			// the else branch.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// A new myApr is attached on every bind, so every row's gallery shows the same eight
		// images whatever its position.
		holder.gallery.setAdapter(new myApr());
		// Clears any item click handler, so gallery taps do nothing.
		holder.gallery.setOnItemClickListener(null);
		// Only the title is bound from the data; the other holder views keep their layout
		// defaults.
		holder.titleName.setText(items.get(position).toString());
		
		return convertView;
	}
	class ViewHolder{
		TextView titleName;
		ImageView rightImage;
		TextView miniorName;
		TextView nextName;
		TextView nextRightName;
		Gallery gallery;
		TextView belowName;
		ImageView  belowImage;
		TextView belowMinorName;
		ImageView belowMinorImage;
		Button button;
	}
	
	/**
	 * The length of this array (8) is the count the gallery adapter reports.
	 */
	int[] imageIds = { R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher};
	class myApr extends BaseAdapter{
		@Override
		public int getCount() {
			return imageIds.length;
		}

		@Override
		public Object getItem(int position) {
			return imageIds[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			// A new ImageView is built on every call and the recycled arg1 is ignored.
			ImageView image = new ImageView(context);
			image.setImageResource(imageIds[arg0]);
			image.setAdjustViewBounds(true);
			// Gallery.LayoutParams is used because the parent of these views is the Gallery.
			image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
			return image;
		}
		
	}

}
