/*
 * Binds the views of HisHomePageActivity for the view-injection library and clears them again.
 * inject first lets the base-class injector bind the inherited views, then looks up each required
 * view in the layout by id and casts it into the matching field of the target. reset does the
 * reverse, letting the base class release its views and then nulling each field, so every field
 * set in inject must also be cleared here.
 */
package com.shop.activitys.details;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;
import com.shop.widget.pagertab.HomePageSlidingTabStrip;

public class HisHomePageActivity$$ViewInjector<T extends com.shop.activitys.details.HisHomePageActivity>
        extends BaseLeftBackActivity$$ViewInjector<T> {

    @Override
    public void inject(final butterknife.ButterKnife.Finder finder,
                       T target, Object source) {
        // The base injector runs first so that the inherited views are bound before this class's
        // fields.
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails when the id is missing from the source layout; the quoted field
        // name is only used in that failure message.
        view = finder.findRequiredView(source, R.id.hertabs,
                "field 'tabs'");
        // castView converts the found View to the field's declared type, here
        // HomePageSlidingTabStrip, using the same id and name for its error text.
        target.tabs = finder.castView(view, R.id.hertabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.herpager,
                "field 'herpager'");
        target.herpager = finder
                .castView(view, R.id.herpager, "field 'herpager'");
        view = finder.findRequiredView(source, R.id.herPic,
                "field 'herPic'");
        target.herPic = finder.castView(view, R.id.herPic, "field 'herPic'");
        view = finder.findRequiredView(source, R.id.tv_name,
                "field 'tv_name'");
        target.tv_name = finder
                .castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_tag,
                "field 'tv_tag'");
        target.tv_tag = finder
                .castView(view, R.id.tv_tag, "field 'tv_tag'");
        view = finder.findRequiredView(source, R.id.tv_city,
                "field 'tv_city'");
        target.tv_city = finder
                .castView(view, R.id.tv_city, "field 'tv_city'");
        view = finder.findRequiredView(source, R.id.tv_zuiai,
                "field 'tv_zuiai'");
        target.tv_zuiai = finder
                .castView(view, R.id.tv_zuiai, "field 'tv_zuiai'");
    }

    @Override
    public void reset(T target) {
        // Fields are released in the reverse pattern of inject: the base class clears its own
        // views, and this class then nulls each of the seven fields it set.
        super.reset(target);

        target.tabs = null;
        target.herpager = null;
        target.herPic = null;
        target.tv_name = null;
        target.tv_tag = null;
        target.tv_city = null;
        target.tv_zuiai = null;
    }

}
