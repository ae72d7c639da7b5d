package com.shop.ui.collocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.adapter.RecycleViewHeaderLoadMoreAdapter;
import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.app.Constans;
import com.shop.bean.ShareBean;
import com.shop.bean.collocation.CollocationItemBean;
import com.shop.bean.collocation.ShowsComment;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.manager.SocialShareManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseListActivity;
import com.shop.ui.account.UserHomeActivity;
import com.shop.ui.collocation.adapter.ShowCommentIntermediary;
import com.shop.ui.collocation.adapter.ShowListCommentAdapter;
import com.shop.ui.product.PicsActivity;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.utils.CommonUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StatusTimeUtils;
import com.shop.utils.StreamToString;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one collocation share in detail: a header built from the passed CollocationItemBean, a
 * bottom bar with like and comment counts, and a comment list fetched from the server. The bean
 * arrives as an intent extra or from saved state and is kept in item, which every refresh and
 * network callback reads and updates. init wires the bar, builds the header and draws both from
 * item before the base init runs. createAdapter puts headView above the comments. All clicks on
 * the bar and header route through onClick to the like, wish, share, reply, picture and profile
 * actions.
 */
public class ShowDetailActivity extends BaseListActivity implements View.OnClickListener
		, ShowCommentIntermediary.onItemClickListener {
	public static final String TAG = ShowDetailActivity.class.getSimpleName();

	private View headView;

	/**
	 * Passes item under the "bean" key that init reads back; the screen is started without
	 * expecting a result.
	 */
	public static void start(Context context, CollocationItemBean item) {
		Intent intent = new Intent(context, ShowDetailActivity.class);
		intent.putExtra("bean", item);
		context.startActivity(intent);
	}

	public CollocationItemBean item;

	@Override
	protected void init(Bundle savedInstanceState) {
		// After recreation the bean comes from onSaveInstanceState under the same key. Changes
		// made to item's attitude, mystyle or islike therefore survive instead of reverting to the
		// intent copy.
		item = savedInstanceState == null ? getIntent().getParcelableExtra("bean") : savedInstanceState.getParcelable("bean");
		rlComment.setOnClickListener(this);
		rlLike.setOnClickListener(this);
		refreshCounts();
		// header is assigned inside getHeadView, so refreshLikeIcon on the next line must come
		// after it or it would dereference a null header.
		headView = getHeadView();
		refreshLikeIcon();
		super.init(savedInstanceState);
	}

	@Override
	public int getLayout() {
		return R.layout.activity_shows_comment;
	}


	@Override
	protected RecyclerViewHeaderFooterAdapter createAdapter() {
		// The intermediary renders comments, the same list instance loadData clears and refills,
		// so no new list has to be handed over.
		ShowCommentIntermediary showCommentIntermediary = new ShowCommentIntermediary(comments, this);
		showCommentIntermediary.setListener(this);
		LinearLayoutManager ll = new LinearLayoutManager(this);
		mList.setLayoutManager(ll);

		// The load-more adapter wraps the intermediary and carries the header plus the bottom
		// status that loadData sets to FINISH or FAIL.
		RecycleViewHeaderLoadMoreAdapter adapter = new RecycleViewHeaderLoadMoreAdapter(this, ll, showCommentIntermediary);
		adapter.addHeaderView(headView);
		return adapter;
	}

	/**
	 * Backing list for comment rows; it is refilled in place and never reassigned.
	 */
	List<ShowsComment> comments = new ArrayList<>();
	private String emptyText="";

	/**
	 * Fetches the whole comment list in one request, only when showDialog is true; otherwise the
	 * call does nothing.
	 */
	@Override
	protected void loadData(boolean showDialog) {
		if (showDialog) {
			RequestParams params = new RequestParams();
			params.put("clothesShareId", item.id);
			RestClient.post("http://api.shop.example:8080/shop/clothesShare/getClothesShare", params, new TextHttpResponseHandler() {
				@Override
				public void onFailure(final int statusCode, final org.apache.http.Header[] headers, final String res, final Throwable t) {
					// isDestroyed guards each UI touch because the response can arrive after the
					// activity has closed.
					if (!isDestroyed()) {
						((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
					}
				}

				@Override
				public void onSuccess(final int statusCode, final org.apache.http.Header[] headers, final String res) {
					if (!isDestroyed()) {
						sw.setRefreshing(false);
						try {
							JSONObject object = new JSONObject(res);
							int code = object.getInt("code");
							// Only code 200 changes the list. Code 0 and any other code leave the
							// existing comments and bottom status as they were.
							switch (code) {
								case 200:
									JSONObject data = object.getJSONObject("data");
									// The list is read as a raw JSON string and parsed by Gson
									// into ShowsComment objects. A missing key throws
									// JSONException, which sets FAIL.
									String string = data.getString("cscommentDtoList");
									Gson gson = new Gson();
									List<ShowsComment> fromJson = gson.fromJson(string, new TypeToken<List<ShowsComment>>() {
									}.getType());
									// Clearing before addAll replaces the earlier contents rather
									// than appending, so repeated loads never duplicate comments.
									comments.clear();
									comments.addAll(fromJson);
									((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FINISH);
									break;
								case 0:
									break;
							}
						} catch (JSONException e) {
							e.printStackTrace();
							((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
						}
					}
				}
			});
		}
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("bean", item);
	}

	/**
	 * Holder for the header views; set in getHeadView and read afterwards by refreshLikeIcon.
	 */
	Header header;

	private View getHeadView() {
		View headView = View.inflate(this, R.layout.view_show_detail_head, null);
		header = new Header(headView);
		header.tvName.setText(item.nick);
		// The price suffix is added only for a non-empty price other than "0". For example, title
		// "Coat" with price "199" gives "Coat  ¥199", while price "0" leaves tvTitle with its
		// layout text.
		if (!TextUtils.isEmpty(item.itemprice) && !item.itemprice.equals("0")) {
			header.tvTitle.setText(item.title + "  ¥" + item.itemprice);
		}
		String url = CommonUtil.getImageUrl(item.img);
		// The tag records the URL last loaded into the view so the same image is not requested
		// twice. On a freshly inflated view the tag is null, so the load always runs.
		if (!url.equals(header.image.getTag())) {
			ImageLoader.getInstance().displayImage(url, header.image, Constans.defaultImageOptions);
			header.image.setTag(url);
		}
		header.tvQuestion.setText(item.question);

		String userImg = item.userImg;
		// A null userImg always reaches the loader, since the null check short-circuits the tag
		// comparison.
		if (userImg == null || !userImg.equals(header.ivAvatar.getTag())) {
			ImageLoader.getInstance().displayImage(userImg, header.ivAvatar, Constans.roundedProfileOptions);
			header.ivAvatar.setTag(userImg);
		}

		header.tvTime.setText(StatusTimeUtils.getInstance(this).formatTime(item.ct));

		header.ivAvatar.setOnClickListener(this);
		header.btnShare.setOnClickListener(this);
		header.ivLike.setOnClickListener(this);
		header.image.setOnClickListener(this);
		// With an empty itemid the heart and tag are hidden, matching onClick, where the image
		// opens product details only when itemid is set.
		if (TextUtils.isEmpty(item.itemid)) {
			header.ivLike.setVisibility(View.GONE);
			header.tv_tag.setVisibility(View.GONE);
		} else {
			header.tv_tag.setText("问穿搭");
			header.ivLike.setVisibility(View.VISIBLE);
		}
		// removeAllViews keeps rows from doubling if the container already holds children. Each
		// recommended entry becomes one view from createItemView.
		if(item.itemshortdtos.size()==0){
			header.llItemsRecormend.setVisibility(View.GONE);
		}else{
			header.llItemsRecormend.setVisibility(View.VISIBLE);
			header.llItemsRecormend.removeAllViews();
			for (ShowsComment.ItemshortdtosEntity entity : item.itemshortdtos) {
				header.llItemsRecormend.addView(ShowListCommentAdapter.createItemView(this, entity));
			}
		}
		return headView;
	}

	/**
	 * View holder for the inflated header. Its constructor binds every field through the Header
	 * injector, so all fields are set once it returns.
	 */
	class Header {

		@InjectView(R.id.image)
		ImageView image;

		@InjectView(R.id.tv_title)
		TextView tvTitle;
		@InjectView(R.id.iv_like)
		ImageView ivLike;
		@InjectView(R.id.btn_share)
		ImageView btnShare;

		@InjectView(R.id.tv_question)
		TextView tvQuestion;

		@InjectView(R.id.iv_avatar)
		ImageView ivAvatar;

		@InjectView(R.id.tv_name)
		TextView tvName;

		@InjectView(R.id.tv_time)
		TextView tvTime;
		@InjectView(R.id.tv_tag)
		TextView tv_tag;
		@InjectView(R.id.ll_item_recormend)
		LinearLayout llItemsRecormend;
		public Header(View headView) {
			ButterKnife.inject(this, headView);
		}
	}

	@InjectView(R.id.rl_like)
	RelativeLayout rlLike;
	@InjectView(R.id.tv_like_count)
	TextView tvLikeCount;
	@InjectView(R.id.iv_smile)
	ImageView ivSmile;
	@InjectView(R.id.rl_comment)
	RelativeLayout rlComment;
	@InjectView(R.id.tv_comment_count)
	TextView tvCommentCount;

	final void refreshLikeIcon() {
		// islike 1 selects the red heart; any other value shows the black one.
		int likeIcon = item.islike == 1 ? R.drawable.ic_heart_red_collocation : R.drawable.ic_heart_black;
		header.ivLike.setImageResource(likeIcon);
	}

	final void refreshCounts() {
		String likeTag;
		// The count follows an opening font tag that Html.fromHtml colours. With attitude 1 the
		// smile is green and only the coloured count shows; otherwise the smile is gray and a text
		// prefix precedes it. For example, mystyle 5 and attitude 1 give a green smile and a
		// coloured 5.
		String likedCount = "<font color=\"#23B09E\">" + item.mystyle;
		if (item.attitude == 1) {
			ivSmile.setImageResource(R.drawable.ic_smile_green);
			likeTag = likedCount;
		} else {
			ivSmile.setImageResource(R.drawable.ic_smile_gray);
			likeTag = "赞 " + likedCount;
		}
		tvLikeCount.setText(Html.fromHtml(likeTag));

		String replyTag = "评论 <font color=\"#23B09E\">" + item.commentNum;
		tvCommentCount.setText(Html.fromHtml(replyTag));

	}

	/**
	 * One listener serves the bar views set in init and the header views set in getHeadView,
	 * matched by id across both layouts.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_like:
				toggleLike();
				break;
			case R.id.rl_comment:
				NewReplyActivity.start(this, item);
				break;

			case R.id.btn_share:
				if (shareManager == null) {
					shareManager = new SocialShareManager(this);
				}
				ShareBean shareBean = new ShareBean();
				shareBean.setTitle(item.title);
				shareBean.setShareimg(item.img);
				shareBean.setDescription(item.question);
				shareBean.setSharelink(item.htmlurl);
				shareManager.share(shareBean);
				break;
			case R.id.image:
				// With a product id the image opens that product; otherwise it opens the single
				// image in the picture viewer at index 0.
				if (!TextUtils.isEmpty(item.itemid)) {
					ProductDetailActivity.start(this, item.itemid);
				} else {
					ArrayList<String> list = new ArrayList<>();
					list.add(item.img);
					PicsActivity.start(this, list, 0);
				}
				break;
			case R.id.iv_like:
				toggleWish();
				break;
			case R.id.iv_avatar:
				final String userId = item.userid;
				UserHomeActivity.start(this, userId);
				break;
		}
	}

	/**
	 * Runs only when ensureLoggedIn returns true. It sends the opposite of the current attitude (1
	 * becomes 0, anything else becomes 1). item changes only after a 200 reply, taking mystyle
	 * from the server rather than adjusting the count locally. A failed request leaves the display
	 * unchanged.
	 */
	private void toggleLike() {
		if (LoginManager.getInstance().ensureLoggedIn(this)) {
			boolean like = item.attitude == 1;
			final int attitude = like ? 0 : 1;
			RequestParams params = new RequestParams();
			params.put("clothshareid", item.id);
			params.put("attitude", attitude);
			RestClient.post("http://api.shop.example:8080/shop/clothesShare/addClothShareAttitude", params, new TextHttpResponseHandler() {
				@Override
				public void onFailure(final int statusCode, final org.apache.http.Header[] headers, final String res, final Throwable t) {
				}

				@Override
				public void onSuccess(final int statusCode, final org.apache.http.Header[] headers, final String res) {
					try {
						JSONObject object = new JSONObject(res);
						int code = object.getInt("code");
						switch (code) {
							case 200:
								String data = object.getString("data");
								JSONObject object1 = new JSONObject(data);
								int mystyle = object1.getInt("mystyle");
								item.mystyle = mystyle;
								Log.d(TAG, "like it  sucess");
								// attitude is the value that was sent, captured as final for the
								// callback; the stored state flips only at this point.
								if (attitude == 1) {
									item.attitude = 1;
								} else {
									item.attitude=0;
								}
								refreshCounts();
								break;

						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}


	/**
	 * 收藏商品
	 */
	private void toggleWish() {
		// The current islike picks the endpoint. With 0 it adds, sending the user id as uid; with
		// anything else it removes, sending it as userId. tid and like=1 are sent either way.
		if (LoginManager.getInstance().ensureLoggedIn(this)) {
			RequestParams params = new RequestParams();
			params.put("tid", item.itemid);
			params.put("like", 1);
			final boolean needLike = item.islike == 0;
			String url;
			if (needLike) {
				url = "http://api.shop.example:8080/shop/wish/addWishItem?";
				params.put("uid", LoginManager.getInstance().getCurrentUid());
			} else {
				url = "http://api.shop.example:8080/shop/wish/removeWishItem?";
				params.put("userId", LoginManager.getInstance().getCurrentUid());
			}
			RestClient.post(url, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int i, org.apache.http.Header[] headers, byte[] bytes) {
					try {
						String json = StreamToString.bytesToString(bytes);
						Log.d(TAG, json);
						// Any exception while converting or parsing the reply lands in the catch
						// and leaves islike and the icon unchanged.
						SendInfo fromJson = ShopJsonParser.fromJson2(json, SendInfo.class);
						switch (fromJson.getCode()) {
							case 200:
								Log.d(TAG, "add wish sucess");
								// islike flips only after a 200 reply, then the heart is redrawn
								// from it.
								if (needLike) {
									item.islike = 1;
								} else {
									item.islike= 0;
								}
								refreshLikeIcon();
								break;
						}
					} catch (Exception e) {
						e.printStackTrace();
						Log.d(TAG, "add wish failed");
					}
				}

				@Override
				public void onFailure(int i, org.apache.http.Header[] headers, byte[] bytes, Throwable throwable) {
					Log.d(TAG, "add wish failed");
				}
			});
		}
	}

	/**
	 * Created on the first share click and reused for later ones.
	 */
	SocialShareManager shareManager;

	/**
	 * Comment row clicks reach this listener but have no effect.
	 */
	@Override
	public void onItemClick(final View view, final int position) {

	}
}
