/*
 * Binds the deliver-goods screen's labels, input boxes and courier-row click to the activity, and
 * clears those fields again. inject lets the parent injector bind its views first, then looks up
 * each view by id, casts it to the field's type and stores it on the target. The courier-selection
 * row gets a debouncing listener that calls the activity's selecteShip. reset runs the parent
 * reset and then nulls each field set here.
 */
package com.shop.ui.account.mysell;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class MySellDeliverGoodsActivity$$ViewInjector<T extends MySellDeliverGoodsActivity>
        extends BaseLeftBackActivity$$ViewInjector<T>
{
    /**
     * Each findRequiredView fails when the id is not found in source, and its description string
     * names the field or method in that failure, so a layout missing any of these ids stops
     * injection at that view.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        // The parent's views are bound before this class's views, so a failure in the base layout
        // surfaces first.
        super.inject(finder, target, source);

        target.tv_deliver_shoujianMan = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_deliver_shoujianMan, "field 'tv_deliver_shoujianMan'"), R.id.tv_deliver_shoujianMan, "field 'tv_deliver_shoujianMan'"));
        target.tv_deliver_shoujianNumber = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_deliver_shoujianNumber, "field 'tv_deliver_shoujianNumber'"), R.id.tv_deliver_shoujianNumber, "field 'tv_deliver_shoujianNumber'"));
        target.tv_deliver_shoujian = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_deliver_shoujian, "field 'tv_deliver_shoujian'"), R.id.tv_deliver_shoujian, "field 'tv_deliver_shoujian'"));
        target.tv_deliver_man = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_deliver_man, "field 'tv_deliver_man'"), R.id.tv_deliver_man, "field 'tv_deliver_man'"));
        target.tv_deliver_number = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_deliver_number, "field 'tv_deliver_number'"), R.id.tv_deliver_number, "field 'tv_deliver_number'"));
        target.tv_deliver_daddress = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_deliver_daddress, "field 'tv_deliver_daddress'"), R.id.tv_deliver_daddress, "field 'tv_deliver_daddress'"));
        target.tv_deliver_selecter = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_deliver_selecter, "field 'tv_deliver_selecter'"), R.id.tv_deliver_selecter, "field 'tv_deliver_selecter'"));
        target.ed_deliver_inputNumber = ((EditText) finder.castView(finder.findRequiredView(source, R.id.ed_deliver_inputNumber, "field 'ed_deliver_inputNumber'"), R.id.ed_deliver_inputNumber, "field 'ed_deliver_inputNumber'"));
        target.tv_deliver_finish = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_deliver_finish, "field 'tv_deliver_finish'"), R.id.tv_deliver_finish, "field 'tv_deliver_finish'"));
        // The field name differs from its id (et_remark), and the description reports the field
        // name, not the id.
        target.etRemark = ((EditText) finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'"));

        ((View) finder.findRequiredView(source, R.id.rl_select_ship, "method 'selecteShip'")).setOnClickListener(new DebouncingOnClickListener()
        {
            // The debouncing base class drops taps that arrive in quick succession, so one burst
            // of taps opens the courier picker once rather than several times.
            public void doClick(View p0) {
                target.selecteShip();
            }
        });
    }

    /**
     * Nulls only fields so the activity stops holding view references; the click listener set in
     * inject stays attached to its view.
     */
    public void reset(T target)
    {
        super.reset(target);
        target.tv_deliver_shoujianMan = null;
        target.tv_deliver_shoujianNumber = null;
        target.tv_deliver_shoujian = null;
        target.tv_deliver_man = null;
        target.tv_deliver_number = null;
        target.tv_deliver_daddress = null;
        target.tv_deliver_selecter = null;
        target.ed_deliver_inputNumber = null;
        target.tv_deliver_finish = null;
        target.etRemark = null;
    }
}
