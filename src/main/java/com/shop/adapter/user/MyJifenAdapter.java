/*
 * Lists points transactions, labelling each as expense or income from getOutin(). Each row shows a
 * signed amount and the time value from getCt().
 */
package com.shop.adapter.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.bean.user.MyJifen;

import java.util.List;

/**
 * Silences the lint warning about inflating without a view holder, which getView does on every
 * call.
 */
@SuppressLint("ViewHolder")
public class MyJifenAdapter extends BaseAdapter {
	private Context context;
	private List<MyJifen.Jifen> jifenList;
	
	
	public MyJifenAdapter(Context context,
			List<MyJifen.Jifen> jifenList) {
		this.context = context;
		this.jifenList = jifenList;
	}

	@Override
	public int getCount() {
		return jifenList.size();
	}

	@Override
	public Object getItem(int position) {
		return jifenList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MyJifen.Jifen jifen = jifenList.get(position);
		View view = View.inflate(context, R.layout.item_myjifen, null);
		TextView tv_outin = (TextView)view.findViewById(R.id.tv_outorin);
		TextView tv_moneycout = (TextView)view.findViewById(R.id.tv_moneycount);
		TextView tv_moneydate = (TextView)view.findViewById(R.id.tv_moneycountdate);
		
		// An outin of 0 means expense and prefixes a minus, and 1 means income and prefixes a
		// plus, so an amount of 50 shows as -50 or +50. Other codes leave the layout's default
		// text in all three fields.
		switch (jifen.getOutin()) {
		case 0: tv_outin.setText("支出"); 
		tv_moneycout.setText("-"+jifen.getAmount());
		tv_moneydate.setText(""+jifen.getCt());
			break;
		case 1: tv_outin.setText("收入"); 
		tv_moneycout.setText("+"+jifen.getAmount());
		tv_moneydate.setText(""+jifen.getCt());
			break;
		default:
			break;
		}
		return view;
	}

	
	
}
