/*
 * Shows an image view and, when the crop button is pressed, copies what that view currently draws
 * into a second image view. It reads an "ImageUrl" extra on start. Static helpers convert bitmaps
 * to and from Base64 PNG text. uploadPic posts a file to the same editPic endpoint the account
 * screen uses, reporting the server's code with a toast.
 */
package com.shop.ui.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.Base64;
import com.loopj.android.http.RequestParams;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;

public class EditMyImageHeadActivity extends BaseActivity {

    ImageView cropImageView;
    Bitmap croppedBitmap;
    private String imageUrl;

    @Override
    public int getLayout() {
        return R.layout.editmyimagehead_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Set the reference to the ImageView.
        cropImageView = (ImageView) findViewById(R.id.CropImageView);
        Button cropButton = (Button) findViewById(R.id.Button_crop);
        cropButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Enabling the drawing cache makes getDrawingCache return a snapshot of the whole
                // view as rendered at its on-screen size, not a sub-region of the image.
                cropImageView.setDrawingCacheEnabled(true);
                croppedBitmap = cropImageView.getDrawingCache();
                ImageView croppedImageView = (ImageView) findViewById(R.id.croppedImageView);
                croppedImageView.setImageBitmap(croppedBitmap);
            }
        });
        loadImageUrlFromIntent();

    }

    private void loadImageUrlFromIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras returns null when the intent carries no extras, and this line then throws, so
        // the activity must be started with extras holding "ImageUrl".
        imageUrl = bundle.getString("ImageUrl");
    }

    /**
     * Returns null when the text is not valid Base64, or when the decoded bytes are not an image
     * BitmapFactory can read.
     */
    public static Bitmap decodeBase64ToBitmap(String data) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
        }
        return bitmap;
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output. Text produced here
        // decodes back through decodeBase64ToBitmap with the same flag.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        return Base64.encodeToString(os.toByteArray(),
                Base64.DEFAULT);
    }

    @Override
    protected void initData() {

    }

    public void uploadPic(String path) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        File file = new File(path);
        // All three puts share one try. A missing file skips the shopId put as well, and the
        // request goes out with only userId.
        try {
            params.put("userId", LoginManager.getInstance(this).getLoginInfo().getUser().getId());
            params.put("pic", file);
            params.put("shopId", LoginManager.getInstance(this).getLoginInfo().getShopId());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        client.post(this, "http://api.shop.example:8080/shop/shop/editPic?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, final byte[] responseBody) {
                //加载成功
                try {
                    String json = StreamToString.bytesToString(responseBody);
                    // Shown only when the server accepted the picture.
                    if (ShopJsonParser.fromJson2(json, SendInfo.class).getCode() == 200) {
                        Toast.makeText(EditMyImageHeadActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(EditMyImageHeadActivity.this, "参数有误", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(EditMyImageHeadActivity.this, "参数有误", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                //加载失败
            }
        });
    }
}
