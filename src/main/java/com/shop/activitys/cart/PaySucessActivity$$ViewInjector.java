/*
 * Binds the pay success screen's five text views by id and wires the go-home view and the top bar
 * icon to back() through two debouncing listeners. Every lookup goes through findRequiredView, so
 * a layout without one of these ids fails at bind time instead of leaving a null field. reset
 * clears only the text fields; the click listeners stay on their views.
 */
package com.shop.activitys.cart;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class PaySucessActivity$$ViewInjector<T extends PaySucessActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.txtTitle = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_topbar_title, "field 'txtTitle'"), R.id.tv_topbar_title, "field 'txtTitle'"));
    target.txtReci = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_paysucess_recipienter, "field 'txtReci'"), R.id.tv_paysucess_recipienter, "field 'txtReci'"));
    target.txtPhone = ((TextView)finder.castView(finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'"), R.id.txt_phone, "field 'txtPhone'"));
    target.txtAddress = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_paysucess_address, "field 'txtAddress'"), R.id.tv_paysucess_address, "field 'txtAddress'"));
    target.txtPay = ((TextView)finder.castView(finder.findRequiredView(source, R.id.txt_rePay, "field 'txtPay'"), R.id.txt_rePay, "field 'txtPay'"));
    ((View)finder.findRequiredView(source, R.id.tv_paysucess_gohome, "method 'back'")).setOnClickListener(new PaySucessActivity$$ViewInjector$1(this, target));
    ((View)finder.findRequiredView(source, R.id.ib_topbar_icon, "method 'back'")).setOnClickListener(new PaySucessActivity$$ViewInjector$2(this, target));
  }

  @Override
  public void reset(T target)
  {
    target.txtTitle = null;
    target.txtReci = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.txtPay = null;
  }
}
