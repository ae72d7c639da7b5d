/*
 * Handles the sell summary: it parses the body into MySellInfo and, when data is present and the
 * code is 200, stores the item count on the activity, fills the selling and party counters, and
 * adds up to five clickable thumbnails to the image row. An exception is printed and leaves the
 * screen as it was. A failed request is ignored.
 */
package com.shop.activitys.user.mysell;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.bean.user.MySellInfo;
import com.shop.utils.CommonUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class MySellActivity$1 extends AsyncHttpResponseHandler
{
  final MySellActivity activity;

  MySellActivity$1(MySellActivity paramMySellActivity)
  {
    this.activity = paramMySellActivity;
  }

  @Override
  public void onSuccess(int arg0, Header[] arg1, byte[] arg2)
  {
    try
    {
      String json = StreamToString.AInputStreamToString(arg2);
      MySellInfo info = ShopJsonParser.parse(json, MySellInfo.class);
      // Returns early with no change to the screen; itemCount then stays 0, so the go-party label
      // opens NotSellGoodsActivity.
      if ((null == info.getData()) || (info.getCode() != 200))
        return;
      this.activity.itemCount = info.getData().getItemDto().size();
      this.activity.tv_mysell_selling.setText("出售中的(" + info.getData().getItemscount() + ")");
      this.activity.tv_mysell_fireparty.setText("发起的派对(" + info.getData().getPartyDto().getSponParty() + ")");
      this.activity.tv_mysell_joinparty.setText("参加的派对(" + info.getData().getPartyDto().getParParty() + ")");
      // Row width is the screen width minus 70dp. For example, on a 1080px screen where 70dp is
      // 210px, 870px remain, so each square is 174px.
      int tw = CommonUtil.getScreenWidth(this.activity) - CommonUtil.dip2px(this.activity, 70.0F);
      int maxCount = 5;
      // Caps the thumbnails at five; with three items maxCount is 3 and only indexes 0 to 2 are
      // read, so get(i) stays in range.
      if (this.activity.itemCount > 5)
        maxCount = 5;
      else {
        maxCount = this.activity.itemCount;
      }

      for (int i = 0; i < maxCount; i++) {
        ImageView img = new ImageView(this.activity);
        img.setOnClickListener(new MySellActivity$1$1(this));
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tw / 5, tw / 5);
        params.setMargins(CommonUtil.dip2px(this.activity, 5.0F), 0, CommonUtil.dip2px(this.activity, 5.0F), 0);
        img.setLayoutParams(params);

        ImageLoader.getInstance().displayImage(((MySellInfo.MySell.MySellItem)info.getData().getItemDto().get(i)).getImg(), img);

        this.activity.ll_mysell_imgss.addView(img);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3)
  {
  }
}
