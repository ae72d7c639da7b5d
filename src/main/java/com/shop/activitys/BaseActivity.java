/*
 * Base for the app's activities. onCreate sets the layout a subclass names through getLayout,
 * binds its annotated views with ButterKnife, creates a ShopPreference and records the screen size
 * in pixels. It then calls initView and then initData, so subclasses can use views and preference
 * in both. Error text given to setErrorMessage is posted through a Handler and shown as a short
 * Toast. The openActivity overloads start other activities with optional extras and request code,
 * the home item finishes the activity, and resume and pause are reported to MobclickAgent.
 */
package com.shop.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.shop.utils.ShopPreference;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {
    protected ActionBar actionBar;
    protected int screenHeight;
    public ShopPreference preference;
    public int screenWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because the generated injectors call
        // findRequiredView on the content view and fail when a view is absent.
        setContentView(getLayout());
        //初始化ButterKnife
        ButterKnife.inject(this);
        //初始化状态保存者
        preference = new ShopPreference(this);
        //获取屏幕的高宽像素
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        //初始化视图
        initView(savedInstanceState);
        //初始化数据
        initData();
    }
    protected static final int MESSAGE_ERROR = 0;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the activity, normally
     * the main thread, so handleMessage can show a Toast even when setErrorMessage is called from
     * a worker thread.
     */
    protected Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_ERROR:
                    // For MESSAGE_ERROR, msg.obj must be a String; messages with any other what
                    // value are ignored.
                    String errorString=(String)msg.obj;
                    Toast.makeText(BaseActivity.this, errorString, Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    };
    //设置并显示错误信息
    public void setErrorMessage(String errorString){
        Message msg = new Message();
        msg.obj = errorString;
        msg.what = MESSAGE_ERROR;
        handler.sendMessage(msg);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        // The action bar's home item closes this activity and reports the click as handled; every
        // other item goes to the platform default.
        if(id==android.R.id.home){
            result = true;
            finish();
        }else{
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    //设置布局
    public abstract int getLayout();
    //初始化视图
    public abstract void initView(Bundle savedInstanceState);
    //初始化数据
    public abstract void initData();

    //打开Activity的各种形式的函数
    public void openActivity(Class clazz) {
        openActivity(clazz, null, -1);
    }

    public void openActivity(Class clazz, Bundle bundle) {
        openActivity(clazz, bundle, -1);
    }

    /**
     * A requestCode of -1 means no result is wanted. Any other value, including 0, starts the
     * activity for a result; for example openActivity(X.class, b, 5) later delivers code 5 to
     * onActivityResult.
     */
    public void openActivity(Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (requestCode == -1) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }


    //统计APP的打开和关闭
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause below, so each visible period of this activity is
        // reported as opened and then closed.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
