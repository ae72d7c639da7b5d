/*
 * Screen holding six EditText boxes, et1 to et6, in the activity_editpassword layout with an empty
 * title. During initView it takes the text of the first box holding more than one character and
 * shows it in a toast. Nothing else reads the boxes.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity;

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
    public int getLayout() {
        return R.layout.activity_editpassword;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("");

        int i1 = et1.getText().length();
        int i2 = et2.getText().length();
        int i3 = et3.getText().length();
        int i4 = et4.getText().length();
        int i5 = et5.getText().length();
        int i6 = et6.getText().length();
        StringBuffer buffer = new StringBuffer();
         // The chain stops at the first box with two or more characters, so at most one box's text
         // is appended. If every box holds zero or one character, the buffer stays empty. Only the
         // et1 branch also requests focus. For example, et1 "5" and et2 "12" gives "12".
         if(et1.getText().length()>1){
              et1.requestFocus();
              buffer.append(et1.getText().toString());
         }else   if(et2.getText().length()>1){
             buffer.append(et2.getText().toString());
         }else   if(et3.getText().length()>1){
             buffer.append(et3.getText().toString());
         }else   if(et4.getText().length()>1){
             buffer.append(et4.getText().toString());
         }else  if(et5.getText().length()>1){
             buffer.append(et5.getText().toString());
         }else  if(et6.getText().length()>1){
             buffer.append(et6.getText().toString());
         }

        Toast.makeText(EditZhiFuPassWordActivity.this, buffer, Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void initData() {

    }


}
