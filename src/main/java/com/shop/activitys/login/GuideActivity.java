/*
 * Shows a four-page swipeable intro built from local drawables, with a row of dot indicators under
 * it, and leads on to login, registration or the main screen. initData builds one ImageView per
 * drawable, then one dot per page, and then gives the page list to the pager adapter. initView
 * wires up the click and page-change listeners. The page callbacks keep the dots in step with the
 * pager and reveal the last-page controls. Selecting any page, choosing login or choosing skip
 * sets the install status in the preference to false.
 */
package com.shop.activitys.login;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.activitys.BaseActivity;
import com.shop.activitys.home.MainActivity;
import com.shop.adapter.home.GuidePagerAdpater;

import java.util.ArrayList;
import java.util.List;

/**
 * 进入主界面的引导界面
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @InjectView(R.id.page)          ViewPager pager ;          //引导页
    @InjectView(R.id.jump_login)    ImageView jump_login ;     //直接登入
    @InjectView(R.id.jump_regist)   ImageView jump_regist ;    //注册
    @InjectView(R.id.jump_home)     TextView jump_home ;       //跳过注册

    @InjectView(R.id.rl_icon)  RelativeLayout rl_icon ;
    @InjectView(R.id.ll_dots)  LinearLayout ll_dots ;     //圆点容器
    @InjectView(R.id.textView) TextView textView ;

    /**
     * The page count comes from this array, so pageViews and dotViews both end up with its length
     * (4) and a pager position can be used directly as a dot index.
     */
    private int[] pageImages = new int[] {R.drawable.pic1,R.drawable.pic2,R.drawable.pic3,R.drawable.pic4};  
    private List<ImageView> pageViews ;
    private List<ImageView> dotViews ;  

    /**
     * Adds dotCount indicator views to ll_dots: the first is grey and the rest are white. Each dot
     * is circle_size square, taken from dimens, with 13px margins on the left and right. It is
     * only called when there is at least one page, so dotViews stays null if pageImages is empty.
     */
    private void addDots(int dotCount) { 
        dotViews = new ArrayList<ImageView>();  
        for (int i = 0; i < dotCount; i++)   
        { 
            ImageView dotView = new ImageView(this);  
            if(i==0)  
                dotView.setImageResource(R.drawable.grey_circle);  
            else   
                dotView.setImageResource(R.drawable.white_circle);  
            dotViews.add(dotView);  
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)getResources().getDimension(R.dimen.circle_size),(int)getResources().getDimension(R.dimen.circle_size));  
            params.setMargins(13, 0, 13, 0);  
            dotView.setLayoutParams(params);  
            ll_dots.addView(dotView); 
        }  
    }  


    /**
     * Sets every dot to grey and then paints the one at idx white; idx must be in the range
     * 0..dotViews.size()-1.
     */
    private void selectDot(int idx) { 
        for (int i = 0; i < dotViews.size(); i++) 
            dotViews.get(i).setImageResource(R.drawable.grey_circle); 
        dotViews.get(idx).setImageResource(R.drawable.white_circle); 
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
    /**
     * Called repeatedly while the user drags, with the position of the leftmost visible page. The
     * highlighted dot therefore follows the drag; for example, halfway between pages 1 and 2 it
     * stays on dot 1.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        selectDot(arg0);
    }
    /**
     * With 4 pages, index 3 reveals textView and rl_icon, and nothing hides them again when the
     * user swipes back. Every selection, not only the last one, sets the install status to false.
     */
    @Override
    public void onPageSelected(int arg0) { //滑到最后一页时显示 textView 和 rl_icon
        if(arg0==pageViews.size()-1){
            textView.setVisibility(View.VISIBLE);
            rl_icon.setVisibility(View.VISIBLE);
        }
        preference.setInstallStatus(false);
    }



    @Override
    protected void initView(Bundle paramBundle) {
        jump_login.setOnClickListener(this);
        jump_regist.setOnClickListener(this);
        jump_home.setOnClickListener(this);
        pager.setOnPageChangeListener(this);
    }

    @Override
    protected void initData(){
        pageViews = new ArrayList<ImageView>();  
        for (int i = 0; i < pageImages.length; i++){
            ImageView imageView = new ImageView(this);  
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String imageUrl = "drawable://" + pageImages[i];
            ImageLoader.getInstance().displayImage(imageUrl, imageView);
            pageViews.add(imageView);  
        }   
        // When there are no pages, the dot strip stays empty and dotViews is never created.
        if(pageViews.size() != 0)
            addDots(pageViews.size());
        GuidePagerAdpater adapter = new GuidePagerAdpater(pageViews);
        pager.setAdapter(adapter);
    }


    /**
     * Each branch opens its screen and finishes the guide so that back does not return here.
     * Registration leaves the install status unchanged, while login and skip set it to false.
     */
    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
        case R.id.jump_login:
            openActivity(LoginActivity.class);
            preference.setInstallStatus(false);
            finish();
            break;
        case R.id.jump_regist:
            openActivity(RegisterActivity.class);//注册界面
            finish();
            break;
        case R.id.jump_home:
            openActivity(MainActivity.class);//主App界面
            preference.setInstallStatus(false);
            finish();
            break;
        default:
            break;
        }
    }


    @Override
    public int getLayout() {
        return R.layout.guide_activity;
    }
}
