/*
 * Collects feedback text and posts it to a server. A click on the submit button checks the input,
 * and non-blank text goes to submitFeedback. That method sends the current user's id and the text
 * as form parameters and handles the reply asynchronously. A reply with code 200 shows a
 * confirmation and closes the screen; any other code shows the server's message.
 */
package com.shop.activitys.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

public class FeedBackActivity extends BaseLeftBackActivity
{
	@InjectView(R.id.et_feedback_input)
	EditText et_feedback_input;
	@InjectView(R.id.tv_feedback_ok)
	TextView tv_feedback_ok;
	
	
	@Override 
	public int getLayout()
	{
		return R.layout.feedback_activity;
	}

	@Override
	protected void initView(Bundle state)
	{
		super.initView(state);
		
		setTitle("给我们建议");
		tv_feedback_ok.setOnClickListener(new View.OnClickListener()
			
		{
			
			@Override
			public void onClick(View v)
			{
				// Blank input, as judged by StreamToString.isEmpty, only shows a prompt toast and
				// sends nothing.
				if(StreamToString.isEmpty(et_feedback_input.getText().toString())){
					Toast.makeText(FeedBackActivity.this, "请输入您的建议", Toast.LENGTH_SHORT).show();
				}else{
					submitFeedback(et_feedback_input.getText().toString());
				}
				
			}
		});
	}
	
	@Override
	protected void initData()
	{
		
	}
	
	private void submitFeedback(String connent){
		RequestParams params = new RequestParams();
		// Requires a logged-in user, since the id is read through getLoginInfo().getUser() with no
		// check.
		params.put("userId", LoginManager.getInstance().getLoginInfo().getUser().getId());
		params.put("content", connent);
		AsyncHttpClient client = new AsyncHttpClient();
		client.post("http://203.0.113.10:8080/shop/user/addfFeedback?", params, new AsyncHttpResponseHandler()
		{

			@Override
			public void onSuccess(int statusCode, Header[] headers,  byte[] responseBody)
			{
				
				try
				{
					// A reply that cannot be parsed lands in the catch, which only prints the
					// trace; the screen stays open with no message.
					SendInfo result = ShopJsonParser.parse(StreamToString.bytesToString(responseBody),SendInfo.class);
					if(result.getCode() == 200){
						Toast.makeText(FeedBackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
						FeedBackActivity.this.finish();
					}else{
						Toast.makeText(FeedBackActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			// If the request itself fails, nothing is shown and the typed text stays in place.
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
			{
				
			}
		});
	}
	
}
