/*
 * Abstract base for the publish and edit pages. It fixes the page layout and lets each subclass
 * set the title and inflate its own content into the injected container. When the bottom button is
 * tapped, it returns the subclass's result string through setResultOk.
 */
package com.shop.ui.salers.edit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.salers.BaseSaleActivity;

/**
 * 发布&编辑页基类
 */
public abstract class BaseEditInformationActivity extends BaseSaleActivity {

    @InjectView(R.id.edit_view_container)
    ViewGroup mViewContainer;

    @InjectView(R.id.btn_save)
    Button btnSace;

    /**
     * Final, so every subclass shares this layout and therefore the container and save button that
     * the injector looks up.
     */
    @Override
    public final int getLayout() {
        return R.layout.activity_sale_edit_information;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    /**
     * 设置页面标题
     *
     * @param pageTitle 标题
     */
    public void setPageTitle(String pageTitle) {
        setTitle(pageTitle);
    }

    /**
     * 设置内容
     *
     * @param layoutId 内容布局
     */
    public View inflateContent(int layoutId) {
        // Inflating with the container as parent but attachToRoot false gives the view the
        // container's layout params, and the explicit addView attaches it once. Each call appends
        // another view, so subclasses may call this more than once.
        View view = getLayoutInflater().inflate(layoutId, mViewContainer, false);
        mViewContainer.addView(view);
        return view;
    }

    /**
     * 隐藏保存按钮
     */
    public void hideSaveButton(){
        btnSace.setVisibility(View.GONE);
    }

    /**
     * 获取结果数据
     */
    public abstract String getResultData();

    /**
     * Subclasses may override this to validate input before setting a result, as the fabric page
     * does.
     */
    public void onClickBottomButton(View v) {
        setResultOk(getResultData());
    }
}
