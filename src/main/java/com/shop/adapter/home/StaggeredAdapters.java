/*
 * Shows Infos.DuitangInfo entries, each as an image with a caption in the infos_list layout, with
 * the image height taken from the entry itself. The entries live in a LinkedList that appendInfos
 * fills at the end and prependInfos at the front. Neither method calls notifyDataSetChanged.
 */
package com.shop.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.bean.Infos;

import java.util.LinkedList;
import java.util.List;

public class StaggeredAdapters extends BaseAdapter {

	private LinkedList<Infos.DuitangInfo> infos = new LinkedList<Infos.DuitangInfo>();

	public StaggeredAdapters(Context context) {
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Infos.DuitangInfo duitangInfo = infos.get(position);

		// 下面的ViewHolder是我做了一个优化内容(ListView优化)
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.infos_list, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.news_pic);
			holder.title = (TextView) convertView.findViewById(R.id.news_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The width fills the parent and the height is the entry's getHeight value, set on each
		// bind so recycled rows take the new item's height.
		holder.image.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, duitangInfo.getHeight()));
		holder.title.setText(duitangInfo.getMsg());

		// The image is requested again on every bind.
		ImageLoader.getInstance().displayImage(duitangInfo.getIsrc(), holder.image);

		return convertView;
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	class ViewHolder {
		TextView title, subtitle;
		ImageView image;

	}

	public void appendInfos(List<Infos.DuitangInfo> infos) {
		this.infos.addAll(infos);
	}

	public void prependInfos(List<Infos.DuitangInfo> infos) {
		// Each entry goes to the front in turn, so the batch ends up reversed: prepending [a, b,
		// c] to [x] gives [c, b, a, x].
		for (Infos.DuitangInfo info : infos) {
			this.infos.addFirst(info);
		}
	}
}
