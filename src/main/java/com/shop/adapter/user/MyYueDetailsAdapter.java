/*
 * Shows wallet entries as income or expense rows, each with the amount and the ct value. Every
 * call inflates a new row and fills it from the entry's outin flag, with no view recycling.
 */
package com.shop.adapter.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.bean.user.MyYue.Yue;

import java.util.List;

/**
 * 我的钱包明细的适配器类
 */
public class MyYueDetailsAdapter extends BaseAdapter {

	private List<Yue> yueList;

	private Context context;

	public MyYueDetailsAdapter(Context context, List<Yue> yueList) {
		this.context = context;
		this.yueList = yueList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, which keeps getItem and getView from being called with it.
		return yueList == null ? 0 : yueList.size();
	}

	@Override
	public Object getItem(int position) {
		return yueList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Yue yue = yueList.get(position);

		// Inflating on every call ignores convertView, which is why the ViewHolder lint warning is
		// suppressed.
		convertView = View.inflate(context, R.layout.item_myjifen, null);
		TextView tv_outorin = (TextView) convertView
				.findViewById(R.id.tv_outorin);
		TextView tv_moneycount = (TextView) convertView
				.findViewById(R.id.tv_moneycount);
		TextView tv_moneycountdate = (TextView) convertView
				.findViewById(R.id.tv_moneycountdate);

		// Flag 0 shows the outgoing amount and 1 the incoming amount; any other value leaves the
		// freshly inflated texts unset.
		switch (yue.getOutin()) {
		case 0:
			tv_outorin.setText("支出");
			tv_moneycount.setText(yue.getAccountout() + "");
			tv_moneycountdate.setText(yue.getCt() + "");
			break;
		case 1:
			tv_outorin.setText("收入");
			Log.i("main", yue.getAccountin() + "," + yue.getCt());
			tv_moneycount.setText(yue.getAccountin() + "");
			tv_moneycountdate.setText(yue.getCt() + "");
			break;
		default:
			break;
		}
		return convertView;
	}

}
