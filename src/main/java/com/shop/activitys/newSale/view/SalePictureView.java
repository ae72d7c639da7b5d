/*
 * A row of picture slots for a sale listing: on inflate, the first child of each container child
 * becomes an entry in imageViews, tagged with its slot index. Tapping a slot stores that index in
 * currentIndex and asks the host SelfSaleActivity, set through setActivity, to open the gallery
 * picker. The host must pass its result on to onActivityResult, which turns the picked content URI
 * into a file path, stores it in picturePaths and redraws. Entry i of picturePaths is always shown
 * in imageViews[i], in order.
 */
package com.shop.activitys.newSale.view;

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
import com.shop.activitys.newSale.SelfSaleActivity;

import java.util.ArrayList;
import java.util.List;

public class SalePictureView extends LinearLayout {

    private List<ImageView> imageViews;
    private SelfSaleActivity activity;
    public List<String> picturePaths;
    public static final int REQUEST_PICK = 10;
    /**
     * Slot index of the last tap, read when the picker result arrives; a second tap before then
     * overwrites it.
     */
    int currentIndex;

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

        imageViews = new ArrayList<>();
        picturePaths = new ArrayList<>();
        // Both lists must exist before setupImageViews, which fills imageViews and then calls
        // loadPictures while picturePaths is still empty.
        setupImageViews();
    }

    protected void setupImageViews() {
        for (int i = 0; i < getChildCount(); i++) {
            // each child is a container whose first child is the picture
            ViewGroup imgParent = (ViewGroup) getChildAt(i);
            ImageView img = (ImageView) imgParent.getChildAt(0);
            // The tag is the slot index that the click listener unboxes into currentIndex.
            img.setTag(i);
            img.setOnClickListener(clickListener);

            imageViews.add(img);
        }

        loadPictures();
    }

    private void loadPictures() {
        int imgCount = picturePaths.size();
        for (int i = 0; i < imgCount; i++) {
            Log.i("path", picturePaths.get(i));
            if (picturePaths.get(i).startsWith("http")) {
                ImageLoader.getInstance().displayImage(picturePaths.get(i), imageViews.get(i));
            } else {
                ImageLoader.getInstance().displayImage("file://" + picturePaths.get(i), imageViews.get(i));
            }
        }
    }

    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            currentIndex = (int) v.getTag();
            pickImage();
        }
    };

    final void pickImage() {
        Intent i = new Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // The result comes back to the activity, not to this view, so the activity has to call
        // onActivityResult here.
        activity.startActivityForResult(i, REQUEST_PICK);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK)
            return;

        if (requestCode == REQUEST_PICK) {
            String imagePath = getPathFromUri(data.getData());
            if (TextUtils.isEmpty(imagePath)) {
                return;
            }

            // A tap on an empty slot appends instead of inserting at the tapped index: with one
            // stored path, tapping slot 3 adds the new path at index 1, so it shows in the second
            // slot.
            if (currentIndex >= picturePaths.size()) {
                picturePaths.add(imagePath);
            } else {
                picturePaths.set(currentIndex, imagePath);
            }

        }

        // This runs for any OK result, even one with a different request code.
        loadPictures();
    }

    private String getPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};

        // Queries the MediaStore DATA column and returns the first row's value, the file path
        // behind the content URI.
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);

    }

    /**
     * Appends without clearing, so any paths already stored stay in front of the new ones.
     */
    public void setPictures(List<String> paths) {
        picturePaths.addAll(paths);
        loadPictures();
    }
}
