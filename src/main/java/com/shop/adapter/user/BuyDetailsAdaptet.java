/*
 * Shows one purchase order as an expandable list with a single group. The header row carries the
 * shop name and order state, and each child row shows one line item from getDetails(). Both header
 * and child views are inflated fresh on every call and read the buyInfo passed at construction.
 */
package com.shop.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.shop.bean.user.MyBuy;

public class BuyDetailsAdaptet  extends BaseExpandableListAdapter {

	private MyBuy.BuyInfo buyInfo;
	private Context context;
	/**
	 * Overwritten on each getChildView call, so it holds only the detail for the row built most
	 * recently.
	 */
	private MyBuy.BuyInfo.BuyInfoDetails currentDetail;

	public BuyDetailsAdaptet(MyBuy.BuyInfo buyInfo, Context context) {
		this.buyInfo = buyInfo;
		this.context = context;
	}


	@Override
	public int getGroupCount() {
		// There is always one group, so groupPosition is ignored elsewhere and children are
		// indexed by childPosition alone.
		return 1;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return buyInfo.getDetails().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupPosition;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return buyInfo.getDetails().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids equal positions, which stay stable only while the details list is not reordered.
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A new view is inflated on every call, and convertView is never reused.
		View view = null;
		if (buyInfo != null) {
			view = View.inflate(context, R.layout.mybuy_item, null);
			TextView buyName = (TextView) view.findViewById(R.id.tv_buyName);
			TextView buyState = (TextView) view.findViewById(R.id.tv_buyState);
			
			buyName.setText(""+buyInfo.getShopname());
			// State codes 0 to 8 map to fixed Chinese labels, and any other value leaves the
			// layout's default text.
			switch (buyInfo.getState()) {
			case 0:	buyState.setText("待付款");	break;
			case 1:	buyState.setText("待发货");	break;
			case 2:	buyState.setText("已发货");	break;
			case 3:	buyState.setText("交易成功");	break;
			case 4:	buyState.setText("已关闭");	break;
			case 5:	buyState.setText("退款中");	break;
			case 6:	buyState.setText("退款成功");	break;
			case 7:	buyState.setText("退款关闭");	break;
			case 8:	buyState.setText("异常关闭");	break;	
			default:
				break;
			}
		}
		
		// consumes clicks on the group header so it does not toggle
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		currentDetail = (MyBuy.BuyInfo.BuyInfoDetails) buyInfo.getDetails().get(childPosition);
		View view = View.inflate(context, R.layout.mybuy_itembottom, null);
		ImageView buyImg = (ImageView)view.findViewById(R.id.iv_buyImage);
		TextView buyBrandName = (TextView)view.findViewById(R.id.buyBrandName);
		TextView buySize = (TextView)view.findViewById(R.id.buySize);
		TextView buyColor = (TextView)view.findViewById(R.id.buyColor);
		TextView buyMoney = (TextView)view.findViewById(R.id.buyMoney);
		TextView buyCount = (TextView)view.findViewById(R.id.buyCount);
		TextView buyShopCount  = (TextView)view.findViewById(R.id.buyShopCount);
		TextView buyShopMoney = (TextView) view.findViewById(R.id.tv_buyShopmoney);
		TextView refund = (TextView) view.findViewById(R.id.tv_refund);
		TextView remind = (TextView) view.findViewById(R.id.tv_remind);
		LinearLayout ll_info = (LinearLayout) view.findViewById(R.id.ll_info);
		LinearLayout ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
		
		// The refund and remind buttons and the info and bottom sections start hidden, and nothing
		// here shows them again.
		refund.setVisibility(View.GONE);
		remind.setVisibility(View.GONE);
		ll_info.setVisibility(View.GONE);
		ll_bottom.setVisibility(View.GONE);

		if (currentDetail.getTbrand() != null) {
			// Names over 16 characters lose their last five and gain an ellipsis. For example, a
			// 20-character name shows its first 15 characters plus "...". Shorter names get a
			// leading space.
			if (currentDetail.getTname().length() > 16 ) {
				int length = currentDetail.getTname().length();
				
				buyBrandName.setText(currentDetail.getTname().substring(0, length-5)+"...");
			}else {
				buyBrandName.setText(" "+currentDetail.getTname());
			}
		}
		buySize.setText("尺码: "+currentDetail.getKsize()+",");
		buyColor.setText(""+currentDetail.getKcolor());
		buyMoney.setText("￥ "+currentDetail.getFpri());
		// Every child row shows the total number of details in the order, not a figure for its own
		// item.
		buyShopCount.setText(""+buyInfo.getDetails().size());
		
		buyShopMoney.setText("￥"+currentDetail.getFpri());
		buyCount.setText("x "+currentDetail.getQua());


		// Loads the image asynchronously with a 1500 ms fade-in and caches it in memory.
		ImageLoader.getInstance().displayImage(currentDetail.getImg(), buyImg,
				new DisplayImageOptions.Builder()
				.displayer(new FadeInBitmapDisplayer(1500)).cacheInMemory(true).build());
		
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children report as selectable, so child click listeners on the list can fire.
		return true;
	}

}
