/*
 * Opens MyIntegralDetailActivity for a tapped balance entry, packing its amount, time, remaining
 * balance and direction into extras.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.shop.bean.user.MyYue;

import java.util.List;

class MyYueDetailsActivity$2$1 implements android.widget.AdapterView.OnItemClickListener {
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// items is the same list given to the adapter, so position indexes it directly.
		MyYue.Yue yue = (MyYue.Yue) items.get(position);
		
		Bundle bundle = new Bundle();
		// outin 0 takes the outgoing amount and 1 the incoming one, so an entry with accountin 50
		// and outin 1 opens with jifen 50.0; any other outin leaves the bundle empty.
		switch (yue.getOutin()) {
		case 0:
			bundle.putDouble("jifen", yue.getAccountout());
			bundle.putString("ct", yue.getCt());
			bundle.putDouble("rest", yue.getTye());
			bundle.putInt("outIn", yue.getOutin());//0 支出   1 收入
			bundle.putInt("isJumpType", 1);//isJumpType表示跳转
			break;
		case 1:
			bundle.putDouble("jifen", yue.getAccountin());
			bundle.putString("ct", yue.getCt());
			bundle.putDouble("rest", yue.getTye());
			bundle.putInt("outIn", yue.getOutin());//0 支出   1 收入
			bundle.putInt("isJumpType", 1);//isJumpType表示跳转
			break;
		}
		// isJumpType 1 makes the detail screen read jifen and rest as doubles and show the balance
		// titles.
		outer.activity.openActivity(MyIntegralDetailActivity.class, bundle);
	}

	  MyYueDetailsActivity$2$1(MyYueDetailsActivity$2 outer, List items)
	{
		this.outer = outer;
		this.items = items;
	}

	final MyYueDetailsActivity$2 outer;
	final List items;
}
