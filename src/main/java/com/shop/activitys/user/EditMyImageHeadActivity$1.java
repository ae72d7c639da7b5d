/*
 * Crop button listener: it copies what cropImageView currently draws into croppedBitmap and shows
 * that bitmap in croppedImageView.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.ImageView;

import com.calleria.shop.R;

class EditMyImageHeadActivity$1 implements View.OnClickListener
{
    final EditMyImageHeadActivity activity;

    EditMyImageHeadActivity$1(final EditMyImageHeadActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View arg0) {
        // getDrawingCache only builds a bitmap while the drawing cache is enabled, so this call
        // has to come first.
        this.activity.cropImageView.setDrawingCacheEnabled(true);
        this.activity.croppedBitmap = this.activity.cropImageView.getDrawingCache();
        final ImageView imageView = (ImageView)this.activity.findViewById(R.id.croppedImageView);
        imageView.setImageBitmap(this.activity.croppedBitmap);
    }
}
