/*
 * Screen for setting or changing the payment password, spread over six text fields. When the views
 * are set up, it takes the text of the first field, in order et1 to et6, that holds more than one
 * character, and shows it in a toast. Only that one field is collected, and the check runs just
 * once, so text typed later is never read.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity;

/**
 * 设置／修改支付密码
 *
 */
public class EditZhiFuPassWordActivity extends BaseLeftBackActivity {
	@InjectView(R.id.et1)
	EditText et1;
	@InjectView(R.id.et2)
	EditText et2;
	@InjectView(R.id.et3)
	EditText et3;
	@InjectView(R.id.et4)
	EditText et4;
	@InjectView(R.id.et5)
	EditText et5;
	@InjectView(R.id.et6)
	EditText et6;

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("");
		et1.getText().length();
		et2.getText().length();
		et3.getText().length();
		et4.getText().length();
		et5.getText().length();
		et6.getText().length();
		StringBuffer password = new StringBuffer();
		// For example, if et1 is empty and et2 holds "12", only "12" is shown. A field with a
		// single character is skipped, and if no field has two or more characters the toast is
		// empty.
		if(et1.getText().length() > 1){
			// Focus moves to et1 only in this branch.
			et1.requestFocus();  //获得焦点
			password.append(et1.getText().toString());
			
		}else if(et2.getText().length() > 1){
			password.append(et2.getText().toString());
			
		}else if(et3.getText().length() > 1){
			password.append(et3.getText().toString());
			
		}else if(et4.getText().length() > 1){
			password.append(et4.getText().toString());
			
		}else if(et5.getText().length() > 1){
			password.append(et5.getText().toString());
			
		}else if(et6.getText().length() > 1){
			password.append(et6.getText().toString());
			
		}
		Toast.makeText(EditZhiFuPassWordActivity.this, password, Toast.LENGTH_SHORT).show();
	}

	@Override
	public int getLayout() {
		return R.layout.activity_editpassword;
	}

}
