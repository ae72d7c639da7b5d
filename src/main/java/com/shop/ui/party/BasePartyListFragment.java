/*
 * Loads a paged list of parties from the group-buy endpoint into a load-more recycler list, and
 * handles the row actions the list reports back. loadData routes to refreshParties or loadMore;
 * both post asynchronously, share pageNumber and partyList, and use isLoading to drop new requests
 * while one is in flight. Refresh replaces the list from page 1, load-more appends the next page,
 * and the footer status shows whether more pages remain. Subclasses supply getType.
 */
package com.shop.ui.party;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.adapter.RecycleViewHeaderLoadMoreAdapter;
import com.shop.bean.party.PartyAttitudeResponse;
import com.shop.bean.party.PartyBean;
import com.shop.bean.party.PartyResponse;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.account.UserHomeActivity;
import com.shop.ui.home.BaseHomeListFragment;
import com.shop.ui.party.adapter.PartyItermediary;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePartyListFragment extends BaseHomeListFragment
		implements PartyItermediary.PartyOperatorListener {

	public static final String TAG = BasePartyListFragment.class
			.getSimpleName();
	/**
	 * Serves both as the rows requested and as the end test: a page shorter than 5 marks the list
	 * finished.
	 */
	public static final int PAGE_SIZE = 5;
	/**
	 * The PartyItermediary receives this same list, so changing it and then notifying the adapter
	 * is how the rows update.
	 */
	List<PartyBean> partyList = new ArrayList<PartyBean>();
	/**
	 * The 1-based page last requested; refresh resets it to 1 and loadMore increments it before
	 * sending.
	 */
	private int pageNumber = 1;

	public static final int PARTY_TYPE_1 = 1;
	public static final int PARTY_TYPE_2 = 2;
	public static final int PARTY_TYPE_3 = 3;

	@Override
	protected RecycleViewHeaderLoadMoreAdapter createAdapter() {
		// The layout manager is set up first because the adapter below takes it in its
		// constructor.
		layoutManager = new LinearLayoutManager(getActivity());
		mList.setLayoutManager(layoutManager);
		PartyItermediary partyItermediary = new PartyItermediary(partyList,
				getActivity());
		// Row clicks for follow, like, comment, image and share come back to the listener methods
		// at the end of this class.
		partyItermediary.setPartyOperatorListener(this);
		return new RecycleViewHeaderLoadMoreAdapter(getActivity(),
				layoutManager, partyItermediary);
	}

	@Override
	protected void setUp() {
		super.setUp();
	}

	/**
	 * Set before each post and cleared on every callback path, early returns included; if a path
	 * left it set, every later load would be ignored.
	 */
	boolean isLoading = false;

	@Override
	protected void loadData(boolean isRefresh) {
		// A call made while a request is pending is dropped, not queued, so pulling to refresh
		// during a load-more does nothing.
		if (!isLoading) {
			if (isRefresh) {
				refreshParties();
			} else {
				loadMore();
			}
		}
	}

	private void refreshParties() {
		isLoading = true;
		pageNumber = 1;
		RequestParams params = new RequestParams();
		params.put("rows", PAGE_SIZE);
		params.put("page", pageNumber);
		params.put("userid", LoginManager.getInstance().getCurrentUid());
		RestClient.post("http://api.store.example:8080/shop/groupbuy/getGroupBuyInfoList",
				params, new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						// When the view is gone the reply is discarded, but the flag is still
						// cleared so a later load can run.
						if (getView() == null) {
							isLoading = false;
							return;
						}
						sw.setRefreshing(false);
						try {
							String json = StreamToString.bytesToString(responseBody);
							PartyResponse response = ShopJsonParser.fromJson2(
									json, PartyResponse.class);
							// Only code 200 changes the list; any other code leaves the rows and
							// the footer as they were.
							switch (response.code) {
							case 200:

								partyList.clear();
								partyList.addAll(response.data);
								adapter.notifyDataSetChanged();

								// With PAGE_SIZE 5, a reply of 3 parties sets FINISH, while
								// exactly 5 sets LOADING even if the next page turns out to be
								// empty.
								if (response.data.size() < PAGE_SIZE) {
									((RecycleViewHeaderLoadMoreAdapter) adapter)
											.setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FINISH);
								} else {
									((RecycleViewHeaderLoadMoreAdapter) adapter)
											.setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.LOADING);
								}
								break;
							}
						} catch (Exception e) {
							// Parse errors, including a response with no data list, end here and
							// set the footer to FAIL.
							e.printStackTrace();
							((RecycleViewHeaderLoadMoreAdapter) adapter)
									.setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
						}
						isLoading = false;
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						Log.d(TAG, "load data failure");
						if (getView() == null) {
							isLoading = false;
							return;
						}
						sw.setRefreshing(false);
						isLoading = false;
						((RecycleViewHeaderLoadMoreAdapter) adapter)
								.setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
					}
				});
	}

	private void loadMore() {
		isLoading = true;
		// The page is advanced before sending and every failure path below steps it back. Example:
		// after a refresh it is 1, loadMore sends 2, and a failure returns it to 1, so the retry
		// sends 2 again.
		pageNumber++;
		RequestParams params = new RequestParams();
		params.put("userid", LoginManager.getInstance().getCurrentUid());
		params.put("rows", PAGE_SIZE);
		params.put("page", pageNumber);
		RestClient.post("http://api.store.example:8080/shop/groupbuy/getGroupBuyInfoList",
				params, new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							String json = StreamToString.bytesToString(responseBody);
							PartyResponse response = ShopJsonParser.fromJson2(
									json, PartyResponse.class);
							switch (response.code) {
							case 200:
								// New parties are appended after the existing rows in the order
								// the server returns them.
								partyList.addAll(response.data);

								if (response.data.size() < PAGE_SIZE) {
									((RecycleViewHeaderLoadMoreAdapter) adapter)
											.setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FINISH);
								} else {
									((RecycleViewHeaderLoadMoreAdapter) adapter)
											.setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.LOADING);
								}
								break;
							default:
								// A non-200 code rolls the page back but leaves the footer status
								// unchanged.
								pageNumber--;
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
							pageNumber--;
							((RecycleViewHeaderLoadMoreAdapter) adapter)
									.setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
						}
						isLoading = false;
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						Log.d(TAG, "load data failure");
						pageNumber--;
						isLoading = false;
						((RecycleViewHeaderLoadMoreAdapter) adapter)
								.setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
					}
				});
	}

	public abstract int getType();

	// ///////////////////////////////////////////////////////////////
	// implements PartyItermediary.PartyOperatorListener
	// interface
	// ///////////////////////////////////////////////////////////////

	@Override
	public void onFollowChanged(String uid, boolean isFollowed) {
		// Nothing is sent unless ensureLoggedIn returns true.
		if (LoginManager.getInstance().ensureLoggedIn(getActivity())) {
			String api;
			RequestParams params = new RequestParams();
			params.put("tid", uid);
			params.put("like", 1);
			// The flag picks the endpoint, and the user id goes under "uid" when adding but under
			// "userId" when removing; "like" is always 1.
			if (isFollowed) {
				api = "http://api.store.example:8080/shop/wish/addWishItem?";
				params.put("uid", LoginManager.getInstance().getCurrentUid());

			} else {
				api = "http://api.store.example:8080/shop/wish/removeWishItem?";
				params.put("userId", LoginManager.getInstance().getCurrentUid());
			}
			RestClient.post(api, params,
					new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							try {
								String json = StreamToString.bytesToString(responseBody);
								Log.d(TAG, json);

								SendInfo info = ShopJsonParser.fromJson2(json,
										SendInfo.class);
								// The result is only logged, so neither outcome changes the list.
								switch (info.getCode()) {
								case 200:
									Log.d(TAG, "add wish sucess");
									break;
								}
							} catch (Exception e) {
								e.printStackTrace();
								Log.d(TAG, "add wish failed");
							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							Log.d(TAG, "add wish failed");
						}
					});
		}
	}

	@Override
	public void onPartyImageClick(PartyBean partyBean) {
		PartyItemsActivity.start(getActivity(), partyBean);
	}

	@Override
	public void onCommentClick(PartyBean partyBean) {
		PartyCommentActivity.start(getActivity(), partyBean);
	}

	@Override
	public void onLikeClick(final PartyBean partyBean, final int likeid,
			final int position) {
		if (LoginManager.getInstance().ensureLoggedIn(getActivity())) {
			RequestParams params = new RequestParams();
			params.put("partyid", partyBean.id);
			// likeid is sent as the chosen attitude, next to the party id and the current user.
			params.put("attitude", likeid);
			params.put("userid", LoginManager.getInstance().getCurrentUid());

			RestClient.post("http://api.store.example:8080/shop/groupbuy/addPartyAttitude", params,
					new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							try {
								String json = StreamToString.bytesToString(responseBody);
								Log.d(TAG, json);
								PartyAttitudeResponse response = ShopJsonParser
										.fromJson2(json,
												PartyAttitudeResponse.class);
								switch (response.getCode()) {
								case 200:

									// On 200 the four counters of the row at position are
									// overwritten with the server's values; position was captured
									// at click time, so the list must still hold that party at
									// that index when the reply arrives.
									partyList.get(position).attitude = response
											.getData().getAttitude();
									partyList.get(position).justsoso = response
											.getData().getJustsoso();
									partyList.get(position).insentience = response
											.getData().getInsentience();
									partyList.get(position).mystyle = response
											.getData().getMystyle();
									adapter.notifyDataSetChanged();
									break;

								default:
									break;
								}
							} catch (Exception e) {
								e.printStackTrace();
								Log.d(TAG, "failed");
							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							Log.d(TAG, "failed");
						}
					});
		}

	}

	@Override
	public void onShareClick(String userId) {
		// Opens UserHomeActivity for the given user id.
		UserHomeActivity.start(getActivity(), userId);
	}

}
