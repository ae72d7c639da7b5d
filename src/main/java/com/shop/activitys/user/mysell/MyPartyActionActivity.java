/*
 * Shows a paged list of the user's joined or created parties, chosen by the partyCode extra.
 * initViews sets the title and the list listeners and adds the footer; initData then requests page
 * 1, and its handler installs the adapter. When scrolling stops with the last row visible, the
 * next page is requested and appended to that adapter.
 */
package com.shop.activitys.user.mysell;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.RequestParams;
import com.shop.ui.BaseActivity;
import com.shop.adapter.user.MySellPartyAdapter;
import com.shop.bean.party.PartyBean;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.utils.ProgressModal;

import java.util.ArrayList;
import java.util.List;

/**
 * 我卖的－ 发起的 参与的
 */
public class MyPartyActionActivity extends BaseActivity implements
		OnScrollListener {

	@InjectView(R.id.listview_mesellparty)
	ListView listview_mesellparty;
	@InjectView(R.id.ib_topbar_icon)
	LinearLayout ib_topbar_icon;
	@InjectView(R.id.tv_topbar_title)
	TextView tv_topbar_title;

	MySellPartyAdapter adapter;

	/**
	 * Number of the last page requested; loadNextPage raises it before sending, and the first-page
	 * handler sets it back to 1.
	 */
	int page = 1;
	private String userId;
	/*
	 * 参加的派对类型
	 */
	public final static int JOINED_TYPE = 0;
	/*
	 * 发起的派对类型
	 */
	public final static int CREATED_TYPE = 1;
	/**
	 * Read from the intent extra, defaulting to 0, and sent as the request's type parameter.
	 */
	int partyCode;

	View footerView;

	@Override
	public int getLayout() {
		return R.layout.mysell_party_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// A missing extra yields 0, which is JOINED_TYPE; any value other than 0 or 1 leaves the
		// title unchanged.
		partyCode = getIntent().getIntExtra("partyCode", 0);

		switch (partyCode) {
		case JOINED_TYPE:
			tv_topbar_title.setText("参加的派对");
			break;
		case CREATED_TYPE:
			tv_topbar_title.setText("发起的派对");
			break;
		}

		ib_topbar_icon.setOnClickListener(new MyPartyActionActivity$1(this));

		listview_mesellparty.setOnScrollListener(this);

		// add footview
		footerView = getLayoutInflater().inflate(R.layout.agv_foot, null);
		// The footer is added before any adapter is set, which ListView requires for addFooterView
		// on older Android versions.
		listview_mesellparty.addFooterView(footerView);
		footerView.setOnClickListener(new MyPartyActionActivity$2(this));
	}

	private List<PartyBean> parties = new ArrayList<PartyBean>();

	@Override
	protected void initData() {
		userId = LoginManager.getInstance().getLoginInfo().getUser().getId();
		requestFirstPage();
	}

	/**
	 * 请求数据集合第一页
	 */
	private void requestFirstPage() {
		ProgressModal.getInstance().showWithTitle(getWindow(), "加载中");

		RequestParams params = new RequestParams();
		params.put("userid", userId);
		params.put("page", 1);
		params.put("rows", 6);
		/*
		 * 0 参与的派对 1 发起的派对
		 */
		params.put("type", partyCode);
		RestClient.post("http://api.shop.example:8080/shop/party/myjoinedOrCreatePartyList?", params,
				new MyPartyActionActivity$3(this));
	}

	private void loadNextPage() {

		RequestParams params = new RequestParams();
		// Incremented before sending, so with page at 1 after the first load this asks for page 2,
		// then 3, each with 6 rows.
		++page;
		params.put("userid", userId);
		params.put("page", page);
		params.put("rows", 6);
		/*
		 * 0 参与的派对 1 发起的派对
		 */
		params.put("type", partyCode);
		RestClient.post("http://api.shop.example:8080/shop/party/myjoinedOrCreatePartyList?", params,
				new MyPartyActionActivity$4(this));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:

			break;
		case OnScrollListener.SCROLL_STATE_FLING:

			break;
		case OnScrollListener.SCROLL_STATE_IDLE:
			// getCount includes the footer, so this fires once the footer row is the last visible
			// position.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				loadNextPage();
			}
			break;
		default:
			break;
		}
	}

}
