/*
 * Binds this screen's views to the activity's fields: five clickable rows, four text labels and
 * the avatar image. The base injector binds its own views first. reset clears the same fields
 * again. Every lookup is required, so inject only works once a layout containing all ten ids has
 * been set.
 */
package com.shop.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class EditMyAccountActivity$$ViewInjector<T extends EditMyAccountActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Runs the base activity's binding first, so inherited view fields are filled before this
    // screen's own.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout.
    // castView then converts to the field's declared type, so a layout element of another type
    // also fails here rather than later.
    view = finder.findRequiredView(source, R.id.ll_header, "field 'll_header'");
    target.ll_header = finder.castView(view, R.id.ll_header, "field 'll_header'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name'");
    target.ll_name = finder.castView(view, R.id.ll_name, "field 'll_name'");
    view = finder.findRequiredView(source, R.id.ll_zhiye, "field 'll_zhiye'");
    target.ll_zhiye = finder.castView(view, R.id.ll_zhiye, "field 'll_zhiye'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'll_city'");
    target.ll_city = finder.castView(view, R.id.ll_city, "field 'll_city'");
    view = finder.findRequiredView(source, R.id.ll_sign, "field 'll_sign'");
    target.ll_sign = finder.castView(view, R.id.ll_sign, "field 'll_sign'");
    view = finder.findRequiredView(source, R.id.tv_cityname, "field 'tv_cityname'");
    target.tv_cityname = finder.castView(view, R.id.tv_cityname, "field 'tv_cityname'");
    view = finder.findRequiredView(source, R.id.tv_small_name, "field 'tv_small_name'");
    target.tv_small_name = finder.castView(view, R.id.tv_small_name, "field 'tv_small_name'");
    view = finder.findRequiredView(source, R.id.tv_small_job, "field 'tv_small_job'");
    target.tv_small_job = finder.castView(view, R.id.tv_small_job, "field 'tv_small_job'");
    view = finder.findRequiredView(source, R.id.tv_small_qianming, "field 'tv_small_qianming'");
    target.tv_small_qianming = finder.castView(view, R.id.tv_small_qianming, "field 'tv_small_qianming'");
    view = finder.findRequiredView(source, R.id.iv_small_userhead, "field 'iv_small_userhead'");
    target.iv_small_userhead = finder.castView(view, R.id.iv_small_userhead, "field 'iv_small_userhead'");
  }

  @Override public void reset(T target) {
    // Nulls every field bound above after the base reset, so the activity stops referencing its
    // views; any use of these fields after reset sees null.
    super.reset(target);

    target.ll_header = null;
    target.ll_name = null;
    target.ll_zhiye = null;
    target.ll_city = null;
    target.ll_sign = null;
    target.tv_cityname = null;
    target.tv_small_name = null;
    target.tv_small_job = null;
    target.tv_small_qianming = null;
    target.iv_small_userhead = null;
  }
}
