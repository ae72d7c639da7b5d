/*
 * Base for the app's fragments. onCreateView lets the subclass build its view through createView
 * and then binds the annotated fields to that view with ButterKnife. The override a stores the
 * host activity as context and creates a ShopPreference from it, and d calls initData after its
 * super call. r and s report page start and end to MobclickAgent under the fragment's simple class
 * name. The openActivity overloads mirror BaseActivity's but build the Intent from the host
 * activity.
 */
package com.shop.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.utils.ShopPreference;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    public Context context;
    public ShopPreference preference;
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        context=getActivity();
        preference=new ShopPreference(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=createView(inflater, savedInstanceState);
        // Injection runs only after createView returns, so subclasses cannot use injected fields
        // inside createView itself.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void r() {
        super.r();
        ImageLoader.getInstance().f();
        //友盟每一个fragment
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void s() {
        super.s();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        initData();
    }
    //创建视图
    public abstract View createView(LayoutInflater inflater, Bundle savedInstanceState);
    //初始化数据
    public abstract void initData();

    public void openActivity(Class clazz) {
        openActivity(clazz, null, -1);
    }

    public void openActivity(Class clazz, Bundle bundle) {
        openActivity(clazz, bundle, -1);
    }

    /**
     * Uses the same convention as BaseActivity: -1 starts without a result, and any other code
     * asks for one.
     */
    protected void openActivity(Class clazz, Bundle bundle,int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (requestCode == -1) {
            startActivity(intent);
        } else {
            startActivityForResult(intent,requestCode);
        }
    }

}
