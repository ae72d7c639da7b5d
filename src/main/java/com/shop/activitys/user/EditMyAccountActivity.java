/*
 * Shows the signed-in user's profile and routes edits to other screens. loadAccountInfo fetches
 * the profile into the bound views, on first display and again on every onRestart. Values saved on
 * the name, job or sign screens therefore appear when the user comes back. Tapping a row opens the
 * matching edit screen with the current text as an extra; the header row instead opens a
 * camera-or-gallery dialog. The chosen image arrives in onActivityResult, is resolved to a file
 * path and posted by uploadHeadImage, whose handler runs loadAccountInfo again.
 */
package com.shop.activitys.user;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.manager.LoginManager;
import com.shop.utils.GetPathToUri;
import com.shop.utils.ProgressModal;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder3;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 修改个人信息 详细资料
 */
public class EditMyAccountActivity extends BaseLeftBackActivity implements
		View.OnClickListener {
	@InjectView(R.id.ll_header)LinearLayout ll_header;// 头像

	@InjectView(R.id.ll_name)LinearLayout ll_name;// 昵称

	@InjectView(R.id.ll_zhiye)LinearLayout ll_zhiye;// 职业

	@InjectView(R.id.ll_city)LinearLayout ll_city;// 城市

	@InjectView(R.id.ll_sign)LinearLayout ll_sign;// 签名

	@InjectView(R.id.tv_cityname)TextView tv_cityname;// 设置城市
	
	@InjectView(R.id.tv_small_name)TextView tv_small_name;//昵称
	
	@InjectView(R.id.tv_small_job)TextView tv_small_job;//职位
	
	@InjectView(R.id.tv_small_qianming)TextView tv_small_qianming;//签名
	
	@InjectView(R.id.iv_small_userhead)ImageView iv_small_userhead;//头像
	
	/** 获取相机 **/
	public static final int REQUEST_CAMERA = 1;

	/** 获取相册 **/
	public static final int REQUEST_GALLERY = 2;

	@Override
	public int getLayout() {
		return R.layout.edituserinfo_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("编辑个人信息");
		loadAccountInfo();
		bindClickListeners();
	}

	@Override
	protected void onStart() {
		super.onStart();
		
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Runs whenever the activity returns from being stopped, for example after an edit screen
		// finishes, so saved changes are shown.
		loadAccountInfo();
	}
	/**
	 * Posts userId and lets EditMyAccountActivity$1 fill the views. Nothing here blocks, so the
	 * views show their old text until the reply arrives.
	 */
	final void loadAccountInfo(){
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		
		params.put("userId", LoginManager.getInstance(EditMyAccountActivity.this).getLoginInfo().getUser().getId());
		DisplayImageOptions options = new DisplayImageOptions.Builder()   
		.displayer(new RoundedBitmapDisplayer(100))  
		.build();   
		client.post(this, "http://203.0.113.10:8080/shop/shop/showAccount?", params,
				new EditMyAccountActivity$1(this, options));
	}
	
	private void bindClickListeners() {
		ll_header.setOnClickListener(this);
		ll_name.setOnClickListener(this);
		ll_zhiye.setOnClickListener(this);
		ll_city.setOnClickListener(this);
		ll_sign.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}
	private String pendingTitle;

	private String pendingName;

	private String pendingJob;

	private String pendingSign;

	private String pendingDesc;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// bindClickListeners does not register this id, so it only reaches this method if some
		// other code sets this activity as that view's listener.
		case R.id.ll_topbar_myacc_back:
			finish();
			break;
		case R.id.ll_header:
			showPickDialog();
			break;
		case R.id.ll_name:
			Intent nameIt = new Intent(EditMyAccountActivity.this,
					EditUserNameActivity.class);
			// The current nickname is passed under the key name, so EditUserNameActivity starts
			// pre-filled.
			nameIt.putExtra("name", tv_small_name.getText().toString());
			startActivity(nameIt);
			break;
		case R.id.ll_zhiye:
			Intent zhiyeIntent = new Intent(EditMyAccountActivity.this,
					EditUserZhiYeActivity.class);
			zhiyeIntent.putExtra("zhiye", tv_small_job.getText().toString());
			startActivity(zhiyeIntent);
			break;
		case R.id.ll_city:
			openActivity(CityListActivity.class);
			// The activity finishes after opening the city list, so coming back needs a fresh
			// start rather than onRestart.
			finish();
			break;
		case R.id.ll_sign:
			Intent signIntent = new Intent(EditMyAccountActivity.this,
					EditUserZiWoJieShaoActivity.class);
			signIntent.putExtra("sign", tv_small_qianming.getText().toString());
			startActivity(signIntent);
			break;
		default:
			break;
		}
	}

	private Intent pickIntent;

	private String imagePath;

	private Uri cameraImageUri;

	/**
	 * Button 1 is bound to $3 (camera) and button 2 to $2 (gallery). Each listener cancels this
	 * same builder instance after starting its intent.
	 */
	public void showPickDialog() {
		final NiftyDialogBuilder3 builder = NiftyDialogBuilder3
				.getInstance(this);
		builder.withTitle((CharSequence) null)
				.withColor("#515151")
				.withMessage((CharSequence) null)
				.withDuration(700).withEffect(Effectstype.SlideBottom)
				.withButton1Text("拍照")
				.withButton2Text("从相册选择照片")
				.withCancelable(true)
				.setButton1Click(new EditMyAccountActivity$3(this, builder))
				.setButton2Click(new EditMyAccountActivity$2(this, builder))
				.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Uri uri = null;
		// A cancelled camera or picker returns a resultCode other than RESULT_OK, so uri stays
		// null and nothing is uploaded.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CAMERA:
				// The camera's result is read from cameraImageUri, set in takePhoto, not from
				// data, because the photo was written to that Uri via EXTRA_OUTPUT.
				uri = cameraImageUri;
				break;
			case REQUEST_GALLERY:
				uri = data.getData();
				break;
			default:
				break;
			}
		}
		// nothing was picked or taken, so there is nothing to upload
		if (uri == null) {
			return;
		}
		imagePath = getRealPathFromUri(EditMyAccountActivity.this, uri);
		ProgressModal.getInstance().show(EditMyAccountActivity.this.getWindow(), "上传中");
		uploadHeadImage(imagePath);
	}

	/**
	 * Sends userId, the image file as pic, and shopId as a multipart post. synchronized serialises
	 * calls made on this activity instance.
	 */
	public synchronized void uploadHeadImage(String imagePath) {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		File file = new File(imagePath);
		
		params.put("userId", LoginManager.getInstance(EditMyAccountActivity.this).getLoginInfo().getUser()
				.getId());
		try {
			params.put("pic", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		params.put("shopId", LoginManager.getInstance(EditMyAccountActivity.this).getLoginInfo().getShopId());
		client.post(EditMyAccountActivity.this, "http://203.0.113.10:8080/shop/shop/editPic?", params,
				new EditMyAccountActivity$4(this));
	}


	/**
	 * Resolves a content Uri to a file path. It first reads the MediaStore _data column and falls
	 * back to GetPathToUri when that yields nothing. It returns an empty string if both fail or
	 * the query throws, and closes the cursor in every case.
	 */
	public static String getRealPathFromUri(Activity activity, Uri uri) {
		String result = "";
		Cursor cursor = null;
		try {
			String[] proj = { "_data" };
			cursor = activity.getContentResolver().query(uri, proj, null, null,
					null);
			int column_index = cursor.getColumnIndex("_data");
			if (column_index >= 0 && cursor.moveToFirst())
				result = cursor.getString(column_index);
			if (TextUtils.isEmpty(result))
				result = GetPathToUri.getPath(activity, uri);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return result;
	}

	/**
	 * 调用系统照相机
	 */
	final void takePhoto() {
		// Without mounted external storage the camera is not launched; a toast is shown instead.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent takePictureIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();
			// Inserting an empty row reserves a MediaStore entry, and the camera writes the photo
			// to that entry's Uri.
			cameraImageUri = EditMyAccountActivity.this
					.getContentResolver()
					.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			// If the insert fails, no EXTRA_OUTPUT is set and cameraImageUri stays null, so
			// onActivityResult finds no uri and skips the upload.
			if (cameraImageUri != null) {
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						cameraImageUri);
			}
			startActivityForResult(takePictureIntent, REQUEST_CAMERA);
		} else {
			Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 调用系统相册
	 */
	final void pickFromGallery() {
		Intent i = new Intent();
		i.setType("image/*");
		i.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(i, REQUEST_GALLERY);
	}

}
