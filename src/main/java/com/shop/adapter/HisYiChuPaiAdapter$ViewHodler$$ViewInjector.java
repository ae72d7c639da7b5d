/*
 * Binds the six annotated row views of HisYiChuPaiAdapter.ViewHodler and clears them again. inject
 * looks each id up under the given source view and casts it to the field's type; it runs from the
 * ViewHodler constructor through ButterKnife.inject. reset sets every field back to null so the
 * holder no longer points at the row's views.
 */
package com.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.party.PartyViewPager;

public class HisYiChuPaiAdapter$ViewHodler$$ViewInjector<T extends HisYiChuPaiAdapter.ViewHodler>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated row, and castView fails when the view has another type, so each id here must exist
    // in the row layout with a matching view class.
    target.party_pager = (PartyViewPager) finder.castView(finder.findRequiredView(source, R.id.party_pager, "field 'party_pager'"), R.id.party_pager, "field 'party_pager'");
    target.party_item_titleName = (TextView) finder.castView(finder.findRequiredView(source, R.id.party_item_titleName, "field 'party_item_titleName'"), R.id.party_item_titleName, "field 'party_item_titleName'");
    target.img_avatar = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_avatar, "field 'img_avatar'"), R.id.img_avatar, "field 'img_avatar'");
    target.party_item_bianji = (ImageView) finder.castView(finder.findRequiredView(source, R.id.party_item_bianji, "field 'party_item_bianji'"), R.id.party_item_bianji, "field 'party_item_bianji'");
    target.party_item_name_job_city = (TextView) finder.castView(finder.findRequiredView(source, R.id.party_item_name_job_city, "field 'party_item_name_job_city'"), R.id.party_item_name_job_city, "field 'party_item_name_job_city'");
    target.party_item_count = (TextView) finder.castView(finder.findRequiredView(source, R.id.party_item_count, "field 'party_item_count'"), R.id.party_item_count, "field 'party_item_count'");
  }

  @Override public void reset(T target) {
    target.party_pager = null;
    target.party_item_titleName = null;
    target.img_avatar = null;
    target.party_item_bianji = null;
    target.party_item_name_job_city = null;
    target.party_item_count = null;
  }
}
