/*
 * Binds each view field of MyAccountActivity to its view in the layout, and later clears those
 * fields again. inject looks up every id in source, casts the result to the field's declared type
 * and stores it on target. reset sets the same nineteen fields back to null. The pairs here and
 * the @InjectView fields in MyAccountActivity must name the same fields with the same types. The
 * activity's initView dereferences these fields, so they must be filled before it runs.
 */
package com.shop.activitys.user;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MyAccountActivity$$ViewInjector<T extends com.shop.activitys.user.MyAccountActivity>
    extends
      com.shop.activitys.BaseLeftBackActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The fields inherited from BaseLeftBackActivity are bound before the ones declared in
    // MyAccountActivity, so a missing base view fails before any of these lookups start.
    super.inject(finder, target, source);

    // One local is reused for every lookup. Each pair below first finds a view and then casts it
    // into its field, so both calls in a pair must use the same id and description.
    View view;
    // findRequiredView throws if the id is not found in source, naming the field in its message,
    // so a layout without this view fails here rather than later in bindClickListeners.
    view = finder.findRequiredView(source, R.id.iv_editmyac, "field 'iv_editmyac'");
    // castView converts to the field's declared type, ImageView here; a layout element of another
    // type makes it throw with the same description.
    target.iv_editmyac = finder.castView(view, R.id.iv_editmyac, "field 'iv_editmyac'");
    view = finder.findRequiredView(source, R.id.myacc_yue, "field 'myacc_yue'");
    target.myacc_yue = finder.castView(view, R.id.myacc_yue, "field 'myacc_yue'");
    view = finder.findRequiredView(source, R.id.myacc_coupns, "field 'myacc_coupns'");
    target.myacc_coupns = finder.castView(view, R.id.myacc_coupns, "field 'myacc_coupns'");
    view = finder.findRequiredView(source, R.id.myacc_shouc, "field 'myacc_shouc'");
    target.myacc_shouc = finder.castView(view, R.id.myacc_shouc, "field 'myacc_shouc'");
    view = finder.findRequiredView(source, R.id.myacc_size, "field 'myacc_size'");
    target.myacc_size = finder.castView(view, R.id.myacc_size, "field 'myacc_size'");
    view = finder.findRequiredView(source, R.id.myacc_integral, "field 'myacc_integral'");
    target.myacc_integral = finder.castView(view, R.id.myacc_integral, "field 'myacc_integral'");
    view = finder.findRequiredView(source, R.id.myacc_zhanghu, "field 'myacc_zhanghu'");
    target.myacc_zhanghu = finder.castView(view, R.id.myacc_zhanghu, "field 'myacc_zhanghu'");
    view = finder.findRequiredView(source, R.id.ll_zhanghaoset, "field 'll_zhanghaoset'");
    target.ll_zhanghaoset = finder.castView(view, R.id.ll_zhanghaoset, "field 'll_zhanghaoset'");
    view = finder.findRequiredView(source, R.id.mybuyOpen, "field 'mybuyOpen'");
    target.mybuyOpen = finder.castView(view, R.id.mybuyOpen, "field 'mybuyOpen'");
    view = finder.findRequiredView(source, R.id.mysellOpen, "field 'mysellOpen'");
    target.mysellOpen = finder.castView(view, R.id.mysellOpen, "field 'mysellOpen'");
    view = finder.findRequiredView(source, R.id.wishOpen, "field 'wishOpen'");
    target.wishOpen = finder.castView(view, R.id.wishOpen, "field 'wishOpen'");
    // iv_macc_myhome is both a click target in onClick and the avatar target that loadAccount
    // passes to ImageLoader.
    view = finder.findRequiredView(source, R.id.iv_macc_myhome, "field 'iv_macc_myhome'");
    target.iv_macc_myhome = finder.castView(view, R.id.iv_macc_myhome, "field 'iv_macc_myhome'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
    target.tv_tag = finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_zuiai, "field 'tv_zuiai'");
    target.tv_zuiai = finder.castView(view, R.id.tv_zuiai, "field 'tv_zuiai'");
    view = finder.findRequiredView(source, R.id.tv_wodeyouhuiquan, "field 'tv_wodeyouhuiquan'");
    target.tv_wodeyouhuiquan = finder.castView(view, R.id.tv_wodeyouhuiquan, "field 'tv_wodeyouhuiquan'");
    view = finder.findRequiredView(source, R.id.tv_wodejifen, "field 'tv_wodejifen'");
    target.tv_wodejifen = finder.castView(view, R.id.tv_wodejifen, "field 'tv_wodejifen'");
    view = finder.findRequiredView(source, R.id.tv_wodeyue, "field 'tv_wodeyue'");
    target.tv_wodeyue = finder.castView(view, R.id.tv_wodeyue, "field 'tv_wodeyue'");
  }

  @Override
  public void reset(T target) {
    // super.reset clears the base class's views. The lines below clear every field that inject
    // set, so target keeps no reference to these views afterwards.
    super.reset(target);

    target.iv_editmyac = null;
    target.myacc_yue = null;
    target.myacc_coupns = null;
    target.myacc_shouc = null;
    target.myacc_size = null;
    target.myacc_integral = null;
    target.myacc_zhanghu = null;
    target.ll_zhanghaoset = null;
    target.mybuyOpen = null;
    target.mysellOpen = null;
    target.wishOpen = null;
    target.iv_macc_myhome = null;
    target.tv_name = null;
    target.tv_tag = null;
    target.tv_city = null;
    target.tv_zuiai = null;
    target.tv_wodeyouhuiquan = null;
    target.tv_wodejifen = null;
    target.tv_wodeyue = null;
  }
}
