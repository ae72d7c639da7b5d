/*
 * Lists the buyer's orders for one state and carries out each row's buttons through
 * OrderOperatorListener. createView reads the state from the arguments, and setUp builds the
 * adapter over the shared orderList. onResume reloads the list, so it is fresh after the user
 * returns from the pay, ship or refund screens. Delete, cancel, remind and confirm-receipt go
 * through act, which posts the order id and reloads the list on any parsed reply. Subclasses can
 * change the URL, the params and the adapter through the protected hooks.
 */
package com.shop.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.calleria.shop.R;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.shop.app.HttpApi;
import com.shop.bean.order.ShipQueryResponse;
import com.shop.bean.user.MyBuy;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseFragment;
import com.shop.ui.account.mybuy.MyBuyPayStyleActivity;
import com.shop.ui.account.mysell.MySellDeliverGoodsActivity;
import com.shop.ui.order.adapter.OrderAdapter;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ShopJsonParser;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/** The buyer's orders in one state (-1 all); each order's buttons act on it through the server. */
public class OrderListFragment extends BaseFragment implements OrderAdapter.OrderOperatorListener {

	/**
	 * Filled in place, never replaced, because the adapter keeps a reference to this list.
	 */
	protected List<MyBuy.BuyInfo> orderList = new ArrayList<MyBuy.BuyInfo>();
	/**
	 * Defaults to -1, meaning all orders, when the argument is missing.
	 */
	protected int orderState;
	private OrderAdapter adapter;

	/**
	 * The state is stored in the arguments so it survives the fragment being recreated.
	 */
	public static OrderListFragment newInstance(int orderState) {
		OrderListFragment f = new OrderListFragment();
		Bundle args = new Bundle();
		args.putInt("order_state", orderState);
		f.setArguments(args);
		return f;
	}

	/**
	 * Protected hooks that a subclass overrides to list a different kind of order with the same
	 * row actions.
	 */
	protected String getOrderUrl() {
		return HttpApi.baseUrl + HttpApi.orderBybPath;
	}

	protected OrderAdapter createAdapter() {
		return new OrderAdapter(orderList, getActivity());
	}

	protected RequestParams getOrderRequestParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("uid", LoginManager.getInstance().getCurrentUid());
		requestParams.put("state", orderState);
		// Always page 1, so only the first page of orders is ever loaded.
		requestParams.put("pagenum", 1);
		return requestParams;
	}

	@Override
	protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
		orderState = getArguments().getInt("order_state", -1);
		return inflater.inflate(R.layout.fragment_order_list, null);
	}

	@Override
	protected void setUp() {
		ListView list = (ListView) getView().findViewById(R.id.lv_orders);
		list.setEmptyView(getView().findViewById(R.id.tv_orders_empty));
		adapter = createAdapter();
		adapter.setOrderOperatorListener(this);
		list.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		loadOrders();
	}

	private void loadOrders() {
		RestClient.post(getOrderUrl(), getOrderRequestParams(), new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				MyBuy myBuy = ShopJsonParser.fromJson2(responseString, MyBuy.class);
				// The list is replaced only on code 200 and once setUp has made the adapter;
				// otherwise the old rows stay.
				if (myBuy != null && myBuy.getCode() == 200 && adapter != null) {
					orderList.clear();
					orderList.addAll(myBuy.getData());
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}
		});
	}

	/** Posts an order action; done, it says so and reloads the list, else it shows the server's message. */
	private void act(String path, RequestParams params, final String doneText) {
		// Unlike loadOrders, this takes a path and posts it through postToApi.
		RestClient.postToApi(path, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				SendInfo info = ShopJsonParser.fromJson2(responseString, SendInfo.class);
				// getActivity is null when the fragment was detached before the reply; then
				// nothing is shown or reloaded.
				if (getActivity() == null || info == null) return;
				// The list reloads even when the code is not 200, so the rows match the server's
				// state either way.
				Toast.makeText(getActivity(), info.getCode() == 200 ? doneText : info.getMsg(), Toast.LENGTH_SHORT).show();
				loadOrders();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}
		});
	}

	/**
	 * Most order actions need only the order id; confirm-receipt adds uid and ppw on top.
	 */
	private RequestParams orderParams(MyBuy.BuyInfo buyInfo) {
		RequestParams params = new RequestParams();
		params.put("oid", buyInfo.getOid());
		return params;
	}

	@Override
	public void onPay(MyBuy.BuyInfo buyInfo, int postion) {
		// No request is made here; the pay screen gets the order's values as extras under these
		// exact key strings.
		Intent intent = new Intent(getActivity(), MyBuyPayStyleActivity.class);
		intent.putExtra("Total", buyInfo.getTotal());
		intent.putExtra("Bonus", buyInfo.getBonus());
		intent.putExtra("Oid", buyInfo.getOid());
		intent.putExtra("OrderIds", buyInfo.getOrderIds());
		intent.putExtra("Ra", buyInfo.getRa());
		intent.putExtra("Rm", buyInfo.getRm());
		intent.putExtra("Rn", buyInfo.getRn());
		intent.putExtra("Rz", buyInfo.getRz());
		startActivity(intent);
	}

	@Override
	public void onDeleteOrder(MyBuy.BuyInfo buyInfo, int postion) {
		act(HttpApi.removeOrderPath, orderParams(buyInfo), "订单已删除");
	}

	@Override
	public void onQueryShip(final MyBuy.BuyInfo buyInfo, int postion, final boolean isSeller) {
		// Uses a full URL through RestClient.post, not act, because a successful reply opens a
		// page instead of reloading the list.
		RestClient.post(HttpApi.logisticsUrl, orderParams(buyInfo), new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				ShipQueryResponse response = ShopJsonParser.fromJson2(responseString, ShipQueryResponse.class);
				if (getActivity() == null || response == null) return;
				if (response.code == 200) {
					// isSeller is passed through to the logistics page unchanged.
					QueryShipActivity.start(getActivity(), buyInfo.getOid(), response.data, isSeller);
				} else {
					Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}
		});
	}

	@Override
	public void onConfirmReceipt(final MyBuy.BuyInfo buyInfo, int postion) {
		final EditText password = new EditText(getActivity());
		// Number-password input limits typing to digits and masks them.
		password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		new AlertDialog.Builder(getActivity()).setTitle("输入支付密码确认收货").setView(password)
				.setNegativeButton("取消", null)
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						RequestParams params = orderParams(buyInfo);
						params.put("uid", LoginManager.getInstance().getCurrentUid());
						// The typed password is encoded before it is sent; an empty entry is still
						// sent and left to the server to reject.
						params.put("ppw", DeviceUtil.encodePassword(password.getText().toString()));
						act(HttpApi.signinOrderPath, params, "收货成功");
					}
				}).show();
	}

	@Override
	public void onRemindSeller(MyBuy.BuyInfo buyInfo, int postion) {
		act(HttpApi.remindOrderPath, orderParams(buyInfo), "已经成功发送短信给卖家请稍等");
	}

	@Override
	public void onShipOrder(MyBuy.BuyInfo buyInfo, int postion) {
		// Shipping happens on another screen; when the user comes back, onResume reloads the list.
		startActivity(new Intent(getActivity(), MySellDeliverGoodsActivity.class).putExtra("oid", buyInfo.getOid()));
	}

	@Override
	public void onCancelOrder(MyBuy.BuyInfo buyInfo, int postion) {
		act(HttpApi.cancelOrderAltPath, orderParams(buyInfo), "订单取消成功");
	}

	@Override
	public void onRefund(MyBuy.BuyInfo buyInfo, int postion) {
		// Refunds also run on their own screen, which gets the whole order bean.
		RefundActivity.start(getActivity(), buyInfo);
	}
}
