/*
 * Generated ButterKnife binder for SelfSaleActivity that wires its layout into the activity's
 * fields and click handlers once the parent binder has run. inject looks up six views by id and
 * casts them into the matching fields of the target. It then attaches debouncing click listeners
 * to four more ids, and each listener forwards to one package-private method of the activity.
 * reset clears only the six view fields and leaves the listeners on their views.
 */
package com.shop.ui.salers;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;
import com.shop.ui.salers.view.SaleInfoBasicView;
import com.shop.ui.salers.view.SaleInfoPriceView;
import com.shop.ui.salers.view.SaleInfoSizeView;
import com.shop.ui.salers.view.SalePictureView;

public class SelfSaleActivity$$ViewInjector<T extends SelfSaleActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  /**
   * Calls the parent binder first so that the base activity's own views are bound before this
   * class's fields.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so every id bound here must exist in the activity's layout.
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
    // These ids are only used as click targets and have no fields, which is why reset below leaves
    // them alone.
    view = finder.findRequiredView(source, R.id.photograph_rule, "method 'lookImageRule'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // the submit button produces one call to nexts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lookImageRule();
      }
    });
    view = finder.findRequiredView(source, R.id.ry_rule, "method 'clickRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRule();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_xieyi, "method 'lookRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lookRule();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_nexts, "method 'nexts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nexts();
      }
    });
  }

  /**
   * Nulls the injected view fields after the parent reset; the click listeners attached in inject
   * are not removed here.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.scrollView = null;
    target.infoBasic = null;
    target.infoPicture = null;
    target.infoSize = null;
    target.infoPrice = null;
    target.imgAgree = null;
  }
}
