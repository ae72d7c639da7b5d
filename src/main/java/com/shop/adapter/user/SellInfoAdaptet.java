/*
 * Displays orders in an expandable list: each group is an order showing its shop name and a state
 * label, and each child is one line item with image, name, size, colour, price and quantity.
 * getChildView shows action buttons according to the order state and binds the refund, query and
 * delete clicks. Delete opens a confirmation dialog, then cancelOrder posts the order id and
 * removes the order from the list when the reply has code 200. refundView, remindView, deleteView,
 * queryView and currentDetail are shared fields overwritten on each getChildView call, so
 * showButtons, hideButtons and bindDeleteClick act on whichever child row was built most recently.
 */
package com.shop.adapter.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.shop.ui.order.RefundActivity;
import com.shop.ui.account.mysell.MySellDeliverGoodsActivity;
import com.shop.bean.user.MyBuy;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder;
import com.shop.widget.staggred.DynamicHeightImageView;

import org.apache.http.Header;

import java.util.List;

public class SellInfoAdaptet extends BaseExpandableListAdapter implements View.OnClickListener{
	
	List<MyBuy.BuyInfo> orders;
	Context context;

	public SellInfoAdaptet(List<MyBuy.BuyInfo> orders, Context context) {
		this.orders = orders;
		this.context = context;
	}

	private AsyncHttpClient client; 
    private RequestParams params; 
	@Override
	public int getGroupCount() {
		return orders.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each order's getDetails() list supplies that group's children and must be non-null.
		List<MyBuy.BuyInfo.BuyInfoDetails> mDetails = orders.get(groupPosition).getDetails();
		int childCount = mDetails.size();// 获取第i个Group中Child的数量
		return childCount;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return orders.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return orders.get(groupPosition).getDetails().get(childPosition);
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
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view = null;
		if(orders!=null){
			MyBuy.BuyInfo buyInfo = orders.get(groupPosition);
			// A new group view is inflated on every call and convertView is ignored.
			view = View.inflate(context, R.layout.mybuy_item, null);
			TextView tv_buyName=(TextView) view.findViewById(R.id.tv_buyName);
			TextView tv_buyState=(TextView) view.findViewById(R.id.tv_buyState);
			
			tv_buyName.setText(""+buyInfo.getShopname());
			int state = buyInfo.getState();
			// States 0 to 8 map to fixed labels; any other code leaves the text as the layout
			// defines it.
			switch (state) {
			case 0:
				tv_buyState.setText("待付款");
				break;
			case 1:
				tv_buyState.setText("待发货");
				break;
			case 2:
				tv_buyState.setText("已发货");
				break;
			case 3:
				tv_buyState.setText("交易成功");
				break;
			case 4:
				tv_buyState.setText("已关闭");
				break;
			case 5:
				tv_buyState.setText("退款中");
				break;
			case 6:
				tv_buyState.setText("退款成功");
				break;
			case 7:
				tv_buyState.setText("退款关闭");
				break;
			case 8:
				tv_buyState.setText("异常关闭");
				break;
			default:
				break;
			}
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		return view;
	}
	private MyBuy.BuyInfo.BuyInfoDetails currentDetail;
	private TextView refundView;
	private TextView remindView;
	private TextView deleteView;
	private TextView queryView;
	private View payDialogView;
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Overwritten on every child bind; the rest of this method reads it for the current line
		// item only.
		currentDetail = orders.get(groupPosition).getDetails().get(childPosition);
		
		// Child rows are inflated fresh each time, so the button fields below always point into
		// this new view.
		View view = View.inflate(context, R.layout.mysell_delivergoods_item, null);
		payDialogView=View.inflate(context, R.layout.pay_dialog, null);
		
		DynamicHeightImageView imageView = (DynamicHeightImageView)view.findViewById(R.id.iv_buyImage);
		TextView brandName = (TextView)view.findViewById(R.id.buyBrandName);
		TextView size = (TextView)view.findViewById(R.id.buySize);
		TextView color = (TextView)view.findViewById(R.id.buyColor);
		TextView money = (TextView)view.findViewById(R.id.buyMoney);
		TextView count = (TextView)view.findViewById(R.id.buyCount);
		TextView shopCount = (TextView)view.findViewById(R.id.buyShopCount);
		TextView shopMoney = (TextView)view.findViewById(R.id.tv_buyShopmoney);
		LinearLayout ll_bottom = (LinearLayout)view.findViewById(R.id.ll_bottom);
		LinearLayout ll_info = (LinearLayout)view.findViewById(R.id.ll_info);
		refundView = (TextView)view.findViewById(R.id.tv_refund);
		remindView = (TextView)view.findViewById(R.id.tv_remind);
		deleteView = (TextView)view.findViewById(R.id.tv_delete);
		queryView = (TextView)view.findViewById(R.id.tv_query);
		// The bottom bar and summary are hidden by default and shown only on the group's last
		// child, so an order's total appears once, below its last line item.
		ll_bottom.setVisibility(View.GONE);
		ll_info.setVisibility(View.GONE);
		if(isLastChild){
			ll_bottom.setVisibility(View.VISIBLE);
			ll_info.setVisibility(View.VISIBLE);
			shopMoney.setText("￥" + orders.get(groupPosition).getTotal());
		}
		int state = orders.get(groupPosition).getState();
		// Visible buttons by state: 0 delete only; 1 refund and query; 2 refund only (all shown,
		// then query and delete hidden); 3 delete only; 4 to 8 none. Any other code keeps the
		// layout's defaults.
		switch (state) {
		case 0:
			hideButtons();
			deleteView.setVisibility(View.VISIBLE);
			break;
		case 1:
			hideButtons();
			refundView.setVisibility(View.VISIBLE);
			queryView.setVisibility(View.VISIBLE);
			break;
		case 2:
			showButtons();
			queryView.setVisibility(View.GONE);
			deleteView.setVisibility(View.GONE);
			break;
		case 3:
			hideButtons();
			deleteView.setVisibility(View.VISIBLE);
			break;
		case 4:
			hideButtons();
			break;
		case 5:
			hideButtons();
			break;
		case 6:
			hideButtons();
			break;
		case 7:
			hideButtons();
			break;
		case 8:
			hideButtons();
			break;
		default:
			break;
		}
		// The name is set only when getTbrand() is non-null. Names longer than 16 characters lose
		// their last five: a 20-character name shows its first 15 followed by "...", while shorter
		// names get a leading space.
		if(currentDetail.getTbrand()!=null){
			if(currentDetail.getTname().length()>16){
				int length = currentDetail.getTname().length();
				brandName.setText(currentDetail.getTname().substring(0, length-5)+"...");
			}else{
				brandName.setText(" "+currentDetail.getTname());
			}
		}
		size.setText("尺码: "+currentDetail.getKsize()+",");
		color.setText(""+currentDetail.getKcolor());
		money.setText("￥ "+currentDetail.getFpri());
		// Shows how many line items the order holds, not a quantity sum.
		shopCount.setText(""+orders.get(groupPosition).getDetails().size());
		count.setText("x "+currentDetail.getQua());
		// Total and order id are copied into finals now so the refund listener sends this order's
		// values.
		final double total = orders.get(groupPosition).getTotal();
		final String orderId = orders.get(groupPosition).getOid();
		refundView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,RefundActivity.class);
				// The refund screen receives the order id under the key "tid" together with the
				// order total.
				intent.putExtra("tid", orderId);
				intent.putExtra("total", total);
				context.startActivity(intent);
			}
		});
		queryView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MySellDeliverGoodsActivity.class);
				// The order id is looked up from the list when the tap happens, not when the row
				// is bound.
				intent.putExtra("oid", orders.get(groupPosition).getOid());
				context.startActivity(intent);
			}
		});
		// Binds delete on the deleteView just assigned above, passing this child's group position.
		bindDeleteClick(groupPosition);
		imageView.setHeightRatio(0.784375);
		// New options are built on each bind: a 1500 ms fade-in with memory caching.
		ImageLoader.getInstance().displayImage(currentDetail.getImg(), imageView, new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(1500)).cacheInMemory(true).build());
		return view;
	}
	
	/**
	 * Acts on the button fields from the latest getChildView call, so it is only meaningful after
	 * those have been assigned.
	 */
	public void showButtons() {
		queryView.setVisibility(View.VISIBLE);
		deleteView.setVisibility(View.VISIBLE);
		refundView.setVisibility(View.VISIBLE);
	}
	
	public void hideButtons(){
		queryView.setVisibility(View.GONE);
		deleteView.setVisibility(View.GONE);
		refundView.setVisibility(View.GONE);
	}

	private void resetItem(int position){
		
	}
	
	/**
	 * The group position is captured so that confirming cancels the order that was on screen when
	 * the row was bound.
	 */
	private void bindDeleteClick(final int position){
		deleteView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(context);
				// Button 1 confirms and runs cancelOrder with the success message, while button 2
				// only closes the dialog.
				builder.withTitle("提示").withTitleColor("#515151").withDividerColor("#515151").withMessage("确定取消订单吗？")
				.withMessageColor("#515151").withDuration(500).withEffect(Effectstype.Flipv)
				.withButton1Text("确定").withButton2Text("取消").setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						cancelOrder(position,"取消成功");
						builder.cancel();
					}
				}).setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						builder.cancel();
					}
				}).show();
			}
		});
	}

	/**
	 * The order object is captured before the request so that removal after success drops that
	 * same order, even if indices have shifted in the meantime. Only a reply code of 200 shows the
	 * message and refreshes the list. Parse errors are printed, and HTTP failures are ignored.
	 */
	final void cancelOrder(int position,final String message) {
		final MyBuy.BuyInfo order = orders.get(position);
		RequestParams params = new RequestParams();
		params.put("oid", orders.get(position).getOid());
		new AsyncHttpClient().post("http://203.0.113.1:8080/shop/order/remove?", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
				try {
					SendInfo sendInfo = (SendInfo) ShopJsonParser.fromJson2(StreamToString.bytesToString(arg2),SendInfo.class);
					if (sendInfo.getCode()==200) {
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
						// Removes the order by object identity rather than by position, then
						// refreshes the list.
						orders.remove(order);
						notifyDataSetChanged();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] arg2,Throwable arg3) {
				
			}
		});
	}
	
	/**
	 * Posts the order id, the logged-in user's id and the password encoded by
	 * DeviceUtil.encodePassword, then shows the server's message whatever its code. Parse errors
	 * are printed and HTTP failures are ignored.
	 */
	private void signInOrder(final int position,String yPwd){
		RequestParams params = new RequestParams();
		params.put("oid", orders.get(position).getOid());
		params.put("uid", LoginManager.getInstance(context).getLoginInfo().getUser().getId());
		params.put("ppw", DeviceUtil.encodePassword(yPwd));
		new AsyncHttpClient().post(context,"http://203.0.113.1:8080/shop/order/signin?", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
				try {
					SendInfo sendInfo = (SendInfo) ShopJsonParser.fromJson2(StreamToString.bytesToString(arg2),SendInfo.class);
					Toast.makeText(context, sendInfo.getMsg(), Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] arg2,Throwable arg3) {
				
			}
		});
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every line item can be selected.
		return true;
	}

	@Override
	public void onClick(View v) {
		
	}
}
