/*
 * Binds the header image and the password row of the user-info screen onto the activity and nulls
 * both on reset. It implements the injector interface itself, so no parent-class views are bound
 * here.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class SettingInfoActivity$$ViewInjector<T extends SettingInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.iv_header = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'"), R.id.iv_header, "field 'iv_header'");
    target.tv_pass = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pass, "field 'tv_pass'"), R.id.tv_pass, "field 'tv_pass'");
  }

  @Override public void reset(T target) {
    target.iv_header = null;
    target.tv_pass = null;
  }
}
