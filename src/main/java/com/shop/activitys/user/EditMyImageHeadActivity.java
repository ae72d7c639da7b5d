/*
 * Screen that shows an image view with a crop button, reads an ImageUrl extra, and can post an
 * image file to the server. It also offers Base64 conversions between Bitmap and text. The crop
 * button copies the view's drawn content into croppedBitmap through EditMyImageHeadActivity$1.
 */
package com.shop.activitys.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.Base64;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseActivity;
import com.shop.manager.LoginManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;

public class EditMyImageHeadActivity extends BaseActivity{
	
	ImageView cropImageView;
 
	Bitmap croppedBitmap;

	@Override
	public int getLayout() {
		return R.layout.editmyimagehead_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		
		cropImageView = (ImageView) findViewById(R.id.CropImageView);
		
		Button button = (Button) findViewById(R.id.Button_crop);
		
		button.setOnClickListener(new EditMyImageHeadActivity$1(this));
		loadImageUrl();
	}
	/**
	 * 加载图片URL
	 */
	private void loadImageUrl(){
		
		Bundle bundle = getIntent().getExtras();
		
		// getExtras returns null when the starting Intent carries no extras, so callers must
		// supply ImageUrl.
		imageUrl = bundle.getString("ImageUrl");
		
	}
	/**
	 * Base64字符串解码成Bitmap
	 */
	public static Bitmap decodeBase64ToBitmap(String base64String) {
		// Returns null if the text is not valid Base64 or the bytes do not decode to an image; the
		// exception is swallowed.
		Bitmap bitmap = null;
		try {
			byte[] bytes = Base64.decode(base64String, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
		}
		return bitmap;
	}
	/**
	 * 压缩Bitmap编码成Base64
	 */
	public static String encodeBitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);   
		return Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT);
	}

	@Override
	protected void initData() {
		
	}
	
	private String imageUrl;
	
	/**
	 * The parameter shadows the imageUrl field, so the file posted is the one named by the
	 * argument, not the stored extra.
	 */
	public void uploadImage(String imageUrl)
	{
		AsyncHttpClient uPhotoClient = new AsyncHttpClient();
		
		RequestParams params = new RequestParams();
		
		File file = new File(imageUrl);
		
		try {
			params.put("userId", LoginManager.getInstance(this).getLoginInfo().getUser().getId());
			params.put("pic", file);
			params.put("shopId", LoginManager.getInstance(this).getLoginInfo().getShopId());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		uPhotoClient.post(EditMyImageHeadActivity.this, "http://203.0.113.10:8080/shop/shop/editPic?", params,
				new EditMyImageHeadActivity$2(this));
	}
}
