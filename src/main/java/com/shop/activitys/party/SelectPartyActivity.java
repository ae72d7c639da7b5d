/*
 * Shows a screen for picking party goods. It reads the chosen party's id and title from the
 * launching intent, sets up the title bar, grid and bottom bar, and asks the server for the
 * current user's items. When that request succeeds, the JSON reply is parsed into itemsOfUser, and
 * getImgs rebuilds imagePaths from each item's image URL. Tapping the bottom bar shows a folder
 * popup and dims the window until the popup is dismissed; the popup's height comes from the screen
 * height measured in initViews. The title bar's right button opens MainActivity.
 */
package com.shop.activitys.party;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.ui.BaseActivity;
import com.shop.ui.home.MainActivity;
import com.shop.adapter.ImageSelectionAdapter;
import com.shop.bean.ImageFolder;
import com.shop.bean.party.Item;
import com.shop.bean.party.ItemsOfUser;
import com.shop.manager.LoginManager;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.ShopPreference;
import com.shop.utils.StreamToString;
import com.shop.widget.CustomTitleBar;
import com.shop.widget.ListImageDirPopupWindow;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SelectPartyActivity extends BaseActivity implements
		ListImageDirPopupWindow.OnImageDirSelected {

	protected static final String TAG = "SelectPartyActivity";

	@InjectView(R.id.custom_title_bar)
	CustomTitleBar mCustomBar;
	
	// 手机屏幕的高度,供PopupWindow
	private int screenHeight2;

	private GridView gridView;
	private ImageSelectionAdapter imageAdapter;
	/**
	 * Paths of the images the user has picked; a set, so picking the same path twice keeps a
	 * single entry.
	 */
	private HashSet<String> selectedImages = new HashSet<String>();
	RelativeLayout bottomLayout;
	/**
	 * 分组弹出框
	 */
	private ListImageDirPopupWindow popupWindow;

	// / 各种控件
	private TextView chooseDirText; // 下部弹出选择按钮
	private TextView totalCountText; // gridView 下部选择按钮,显示子目录总图片数
	private LinearLayout nextButtonLayout; // 下一步按钮

	// / 数据源
	private List<ImageFolder> imageFolders = new ArrayList<ImageFolder>(); // 图片分组
	/**
	 * Null until a parsed reply with data arrives; otherwise it holds one URL per item, in the
	 * server's order.
	 */
	private List<String> imagePaths; // 图片数据

	// 选中的主题的内容包括id和名称
	private String partyId;
	private String partyTitle;

	/**
	 * Handles any message the same way: it dismisses progressDialog and then calls showData, so
	 * progressDialog must be set before a message is sent here.
	 */
	private Handler handler5 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			showData();
		}
	};

	int count = 0;

	ProgressDialog progressDialog;

	protected ItemsOfUser itemsOfUser;
	private ShopPreference preference2;

	// 实现抽象函数
	@Override
	public int getLayout() {
		return R.layout.activity_chose_goods;
	}

	// 获取从上一个页面传递过来的数据
	@Override
	protected void initViews(Bundle savedInstanceState) {
		Log.d(TAG, "initView");
		initViews();
	}

	@Override
	protected void initData() {

		Log.d(TAG, "initDAta");

		// The preference helper is created first, before the load and listener setup that follow.
		preference2 = new ShopPreference(this);
		// 获取图片数据
		getImages();
		// The popup must be built before setListeners, because the bottom-bar click shows this
		// popup.
		initPopupWindow();
		// 设置各个监听器事件
		setListeners();
	}

	final void showData() {
		Log.d(TAG, "data2View");
	}

	/**
	 * 初始化展示文件夹的popupWindw
	 */
	private void initPopupWindow() {
		// The popup spans the full width and 70% of the screen height, cast down to an int; for
		// example, 1920 pixels gives 1344. The height is read from screenHeight2, so a zero value
		// would give a zero-height popup.
		popupWindow = new ListImageDirPopupWindow(
				WindowManager.LayoutParams.MATCH_PARENT, (int) (screenHeight2 * 0.7),
				imageFolders, LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.list_dir, null));

		// Dismissing the popup sets the window alpha back to 1.0, undoing the 0.3 dim applied when
		// it was shown.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// 恢复背景亮度
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1.0f;
				getWindow().setAttributes(lp);
			}
		});
		// 设置选择文件夹的回调
		popupWindow.setOnImageDirSelected(this);
	}

	/**
	 * The items request is asynchronous, so getImgs runs before onSuccess can set itemsOfUser; on
	 * a first load imagePaths stays null until onSuccess rebuilds it from the response.
	 */
	private void getImages() {
		getItemList();
		getImgs();
	}

	// 取得所有的图片地址
	private void getImgs() {
		// With no reply yet, or a reply without data, the list is set to null rather than left
		// empty, so readers must check for null.
		if (itemsOfUser != null && itemsOfUser.getData() != null) {
			imagePaths = new ArrayList<String>();
			for (int i = 0; i < itemsOfUser.getData().size(); i++) {
				Item item = itemsOfUser.getData().get(i);
				String url = item.getImg();
				imagePaths.add(url);
			}
		} else {
			imagePaths = null;
		}
	}

	protected void getItemList() {
		Log.d(TAG, "getItemList");
		// A new client is made for each call, and the request runs in the background.
		final AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// The current user's id goes in the query string; the params object stays empty.
		String path = "http://api.shop.example:8080/shop/party/itemsofUser?"
				+ "uid=" + LoginManager.getInstance().getCurrentUid();
		Log.d(TAG, "path=" + path);
		// The callbacks below run later, after getItemList has returned; on failure only a log
		// line is written and imagePaths is left as it was.
		client.post(path, params, new AsyncHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				Log.d(TAG, "onFailure");
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				Log.d(TAG, "onSuccess");
				try {
					final String s = StreamToString.bytesToString(responseBody);
					// Any parse error is caught below, so a bad reply leaves itemsOfUser and
					// imagePaths unchanged.
					itemsOfUser = ShopJsonParser.fromJson2(s, ItemsOfUser.class);
					// The list is rebuilt here, because the first getImgs call ran before this
					// reply arrived.
					getImgs();
					Log.d(TAG, s);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});// end post

	}

	/**
	 * 初始化各种控件
	 */
	private void initViews() {
		// 初始化顶部的基本控件
		mCustomBar.setTitle("选择派对商品");
		mCustomBar.setRightButton(R.drawable.cancelbig);

		// 手机屏幕的高度,供PopupWindow
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

		// Full display height in pixels, later used by initPopupWindow.
		screenHeight2 = outMetrics.heightPixels;

		// 各个控件
		gridView = (GridView) findViewById(R.id.id_gridView);
		chooseDirText = (TextView) findViewById(R.id.id_choose_dir);
		totalCountText = (TextView) findViewById(R.id.id_total_count);
		nextButtonLayout = (LinearLayout) findViewById(R.id.partychose_nextbutton_LinearLayout);
		bottomLayout = (RelativeLayout) findViewById(R.id.id_bottom_ly);

		// partyId and partyTitle stay null when the activity was started without extras.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			partyId = extras.getString("party_id");
			partyTitle = extras.getString("party_title");
			Toast.makeText(SelectPartyActivity.this,
					partyTitle + ", " + partyId, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 设置按钮的监听事件,这里包括底部的展示更多图片和下一步按钮
	 */
	private void setListeners() {
		// 点击底部栏
		bottomLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				popupWindow.setAnimationStyle(R.style.anim_popup_dir);
				// The popup is anchored under the bottom bar with no offset.
				popupWindow.showAsDropDown(bottomLayout, 0, 0);

				// 设置背景颜色变暗
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				// The window is dimmed to 30% alpha while the popup is open.
				lp.alpha = .3f;
				getWindow().setAttributes(lp);
			}
		});

		// 点击下一步按钮
		nextButtonLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

	}

	@Override
	public void onImageDirSelected(ImageFolder folder) {

	}

	/**
	 * 更新派对标题
	 */
	private void updatePartyTitle() {
		final AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// Both values come from the intent extras and may be null.
		params.put("id", partyId);
		params.put("title", partyTitle);
		client.post("http://api.shop.example:8080/shop/party/updatePartyTitle?",
				params, new AsyncHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						Log.d(TAG, "onFailure");
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						Log.d(TAG, "onSuccess");
					}
				});// end post
	}

	public void onClickTitleBarBackButton(View v) {
		finish();
	}

	/**
	 * Opens MainActivity with pageID 1 and def_fragement 1; this screen is not finished here.
	 */
	public void onClickTitleBarRightButton(View v) {
		Intent intent = new Intent();
		intent.putExtra("pageID", 1);
		intent.putExtra("def_fragement", 1);
		intent.setClass(SelectPartyActivity.this, MainActivity.class);

		startActivity(intent);
	}
}
