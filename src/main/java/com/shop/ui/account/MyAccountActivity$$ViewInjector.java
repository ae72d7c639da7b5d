/*
 * Binds the views of MyAccountActivity. inject looks up each required view by id in source, casts
 * it to the field's type and stores it on target. It then hooks the tv_my_shows view to
 * target.openMyShow through a debounced click listener. reset clears the same fields so the
 * activity stops holding the views. Both methods call the base injector first, so the fields
 * declared on BaseLeftBackActivity are handled before this class's own.
 */
package com.shop.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class MyAccountActivity$$ViewInjector<T extends MyAccountActivity>
  extends BaseLeftBackActivity$$ViewInjector<T>
{
  /**
   * The text argument of each lookup names the field or method and only appears in the error
   * ButterKnife raises when a view with that id is missing from source. Every view here is
   * required, so a layout lacking any one of these ids fails the whole injection. target is final
   * because the anonymous click listener below captures it.
   */
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    super.inject(finder, target, source);
    target.iv_editmyac = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_editmyac, "field 'iv_editmyac'"), R.id.iv_editmyac, "field 'iv_editmyac'"));
    target.myacc_yue = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.myacc_yue, "field 'myacc_yue'"), R.id.myacc_yue, "field 'myacc_yue'"));
    // The field myacc_size is bound to the view with id myacc_coupns, so code that uses myacc_size
    // works on the coupon row. MyAccountActivity's onClick matches that id to open the coupon
    // screen.
    target.myacc_size = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.myacc_coupns, "field 'myacc_size'"), R.id.myacc_coupns, "field 'myacc_size'"));
    target.myacc_integral = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.myacc_integral, "field 'myacc_integral'"), R.id.myacc_integral, "field 'myacc_integral'"));
    target.myacc_zhanghu = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.myacc_zhanghu, "field 'myacc_zhanghu'"), R.id.myacc_zhanghu, "field 'myacc_zhanghu'"));
    target.ll_zhanghaoset = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_zhanghaoset, "field 'll_zhanghaoset'"), R.id.ll_zhanghaoset, "field 'll_zhanghaoset'"));
    target.tvMyBuy = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_mybuy, "field 'tvMyBuy'"), R.id.tv_mybuy, "field 'tvMyBuy'"));
    target.tvMySells = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_my_sells, "field 'tvMySells'"), R.id.tv_my_sells, "field 'tvMySells'"));
    target.tvWishes = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_wishes, "field 'tvWishes'"), R.id.tv_wishes, "field 'tvWishes'"));
    target.iv_macc_myhome = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_macc_myhome, "field 'iv_macc_myhome'"), R.id.iv_macc_myhome, "field 'iv_macc_myhome'"));
    target.tv_name = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'"));
    target.tv_tag = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'"), R.id.tv_tag, "field 'tv_tag'"));
    target.tv_city = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'"), R.id.tv_city, "field 'tv_city'"));
    target.tv_zuiai = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_zuiai, "field 'tv_zuiai'"), R.id.tv_zuiai, "field 'tv_zuiai'"));
    target.tv_wodeyouhuiquan = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_wodeyouhuiquan, "field 'tv_wodeyouhuiquan'"), R.id.tv_wodeyouhuiquan, "field 'tv_wodeyouhuiquan'"));
    target.tv_wodejifen = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_wodejifen, "field 'tv_wodejifen'"), R.id.tv_wodejifen, "field 'tv_wodejifen'"));
    target.tv_wodeyue = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_wodeyue, "field 'tv_wodeyue'"), R.id.tv_wodeyue, "field 'tv_wodeyue'"));
    ((View)finder.findRequiredView(source, R.id.tv_my_shows, "method 'openMyShow'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        // Clicks on tv_my_shows reach openMyShow only through this listener. The debouncing base
        // class drops repeat clicks that arrive in quick succession.
        target.openMyShow();
      }
    });
  }
  
  /**
   * Nulls the same seventeen fields inject assigned, after the base class clears its own.
   */
  public void reset(T target)
  {
    super.reset(target);
    target.iv_editmyac = null;
    target.myacc_yue = null;
    target.myacc_size = null;
    target.myacc_integral = null;
    target.myacc_zhanghu = null;
    target.ll_zhanghaoset = null;
    target.tvMyBuy = null;
    target.tvMySells = null;
    target.tvWishes = null;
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
