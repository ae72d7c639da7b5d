/*
 * Shows a paged list of shows with like, wish, share, image and comment actions. loadData lets one
 * request run at a time. Subclasses build the request in fetchPage, set loading and pass a
 * CollocationListResponseHandler. That handler changes items and page. The row callbacks post
 * small requests whose Reply changes one item only when the server answers code 200.
 */
package com.shop.ui.collocation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.shop.adapter.RecycleViewHeaderLoadMoreAdapter;
import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.app.HttpApi;
import com.shop.bean.ShareBean;
import com.shop.bean.collocation.CollocationItemBean;
import com.shop.manager.LoginManager;
import com.shop.manager.SocialShareManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseListFragment;
import com.shop.ui.account.UserHomeActivity;
import com.shop.ui.collocation.adapter.CollocationItermediary;
import com.shop.ui.product.PicsActivity;
import com.shop.ui.product.ProductDetailActivity;

import org.apache.http.Header;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 晒货列表：一页一页加载，点赞、收藏、分享、评论
 */
public abstract class ColloacationBaseListFragment extends BaseListFragment implements
		CollocationItermediary.CollocateListener {

	/**
	 * Last page applied: 1 after a refresh, plus 1 per appended page. Subclasses ask for page + 1.
	 */
	public int page = 1;
	/**
	 * true from fetchPage until the list handler finishes either way.
	 */
	public boolean loading = false;
	protected List<CollocationItemBean> items = new ArrayList<>();

	/**
	 * Hook called from onCreate with the saved state, which is null on first creation.
	 */
	public void initFragment(Bundle savedInstanceState) {
	}

	public abstract void fetchPage(boolean refresh);

	/**
	 * Hook called from onSaveInstanceState so subclasses can keep their own fields.
	 */
	public void saveState(Bundle outState) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initFragment(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState(outState);
	}

	@Override
	public void loadData(boolean refresh) {
		// Drops calls while a page is loading, e.g. repeated scroll-to-end events.
		if (!loading) {
			fetchPage(refresh);
		}
	}

	@Override
	public RecyclerViewHeaderFooterAdapter createAdapter() {
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		mList.setLayoutManager(manager);
		return new RecycleViewHeaderLoadMoreAdapter(getActivity(), manager,
				new CollocationItermediary(getActivity(), items, this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// adapter is null until the views are built. Otherwise every return to the fragment
		// redraws the rows.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(View view, int position) {
		// Takes header rows off the adapter position to get the index in items.
		ShowDetailActivity.start(getActivity(), items.get(position - adapter.getHeaderCount()));
	}

	@Override
	public void onAvatarClick(String userId) {
		UserHomeActivity.start(getActivity(), userId);
	}

	@Override
	public void onItemLikeClick(String itemId, final int position, final boolean like) {
		// A request is sent only when ensureLoggedIn returns true.
		if (LoginManager.getInstance().ensureLoggedIn(getActivity())) {
			RequestParams params = new RequestParams();
			params.put("tid", itemId);
			params.put("like", 1);
			// Adding goes to addWishItemPath with "uid", removing to removeWishItemPath with
			// "userId"; "like" is sent as 1 either way.
			params.put(like ? "uid" : "userId", LoginManager.getInstance().getCurrentUid());
			RestClient.postToApi(like ? HttpApi.addWishItemPath : HttpApi.removeWishItemPath, params,
					new Reply() {
						@Override
						void done(JSONObject object) {
							// position is used as the index into items as given.
							items.get(position).islike = like ? 1 : 0;
						}
					});
		}
	}

	@Override
	public void onLikeClick(String styleId, final int position, final boolean like) {
		if (LoginManager.getInstance().ensureLoggedIn(getActivity())) {
			RequestParams params = new RequestParams();
			params.put("clothshareid", styleId);
			params.put("attitude", like ? 1 : 0);
			// Sends the full URL through post rather than a path through postToApi.
			RestClient.post(HttpApi.addClothShareAttitudeUrl, params, new Reply() {
				@Override
				void done(JSONObject object) throws Exception {
					CollocationItemBean item = items.get(position);
					// Takes mystyle from the reply's data object and sets attitude to match the
					// tap.
					item.mystyle = object.getJSONObject("data").getInt("mystyle");
					item.attitude = like ? 1 : 0;
				}
			});
		}
	}

	@Override
	public void onShareClick(CollocationItemBean item) {
		ShareBean shareBean = new ShareBean();
		shareBean.setTitle(item.title);
		shareBean.setShareimg(item.img);
		shareBean.setDescription(item.question);
		shareBean.setSharelink(item.htmlurl);
		new SocialShareManager(getActivity()).share(shareBean);
	}

	@Override
	public void onImageClick(CollocationItemBean item) {
		// An item with an itemid opens its product. Otherwise its one image opens alone at index
		// 0.
		if (!TextUtils.isEmpty(item.itemid)) {
			ProductDetailActivity.start(getActivity(), item.itemid);
		} else {
			ArrayList<String> list = new ArrayList<>();
			list.add(item.img);
			PicsActivity.start(getActivity(), list, 0);
		}
	}

	@Override
	public void onCommentClick(CollocationItemBean item) {
		NewReplyActivity.start(getActivity(), item);
	}

	/** 点赞、收藏的回复：code 200 时更新条目 */
	abstract class Reply extends TextHttpResponseHandler {
		abstract void done(JSONObject object) throws Exception;

		@Override
		public void onSuccess(int statusCode, Header[] headers, String json) {
			try {
				JSONObject object = new JSONObject(json);
				// Other codes, or a fragment no longer added, leave the item as it was. Bad JSON
				// or a missing key in done is printed and changes nothing.
				if (object.getInt("code") == 200 && isAdded()) {
					done(object);
					adapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Failures are ignored, so the item keeps its old state.
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, String json, Throwable e) {
		}
	}

	/** 一页晒货：刷新时替换列表，否则接在后面 */
	public class CollocationListResponseHandler extends com.shop.utils.HttpClientUtil.BaseJsonResponseHandler {
		/**
		 * Starts empty so data that is not an array gives an empty page.
		 */
		List<CollocationItemBean> results = new ArrayList<>();
		boolean refresh;

		public CollocationListResponseHandler(boolean refresh) {
			this.refresh = refresh;
		}

		@Override
		protected void parseDataValue(JsonReader reader) throws IOException {
			if (reader.peek() == JsonToken.BEGIN_ARRAY) {
				results = new Gson().fromJson(reader, new TypeToken<List<CollocationItemBean>>() {
				}.getType());
			} else {
				reader.skipValue();
			}
		}

		@Override
		protected void postResult() {
			// Cleared before the isAdded check so the guard in loadData cannot stay closed.
			loading = false;
			if (!isAdded()) return;
			if (refresh) {
				page = 1;
				items.clear();
				sw.setRefreshing(false);
			} else {
				// Raised only on success, so a failed page is asked for again.
				page += 1;
			}
			items.addAll(results);
			((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(results.isEmpty()
					? RecycleViewHeaderLoadMoreAdapter.STATUS.FINISH : RecycleViewHeaderLoadMoreAdapter.STATUS.LOADING);
		}

		@Override
		protected void postFailResult() {
			loading = false;
			if (!isAdded()) return;
			sw.setRefreshing(false);
			((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
			// Transport failure takes the same path as a failed reply.
			postFailResult();
		}
	}
}
