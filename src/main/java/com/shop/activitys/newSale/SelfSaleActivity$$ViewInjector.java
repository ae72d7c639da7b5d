/*
 * Binds the self-sale screen's section views, scroll view and agree icon to fields of
 * SelfSaleActivity, and wires four click targets to its handler methods. The parent injector runs
 * first, so the base activity's own views are bound before these. Each lookup is required: if an
 * id is missing from the inflated layout, injection fails, and the quoted text names the field or
 * method in the error. reset nulls the same fields after the parent's reset, so the activity no
 * longer holds these views.
 */
package com.shop.activitys.newSale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class SelfSaleActivity$$ViewInjector<T extends SelfSaleActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.info_basic, "field 'infoBasic'");
    target.infoBasic = finder.castView(view, R.id.info_basic, "field 'infoBasic'");
    view = finder.findRequiredView(source, R.id.sale_information_photo_container, "field 'infoPicture'");
    target.infoPicture = finder.castView(view, R.id.sale_information_photo_container, "field 'infoPicture'");
    view = finder.findRequiredView(source, R.id.info_size, "field 'infoSize'");
    target.infoSize = finder.castView(view, R.id.info_size, "field 'infoSize'");
    view = finder.findRequiredView(source, R.id.info_price, "field 'infoPrice'");
    target.infoPrice = finder.castView(view, R.id.info_price, "field 'infoPrice'");
    view = finder.findRequiredView(source, R.id.img_agree, "field 'imgAgree'");
    target.imgAgree = finder.castView(view, R.id.img_agree, "field 'imgAgree'");
    view = finder.findRequiredView(source, R.id.photograph_rule, "method 'lookImageRule'");
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been dispatched, so one tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onPhotographRuleClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ry_rule, "method 'clickRule'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.toggleAgree();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_xieyi, "method 'lookRule'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onProtocolClick();
        }
      });
    // The submit button goes through the same debouncing, which keeps a fast double tap from
    // calling submitSale twice in one burst.
    view = finder.findRequiredView(source, R.id.btn_nexts, "method 'nexts'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.submitSale();
        }
      });
  }

  @Override
  @SuppressWarnings("unchecked")
  public void reset(T target) {
    // Only the fields are cleared; the click listeners set in inject stay attached to the views.
    super.reset(target);
    target.scrollView = null;
    target.infoBasic = null;
    target.infoPicture = null;
    target.infoSize = null;
    target.infoPrice = null;
    target.imgAgree = null;
  }
}
