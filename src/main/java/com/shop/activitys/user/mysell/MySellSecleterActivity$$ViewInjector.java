/*
 * Binds the eleven option TextViews, the top-bar back layout and the title of a
 * MySellSecleterActivity to views found in source, and clears those same fields again. inject
 * looks up each id through the ButterKnife finder, which requires the view to exist, then casts it
 * to the field's declared type. reset sets each field back to null so the activity keeps no view
 * references after unbinding. Both methods cover the same thirteen fields, so adding or removing a
 * bound view means changing a line in each method.
 */
package com.shop.activitys.user.mysell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MySellSecleterActivity$$ViewInjector<T extends MySellSecleterActivity>
  implements ButterKnife.Injector<T>
{
  /**
   * source is the object the finder searches. findRequiredView fails when an id is absent from the
   * layout, and the "field '...'" text names the field in that error. castView then checks the
   * type, so the layout must hold ib_topbar_icon as a LinearLayout and every tv_ id as a TextView.
   */
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.tv_secleter_a = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_secleter_a, "field 'tv_secleter_a'"), R.id.tv_secleter_a, "field 'tv_secleter_a'"));
    target.tv_secleter_b = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_secleter_b, "field 'tv_secleter_b'"), R.id.tv_secleter_b, "field 'tv_secleter_b'"));
    target.tv_secleter_c = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_secleter_c, "field 'tv_secleter_c'"), R.id.tv_secleter_c, "field 'tv_secleter_c'"));
    target.tv_secleter_d = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_secleter_d, "field 'tv_secleter_d'"), R.id.tv_secleter_d, "field 'tv_secleter_d'"));
    target.tv_secleter_e = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_secleter_e, "field 'tv_secleter_e'"), R.id.tv_secleter_e, "field 'tv_secleter_e'"));
    target.tv_secleter_f = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_secleter_f, "field 'tv_secleter_f'"), R.id.tv_secleter_f, "field 'tv_secleter_f'"));
    target.tv_secleter_g = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_secleter_g, "field 'tv_secleter_g'"), R.id.tv_secleter_g, "field 'tv_secleter_g'"));
    target.tv_secleter_h = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_secleter_h, "field 'tv_secleter_h'"), R.id.tv_secleter_h, "field 'tv_secleter_h'"));
    target.tv_secleter_i = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_secleter_i, "field 'tv_secleter_i'"), R.id.tv_secleter_i, "field 'tv_secleter_i'"));
    target.tv_secleter_j = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_secleter_j, "field 'tv_secleter_j'"), R.id.tv_secleter_j, "field 'tv_secleter_j'"));
    target.tv_secleter_k = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_secleter_k, "field 'tv_secleter_k'"), R.id.tv_secleter_k, "field 'tv_secleter_k'"));
    target.ib_topbar_icon = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ib_topbar_icon, "field 'ib_topbar_icon'"), R.id.ib_topbar_icon, "field 'ib_topbar_icon'"));
    target.tv_topbar_title = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_topbar_title, "field 'tv_topbar_title'"), R.id.tv_topbar_title, "field 'tv_topbar_title'"));
  }

  /**
   * Fields are nulled in the same order inject fills them. After this, code in the activity that
   * reads these fields, such as onClick, would throw a NullPointerException.
   */
  public void reset(T target)
  {
    target.tv_secleter_a = null;
    target.tv_secleter_b = null;
    target.tv_secleter_c = null;
    target.tv_secleter_d = null;
    target.tv_secleter_e = null;
    target.tv_secleter_f = null;
    target.tv_secleter_g = null;
    target.tv_secleter_h = null;
    target.tv_secleter_i = null;
    target.tv_secleter_j = null;
    target.tv_secleter_k = null;
    target.ib_topbar_icon = null;
    target.tv_topbar_title = null;
  }
}
