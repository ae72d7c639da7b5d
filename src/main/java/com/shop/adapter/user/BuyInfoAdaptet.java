/*
 * Supplies an expandable list of purchase orders. Each group is one MyBuy.BuyInfo, shown as its
 * shop name and a status label. Each child is one of that order's line items, shown with its
 * image, size, colour, unit price and quantity. getChildView fills a recycled ViewHold, shows the
 * order total and action bar only under the last item, and picks the buttons and their click
 * handlers from the order's numeric state. The handlers open payment, refund or dialer screens, or
 * confirm in a dialog and post the order id to the server. A successful cancel or delete removes
 * the order from the shared list and redraws.
 */
package com.shop.adapter.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.shop.ui.account.mybuy.MyBuyPayStyleActivity;
import com.shop.ui.order.RefundActivity;
import com.shop.bean.user.MyBuy;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.utils.CommonUtil;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.SoftInputUtil;
import com.shop.utils.StreamToString;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder;
import com.shop.widget.niftydialog.PayNiftyDialog;
import com.shop.widget.staggred.DynamicHeightImageView;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyInfoAdaptet extends BaseExpandableListAdapter implements
		View.OnClickListener {
	/**
	 * This is the caller's own list, not a copy, so removals made after a successful cancel or
	 * delete are seen by the caller too. Every lookup assumes the list is non-null and that each
	 * order's getDetails is non-null.
	 */
	List<MyBuy.BuyInfo> orders;
	Activity activity;

	public BuyInfoAdaptet(List<MyBuy.BuyInfo> orders, Activity activity) {
		this.orders = orders;
		this.activity = activity;
	}

	/**
	 * Holds the ViewHold of the child row being bound right now. showAllActions, hideAllActions,
	 * setRemindListener and setDeleteListener all act on this field. They only reach the right row
	 * when called inside getChildView after it is assigned.
	 */
	private ViewHold holder = null;

	@Override
	public int getGroupCount() {
		return orders.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Gives the number of line items in the order, so an order with three details expands to
		// three child rows.
		return orders.get(groupPosition).getDetails().size();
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

	/**
	 * Inflates a new mybuy_item view on every call and does not reuse convertView. It then writes
	 * the shop name and maps states 0 to 8 to a status label. For any other state the label keeps
	 * the layout's own text.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view = null;
		if (orders != null) {
			MyBuy.BuyInfo info = orders.get(groupPosition);
			view = View.inflate(activity, R.layout.mybuy_item, null);
			TextView buyName = (TextView) view.findViewById(R.id.tv_buyName);
			TextView buyState = (TextView) view.findViewById(R.id.tv_buyState);
			// Concatenating with an empty string turns a null shop name into the text "null"
			// instead of passing null to setText.
			buyName.setText(info.getShopname() + "");
			switch (info.getState()) {
			case 0:
				buyState.setText("待付款");
				break;
			case 1:
				buyState.setText("待发货");
				break;
			case 2:
				buyState.setText("已发货");
				break;
			case 3:
				buyState.setText("交易成功");
				break;
			case 4:
				buyState.setText("已关闭");
				break;
			case 5:
				buyState.setText("退款中");
				break;
			case 6:
				buyState.setText("退款成功");
				break;
			case 7:
				buyState.setText("退款关闭");
				break;
			case 8:
				buyState.setText("异常关闭");
				break;

			default:
				break;
			}
		}
		// setOnClickListener also makes the header clickable. Taps on it are consumed by this
		// empty handler rather than reaching the list's own group click handling.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		return view;
	}

	/**
	 * Line item for the child row being bound. It is set at the start of getChildView and read
	 * later in that same call.
	 */
	private MyBuy.BuyInfo.BuyInfoDetails currentDetail;

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		currentDetail = (MyBuy.BuyInfo.BuyInfoDetails) orders.get(groupPosition)
				.getDetails().get(childPosition);
		// When the list hands back a recycled row, its holder comes from the tag. Every text,
		// visibility and listener below must be set again on each call, or values from the row's
		// previous order stay on screen.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.mybuy_itembottom,
					null);
			holder = new ViewHold(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHold) convertView.getTag();
		}

		// The bottom bar and info panel start hidden and are shown again only for the last child.
		// A multi-item order therefore shows its total and buttons once, under its final item.
		holder.ll_bottom.setVisibility(View.GONE);
		holder.ll_info.setVisibility(View.GONE);
		// An order with more than one item gives its divider row 10dp of vertical padding,
		// converted to pixels for the device. For example, with three items all three rows are
		// padded and the divider is hidden on the third. A single-item order gets zero padding.
		if (orders.get(groupPosition).getDetails().size() > 1) {
			holder.mybuy_line.setPadding(0, CommonUtil.dipToPx(activity, 10.0F), 0,
					CommonUtil.dipToPx(activity, 10.0F));
			if (isLastChild) {
				holder.mybuy_line.setVisibility(View.GONE);
			}
		} else {
			holder.mybuy_line.setPadding(0, 0, 0, 0);
		}
		// 如果该条子订单的布局显示底部栏和侧边栏
		if (isLastChild) {
			holder.ll_bottom.setVisibility(View.VISIBLE);
			holder.ll_info.setVisibility(View.VISIBLE);
			// Shows the whole order's total, not this item's price. A total of 199.0 is
			// concatenated as a double and appears as ￥199.0.
			holder.tv_buyShopmoney.setText("￥"
					+ orders.get(groupPosition).getTotal());
		}

		// 状态0待付款 1待发货 2已发货 3交易成功 4已关闭 5退款中 6退款成功 7退款关闭 8异常关闭
		switch (orders.get(groupPosition).getState()) {
		// Shows all four buttons first and then hides the query button. This leaves
		// contact-seller, cancel-order and pay. Only the pay button gets the highlighted
		// background and white text.
		case 0:
			showAllActions();
			holder.tv_query.setVisibility(View.GONE);
			holder.tv_refund.setText("联系卖家");
			holder.tv_delete.setText("取消订单");
			holder.tv_remind.setText("付款");
			holder.tv_remind.setBackgroundResource(R.drawable.comment_bg);
			holder.tv_remind.setTextColor(Color.WHITE);
			break;
		// States 1 and 2 keep only the refund and remind buttons. The remind label reads as a
		// shipping reminder in state 1 and as confirm receipt in state 2, matching what
		// setRemindListener does for each state.
		case 1:
			showAllActions();
			holder.tv_delete.setVisibility(View.GONE);
			holder.tv_query.setVisibility(View.GONE);
			holder.tv_refund.setText("退款");
			holder.tv_remind.setText("提醒发货");
			break;
		case 2:
			showAllActions();
			holder.tv_query.setVisibility(View.GONE);
			holder.tv_delete.setVisibility(View.GONE);
			holder.tv_refund.setText("退款");
			holder.tv_remind.setText("确认收货");
			break;
		// States 3 and 4 hide every button except delete, relabelled as delete order.
		// setDeleteListener asks for confirmation and then calls removeOrder for exactly these two
		// states.
		case 3:
			hideAllActions();
			holder.tv_delete.setVisibility(View.VISIBLE);
			holder.tv_delete.setText("删除订单");
			break;
		case 4:
			hideAllActions();
			holder.tv_delete.setVisibility(View.VISIBLE);
			holder.tv_delete.setText("删除订单");
			break;
		// States 5 to 8 show no action buttons at all.
		case 5:
			hideAllActions();
			break;
		case 6:
			hideAllActions();
			break;
		case 7:
			hideAllActions();
			break;
		case 8:
			hideAllActions();
			break;

		default:
			break;
		}

		// 品牌名
		// 判断是否属品牌商品
		if (currentDetail.getTbrand() != null) {
			// Names longer than 16 characters lose their last five characters and get an ellipsis.
			// A 20-character name becomes its first 15 characters plus "...". Shorter names are
			// shown whole with a leading space.
			if (currentDetail.getTname().length() > 16) {
				int tabLength = currentDetail.getTname().length();
				String tname = currentDetail.getTname();
				holder.buyBrandName.setText(tname.substring(0, tabLength - 5)
						+ "...");
			} else {
				holder.buyBrandName.setText(" " + currentDetail.getTname());
			}
		}

		// 颜色,尺码
		holder.buySize.setText("尺码: " + currentDetail.getKsize() + ",");
		holder.buyColor.setText(currentDetail.getKcolor() + "");
		// 单价
		holder.buyMoney.setText("￥ " + currentDetail.getFpri());
		// 数量
		holder.buyShopCount.setText(orders.get(groupPosition).getDetails()
				.size() + "");
		// buyShopCount just above shows how many line items the order has. buyCount shows this
		// item's own quantity, for example "x 2" for a quantity of 2.
		holder.buyCount.setText("x " + currentDetail.getQua());

		// total and oid are captured when the row is bound and go into the refund intent. The
		// order's state is read again from orders when the button is clicked.
		final double total = orders.get(groupPosition).getTotal();

		final String oid = orders.get(groupPosition).getOid();
		holder.tv_refund.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent refundintent = new Intent(activity,
						RefundActivity.class);
				// What the button does follows the state at click time. In state 0 it opens the
				// dialer for the seller's phone. In states 1 and 2 it opens RefundActivity with
				// the order id under "tid", the total under "total", and an isFh value of 8 in
				// state 1 or 9 in state 2. Other states do nothing.
				switch (orders.get(groupPosition).getState()) {
				case 0:
					Intent intent = new Intent();
					// The dial action only opens the dialer with the number filled in. It does not
					// place the call itself.
					intent.setAction("android.intent.action.DIAL");
					intent.setData(Uri.parse("tel:"
							+ orders.get(groupPosition).getSellerPhone()));
					activity.startActivity(intent);
					break;
				case 1:
					refundintent.putExtra("tid", oid);
					refundintent.putExtra("total", total);
					refundintent.putExtra("isFh", 8);
					activity.startActivity(refundintent);
					break;
				case 2:
					refundintent.putExtra("tid", oid);
					refundintent.putExtra("total", total);
					refundintent.putExtra("isFh", 9);
					activity.startActivity(refundintent);
					break;
				default:
					break;
				}
			}
		});

		// 操作按钮的点击
		// 付款、提醒发货、确认收货
		setRemindListener(groupPosition);
		// 删除订单
		setDeleteListener(groupPosition);

		holder.buyImage.setHeightRatio(1.44f);
		// The image URL is stored as the view's tag. A recycled row already showing the same URL
		// is not loaded again. displayImage runs only when the URL differs from the tag, for
		// example on first bind when the tag is still null.
		String tag = (String) holder.buyImage.getTag();
		if (!orders.get(groupPosition).getDetails().get(childPosition)
				.getImg().equals(tag)) {

			ImageLoader.getInstance().displayImage(
					orders.get(groupPosition).getDetails().get(childPosition)
							.getImg(), holder.buyImage, imageOptions);

			holder.buyImage.setTag(
					orders.get(groupPosition).getDetails().get(childPosition)
							.getImg());
		}
		return convertView;
	}

	/**
	 * Makes all four action buttons visible again. Each state case then hides the ones it does not
	 * use. This matters because the holder may come from a row that was showing a different state.
	 */
	public void showAllActions() {
		holder.tv_query.setVisibility(View.VISIBLE);
		holder.tv_delete.setVisibility(View.VISIBLE);
		holder.tv_refund.setVisibility(View.VISIBLE);
		holder.tv_remind.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides all four action buttons. States 3 and 4 then show delete again after this call.
	 */
	public void hideAllActions() {
		holder.tv_query.setVisibility(View.GONE);
		holder.tv_delete.setVisibility(View.GONE);
		holder.tv_refund.setVisibility(View.GONE);
		holder.tv_remind.setVisibility(View.GONE);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Used by every row. Images are cached in memory and on disk, a placeholder drawable shows
	 * while loading, and each image fades in over 1500 ms.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.defult_img)
			.displayer(new FadeInBitmapDisplayer(1500)).build();

	/**
	 * Keeps one child row's widgets. They are found once through ButterKnife when the row is
	 * inflated and stored in the row's tag for reuse.
	 */
	public static class ViewHold {
		@InjectView(R.id.iv_buyImage)
		DynamicHeightImageView buyImage;
		@InjectView(R.id.buyBrandName)
		TextView buyBrandName; // 品牌名
		@InjectView(R.id.buyColor)
		TextView buyColor; // 颜色
		@InjectView(R.id.buyMoney)
		TextView buyMoney;// 单价
		@InjectView(R.id.buyCount)
		TextView buyCount;// 数量
		@InjectView(R.id.buyShopCount)
		TextView buyShopCount; // 同订单品牌数量
		/**
		 * ll_bottom and ll_info are the parts shown only under an order's last item.
		 */
		@InjectView(R.id.ll_bottom)
		LinearLayout ll_bottom;
		@InjectView(R.id.ll_info)
		LinearLayout ll_info;
		@InjectView(R.id.tv_refund)
		TextView tv_refund;// 退款
		@InjectView(R.id.tv_remind)
		TextView tv_remind;// 付款,提醒发货,确认收货
		@InjectView(R.id.tv_delete)
		TextView tv_delete;// 取消订单,删除订单
		@InjectView(R.id.tv_query)
		TextView tv_query;// 订单详情
		@InjectView(R.id.buySize)
		TextView buySize;// 尺码
		@InjectView(R.id.tv_buyShopmoney)
		TextView tv_buyShopmoney;// 品牌商品总价格
		/**
		 * Divider container whose padding and visibility depend on how many items the order has
		 * and on whether this row is the last one.
		 */
		@InjectView(R.id.mybuy_line)
		LinearLayout mybuy_line;

		public ViewHold(View view) {
			ButterKnife.inject(this, view);
		}

	}

	class OnClick implements View.OnClickListener {

		private String title;
		private String orderId;
		private String tag;

		public OnClick() {
		}

		@Override
		public void onClick(View v) {
			if (itemInfoListener != null) {
				switch (v.getId()) {
				case R.id.tv_query:// 订单查询
					break;
				case R.id.tv_remind:// 提醒发货

					break;
				case R.id.tv_delete:// 删除订单

					break;
				case R.id.tv_refund:// 退款处理

					break;
				default:
					break;
				}
			}
		}

	}

	// remind 提醒发货
	final void remindOrder(final int groupPosition) {
		// Posts the order id as "oid". The response body is decoded to a string and parsed into
		// SendInfo. Code 200 shows a message saying the seller was notified, and any other code
		// shows the server's msg. Errors while parsing are only printed.
		RequestParams requestParams = new RequestParams();
		requestParams.put("oid", orders.get(groupPosition).getOid());
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		asyncHttpClient.post("http://203.0.113.10:8080/shop/order/remind?", requestParams,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							String jsonString = StreamToString
									.bytesToString(responseBody);
							SendInfo sendInfo = ShopJsonParser
									.fromJson2(
											jsonString,
											SendInfo.class);
							if (sendInfo.getCode() == 200) {
								Toast.makeText(activity, "已经成功发送短信给卖家请稍等",
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(activity, sendInfo.getMsg(),
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {
					}
				});
	}

	// 取消订单
	final void cancelOrder(final int groupPosition) {
		// The order object is captured before the request is sent. On success the handler removes
		// that object, not whatever sits at groupPosition when the response arrives, because
		// positions may have shifted if other orders were removed in the meantime.
		final MyBuy.BuyInfo order = orders.get(groupPosition);
		RequestParams requestParams = new RequestParams();
		requestParams.put("oid", orders.get(groupPosition).getOid());
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		asyncHttpClient.post("http://203.0.113.10:8080/shop/order/cancel?", requestParams,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							String jsonString = StreamToString
									.bytesToString(responseBody);
							SendInfo sendInfo = ShopJsonParser
									.fromJson2(
											jsonString,
											SendInfo.class);
							if (sendInfo.getCode() == 200) {
								Toast.makeText(activity, "订单取消成功",
										Toast.LENGTH_SHORT).show();
								// Removing the order and calling notifyDataSetChanged makes the
								// list redraw without that group.
								orders.remove(order);
								notifyDataSetChanged();
							} else {
								Toast.makeText(activity, sendInfo.getMsg(),
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {
						// Network or HTTP failure shows a cancel-failed message. A non-200 code in
						// a successful response shows the server's msg instead.
						Toast.makeText(activity, "订单取消失败", Toast.LENGTH_SHORT).show();
					}
				});
	}

	// 移除订单
	private void removeOrder(final int groupPosition, final String toast) {
		// Captures the order object for the same reason as cancelOrder. toast is the text shown on
		// a 200 reply. Any other code shows nothing, and the order stays in the list.
		final MyBuy.BuyInfo order = orders.get(groupPosition);
		RequestParams requestParams = new RequestParams();
		requestParams.put("oid", orders.get(groupPosition).getOid());
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		asyncHttpClient.post("http://203.0.113.10:8080/shop/order/remove?", requestParams,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							String jsonString = StreamToString
									.bytesToString(responseBody);
							SendInfo sendInfo = ShopJsonParser
									.fromJson2(
											jsonString,
											SendInfo.class);
							if (sendInfo.getCode() == 200) {

								Toast.makeText(activity, toast, Toast.LENGTH_SHORT)
										.show();
								orders.remove(order);
								notifyDataSetChanged();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {
					}
				});
	}

	/**
	 * ppwToast is the password typed in the confirm-receipt dialog, which is exactly six
	 * characters by the time it gets here. It is sent through DeviceUtil.encodePassword together
	 * with the order id and the logged-in user's id. A user must be logged in, because
	 * getLoginInfo().getUser() is dereferenced. Unlike the other requests, this post is tied to
	 * activity as its context.
	 */
	final void confirmReceipt(final int groupPosition, String ppwToast) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("oid", orders.get(groupPosition).getOid());
		requestParams.put("uid", LoginManager.getInstance(activity).getLoginInfo().getUser().getId());
		requestParams.put("ppw", DeviceUtil.encodePassword(ppwToast));
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		asyncHttpClient.post(activity, "http://203.0.113.10:8080/shop/order/signin?", requestParams, new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							String jsonString = StreamToString
									.bytesToString(responseBody);
							SendInfo sendInfo = ShopJsonParser
									.fromJson2(
											jsonString,
											SendInfo.class);
							// Code 200 means receipt was confirmed. 202 means the user has no
							// payment password set and is told to set one in account settings. Any
							// other code shows the server's msg.
							if (sendInfo.getCode() == 200) {
								Toast.makeText(activity, "收货成功", Toast.LENGTH_SHORT)
										.show();
							} else if (sendInfo.getCode() == 202) {
								Toast.makeText(activity,"未设置支付密码，请到账户设置支付密码", Toast.LENGTH_SHORT)
										.show();
							} else {
								Toast.makeText(activity, sendInfo.getMsg(),
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {
					}
				});

	}

	private String buildOrderJson(String id, String qua) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("caritemid", id);// 商品id
		map.put("qua", qua);// 数量
		list.add(map);
		String json = list.toString();
		return json;
	}

	// 付款、提醒发货、确认收货的点击事件
	private void setRemindListener(final int groupPosition) {

		// Sets the remind listener again on every bind, so a recycled button acts on this row's
		// order. The state is read when the button is clicked, not when the row is bound.
		holder.tv_remind.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 0待付款 1待发货 2已发货 3交易成功 4已关闭 5退款中 6退款成功 7退款关闭 8异常关闭
				switch (orders.get(groupPosition).getState()) {
				// State 0 opens MyBuyPayStyleActivity. It passes the order's total, bonus, id,
				// order ids and the Ra, Rm, Rn and Rz values as extras under exactly these keys,
				// which the payment screen must read back.
				case 0:
					Intent intent = new Intent(activity,
							MyBuyPayStyleActivity.class);
					intent.putExtra("Total", orders.get(groupPosition)
							.getTotal());
					intent.putExtra("Bonus", orders.get(groupPosition)
							.getBonus());
					intent.putExtra("Oid", orders.get(groupPosition).getOid());
					intent.putExtra("OrderIds", orders.get(groupPosition)
							.getOrderIds());
					intent.putExtra("Ra", orders.get(groupPosition).getRa());
					intent.putExtra("Rm", orders.get(groupPosition).getRm());
					intent.putExtra("Rn", orders.get(groupPosition).getRn());
					intent.putExtra("Rz", orders.get(groupPosition).getRz());
					activity.startActivity(intent);
					break;
				case 1:
					// 提醒发货
					remindOrder(groupPosition);
					break;
				case 2:
					// 确认收货
					final PayNiftyDialog dialog = new PayNiftyDialog(activity,R.style.dialog_untran);
					dialog.withTitle("确认收货").withTitleColor("#363636")
							.withEffect(Effectstype.Flipv).withDuration(700)
							.withPayInfo("总金额:"+ orders.get(groupPosition).getTotal(),
									"积分:"+ orders.get(groupPosition).getBonus(),
									"实付金额:"+ orders.get(groupPosition).getTotal())
							.withButton1Text("取消")
							.withButton2Text("确认")

							.withCancelable(false)
							.setButton1Click(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									SoftInputUtil.hideSoftInput(activity);
									dialog.cancel();
								}
							}).setButton2Click(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// Confirm only acts when the typed password is exactly six
									// characters. Any other length leaves the dialog open with no
									// message. When it does act, it sends the request first and
									// then closes the dialog and hides the keyboard.
									String ppw = dialog.getPassword(activity);
									if (ppw.length() == 6) {
										confirmReceipt(groupPosition, ppw);
										dialog.cancel();
										SoftInputUtil.hideSoftInput(activity);
									}
								}
							}).show();
					break;

				default:
					break;
				}
			}
		});

	}

	// 删除订单的点击事件
	private void setDeleteListener(final int groupPosition) {
		// States 3 and 4 ask whether to delete and then call removeOrder with a success message.
		// State 0 asks whether to cancel and then calls cancelOrder. Every other state ignores the
		// click.
		holder.tv_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (orders.get(groupPosition).getState() == 3) {
					final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(activity);

					dialogBuilder
                            .withTitle("提示")
                            .withTitleColor("#515151")
                            .withDividerColor("#515151")
                            .withMessage("确定把订单删除吗？")

                            .withMessageColor("#515151")

                            .withDuration(500)
                            .withEffect(Effectstype.Flipv)
                            .withButton1Text("确定")
                            .withButton2Text("取消")
                            .setButton1Click(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
									// The dialog closes as soon as the request is started, not
									// when its response arrives, so the order disappears from the
									// list later, and only on a 200 reply.
									removeOrder(groupPosition, "删除成功");
                                    dialogBuilder.cancel();
                                }
                            })
                            .setButton2Click(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogBuilder.cancel();
                                }
                            })
                            .show();
				} else if (orders.get(groupPosition).getState() == 4) {
					final NiftyDialogBuilder dialogBuilder1 = NiftyDialogBuilder.getInstance(activity);

					dialogBuilder1
                            .withTitle("提示")
                            .withTitleColor("#515151")
                            .withDividerColor("#515151")
                            .withMessage("确定把订单删除吗？")

                            .withMessageColor("#515151")

                            .withDuration(500)
                            .withEffect(Effectstype.Flipv)
                            .withButton1Text("确定")
                            .withButton2Text("取消")
                            .setButton1Click(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
									removeOrder(groupPosition, "删除成功");
                                    dialogBuilder1.cancel();
                                }
                            })
                            .setButton2Click(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogBuilder1.cancel();
                                }
                            })
                            .show();
				} else if (orders.get(groupPosition).getState() == 0) {
					final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(activity);

					dialogBuilder
                            .withTitle("提示")
                            .withTitleColor("#515151")
                            .withDividerColor("#515151")
                            .withMessage("确定取消订单吗？")

                            .withMessageColor("#515151")

                            .withDuration(500)
                            .withEffect(Effectstype.Flipv)
                            .withButton1Text("确定")
                            .withButton2Text("取消")
                            .setButton1Click(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
									// Starts the cancel request and closes the dialog at once. The
									// list updates, or a failure message appears, only when the
									// response arrives.
									cancelOrder(groupPosition);
                                    dialogBuilder.cancel();
                                }
                            })
                            .setButton2Click(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogBuilder.cancel();
                                }
                            })
                            .show();
				}
			}
		});

	}

	private OnClickItemInfoListener itemInfoListener;

	public void setOnClickItemInfoListener(OnClickItemInfoListener listener) {
		this.itemInfoListener = listener;
	}

	public interface OnClickItemInfoListener {
		void onQueryClick();

		void onRemindClick();

		void onDeleteClick();

		void onCancelClick();

		void onRefundClick();

		void onSignInClick();
	}

	@Override
	public void onClick(View v) {
	}

}
