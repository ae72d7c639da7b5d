/*
 * Binds the ten views of the shared address form layout to the fields of
 * AddShouHuoAddressActivity, and later clears them. inject finds each view by its R.id in the
 * source and casts it to the field's type, one field at a time. reset nulls the same fields. The
 * activity's title setup, button wiring and saveAddress all use these fields, so injection has to
 * come first.
 */
package com.shop.activitys.user;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class AddShouHuoAddressActivity$$ViewInjector<T extends com.shop.activitys.user.AddShouHuoAddressActivity> implements ButterKnife.Injector<T> {
    
        @Override
        public void inject(ButterKnife.Finder finder, final T target, Object source) {
            View view;
            // Each lookup is required: if the layout lacks this id, findRequiredView fails with a
            // message naming the field, and a view of the wrong type makes castView fail, so no
            // field is silently left null.
            view = finder.findRequiredView(source, R.id.ib_topbar_icon, "field 'ib_topbar_icon'");
            target.ib_topbar_icon = finder.castView(view, R.id.ib_topbar_icon, "field 'ib_topbar_icon'");
            view = finder.findRequiredView(source, R.id.tv_topbar_title, "field 'tv_topbar_title'");
            target.tv_topbar_title = finder.castView(view, R.id.tv_topbar_title, "field 'tv_topbar_title'");
            view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
            target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
            view = finder.findRequiredView(source, R.id.ed_shouhuoname, "field 'ed_shouhuoname'");
            target.ed_shouhuoname = finder.castView(view, R.id.ed_shouhuoname, "field 'ed_shouhuoname'");
            view = finder.findRequiredView(source, R.id.ed_phonenumbers, "field 'ed_phonenumbers'");
            target.ed_phonenumbers = finder.castView(view, R.id.ed_phonenumbers, "field 'ed_phonenumbers'");
            view = finder.findRequiredView(source, R.id.ed_youbiannumber, "field 'ed_youbiannumber'");
            target.ed_youbiannumber = finder.castView(view, R.id.ed_youbiannumber, "field 'ed_youbiannumber'");
            view = finder.findRequiredView(source, R.id.ed_sheng, "field 'ed_sheng'");
            target.ed_sheng = finder.castView(view, R.id.ed_sheng, "field 'ed_sheng'");
            view = finder.findRequiredView(source, R.id.ed_shi, "field 'ed_shi'");
            target.ed_shi = finder.castView(view, R.id.ed_shi, "field 'ed_shi'");
            view = finder.findRequiredView(source, R.id.ed_qu, "field 'ed_qu'");
            target.ed_qu = finder.castView(view, R.id.ed_qu, "field 'ed_qu'");
            view = finder.findRequiredView(source, R.id.ed_xiangxidizhi, "field 'ed_xiangxidizhi'");
            target.ed_xiangxidizhi = finder.castView(view, R.id.ed_xiangxidizhi, "field 'ed_xiangxidizhi'");
        }

        /**
         * Clears every injected field so the activity no longer refers to its views; code that
         * reads a field after this, such as a late click on save, would find null.
         */
        @Override
        public void reset(T target) {
            target.ib_topbar_icon = null;
            target.tv_topbar_title = null;
            target.tv_save = null;
            target.ed_shouhuoname = null;
            target.ed_phonenumbers = null;
            target.ed_youbiannumber = null;
            target.ed_sheng = null;
            target.ed_shi = null;
            target.ed_qu = null;
            target.ed_xiangxidizhi = null;
        }
    }
