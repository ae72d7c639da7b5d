/*
 * Shows a seller's listed goods as list rows, reusing row views through a holder stored in each
 * view's tag. getView fills a row from the item at that position and shows or hides the delete,
 * take-down and edit buttons by the item's status code. bindAction then ties each button to its
 * action. Delete and take-down ask for confirmation in a dialog, then post the item id to the
 * server and update the list when the post succeeds. Edit opens the sale screen for that item. The
 * holder and currentGoods fields are overwritten on every getView call, so they only describe the
 * row being drawn.
 */
package com.shop.adapter.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.bean.user.MySellingGoods.SellingGoods;
import com.shop.ui.salers.SelfSaleActivity;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder;

import org.apache.http.Header;

import java.io.Serializable;
import java.util.List;

/**
 * 出售中的适配器
 */
public class MySellingGoodsAdapter extends BaseAdapter {

	/** 商品列表 */
	List<SellingGoods> goodsList;
	/** 上下文 */
	Context context;
	/** 视图容器 */
	private ViewHolder holder;
	/** 商品 */
	private SellingGoods currentGoods;

	public class ViewHolder {
		public TextView titleText;
		public TextView priceText;
		public TextView stateText;
		public TextView deleteButton;
		public TextView downButton;
		public TextView editButton;
		public TextView sizeText;
		public ImageView imageView;
	}

	public MySellingGoodsAdapter(Context context, List<SellingGoods> goodsList) {
		this.context = context;
		this.goodsList = goodsList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return goodsList == null ? 0 : goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns the boxed Integer 0, not a goods object.
		return goodsList == null ? 0 : (Serializable) goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** 添加数据 */
	public void addGoods(List<SellingGoods> list) {
		if (list != null) {
			goodsList.addAll(list);
		}
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		currentGoods = goodsList.get(position);
		// Inflating and looking up child views happens only for new rows; recycled rows get their
		// holder back from the tag.
		if (view == null) {
			view = View.inflate(context, R.layout.mysell_selling_item, null);
			holder = new ViewHolder();
			holder.titleText = (TextView) view.findViewById(R.id.sellTitile);
			holder.priceText = (TextView) view.findViewById(R.id.sellPrice);
			holder.stateText = (TextView) view
					.findViewById(R.id.myselling_state);
			holder.sizeText = (TextView) view.findViewById(R.id.sellSizeInfo);
			holder.deleteButton = (TextView) view
					.findViewById(R.id.myselling_delete);
			holder.downButton = (TextView) view
					.findViewById(R.id.myselling_down);
			holder.editButton = (TextView) view
					.findViewById(R.id.myselling_edit);
			holder.imageView = (ImageView) view.findViewById(R.id.selling_img);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		double sp = currentGoods.getSp();

		// Long titles are cut by length. A 16-char title keeps its first 11 chars plus "...". Past
		// 20 chars it keeps half, so a 30-char title keeps 15. Titles of 13 chars or fewer show in
		// full.
		int l = currentGoods.getIt().length();
		if (l > 13) {
			String itemTitle = currentGoods.getIt().substring(0,
					l - 5);
			holder.titleText.setText(itemTitle + "...");
			if (l > 20) {
				String t= currentGoods.getIt().substring(0,
						l / 2);
				holder.titleText.setText(t+ "...");
			}
		} else {
			holder.titleText.setText(currentGoods.getIt());
		}
		holder.priceText.setText("￥ " + sp);
		// An empty size token shows a fixed placeholder instead of an empty size.
		if ("".equals(currentGoods.getSizeToken()))
			holder.sizeText.setText("尺码: onSize");
		else
			holder.sizeText.setText("尺码:" + currentGoods.getSizeToken());
		// Status 0 (under review) allows edit and delete. Status 1 (listed) also allows take-down.
		// Statuses 2 (taken down) and 3 (sold) allow delete only.
		switch (currentGoods.getOs()) {
		case 0:
			holder.stateText.setText("审核中");
			holder.editButton.setVisibility(View.VISIBLE);
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.downButton.setVisibility(View.GONE);
			break;
		case 1:
			holder.stateText.setText("已上架");
			holder.editButton.setVisibility(View.VISIBLE);
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.downButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			holder.stateText.setText("已下架");
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.downButton.setVisibility(View.GONE);
			holder.editButton.setVisibility(View.GONE);
			break;
		case 3:
			holder.stateText.setText("已售出");
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.downButton.setVisibility(View.GONE);
			holder.editButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}

		// Listeners are rebound on every call because a recycled row still holds the listeners of
		// its previous item. Action codes are 0 delete, 1 take down and 2 edit; edit needs no
		// server path, so its url is null.
		bindAction(holder.deleteButton, "shop/removeItem?", 0, position);
		bindAction(holder.downButton, "shop/osItem?", 1, position);
		bindAction(holder.editButton, null, 2, position);

		ImageLoader.getInstance().displayImage(currentGoods.getImg(), holder.imageView);
		return view;
	}

	/**
	 * Binds one click listener whose behaviour depends on action. The url is a relative server
	 * path and is used only by actions 0 and 1.
	 */
	private void bindAction(TextView tv, final String url, final int action,
			final int position) {

		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final RequestParams requestParams = new RequestParams();
				final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder
						.getInstance(context);
				// The item is looked up by position when the click happens, so the handler acts on
				// the item at that index at click time.
				final SellingGoods goods = goodsList.get(position);
				requestParams.put("itemId", goods.getItemId());
				switch (action) {
				case 0:
					dialogBuilder.withTitle("提示").withTitleColor("#515151")
							.withDividerColor("#515151")
							.withMessage("确定把商品删除吗？").withMessageColor("#515151")
							.withDuration(500).withEffect(Effectstype.Flipv)
							.withButton1Text("确定").withButton2Text("取消")
							.setButton1Click(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The relative path is appended to the fixed server base. The
									// request carries only the itemId parameter.
									new AsyncHttpClient().post(context,
											"http://api.shop.example:8080/shop/" + url,
											requestParams,
											new AsyncHttpResponseHandler() {
												@Override
												public void onSuccess(
														int arg0,
														Header[] arg1,
														byte[] arg2) {
													// Removes the item object itself rather than an
													// index, so the list can change while the request is
													// in flight. The refresh then redraws the list
													// without it.
													goodsList.remove(goods);
													notifyDataSetChanged();
													dialogBuilder.cancel();
												}

												@Override
												public void onFailure(
														int arg0,
														Header[] arg1,
														byte[] arg2,
														Throwable arg3) {

												}
											});
									;
								}
							})
							.setButton2Click(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Cancel only closes the dialog; no request is sent.
									dialogBuilder.cancel();
								}
							}).show();
					break;
				case 1:
					dialogBuilder.withTitle("提示").withTitleColor("#515151")
							.withDividerColor("#515151")
							.withMessage("确定把商品下架吗？").withMessageColor("#515151")
							.withDuration(500).withEffect(Effectstype.Flipv)
							.withButton1Text("确定").withButton2Text("取消")
							.setButton1Click(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									new AsyncHttpClient().post(context,
											"http://api.shop.example:8080/shop/" + url,
											requestParams,
											new AsyncHttpResponseHandler() {
												@Override
												public void onSuccess(
														int arg0,
														Header[] arg1,
														byte[] arg2) {
													Toast.makeText(context,
															"下架成功",
															Toast.LENGTH_SHORT)
															.show();
													// Marks the item locally as status 2, so the redraw
													// shows it as taken down with only the delete
													// button.
													goods.setOs(2);
													notifyDataSetChanged();
													dialogBuilder.cancel();
												}

												@Override
												public void onFailure(
														int arg0,
														Header[] arg1,
														byte[] arg2,
														Throwable arg3) {
												}
											});
									;
								}
							})
							.setButton2Click(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialogBuilder.cancel();
								}
							}).show();
					break;
				case 2:
					// Edit passes the item id under the "Selling" extra for the sale screen to
					// load.
					Intent intent = new Intent(context, SelfSaleActivity.class);
					intent.putExtra("Selling", goodsList.get(position).getItemId());
					context.startActivity(intent);
					break;
				default:
					break;
				}
			}
		});
	}

}
