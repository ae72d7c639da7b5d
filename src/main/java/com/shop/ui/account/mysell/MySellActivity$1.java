/*
 * Handles the response to the seller's item-list request. On success it parses the body into
 * MySellInfo, writes the item count into the activity's selling label, and adds up to five square
 * image tiles to ll_mysell_imgss, each opening the selling-goods list when tapped. It writes
 * straight into the activity's package-visible fields, so those views must be bound before a
 * response arrives. A failed request changes nothing.
 */
package com.shop.ui.account.mysell;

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

  MySellActivity$1(MySellActivity activity)
  {
    this.activity = activity;
  }

  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
  {
  }

  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
  {
    try
    {
      String json = StreamToString.bytesToString(responseBody);
      MySellInfo mInfo = (MySellInfo)ShopJsonParser.fromJson2(json, MySellInfo.class);
      // A response with no data, or with any code other than 200, leaves the screen untouched.
      if ((mInfo.getData() == null) || (mInfo.getCode() != 200)) {
        return;
      }
      this.activity.sellingCount = mInfo.getData().getItemDto().size();
      this.activity.tv_mysell_selling.setText("出售中的(" + mInfo.getData().getItemscount() + ")");

      int width = CommonUtil.getScreenWidth(this.activity) - CommonUtil.dipToPx(this.activity, 70.0F);
      // Tile side is a fifth of the screen width less 70dp. For example, with a 1080 px screen
      // where 70dp is 210 px, width is 870 and each tile is 174 px square, plus 5dp margins on the
      // left and right.
      int c = this.activity.sellingCount > 5 ? 5 : this.activity.sellingCount;

      for (int i = 0; i < c; i++)
      {
        ImageView iv = new ImageView(this.activity);
        iv.setOnClickListener(new MySellActivity$1$1(this));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width / 5, width / 5);
        lp.setMargins(CommonUtil.dipToPx(this.activity, 5.0F), 0, CommonUtil.dipToPx(this.activity, 5.0F), 0);
        iv.setLayoutParams(lp);
        ImageLoader.getInstance().displayImage(((MySellInfo.MySell.MySellItem)mInfo.getData().getItemDto().get(i)).getImg(), iv);
        this.activity.ll_mysell_imgss.addView(iv);
      }
    }
    catch (Exception e)
    {
      // Any parse or view error ends up here, and tiles already added stay in place.
      e.printStackTrace();
    }
  }
}
