/*
 * Builds one page of a party item pager. createView inflates the detail layout, keeps its child
 * views in fields and calls bindData, which fills the image, title, prices and optional quoted
 * description from the Item. Tapping the image opens ProductDetailActivity with the item's tid as
 * "ShopId". Tapping the heart flips the item's collection flag and like count locally, swaps the
 * icon and notifies the listener at once, while addToWishlist or removeFromWishlist posts the
 * change and later shows a toast chosen by the server's reply code. Every handler reads the
 * Context and Item that createView stored.
 */
package com.shop.widget.party;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.bean.party.Item;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.utils.CommonUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

public class PartyInfoView {
	Context context;
	Item item;
	ImageView contentImage;
	ImageView likeImage;
	TextView titleText;
	TextView newPriceText;
	TextView oldPriceText;
	TextView descriptionText;
	/**
	 * Optional: each callback is guarded against null, so passing null only skips the
	 * notifications.
	 */
	OnClickLikeChangeListener listener;

	public static interface OnClickLikeChangeListener{
		void onLikeRemoved(String tid);
		void onLikeAdded(String tid);
	}
	
	public PartyInfoView(OnClickLikeChangeListener listener){
		this.listener = listener;
	}
	
	/**
	 * Must run before bindData, because it sets the context and the view fields that bindData and
	 * the click handlers read.
	 */
	public View createView(Context context,Item item){
		this.context = context;
		View view = LayoutInflater.from(this.context).inflate(R.layout.pagerview_detail, null);
		contentImage = (ImageView) view.findViewById(R.id.img_content);
		likeImage = (ImageView) view.findViewById(R.id.img_like);
		
		titleText = (TextView) view.findViewById(R.id.txt_title);
		newPriceText = (TextView) view.findViewById(R.id.txt_new_price);
		oldPriceText = (TextView) view.findViewById(R.id.txt_old_price);
		descriptionText = (TextView) view.findViewById(R.id.txt_description);
		
		this.item = item;
		bindData();
		return view;
	}
	
	protected void bindData() {
		// Makes the image a square as wide as the screen, so a 1080 px wide screen gives
		// 1080x1080; the cast requires img_content to sit inside a LinearLayout.
		int size = CommonUtil.getScreenWidth(context);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentImage.getLayoutParams();
		params.width = size;
		params.height = size;
		contentImage.setLayoutParams(params);
		ImageLoader.getInstance().displayImage(item.getImg(), contentImage);
		// A null or empty ide hides the description entirely instead of showing an empty pair of
		// quote marks.
		if (!TextUtils.isEmpty(this.item.getIde())) {
			descriptionText.setVisibility(View.VISIBLE);
			descriptionText.setText("❝" + item.getIde() + "❞");
		} else {
			descriptionText.setVisibility(View.GONE);
		}
		titleText.setText(item.getBtitle());
		oldPriceText.setText("￥" + item.getMp());
		// Strikes through the mp price so that sp reads as the current price.
		oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		newPriceText.setText("￥" + item.getSp());
		
		// 点击单品
		contentImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ProductDetailActivity.class);
				intent.putExtra("ShopId", item.getTid());
				context.startActivity(intent);
			}
		});
		/**
		 * 收藏按钮状态
		 */
		if(item.getIsCollection() == 1){
			likeImage.setImageResource(R.drawable.like2);
		} else {
			likeImage.setImageResource(R.drawable.like);
		}
			
		likeImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The local state flips before the request returns and whatever its result, so the
				// icon, like count and listener reflect the tap immediately.
				if (item.getIsCollection() == 1) {
					// Runs before the decrement, so the request carries the like count from before
					// the removal, for example 5 when the item then drops to 4.
					removeFromWishlist(item);
					likeImage.setImageResource(R.drawable.like);
					item.setLike(item.getLike() - 1);
					item.setIsCollection(0);
					if(listener != null){
						listener.onLikeRemoved(item.getTid());
					}
				} else {
					addToWishlist(item);
					likeImage.setImageResource(R.drawable.like2);
					item.setLike(item.getLike() + 1);
					item.setIsCollection(1);
					if(listener != null){
						listener.onLikeAdded(item.getTid());
					}
				}
			}
		});
	}

	/**
	 * Posts userId, tid and the current like count, then parses the reply as SendInfo; code 200 or
	 * 201 picks a toast, while other codes and parse errors only print or show nothing.
	 */
	private void removeFromWishlist(Item item) {
		AsyncHttpClient httpClient = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("userId", LoginManager.getInstance().getLoginInfo().getUser().getId());
		params.put("tid", item.getTid());
		params.put("like", item.getLike());
		httpClient.post("http://api.shop.example:8080/shop/wish/removeWishItem?", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String json;
				try {
					json = StreamToString.bytesToString(responseBody);
					SendInfo info = ShopJsonParser.fromJson2(json, SendInfo.class);
					switch (info.getCode()) {
					case 200:
						Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
						break;
					case 201:
						Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
					default:
						break;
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
	 * Posts uid, tid and a fixed like of 1; reply code 200 toasts success and 201 toasts that the
	 * item is already on the wishlist.
	 */
	final void addToWishlist(Item item) {
		AsyncHttpClient httpClient = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("uid", LoginManager.getInstance().getLoginInfo().getUser().getId());
		params.put("tid", item.getTid());
		params.put("like", 1);
		httpClient.post("http://api.shop.example:8080/shop/wish/addWishItem?", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						String json;
						try {
							json = StreamToString.bytesToString(responseBody);
							SendInfo info = ShopJsonParser.fromJson2(json,
									SendInfo.class);
							if (info.getCode() == 200) {
								Toast.makeText(context, "添加成功",
										Toast.LENGTH_SHORT).show();
							} else if (info.getCode() == 201) {
								Toast.makeText(context, "添加失败, 已经在心愿单列表",
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}

	// Inserts the "640X560/" size segment before the file name of the url
	private String buildThumbnailUrl(String url){
		// Example: "a/b/c.jpg" gives the last part "c.jpg", leaving "a/b/", and returns
		// "a/b/640X560/c.jpg".
		String[] parts = url.split("/");
		String urlPart = parts[parts.length - 1];
		String buffer = url.replace(urlPart, "");
		String other = "640X560/";
		return buffer + other + urlPart;
	}
	
}
