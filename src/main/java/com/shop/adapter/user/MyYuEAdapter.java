/*
 * Shows one row per MyYue.Yue, inflating myyue_activity fresh for each position and setting
 * textView1 to a fixed prefix followed by getTye().
 */
package com.shop.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.bean.user.MyYue;

import java.util.List;

public class MyYuEAdapter extends BaseAdapter {

	private Context context;
	private List<MyYue.Yue> yues;
	
	public MyYuEAdapter(Context context, List<MyYue.Yue> yues) {
		this.context = context;
		this.yues = yues;
	}

	@Override
	public int getCount() {
		// No null check, so yues must be a non-null list.
		return yues.size();
	}

	@Override
	public Object getItem(int position) {
		return yues.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is never reused.
		View myYue = View.inflate(context, R.layout.myyue_activity, null);
		MyYue.Yue yue = yues.get(position);
		TextView tv = (TextView) myYue.findViewById(R.id.textView1);
		tv.setText("我的余额"+yue.getTye());
		
		return myYue;
	}

}
