/*
 * Connects each view field of PartyItermediary.PartyViewHolder to the view with the matching id in
 * a row layout, and clears those fields again. inject looks up every id in source with
 * findRequiredView, then castView converts the found view to the field's declared type before
 * assigning it. reset sets the same fields back to null. The holder's constructor calls
 * ButterKnife.inject, which runs inject, so the fields are filled before any binding code reads
 * them.
 */
package com.shop.activitys.party.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

/**
 * The bound T extends the holder, so the injector can write its package-private fields directly.
 * ButterKnife finds this class at runtime by its name: the outer class, then the nested holder,
 * then $$ViewInjector.
 */
public class PartyItermediary$PartyViewHolder$$ViewInjector<T extends PartyItermediary.PartyViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup. Each pair of calls finds a view, then casts and
        // stores it, in the order the holder declares its fields.
        View view;
        // findRequiredView fails with an error quoting the field description when the id is
        // missing from source, so every id here must exist in the inflated row layout.
        view = finder.findRequiredView(source, R.id.party_viewpager_navleft, "field 'partyViewpagerNavleft'");
        target.partyViewpagerNavleft = finder.castView(view, R.id.party_viewpager_navleft, "field 'partyViewpagerNavleft'");
        view = finder.findRequiredView(source, R.id.party_viewpager_navright, "field 'partyViewpagerNavright'");
        target.partyViewpagerNavright = finder.castView(view, R.id.party_viewpager_navright, "field 'partyViewpagerNavright'");
        view = finder.findRequiredView(source, R.id.txt_party_count, "field 'txtPartyCount'");
        target.txtPartyCount = finder.castView(view, R.id.txt_party_count, "field 'txtPartyCount'");
        view = finder.findRequiredView(source, R.id.item_list, "field 'itemList'");
        target.itemList = finder.castView(view, R.id.item_list, "field 'itemList'");
        view = finder.findRequiredView(source, R.id.item_small_list, "field 'itemSmallList'");
        target.itemSmallList = finder.castView(view, R.id.item_small_list, "field 'itemSmallList'");
        view = finder.findRequiredView(source, R.id.ll_comments, "field 'llComments'");
        target.llComments = finder.castView(view, R.id.ll_comments, "field 'llComments'");
        // The target field is spelled tvCommment to match the holder; renaming it there means
        // renaming it here too.
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvCommment'");
        target.tvCommment = finder.castView(view, R.id.tv_comment, "field 'tvCommment'");
        view = finder.findRequiredView(source, R.id.iv_display, "field 'ivDisplay'");
        target.ivDisplay = finder.castView(view, R.id.iv_display, "field 'ivDisplay'");
        view = finder.findRequiredView(source, R.id.iv_join, "field 'ivJoin'");
        target.ivJoin = finder.castView(view, R.id.iv_join, "field 'ivJoin'");
        view = finder.findRequiredView(source, R.id.tv_party_name, "field 'tvPartyName'");
        target.tvPartyName = finder.castView(view, R.id.tv_party_name, "field 'tvPartyName'");
        view = finder.findRequiredView(source, R.id.iv_party_starter, "field 'ivPartyStarter'");
        target.ivPartyStarter = finder.castView(view, R.id.iv_party_starter, "field 'ivPartyStarter'");
        view = finder.findRequiredView(source, R.id.tv_starter, "field 'tvStarter'");
        target.tvStarter = finder.castView(view, R.id.tv_starter, "field 'tvStarter'");
        view = finder.findRequiredView(source, R.id.host, "field 'host'");
        target.host = finder.castView(view, R.id.host, "field 'host'");
        view = finder.findRequiredView(source, R.id.tv_user_desc, "field 'tvUserDesc'");
        target.tvUserDesc = finder.castView(view, R.id.tv_user_desc, "field 'tvUserDesc'");
        view = finder.findRequiredView(source, R.id.tv_smile_count, "field 'tvSmileCount'");
        target.tvSmileCount = finder.castView(view, R.id.tv_smile_count, "field 'tvSmileCount'");
        view = finder.findRequiredView(source, R.id.tv_ok_count, "field 'tvOkCount'");
        target.tvOkCount = finder.castView(view, R.id.tv_ok_count, "field 'tvOkCount'");
        view = finder.findRequiredView(source, R.id.tv_sad_count, "field 'tvSadCount'");
        target.tvSadCount = finder.castView(view, R.id.tv_sad_count, "field 'tvSadCount'");
        view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'");
        target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");
        view = finder.findRequiredView(source, R.id.btn_att_smile, "field 'btnAttSmile'");
        target.btnAttSmile = finder.castView(view, R.id.btn_att_smile, "field 'btnAttSmile'");
        view = finder.findRequiredView(source, R.id.btn_att_ok, "field 'btnAttOk'");
        target.btnAttOk = finder.castView(view, R.id.btn_att_ok, "field 'btnAttOk'");
        view = finder.findRequiredView(source, R.id.btn_att_sad, "field 'btnAttSad'");
        target.btnAttSad = finder.castView(view, R.id.btn_att_sad, "field 'btnAttSad'");
        view = finder.findRequiredView(source, R.id.iv_host, "field 'ivHost'");
        target.ivHost = finder.castView(view, R.id.iv_host, "field 'ivHost'");
        view = finder.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo'");
        target.rlUserInfo = finder.castView(view, R.id.rl_user_info, "field 'rlUserInfo'");
        view = finder.findRequiredView(source, R.id.iv_party_tag, "field 'ivPartyTag'");
        target.ivPartyTag = finder.castView(view, R.id.iv_party_tag, "field 'ivPartyTag'");
    }

    /**
     * Nulls every field that inject sets, the same set in the same order, so the holder keeps no
     * reference to the row's views afterwards. Any field added to inject needs a matching line
     * here.
     */
    @Override
    public void reset(T target) {
        target.partyViewpagerNavleft = null;
        target.partyViewpagerNavright = null;
        target.txtPartyCount = null;
        target.itemList = null;
        target.itemSmallList = null;
        target.llComments = null;
        target.tvCommment = null;
        target.ivDisplay = null;
        target.ivJoin = null;
        target.tvPartyName = null;
        target.ivPartyStarter = null;
        target.tvStarter = null;
        target.host = null;
        target.tvUserDesc = null;
        target.tvSmileCount = null;
        target.tvOkCount = null;
        target.tvSadCount = null;
        target.rlComment = null;
        target.btnAttSmile = null;
        target.btnAttOk = null;
        target.btnAttSad = null;
        target.ivHost = null;
        target.rlUserInfo = null;
        target.ivPartyTag = null;
    }
}
