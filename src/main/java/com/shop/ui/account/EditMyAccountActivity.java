/*
 * Shows the logged-in user's nickname, job, signature, city and round avatar, and opens an editor
 * when a row is tapped. The profile is fetched when the screen is created and again on every
 * restart, so returning from an editor refreshes the labels. Tapping the header row offers camera
 * or gallery; the chosen image comes back through onActivityResult, is resolved to a file path and
 * posted as a multipart upload, after which the profile is reloaded. photoUri links takePhoto to
 * the capture result, so a capture only uploads if takePhoto stored a non-null entry first.
 */
package com.shop.ui.account;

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
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.shop.bean.user.MyAccount;
import com.shop.bean.user.UpUserHeadImage;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.utils.GetPathToUri;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder3;

import org.apache.http.Header;

import java.io.File;
import java.io.FileNotFoundException;

public class EditMyAccountActivity extends BaseLeftBackActivity implements View.OnClickListener {

    @InjectView(R.id.ll_header) LinearLayout ll_header;
    @InjectView(R.id.ll_name) LinearLayout ll_name;
    @InjectView(R.id.ll_zhiye) LinearLayout ll_zhiye;
    @InjectView(R.id.ll_city) LinearLayout ll_city;
    @InjectView(R.id.ll_sign) LinearLayout ll_sign;
    @InjectView(R.id.tv_cityname) TextView tv_cityname;
    @InjectView(R.id.tv_small_name) TextView tv_small_name;
    @InjectView(R.id.tv_small_job) TextView tv_small_job;
    @InjectView(R.id.tv_small_qianming) TextView tv_small_qianming;
    @InjectView(R.id.iv_small_userhead) ImageView iv_small_userhead;

    private String userId;
    private String tempPath;

    private String nickname;
    private String shopId;
    /**
     * Media store entry created by takePhoto for the camera to write into; onActivityResult reads
     * it back when REQUEST_CAPTURE completes.
     */
    private Uri photoUri;

    private String tempName;
    /**
     * File path resolved from the last taken or picked image and handed to uploadPic.
     */
    private String picPath;

    private Intent intent;

    @Override
    public int getLayout() {
        return R.layout.edituserinfo_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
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
        // Re-fetches the profile whenever the activity comes back after being stopped, such as
        // when an editor activity finishes, so saved changes appear in the labels.
        loadAccountInfo();
    }

    //获取个人信息
    final void loadAccountInfo()
    {
        RequestParams params=new RequestParams();
        // The id comes from the stored login via a chain of getters, so this needs a logged-in
        // user.
        String uid= LoginManager.getInstance(this).getLoginInfo().getUser().getId();
        params.put("userId",uid);

        // Rounds the avatar's corners with a radius of 100 pixels, so an avatar view up to 200
        // pixels across appears circular.
        final DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(100))
                .build();

        RestClient.post("http://api.shop.example:8080/shop/shop/showAccount?",params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                //加载成功!
                try {
                    String json= StreamToString.bytesToString(responseBody);
                    MyAccount model = ShopJsonParser.fromJson2(json, MyAccount.class);
                    // A parse failure or a null model throws here and lands in the catch below,
                    // which leaves every label unchanged; the modal is still dismissed afterwards.
                    switch (model.getCode())
                    {
                        case 200:
                            //获取信息成功
                            if (model!=null) {
                                int i = 2;
                                MyAccount.Account data = model.getData();
                                // Concatenating with an empty string turns a null title into the
                                // visible text "null" instead of throwing.
                                tv_small_name.setText(""+data.getTitle());
                                // The city label comes from the stored preference, not from the
                                // server response.
                                tv_cityname.setText(preference.getCityName());
                                tv_small_job.setText(""+data.getJob());
                                tv_small_qianming.setText(""+data.getDesc());
                                String url = StreamToString.getImageUrl(data.getPic(), i);
                                ImageLoader.getInstance().displayImage(url, iv_small_userhead, options);

                            }
                            break;
                        default:
                            // For any code other than 200, the server's own message is shown as a
                            // toast.
                            Toast.makeText(EditMyAccountActivity.this,model.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dismisses the upload modal that onActivityResult shows before uploadPic; on a
                // plain profile load this class has not shown it.
                ProgressModal.getInstance().dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                //加载失败
                ProgressModal.getInstance().dismiss();
            }
        });
    }

    /**
     * All five rows route to onClick, which tells them apart by view id.
     */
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



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_topbar_myacc_back: {
                finish();
            }
            break;
            case R.id.ll_header: {
                showPhotoDialog();
            }
            break;
            case R.id.ll_name: {
                Intent intent = new Intent(this, EditUserNameActivity.class);
                // Passes the current label text so the editor opens prefilled;
                // EditUserNameActivity reads this "name" extra and shows an empty field when it is
                // blank.
                intent.putExtra("name", tv_small_name.getText().toString());
                startActivity(intent);
            }
            break;
            case R.id.ll_zhiye: {
                Intent intent = new Intent(this, EditUserZhiYeActivity.class);
                intent.putExtra("zhiye", tv_small_job.getText().toString());
                startActivity(intent);
            }
            break;
            case R.id.ll_city: {
                navigateTo(CityListActivity.class);
                // Unlike the other rows, this one finishes the activity, so onRestart never
                // refreshes this instance after the city list.
                finish();
            }
            break;
            case R.id.ll_sign: {
                Intent intent = new Intent(this, EditUserZiWoJieShaoActivity.class);
                intent.putExtra("sign", tv_small_qianming.getText().toString());
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Shows a dialog to choose between taking a photo and picking one from the album.
     */
    public void showPhotoDialog() {
        final NiftyDialogBuilder3 builder = NiftyDialogBuilder3.getInstance(this);
        builder.withTitle(null)
                .withTitleColor("#515151")
                .withMessage(null)
                .withDuration(700)     //定义显示时长
                .withEffect(Effectstype.SlideBottom)    //定义显示效果
                .withButton1Text("拍照")
                .withButton2Text("从相册选择照片")
                .withCancelable(true)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto();
                        // Closes the dialog after the camera intent has been launched.
                        builder.cancel();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickFromGallery();
                        builder.cancel();
                    }
                })
                .show();
    }

    /**
     * Request codes tag the two launches so onActivityResult knows where to find the image Uri.
     */
    public static final int REQUEST_CAPTURE = 1;
    public static final int REQUEST_PICK = 2;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        // A cancelled or failed result, or an unknown request code, leaves uri null, and the
        // method returns without uploading.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAPTURE:
                    // The camera wrote into the entry created in takePhoto, so the stored Uri is
                    // used rather than the result intent. If takePhoto's insert returned null,
                    // this is null and nothing is uploaded.
                    uri = photoUri;
                    break;
                case REQUEST_PICK:
                    // The gallery returns the chosen content Uri in the result intent.
                    uri = data.getData();
                    break;
                default:
                    break;
            }
        }
        // nothing was taken or picked, so there is nothing to upload
        if (uri == null) {
            return;
        }
        // Converted to a filesystem path because uploadPic builds a File from its argument.
        picPath = getImagePath(EditMyAccountActivity.this, uri);
        // The modal stays up until uploadPic's success or failure callback dismisses it.
        ProgressModal.getInstance().showWithTitle(getWindow(),"上传中");
        uploadPic(picPath);
    }

    /**
     * Posts userId, the image file as "pic", and shopId. The synchronized lock is held only while
     * the request is built; the response arrives later on the handler, outside the lock.
     */
    public synchronized void uploadPic(String uri) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        File file = new File(uri);
        params.put("userId", LoginManager.getInstance(this).getLoginInfo().getUser().getId());
        try {
            // A missing file only prints the exception, and the request is still sent with userId
            // and shopId but no pic.
            params.put("pic", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        params.put("shopId", LoginManager.getInstance(this).getLoginInfo().getShopId());
        client.post(this, "http://api.shop.example:8080/shop/shop/editPic?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                //加载成功
                try {
                    String json = StreamToString.bytesToString(responseBody);
                    UpUserHeadImage model = ShopJsonParser.fromJson2(json, UpUserHeadImage.class);
                    // Only codes 200 and 201 produce a toast; any other code shows nothing.
                    switch (model.getCode()) {
                        case 200:
                            Toast.makeText(EditMyAccountActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            break;
                        case 201:
                            Toast.makeText(EditMyAccountActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Reloads the profile whatever the code, so the avatar reflects what the server
                // now holds, then hides the upload modal.
                loadAccountInfo();
                ProgressModal.getInstance().dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                //加载失败
                ProgressModal.getInstance().dismiss();
            }
        });

    }

    /**
     * Returns the file path of the image behind the given content Uri.
     */
    public static String getImagePath(Activity activity, Uri uri) {
        // Reads the DATA column of the media row behind the Uri. Several cases fall back to
        // GetPathToUri: an empty value, a provider without that column (getColumnIndexOrThrow
        // throws), a null cursor, or an empty cursor (moveToFirst fails and getString throws). The
        // empty string is returned only if nothing is assigned afterwards.
        String imagePath = "";
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, new String[]{
                    MediaStore.Images.ImageColumns.DATA
            }, null, null, null);

            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            cursor.moveToFirst();
            imagePath = cursor.getString(column_index);
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = GetPathToUri.getPathFromUri(activity, uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imagePath = GetPathToUri.getPathFromUri(activity, uri);
        } finally {
            // Runs on every path, including the exception path, so the cursor is always released.
            if (cursor != null) {
                cursor.close();
            }
        }
        return imagePath;
    }

    /**
     * Starts the camera, letting it write the photo into a new media store entry.
     */
    final void takePhoto() {
        // Without mounted external storage, a toast is shown and the camera is not started.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            // Inserting empty values creates a new image row and returns its Uri for the camera to
            // fill. If the insert returns null, the camera starts without EXTRA_OUTPUT, and
            // onActivityResult finds photoUri null and skips the upload.
            photoUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (photoUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            }
            startActivityForResult(intent, REQUEST_CAPTURE);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    final void pickFromGallery() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_PICK);
    }

}
