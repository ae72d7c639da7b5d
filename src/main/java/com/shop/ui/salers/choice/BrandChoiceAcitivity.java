/*
 * Lets the user pick a brand from a filterable list from BrandManager.getInstance(), or post a
 * typed name as a new brand, and passes the name and id to setResultWithExtra. The adapter starts
 * from the manager's current list; while resumed, the activity is registered as listener and
 * reloads the adapter on each change notification. Typing in the search box filters the adapter,
 * and the title bar's right button sends the typed text to the server.
 */
package com.shop.ui.salers.choice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.ui.salers.BaseSaleActivity;
import com.shop.adapter.sale.SaleBrandListAdapter;
import com.shop.bean.sale.BrandInfo;
import com.shop.bean.sale.BrandManager;
import com.shop.utils.ProgressModal;
import com.shop.utils.StreamToString;
import com.shop.widget.CustomTitleBar;

import org.apache.http.Header;
import org.json.JSONObject;

public class BrandChoiceAcitivity extends BaseSaleActivity implements TextWatcher, AdapterView.OnItemClickListener,
		BrandManager.BrandDataListener {

	@InjectView(R.id.custom_title_bar)
	CustomTitleBar mTopBarView;
	@InjectView(R.id.brand_choice_search)
	EditText mSearchView;
	@InjectView(R.id.brand_choice_list)
	ListView mBrandListView;

	private SaleBrandListAdapter brandListAdapter;
	private BrandManager brandManager;

	private static final String TITLE = "选择品牌";

	@Override
	public int getLayout() {
		return R.layout.activity_sale_brand_choice;
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		brandManager = BrandManager.getInstance();

		initTitleBar();
		initSearch();
		initList();
	}

	private void initTitleBar() {
		mTopBarView.setTitle(TITLE);
		mTopBarView.setRightButton(R.drawable.signature);
	}

	private void initSearch() {
		mSearchView.addTextChangedListener(this);
	}

	private void initList() {
		brandListAdapter = new SaleBrandListAdapter(this, brandManager.getBrandList());
		mBrandListView.setAdapter(brandListAdapter);
		mBrandListView.setOnItemClickListener(this);
	}

	@Override
	public void onClickTitleBarRightButton(View titleBar) {
		final String name = mSearchView.getText().toString();
		if (!TextUtils.isEmpty(name)) {
			// The progress modal is dismissed in both the success and failure callbacks, including
			// after a parse error, so it does not stay on screen.
			ProgressModal.getInstance().showWithTitle(getWindow(), "添加中");
			RequestParams params = new RequestParams();
			params.put("name", name);
			new AsyncHttpClient().post(this, "http://api.shop.example:8080/shop/wantSell/addNewBrand", params,
					new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
							try {
								String resultStr = StreamToString.bytesToString(responseBody);
								JSONObject completeResult = new JSONObject(resultStr);
								// Only a body whose code field is 200 sets a result; any other
								// code or a JSON error just dismisses the modal and leaves the
								// screen open.
								if (completeResult.getInt("code") == 200) {
									JSONObject dataJson = completeResult.getJSONObject("data");
									String id = dataJson.getString("id");
									setResultWithExtra(name, id);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							ProgressModal.getInstance().dismiss();
						}

						@Override
						public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
							ProgressModal.getInstance().dismiss();
						}
					});
		} else {
			Toast.makeText(this, "请输入添加的品牌", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void notifyDataChanged() {
		// Clears before adding so the adapter shows exactly the manager's current brands instead
		// of accumulating earlier ones.
		brandListAdapter.clear();
		brandListAdapter.addAll(brandManager.getBrandList());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering before requesting lets this activity receive the reply; unregistering in
		// onPause stops updates while it is not in front.
		brandManager.registerListener(this);
		brandManager.requestBrandList();
	}

	@Override
	public void onPause() {
		super.onPause();
		brandManager.unregisterListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BrandInfo info = brandListAdapter.getItem(position);
		// Brands that are not accepted are still listed, but tapping them sets no result.
		if (info.isAccepted()) {
			setResultWithExtra(info.getName(), info.getId());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String content = s.toString();
		// Each keystroke runs the adapter's filter with the whole field text as the query.
		brandListAdapter.getFilter().filter(content);
		brandListAdapter.notifyDataSetChanged();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
