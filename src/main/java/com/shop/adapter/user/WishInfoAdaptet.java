/*
 * Feeds an expandable list in which each group is a wish entry named by its shopname and each
 * child is one WishDto item. Child rows show a shortened title, price, size and condition, plus
 * buttons to add the item to the cart or remove it from the wish list. Both buttons post to the
 * shop API with the logged-in user's id. Removal updates the local lists at once and drops a group
 * when it runs out of children. addToCart reads the shared currentDto, so the join handler sets it
 * just before the call.
 */
package com.shop.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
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
import com.shop.bean.user.SendInfo;
import com.shop.bean.user.WishInfo.Wish;
import com.shop.bean.user.WishInfo.Wish.WishDto;
import com.shop.manager.LoginManager;
import com.shop.utils.CommonUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

import java.util.List;

/**
 * wishInfo的定制ExpandableListView适配器
 */
public class WishInfoAdaptet extends BaseExpandableListAdapter {

	/** wish 数据集合 */
	List<Wish> wishes;

	/** 异步操作类 */
	AsyncHttpClient httpClient;

	/** 请求参数 */
	RequestParams requestParams;

	/** 上下文 */
	Context context;

	/** 具体的一Wish */
	WishDto currentDto;

	/**
	 * The list is kept by reference, so removals made by the remove button also change the
	 * caller's list.
	 */
	public WishInfoAdaptet(List<Wish> wishes, Context context) {
		this.wishes = wishes;
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		return wishes.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group's children are the items in its listDto, read live from the shared list.
		return wishes.get(groupPosition).getListDto().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return wishes.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return wishes.get(groupPosition).getListDto().get(childPosition);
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
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Every call inflates a new group row; convertView is not reused.
		View inflate = null;
		if (wishes != null) {
			Wish wish = wishes.get(groupPosition);
			inflate = View.inflate(context, R.layout.item_wish, null);
			TextView tv = (TextView) inflate.findViewById(R.id.wishName);
			tv.setText(wish.getShopname() + "");
		}
		// Attaching a listener, even one that does nothing, makes the row view clickable, so it
		// handles taps itself.
		inflate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		return inflate;
	}

	/** 设置ExpandListView的子项 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Set for this row's title, price, size and image; later calls overwrite it, so the
		// buttons look their item up again by position.
		currentDto = wishes.get(groupPosition).getListDto().get(childPosition);
		/** 子项 */
		View childView = View.inflate(context, R.layout.item_wish_item, null);

		LinearLayout wishLayout = (LinearLayout) childView
				.findViewById(R.id.ll_wish);
		// 得到列表的对象
		ImageView imageView = (ImageView) childView
				.findViewById(R.id.wishImage);
		TextView titileTextView = (TextView) childView
				.findViewById(R.id.wishTitile);
		TextView priceTextView = (TextView) childView
				.findViewById(R.id.wishPrice);
		TextView sizeTextView = (TextView) childView
				.findViewById(R.id.wishSizeInfo);
		TextView joinButton = (TextView) childView.findViewById(R.id.wishJoin);
		TextView removeButton = (TextView) childView
				.findViewById(R.id.wishRemove);

		LinearLayout line = (LinearLayout) childView.findViewById(R.id.wish_line);
		// 显示数据
		if (wishes.get(groupPosition).getListDto().size() <= 1) {
			line.setPadding(0, 0, 0, 0); 
		}else{
			line.setPadding(0, CommonUtil.dipToPx(context, 10), 0,
					CommonUtil.dipToPx(context, 10));
			if (isLastChild) {
				line.setVisibility(View.GONE);
			}
		}
		

		if (currentDto.getTn() != null) {
			// Titles longer than 15 characters lose their last five, so an 18-character title
			// shows 13 characters plus "...". A null title leaves the inflated text as it is.
			if (currentDto.getTn().length() > 15) {
				int l = currentDto.getTn().length();
				String itemTitle = currentDto.getTn()
						.substring(0, l - 5);
				titileTextView.setText(itemTitle + "...");
			} else {
				titileTextView.setText(currentDto.getTn() + "");
			}
		}

		priceTextView.setText(currentDto.getPri() + "");
		// Condition codes 1 to 3 map to three wear labels after the size; other codes leave the
		// size text unset.
		switch (currentDto.getXinjiu()) {
		case 1:
			sizeTextView.setText("尺码：" + currentDto.getSize() + "  新旧程度：全新带标");
			break;
		case 2:
			sizeTextView.setText("尺码：" + currentDto.getSize() + "  新旧程度：几乎全新");
			break;
		case 3:
			sizeTextView.setText("尺码：" + currentDto.getSize() + "  新旧程度：八成新");
			break;
		default:
			break;
		}

		/** 加入购物车按钮 */
		joinButton.setText("加入购物车");
		joinButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// currentDto is reset to this row's item because addToCart reads that shared field
				// and the last drawn row may have replaced it.
				currentDto = wishes.get(groupPosition).getListDto()
						.get(childPosition);
				addToCart();
			}

		});

		/** 删除Wish Of Item */
		removeButton.setText("删除");
		removeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				httpClient = new AsyncHttpClient();
				requestParams = new RequestParams();

				// The removal is keyed by the user id and the item's tid and like values.
				requestParams.put("userId", LoginManager.getInstance(context)
						.getLoginInfo().getUser().getId());
				requestParams.put("tid", wishes.get(groupPosition).getListDto()
						.get(childPosition).getTid());
				requestParams.put("like", wishes.get(groupPosition).getListDto()
						.get(childPosition).getLike());
				httpClient.post(context,
						"http://api.shop.example:8080/shop/wish/removeWishItem?",
						requestParams,
						new AsyncHttpResponseHandler() {

							@Override
							public void onFailure(int arg0, Header[] arg1,
									byte[] arg2, Throwable arg3) {

							}

							@Override
							public void onSuccess(int arg0, Header[] arg1,
									byte[] arg2) {

								// A code of 200 or 201 in the reply chooses the toast; other codes
								// show nothing, and parse errors are only printed.
								try {
									String json = StreamToString.bytesToString(arg2);
									SendInfo sendinfo = ShopJsonParser
											.fromJson2(json, SendInfo.class);
									switch (sendinfo.getCode()) {
									case 200:
										Toast.makeText(context, "删除成功",
												Toast.LENGTH_SHORT).show();
										break;
									case 201:
										Toast.makeText(context, "删除失败",
												Toast.LENGTH_SHORT).show();
										break;
									default:
										break;
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});

				// The local lists change as soon as the request is sent, without waiting for the
				// server's answer.
				wishes.get(groupPosition).getListDto().remove(childPosition);
				if (wishes.get(groupPosition).getListDto().size() == 0) {
					// A group with no items left is removed as well, so no empty shop header
					// remains.
					wishes.remove(groupPosition);
				}
				// Refreshes the list so the removed child, and possibly its group, disappears at
				// once.
				notifyDataSetChanged();
			}
		});

		/** 获取URL异步显示图片 **/
		ImageLoader.getInstance().displayImage(
				currentDto.getImg(),
				imageView,
				new DisplayImageOptions.Builder().displayer(
						new FadeInBitmapDisplayer(1500)).cacheInMemory(true).build());
		return childView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * 添加到购物车（单个）
	 */
	public void addToCart() {
		// Precondition: currentDto must already point to the chosen item, since only its kid is
		// sent along with the user id.
		httpClient = new AsyncHttpClient();
		requestParams = new RequestParams();
		requestParams.put("uid", LoginManager.getInstance(context)
				.getLoginInfo().getUser().getId());
		requestParams.put("kid", currentDto.getKid());

		httpClient.post(context, "http://api.shop.example:8080/shop/car/insert?",
				requestParams, new AsyncHttpResponseHandler() {

					@Override
					public void onFailure(int arg0, Header[] arg1, byte[] arg2,
							Throwable arg3) {
					}

					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {

						try {
							String json = StreamToString.bytesToString(arg2);
							SendInfo sendinfo = ShopJsonParser.fromJson2(json,
									SendInfo.class);
							// Codes 200 and 201 get fixed messages; any other code shows the
							// server's own msg text.
							switch (sendinfo.getCode()) {
							case 200:
								Toast.makeText(context, "加入购物车成功",
										Toast.LENGTH_SHORT).show();
								break;
							case 201:
								Toast.makeText(context, "加入购物车失败",
										Toast.LENGTH_SHORT).show();
								break;
							default:
								Toast.makeText(context, sendinfo.getMsg(),
										Toast.LENGTH_SHORT).show();
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

}
