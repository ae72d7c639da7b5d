/*
 * Collects a refund or return request for one order and posts it as a form with images. The caller
 * supplies the order id, total and a status through extras; the user picks a type, a reason from
 * MyBuySecleterActivity, an amount, a note and up to three images. onClick validates these in a
 * fixed order before submitRefund runs, and onActivityResult serves both the reason screen and the
 * gallery picks, telling them apart by result code.
 */
package com.shop.activitys.user.mybuy;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.activitys.BaseActivity;
import com.shop.manager.LoginManager;
import com.shop.utils.GetPathToUri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**退款
 */
public class RefundActivity extends BaseActivity implements OnClickListener {

	@InjectView(R.id.ll_tuik)
	LinearLayout ll_tuik;

	@InjectView(R.id.iv_isChoes)
	ImageView iv_isChoes;

	@InjectView(R.id.ll_tuiktuih)
	LinearLayout ll_tuiktuih;

	@InjectView(R.id.iv_isnoChoes)
	ImageView iv_isnoChoes;

	@InjectView(R.id.ll_Refund)
	LinearLayout ll_Refund;

	@InjectView(R.id.tv_tuikyy)
	TextView tv_tuikyy;

	@InjectView(R.id.ed_Refundmoney)
	EditText ed_Refundmoney;

	@InjectView(R.id.ed_Refundshuoming)
	EditText ed_Refundshuoming;

	@InjectView(R.id.ib_topbar_icon)
	LinearLayout ib_topbar_icon;

	@InjectView(R.id.tv_topbar_title)
	TextView tv_topbar_title;

	@InjectView(R.id.tv_mybuynext)
	TextView tv_mybuynext;

	/**1  退货,0  退款*/
	private int refundType = 0;

	@InjectView(R.id.iv_submitpica)
	ImageView iv_submitpica;

	@InjectView(R.id.iv_submitpicb)
	ImageView iv_submitpicb;

	@InjectView(R.id.iv_submitpicc)
	ImageView iv_submitpicc;

	/**
	 * Request codes for the three image slots; they start at 2 so they differ from the code 1 used
	 * when opening the reason screen.
	 */
	private static final int REQUEST_PIC_A = 2;
	private static final int REQUEST_PIC_B = 3;
	private static final int REQUEST_PIC_C = 4;
	private String orderId;
	private double totalMoney;
	//退款原因
	private String reason;
	private double refundMoney;
	private String remark;
	private String extraText;

	private List<String> reasonList;

	private Map<String, String> paramMap;

	private List<String> imagePaths;

	/**
	 * Maps a slot's request code to the path last picked for it, so a re-pick replaces that slot's
	 * entry in imagePaths instead of adding a second one.
	 */
	private Map<Integer, String> slotPaths = new HashMap<Integer, String>();

	/**
	 * Copy of the isFh extra; a value of 8 makes submitRefund send rtype -1 whatever type was
	 * chosen.
	 */
	private int fhStatus;

	@Override
	public int getLayout() {
		return R.layout.mybuy_refund_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

		paramMap = new HashMap<String, String>();
		imagePaths = new ArrayList<String>();

		tv_topbar_title.setText("退款");

		ll_tuiktuih.setOnClickListener(this);
		ll_tuik.setOnClickListener(this);
		ll_Refund.setOnClickListener(this);
		ib_topbar_icon.setOnClickListener(this);
		tv_mybuynext.setOnClickListener(this);
		iv_submitpica.setOnClickListener(this);
		iv_submitpicb.setOnClickListener(this);
		iv_submitpicc.setOnClickListener(this);
		getIntentData();

	}

	private void getIntentData() {
		// The launching intent must carry extras, since getExtras returns null otherwise; absent
		// keys read as null, 0.0 and 0.
		orderId = getIntent().getExtras().getString("tid");
		totalMoney = getIntent().getExtras().getDouble("total");
		fhStatus = getIntent().getExtras().getInt("isFh");
		
		// Example: a total of 59.9 gives the hint "最多可退 59.9"; the same value caps the amount in
		// onClick.
		ed_Refundmoney.setHint("最多可退 " + totalMoney);

		remark = ed_Refundshuoming.getText().toString();

	}

	private void submitRefund(int r_type, String oid) {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// Each picked path becomes a File part under "imgs", and a file that cannot be opened is
		// printed and skipped. With no images an empty stream is sent under the same key instead.
		int count = imagePaths.size();
		if (count != 0) {
			File[] files = new File[count];
			for (int i = 0; i < count; i++) {
				files[i] = new File(imagePaths.get(i));
				try {
					params.put("imgs", files[i]);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		} else {
			byte[] bytes = new byte[0];
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			params.put("imgs", bais);
		}
		params.put("reason", reason);
		params.put("money", ed_Refundmoney.getText().toString());
		params.put("remark", ed_Refundshuoming.getText().toString());
		params.put("oid", oid);
		// rtype is the chosen refundType, 0 or 1, unless fhStatus is 8.
		if (fhStatus == 8) {
			params.put("rtype", -1);
		} else {
			params.put("rtype", r_type);
		}
		params.put("userId", LoginManager.getInstance(RefundActivity.this).getLoginInfo().getUser().getId());

		client.post(RefundActivity.this, "http://203.0.113.10:8080/shop/applyreturn/postApplyReturn?", params,
				new RefundActivity$1(RefundActivity.this));
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_topbar_icon:

			finish();

			break;

		case R.id.tv_mybuynext:

			// Checks stop at the first failure: a type, a non-empty amount, one that parses, one
			// not above totalMoney, a reason, then a note. Example: with totalMoney 50, "abc"
			// fails parsing and "60" fails the cap.
			if (iv_isnoChoes.getVisibility() == View.INVISIBLE && iv_isChoes.getVisibility() == View.INVISIBLE) {
				Toast.makeText(this, "请选择退款类型", Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(ed_Refundmoney.getText().toString())) {
				Toast.makeText(this, "请输入退款金额", Toast.LENGTH_SHORT).show();
			} else if (Double.isNaN(refundMoney = parseRefundMoney(ed_Refundmoney.getText().toString()))) {
				Toast.makeText(this, "请输入正确的退款金额", Toast.LENGTH_SHORT).show();
			} else if (refundMoney > totalMoney) {
				Toast.makeText(this, "输入金额不能大于总金额", Toast.LENGTH_SHORT).show();
			} else if (reason == null) {
				Toast.makeText(this, "请选择退款原因", Toast.LENGTH_SHORT).show();

			} else if ("".equals(ed_Refundshuoming.getText().toString())) {
				Toast.makeText(this, "请输入退款说明", Toast.LENGTH_SHORT).show();
			} else {

				submitRefund(refundType, orderId);
			}

			break;

		case R.id.ll_tuik:

			// Tapping an option selects it and clears the other; tapping the selected one again
			// leaves both hidden. refundType keeps its last value then, but the first submit check
			// catches the empty choice.
			if (iv_isChoes.getVisibility() == View.INVISIBLE) {
				iv_isChoes.setVisibility(View.VISIBLE);
				iv_isnoChoes.setVisibility(View.INVISIBLE);

				refundType = 0;
			} else {

				iv_isChoes.setVisibility(View.INVISIBLE);
			}

			break;

		case R.id.ll_tuiktuih:

			if (iv_isnoChoes.getVisibility() == View.INVISIBLE) {
				iv_isnoChoes.setVisibility(View.VISIBLE);
				iv_isChoes.setVisibility(View.INVISIBLE);

				refundType = 1;
			} else {

				iv_isnoChoes.setVisibility(View.INVISIBLE);
			}

			break;

		case R.id.ll_Refund:

			Bundle bundle = new Bundle();

			// Sends the current type so the reason screen shows the matching list.
			bundle.putInt("whatStyle", refundType);//选择退款的原因时

			openActivity(MyBuySecleterActivity.class, bundle, 1);

			break;

		case R.id.iv_submitpica:
			pickImage(REQUEST_PIC_A);
			break;

		case R.id.iv_submitpicb:
			pickImage(REQUEST_PIC_B);
			break;

		case R.id.iv_submitpicc:
			pickImage(REQUEST_PIC_C);
			break;

		default:
			break;
		}

	}

	/**
	 * Returns NaN for text Double.parseDouble rejects, so the caller tests with Double.isNaN
	 * instead of catching.
	 */
	private double parseRefundMoney(String text) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	private void pickImage(int requestType) {
		Intent openAlbumIntent = new Intent();
		openAlbumIntent.setType("image/*");
		openAlbumIntent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(openAlbumIntent, requestType);
	}

	/**
	 * Reads the MediaStore DATA column of the first row and falls back to GetPathToUri when that
	 * is empty. Any exception is printed and the path found so far is returned, starting as an
	 * empty string; an opened cursor is closed in every case.
	 */
	public static String getRealPathFromUri(Activity context, Uri contentUri) {
		Cursor cursor = null;
		String imagePath = "";
		try {
			String[] filePathColumn = {MediaStore.Images.Media.DATA};
			ContentResolver resolver = context.getContentResolver();
			cursor = resolver.query(contentUri, filePathColumn, null, null, null);
			int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			imagePath = cursor.getString(columnIndex);

			if (TextUtils.isEmpty(imagePath)) {
				// 查询不到路径时改用 GetPathToUri 解析
				imagePath = GetPathToUri.getPath(context, contentUri);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return imagePath;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {


		// Result code 1 comes from the reason screen and RESULT_OK (-1) from the gallery, so at
		// most one branch runs. An empty reason text leaves the previous reason in place.
		if (resultCode == 1 && data != null) {
			String res = data.getStringExtra("selecter");
			if (!TextUtils.isEmpty(res)) {

				tv_tuikyy.setText(res);
				reason = tv_tuikyy.getText().toString();//退款原因
			}
		}

		if (resultCode == Activity.RESULT_OK && data != null) {
			Uri contentUri = data.getData();
			String imagePath = getRealPathFromUri(this, contentUri);

			if (requestCode == REQUEST_PIC_A) {
				ImageLoader.getInstance().displayImage("file://" + imagePath, iv_submitpica);
			} else if (requestCode == REQUEST_PIC_B) {
				ImageLoader.getInstance().displayImage("file://" + imagePath, iv_submitpicb);
			} else {
				ImageLoader.getInstance().displayImage("file://" + imagePath, iv_submitpicc);
			}
			// Example: picking p1 then p2 for slot A leaves imagePaths as [p2]; then picking p3
			// for slot B gives [p2, p3].
			String oldPath = slotPaths.put(requestCode, imagePath);
			if (oldPath != null) {
				imagePaths.remove(oldPath);
			}
			imagePaths.add(imagePath);
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

}
