/*
 * Turns a row of picture slots into a photo picker. Each child is a ViewGroup whose first child is
 * an ImageView. Tapping a slot remembers its index and asks the host SelfSaleActivity to open the
 * gallery. The host must call setActivity before any tap and must forward its activity result to
 * handleActivityResult. That method stores the chosen file path in paths and redraws every slot
 * from paths in order.
 */
package com.shop.ui.salers.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.ui.salers.SelfSaleActivity;

import java.util.ArrayList;
import java.util.List;

public class SalePictureView extends LinearLayout {

    /**
     * The host activity sees this code in its result callback; handleActivityResult acts only on
     * this code.
     */
    public static final int PICK_REQUEST_CODE = 10;

    /**
     * Filled in child order, so imageViews.get(i) is the slot that shows paths.get(i).
     */
    private List<ImageView> imageViews;

    public List<String> paths;

    /**
     * The slot tag saved by the click listener, kept until the picked image comes back in
     * handleActivityResult.
     */
    int selectedIndex;

    private SelfSaleActivity activity;

    public void setActivity(SelfSaleActivity activity) {
        this.activity = activity;
    }

    public SalePictureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SalePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SalePictureView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lists are created here, after inflation has added the child slots that
        // bindImageViews walks.
        this.imageViews = new ArrayList<ImageView>();
        this.paths = new ArrayList<String>();
        this.bindImageViews();
    }

    /**
     * 绑定每个子布局中的照片控件
     */
    protected void bindImageViews() {
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            // Each direct child is cast to ViewGroup and its child 0 to ImageView, so any other
            // layout shape throws ClassCastException here.
            ViewGroup itemLayout = (ViewGroup) this.getChildAt(i);
            ImageView imageView = (ImageView) itemLayout.getChildAt(0);
            // The boxed int tag is the slot index, which onClick reads back into selectedIndex.
            imageView.setTag(i);
            imageView.setOnClickListener(onItemClickListener);
            this.imageViews.add(imageView);
        }
        this.loadImages();
    }

    private void loadImages() {
        int length = paths.size();
        for (int i = 0; i < length; i++) {
            Log.i("path", paths.get(i));
            if (paths.get(i).startsWith("http"))
                ImageLoader.getInstance().displayImage(paths.get(i), imageViews.get(i));
            else
                ImageLoader.getInstance().displayImage("file://" + paths.get(i), imageViews.get(i));
        }
    }

    private final View.OnClickListener onItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            selectedIndex = (Integer) v.getTag();
            pickImage();
        }
    };

    /**
     * 选择图片
     */
    final void pickImage() {
        // ACTION_PICK on the external images URI opens a picker for one image, and the chosen
        // content URI comes back in the result Intent.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick is not RESULT_OK, so paths and the slots stay unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_REQUEST_CODE:
                    String path = getPathFromUri(data.getData());

                    // If no file path could be read, the method returns before the redraw.
                    if (TextUtils.isEmpty(path))
                        return;
                    // A slot at or past the end appends rather than filling its own index. With
                    // one stored path, picking in slot 3 adds the new path at index 1.
                    if (this.selectedIndex >= paths.size())
                        paths.add(path);
                    else
                        paths.set(this.selectedIndex, path);
                    break;
            }
            // This runs for any RESULT_OK result, even with another request code, and redraws
            // every stored path.
            this.loadImages();
        }
    }

    private String getPathFromUri(Uri uri) {
        // Asks the content resolver for the DATA column of the picked URI and returns that column
        // from the first row as a file path.
        String[] projection = {MediaStore.Images.Media.DATA};

        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();

        return cursor.getString(idx);
    }

    /**
     * 添加并加载照片
     */
    public void setPictures(List<String> salePictureList) {
        // The new paths go after any already stored, so earlier pictures keep the first slots.
        paths.addAll(salePictureList);
        this.loadImages();
    }
}
