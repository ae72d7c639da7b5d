/*
 * Shows one item and lets the user pick its size and colour, wish it and add it to the cart.
 * initData fetches the item, and showItem fills the views and starts a chain of requests.
 * loadSizes builds the size chips and then calls loadColors for the chosen size; tapping a colour
 * calls loadSkuInfo, which stores the sku id that addToCart sends. sizeToken, color and item.skuId
 * are the shared selection, and each step clears what depends on it. Wish changes go through
 * WishManager, which reports back through notifyMessageComming.
 */
package com.shop.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calleria.shop.R;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.shop.app.HttpApi;
import com.shop.bean.home.ItemDetailBean;
import com.shop.bean.home.ItemDetailRespone;
import com.shop.bean.home.SKuSizeDatail;
import com.shop.bean.shop.ShopDetailBean;
import com.shop.bean.user.SendInfo;
import com.shop.bean.wish.WishManager;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.account.UserHomeActivity;
import com.shop.ui.product.adapter.ProductImagePagerAdapter;
import com.shop.utils.ShopJsonParser;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情：图片、价格、卖家、尺码颜色、评论，加入心愿单和购物车
 */
public class ProductDetailActivity extends BaseLeftBackActivity implements WishManager.WishDataListener,
		View.OnClickListener {

	/**
	 * The item id travels under the key "ShopId", which initViews reads back.
	 */
	public static void start(Context context, String itemId) {
		Intent intent = new Intent(context, ProductDetailActivity.class);
		intent.putExtra("ShopId", itemId);
		context.startActivity(intent);
	}

	String itemId;
	ItemDetailBean item;
	/**
	 * The chosen size; it starts as the item's own sizeToken and is sent with the colour and sku
	 * requests.
	 */
	String sizeToken;
	/**
	 * The chosen colour; null until a colour chip is tapped, and reset whenever the size changes.
	 */
	String color;
	WishManager wishManager;
	ProductImagePagerAdapter imageAdapter;
	ProductCommentView commentView;
	TextView tvTitle, tvPrice, tvMarketPrice, tvDesc, tvSeller, tvStock, tvWish;
	ImageView ivWish;
	LinearLayout llSizes, llColors;

	@Override
	public int getLayout() {
		return R.layout.activity_product_detail;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("商品详情");
		itemId = getIntent().getStringExtra("ShopId");
		imageAdapter = new ProductImagePagerAdapter(this);
		((InfiniteViewPager) findViewById(R.id.pager_images)).setAdapter(imageAdapter);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvPrice = (TextView) findViewById(R.id.tv_price);
		tvMarketPrice = (TextView) findViewById(R.id.tv_market_price);
		tvDesc = (TextView) findViewById(R.id.tv_desc);
		tvSeller = (TextView) findViewById(R.id.tv_seller);
		tvStock = (TextView) findViewById(R.id.tv_stock);
		tvWish = (TextView) findViewById(R.id.tv_wish);
		ivWish = (ImageView) findViewById(R.id.iv_wish);
		llSizes = (LinearLayout) findViewById(R.id.ll_sizes);
		llColors = (LinearLayout) findViewById(R.id.ll_colors);
		commentView = (ProductCommentView) findViewById(R.id.comment_view);
		commentView.setActivity(this);
		// The two comment views fall through to onClick's default branch, which opens the comment
		// list.
		for (int id : new int[] { R.id.ll_wish, R.id.btn_add_cart, R.id.tv_size_chart, R.id.tv_seller,
				R.id.tv_lastcomment, R.id.tv_write_comment }) {
			findViewById(id).setOnClickListener(this);
		}
		wishManager = new WishManager(this);
	}

	@Override
	protected void initData() {
		RequestParams params = new RequestParams();
		params.put("itemid", itemId);
		params.put("userid", LoginManager.getInstance().getCurrentUid());
		RestClient.post(HttpApi.showItemDetailUrl, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String json) {
				ItemDetailRespone response = ShopJsonParser.fromJson2(json, ItemDetailRespone.class);
				// isFinishing stops a late reply from filling the views of a closing screen; a
				// reply that fails to parse or has another code is dropped.
				if (!isFinishing() && response != null && response.code == 200) {
					showItem(response.data.itemDto, response.data.shopDto);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String json, Throwable e) {
				Toast.makeText(ProductDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the front, so the comment list is fetched again each time.
		commentView.loadComments(itemId);
	}

	final void showItem(ItemDetailBean item, ShopDetailBean shop) {
		// Stored first: refreshWish, the chip click handlers, onClick and the sku steps all read
		// this field.
		this.item = item;
		// Seeding the selection from the item lets loadSizes mark the matching chip and lets
		// loadColors ask for that size's colours.
		sizeToken = item.sizeToken;
		imageAdapter.setDataList(item.imgs);
		tvTitle.setText(item.ibt + " " + item.it);
		tvPrice.setText("¥" + item.sp);
		tvMarketPrice.setText("原价 ¥" + item.mp);
		tvDesc.setText(item.desc);
		tvSeller.setText(shop.title);
		tvStock.setText("库存 " + item.itemStock);
		refreshWish();
		loadSizes();
	}

	final void refreshWish() {
		// Only 1 counts as wished; any other value shows the black heart and "收藏".
		boolean wished = item.isCollection == 1;
		ivWish.setImageResource(wished ? R.drawable.ic_heart_red : R.drawable.ic_heart_black);
		tvWish.setText(wished ? "已收藏" : "收藏");
	}

	private void loadSizes() {
		RequestParams params = new RequestParams();
		params.put("itemid", itemId);
		RestClient.postToApi(HttpApi.showItemSkuSizeTokenPath, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String json) {
				SKuSizeDatail sizes = ShopJsonParser.fromJson2(json, SKuSizeDatail.class);
				if (isFinishing() || sizes == null || sizes.getCode() != 200) {
					return;
				}
				// Cleared first so a repeated load does not stack a second set of chips.
				llSizes.removeAllViews();
				for (final SKuSizeDatail.SKuSizeColor size : sizes.getData()) {
					// A chip is enabled when its state is "1" and starts selected when it matches
					// the current sizeToken.
					addChoice(llSizes, size.getSizeToken(), "1".equals(size.getState()), size.getSizeToken().equals(sizeToken),
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									sizeToken = size.getSizeToken();
									// The old colour and sku belong to the old size, so both are
									// cleared before the colours for this size are fetched.
									color = null;
									item.skuId = null;
									select(llSizes, v);
									loadColors();
								}
							});
				}
				// Fetches the colours for the size chosen at load, without waiting for a tap.
				loadColors();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String json, Throwable e) {
			}
		});
	}

	private void loadColors() {
		RequestParams params = new RequestParams();
		params.put("itemid", itemId);
		params.put("sizeToken", sizeToken);
		RestClient.postToApi(HttpApi.showItemSkuColorPath, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String json) {
				try {
					JSONObject object = new JSONObject(json);
					// A missing key or malformed reply jumps to the catch and is only printed.
					if (isFinishing() || object.getInt("code") != 200) {
						return;
					}
					llColors.removeAllViews();
					JSONArray colors = object.getJSONArray("data");
					for (int i = 0; i < colors.length(); i++) {
						final String name = colors.getJSONObject(i).getString("color");
						// After a size change color is null, so no colour chip starts selected.
						addChoice(llColors, name, "1".equals(colors.getJSONObject(i).getString("state")), name.equals(color),
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										color = name;
										select(llColors, v);
										loadSkuInfo();
									}
								});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String json, Throwable e) {
			}
		});
	}

	/** 选定尺码和颜色的 sku：加入购物车用它的 skuId */
	private void loadSkuInfo() {
		RequestParams params = new RequestParams();
		params.put("itemid", itemId);
		params.put("sizeToken", sizeToken);
		params.put("color", color);
		RestClient.postToApi(HttpApi.showItemSkuInfoPath, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String json) {
				try {
					JSONObject object = new JSONObject(json);
					if (!isFinishing() && object.getInt("code") == 200) {
						JSONObject sku = object.getJSONObject("data");
						// This is the id addToCart sends.
						item.skuId = sku.getString("skuId");
						// The sku's own stock replaces the item-wide stock shown by showItem.
						item.itemStock = sku.getInt("stock");
						tvStock.setText("库存 " + item.itemStock);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String json, Throwable e) {
			}
		});
	}

	private void addChoice(LinearLayout parent, String text, boolean enabled, boolean selected,
			View.OnClickListener listener) {
		// Inflated with attachToRoot false so the chip gets the parent's layout params, then added
		// below. A disabled chip does not fire its click listener, so chips whose state is not "1"
		// cannot be picked.
		TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_sku_choice, parent, false);
		view.setText(text);
		view.setEnabled(enabled);
		view.setSelected(selected);
		view.setOnClickListener(listener);
		parent.addView(view);
	}

	private void select(LinearLayout parent, View chosen) {
		// Marks only the tapped chip as selected and clears the rest of that row.
		for (int i = 0; i < parent.getChildCount(); i++) {
			parent.getChildAt(i).setSelected(parent.getChildAt(i) == chosen);
		}
	}

	private void addToCart() {
		RequestParams params = new RequestParams();
		params.put("uid", LoginManager.getInstance().getCurrentUid());
		// The sku id from loadSkuInfo goes under "kid".
		params.put("kid", item.skuId);
		RestClient.postToApi(HttpApi.insertCarPath, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String json) {
				SendInfo info = ShopJsonParser.fromJson2(json, SendInfo.class);
				// The server's msg is shown for any code other than 200.
				Toast.makeText(ProductDetailActivity.this, info.getCode() == 200 ? "加入购物车成功" : info.getMsg(),
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String json, Throwable e) {
				Toast.makeText(ProductDetailActivity.this, "加入购物车失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Every branch reads item, so taps are ignored until the detail reply has arrived.
		if (item == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.tv_size_chart:
			navigateTo(SizeImageActivity.class);
			break;
		case R.id.tv_seller:
			UserHomeActivity.start(this, item.userid);
			break;
		case R.id.ll_wish:
			// Each account action runs only when ensureLoggedIn returns true.
			if (LoginManager.getInstance().ensureLoggedIn(this)) {
				// Removes when already wished and adds otherwise; the icon is updated later,
				// through notifyMessageComming.
				if (item.isCollection == 1) {
					wishManager.rmFromWishList(itemId);
				} else {
					wishManager.addToWishList(itemId);
				}
			}
			break;
		case R.id.btn_add_cart:
			if (LoginManager.getInstance().ensureLoggedIn(this)) {
				addToCart();
			}
			break;
		// Reached by tv_lastcomment and tv_write_comment.
		default:
			if (LoginManager.getInstance().ensureLoggedIn(this)) {
				startActivity(new Intent(this, CommentListActivity.class).putExtra("itemid", itemId));
			}
			break;
		}
	}

	@Override
	public void notifyMessageComming() {
		// Flips the local flag instead of fetching the item again; for example, 1 becomes 0 and
		// the heart turns black.
		item.isCollection = item.isCollection == 1 ? 0 : 1;
		refreshWish();
	}
}
