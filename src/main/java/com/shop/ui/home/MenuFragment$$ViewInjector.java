/*
 * Binds MenuFragment to its layout. inject looks up five views by id and stores them in the
 * fragment's fields. It then finds twelve clickable views and gives each a
 * DebouncingOnClickListener that forwards the click to one fragment method. reset clears only the
 * five view fields, and the listeners stay on the views. inject can only succeed once source holds
 * the inflated layout, because every lookup is required.
 */
package com.shop.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calleria.shop.R;

/**
 * The bound T extends MenuFragment lets subclasses reuse these bindings. Every field and method
 * reached here is a package-private or public member of MenuFragment in the same package.
 */
public class MenuFragment$$ViewInjector<T extends MenuFragment> implements ButterKnife.Injector<T> { 
    /**
     * finder decides how views are searched in source. findRequiredView throws if an id is absent,
     * and the quoted text names the field or method in that error.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) { 
      // castView converts the found View to the field's declared type, here ImageView. The id and
      // description are passed again so that a type mismatch can report which binding failed.
      target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
      target.tvLoginUsername = finder.castView(finder.findRequiredView(source, R.id.tv_login_username, "field 'tvLoginUsername'"), R.id.tv_login_username, "field 'tvLoginUsername'");
      target.tvCredit = finder.castView(finder.findRequiredView(source, R.id.tv_credit, "field 'tvCredit'"), R.id.tv_credit, "field 'tvCredit'");
      target.tvCoupon = finder.castView(finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'"), R.id.tv_coupon, "field 'tvCoupon'");
      target.llNotLogin = finder.castView(finder.findRequiredView(source, R.id.ll_not_login, "field 'llNotLogin'"), R.id.ll_not_login, "field 'llNotLogin'");
      // One local is reused for every click target, since each view is only needed long enough to
      // attach its listener.
      View view;
      // Click targets use the same required lookup, so a layout without iv_login fails here
      // instead of leaving the button without a handler.
      view = finder.findRequiredView(source, R.id.iv_login, "method 'openLogin'");
      ((View)view).setOnClickListener( 
        new DebouncingOnClickListener() { 
          // DebouncingOnClickListener ignores further clicks until the current one has been
          // dispatched and the re-enable has been posted to the main thread. A quick double tap
          // therefore runs openLogin once.
          @Override public void doClick(
            View p0 
          ) { 
        target.openLogin();
          }
        });
      view = finder.findRequiredView(source, R.id.iv_regist, "method 'openRegist'");
      ((View)view).setOnClickListener( 
        new DebouncingOnClickListener() { 
          @Override public void doClick(
            View p0 
          ) { 
        target.openRegist();
          }
        });
      view = finder.findRequiredView(source, R.id.rl_my_buy, "method 'openMyBuy'");
      ((View)view).setOnClickListener( 
        new DebouncingOnClickListener() { 
          @Override public void doClick(
            View p0 
          ) { 
        target.openMyBuy();
          }
        });
      view = finder.findRequiredView(source, R.id.rl_my_sells, "method 'openMySells'");
      ((View)view).setOnClickListener( 
        new DebouncingOnClickListener() { 
          @Override public void doClick(
            View p0 
          ) { 
        target.openMySells();
          }
        });
      view = finder.findRequiredView(source, R.id.rl_my_qa, "method 'openQa'");
      ((View)view).setOnClickListener( 
        new DebouncingOnClickListener() { 
          @Override public void doClick(
            View p0 
          ) { 
        target.openQa();
          }
        });
      view = finder.findRequiredView(source, R.id.rl_my_likes, "method 'openMyLikes'");
      ((View)view).setOnClickListener( 
        new DebouncingOnClickListener() { 
          @Override public void doClick(
            View p0 
          ) { 
        target.openMyLikes();
          }
        });
      view = finder.findRequiredView(source, R.id.rl_feedback, "method 'openFeedback'");
      ((View)view).setOnClickListener( 
        new DebouncingOnClickListener() { 
          @Override public void doClick(
            View p0 
          ) { 
        target.openFeedback();
          }
        });
      view = finder.findRequiredView(source, R.id.rl_credit, "method 'openCredit'");
      ((View)view).setOnClickListener( 
        new DebouncingOnClickListener() { 
          @Override public void doClick(
            View p0 
          ) { 
        target.openCredit();
          }
        });
      view = finder.findRequiredView(source, R.id.rl_coupon, "method 'openCoupon'");
      ((View)view).setOnClickListener( 
        new DebouncingOnClickListener() { 
          @Override public void doClick(
            View p0 
          ) { 
        target.openCoupon();
          }
        });
      view = finder.findRequiredView(source, R.id.rl_account, "method 'openAccount'");
      ((View)view).setOnClickListener( 
        new DebouncingOnClickListener() { 
          @Override public void doClick(
            View p0 
          ) { 
        target.openAccount();
          }
        });
      view = finder.findRequiredView(source, R.id.rl_my_shows, "method 'openMyShow'");
      ((View)view).setOnClickListener( 
        new DebouncingOnClickListener() { 
          @Override public void doClick(
            View p0 
          ) { 
        target.openMyShow();
          }
        });
      // The phone row calls call(), which only shows a confirmation dialog. The actual dial
      // happens in that dialog's positive callback.
      view = finder.findRequiredView(source, R.id.rl_phone, "method 'call'");
      ((View)view).setOnClickListener( 
        new DebouncingOnClickListener() { 
          @Override public void doClick(
            View p0 
          ) { 
        target.call();
          }
        });
    }

    /**
     * Only the five view fields are nulled. The click listeners set in inject are not removed and
     * still reference target through their views.
     */
    @Override public void reset(T target) { 
      target.ivAvatar = null;
      target.tvLoginUsername = null;
      target.tvCredit = null;
      target.tvCoupon = null;
      target.llNotLogin = null;
    }
  }
