/*
 * Shows every brand in a list sorted by pinyin. A side letter bar jumps to the first brand of a
 * letter, and a text box filters the list as the user types. initData sends one request; on
 * success the parsed brands go through initView, which sorts them and wires the side bar, filter
 * box and list. The response handler then sets its own adapter and click listener over the ones
 * initView set, so a tap opens BrandListActivity with the brand's name. The adapter and the
 * filters share the brands list, so sorting it in place reorders the rows.
 */
package com.shop.ui.home.hotbrand;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.home.TypeShowItem;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.home.BrandListActivity;
import com.shop.ui.home.adapter.SortListAdapter;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.CharacterParser;
import com.shop.widget.ClearEditText;
import com.shop.widget.PinyinComparator;
import com.shop.widget.SectionBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.Header;

/**
 * 查看所有品牌
 */
public class AllBrandActivity extends BaseLeftBackActivity {

    @InjectView(R.id.filter_edit)
    ClearEditText filter_edit;
    @InjectView(R.id.allbrand_lv)
    ListView sortListView;
    @InjectView(R.id.allbrand_scbar)
    SectionBarView sideBar;
    @InjectView(R.id.tv_allbrand_dialog)
    TextView dialog;
    SortListAdapter adapter;
    /**
     * Full list from the server. initView sorts it in place, and every filter reads from it, so an
     * empty filter shows it again.
     */
    List<TypeShowItem.Type> brands;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    @Override
    public int getLayout() {
        return R.layout.activity_allbrand;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle("所有品牌");
    }

    @Override
    protected void initData() {
        getAllBrandData();
    }

    private void getAllBrandData() {
        // The progress dialog is dismissed on every way out of the request: success, exception and
        // failure.
        ProgressModal.getInstance().showWithTitle(getWindow(), "加载中");
        RequestParams mRequestParams = new RequestParams();
        RestClient.post("http://api.shop.example:8080/shop/wantSell/getBrand?", mRequestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = StreamToString.bytesToString(responseBody);
                    TypeShowItem typeShowItem = ShopJsonParser.fromJson2(result, TypeShowItem.class);
                    // A null parse result wires nothing and leaves the list empty, but the dialog
                    // still closes below.
                    if (typeShowItem != null) {
                        brands = typeShowItem.getData();
                        // initView must run before the adapter below is built, because it sorts
                        // brands and attaches the side bar and filter callbacks that read the
                        // adapter field.
                        initView();
                        // This adapter and listener replace those initView has just set. Both
                        // adapters wrap the same sorted list, and the toast listener from initView
                        // no longer fires.
                        adapter = new SortListAdapter(AllBrandActivity.this, brands);
                        sortListView.setAdapter(adapter);
                        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                TypeShowItem.Type type = (TypeShowItem.Type) adapter.getItem(position);
                                Intent intent = new Intent(AllBrandActivity.this, BrandListActivity.class);
                                intent.putExtra("bTitle", type.getName());
                                // BrandCode is fixed at 10, and the name is sent as both bTitle
                                // and title.
                                intent.putExtra("BrandCode", 10);
                                intent.putExtra("title", type.getName());
                                startActivity(intent);
                            }
                        });
                    }
                    ProgressModal.getInstance().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressModal.getInstance().dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ProgressModal.getInstance().dismiss();
            }
        });

    }

    /**
     * 初始化品牌（按照拼音排序）
     */
    final void initView() {
        // characterParser is set here, before the text watcher that uses it is attached further
        // down.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SectionBarView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) { //参数代表选中的字母

                //选中字母在listview 中的位置.
                int position = adapter.getPositionForSection(letter.charAt(0));
                // The letter goes in as a char code, e.g. 'C' as 67, and is matched against
                // upper-cased first letters. A result of -1 means no brand starts with it, so the
                // list stays where it is.
                if (position != -1) {//判断如果获取到position的不等于-1.
                    sortListView.setSelection(position);//那么列表中有以这个字母开头的品牌,跳到该位置
                }
            }
        });
        // Shows the tapped brand's name as a toast. The success handler replaces this listener as
        // soon as initView returns.
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> view, View itemView, int position, long id) {
                //这里要利用adapter.getItem(position)来获取当前position所对应的对象
                Toast.makeText(getApplication(), ((TypeShowItem.Type) adapter.getItem(position)).getName(), Toast.LENGTH_SHORT).show();
            }
        });
	// 根据a-z进行排序源数据
        Collections.sort(brands, pinyinComparator);
        // The adapter is built after the sort, so the first row of each letter carries its header
        // in letter order.
        adapter = new SortListAdapter(this, brands);
        sortListView.setAdapter(adapter);
        //依据输入框的内容改变实时搜索
        filter_edit.addTextChangedListener(new TextWatcher() {
            // Filtering runs on every text change; the before and after hooks do nothing.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入需要根据品牌或者拼音实现搜索
                filterByNameOrPinyin(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     */
    private void filterBrands(final String keyword) {
        // Collects brands whose name contains the keyword, ignoring case, into a local list. It
        // then reorders brands itself by where the keyword occurs and redraws the adapter.
        List<TypeShowItem.Type> filterBrands = new ArrayList<TypeShowItem.Type>();
        filterBrands.clear();
        if (brands != null) {
            //遍历查找
            for (TypeShowItem.Type type : brands) {
                //从源数据中不区分大小写匹配关键字
                if (type.getName().toLowerCase().contains(keyword.toLowerCase())) {
                    //将查到的重新存放
                    filterBrands.add(type);
                }
            }

            //按关键字出现的位置排序
            Collections.sort(brands, new Comparator<TypeShowItem.Type>() {
                @Override
                public int compare(TypeShowItem.Type a, TypeShowItem.Type b) {
                    return compareKeywordIndex(a, b);
                }

                /**
                 * 判断谁那段字符串在位置关键字在最前面
                 *
                 */
                public int compareKeywordIndex(TypeShowItem.Type type1, TypeShowItem.Type type2) {
                    // Positions are compared as text, not numbers: index 10 ("10") sorts before 2.
                    // A missing keyword ("-1") sorts before 0, because '-' comes before '0'.
                    return String.valueOf(type1.getName().indexOf(keyword)).compareToIgnoreCase(String.valueOf(type2.getName().indexOf(keyword)));
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     */
    private void filterByNameOrPinyin(final String content) {
        List<TypeShowItem.Type> tempBrands = new ArrayList<TypeShowItem.Type>();
        // An empty box restores the full list. Otherwise a brand matches if its name contains the
        // text as typed, case-sensitively, or its pinyin from characterParser starts with it.
        if (TextUtils.isEmpty(content)) {
            tempBrands = brands;
        } else {
            tempBrands.clear();
            for (TypeShowItem.Type type : brands) {
                String name = type.getName();
                if (name.indexOf(content.toString()) != -1 || characterParser.toPinyin(name).startsWith(content.toString())) {
                    tempBrands.add(type);
                }
            }
            //按关键字出现的位置排序
            Collections.sort(tempBrands, new Comparator<TypeShowItem.Type>() {
                @Override
                public int compare(TypeShowItem.Type a, TypeShowItem.Type b) {
                    return compareKeywordIndex(a, b);
                }

                /**
                 * 判断谁那段字符串在位置关键字在最前面
                 *
                 */
                public int compareKeywordIndex(TypeShowItem.Type type1, TypeShowItem.Type type2) {
                    // Brands matched only through pinyin have index -1 and so come first. The
                    // other indexes are ordered as text, as in filterBrands.
                    return String.valueOf(type1.getName().indexOf(content)).compareToIgnoreCase(String.valueOf(type2.getName().indexOf(content)));
                }
            });
        }
        // On empty input the adapter is given the brands list itself, not a copy.
        adapter.updateData(tempBrands);
    }
}
