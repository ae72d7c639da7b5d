/*
 * Base for fragments. onCreate keeps the host activity as context and builds ShopPreference.
 * onCreateView inflates through the subclass's createView and binds annotated views, and
 * onActivityCreated then calls setUp, so setUp can use both the bound views and the preference
 * helper. Views are unbound in onDestroyView, pause and resume report page analytics under the
 * concrete class name, and resume also resumes the image loader.
 */
package com.shop.ui;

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

/**
 * Basic fragment
 * Use lifecycle of Fragment to make the application more modular
 */
public abstract class BaseFragment extends Fragment {

    public Context context;//reference's activity in this fragment

    protected ShopPreference preference;//data storage

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        preference = new ShopPreference(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    protected abstract View createView(LayoutInflater inflater, Bundle savedInstanceState);

    public void onResume() {
        super.onResume();
        ImageLoader.getInstance().resume();
        // The concrete subclass's simple name is the page name, so onPause must pass the same
        // expression to onPageEnd to close the page.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUp runs here rather than in onCreateView, so the host activity has finished onCreate
        // first.
        setUp();
    }

    protected abstract void setUp();

    /**
     * navigate to the specified activity
     *
     * @param target
     */
    public void navigateTo(Class target) {
        navigateTo(target, null, -1);
    }

    public void navigateTo(Class target, Bundle bundle) {
        navigateTo(target, bundle, -1);
    }

    /**
     * navigate to the specified activity
     *
     * @param target      target of activity's class
     * @param bundle      param of bundle
     * @param requestCode -1 to start without a result, otherwise the request code for a result
     */
    protected void navigateTo(Class target, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), target);
        if (bundle != null)
            intent.putExtras(bundle);
        // Starting through the fragment means a result for requestCode is delivered to this
        // fragment's onActivityResult.
        if (requestCode == -1) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
