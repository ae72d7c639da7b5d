/*
 * Collects a six-character payment password in an EditText and mirrors its text one character per
 * box into six TextViews. Tapping any box focuses the EditText and forces the soft keyboard open.
 * Every text change refreshes the boxes and stores the whole text in payWord. The next button
 * forwards a six-character payWord to SetPayPass2WordActivity under the bundle key "PayWord" and
 * closes this screen.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.ui.BaseActivity;

import java.lang.reflect.Field;

public class ReSetPayPassWordActivity extends BaseActivity {

	@Override
	public int getLayout() {
		return R.layout.setpaypassword;
	}

	@InjectView(R.id.etPassward)
	EditText etPassward;
	@InjectView(R.id.tv_next)
	TextView tv_next;
	@InjectView(R.id.misspassword)
	TextView misspassword;
	String payWord;

	char[] payWordChars;
	private AsyncHttpClient httpClient;
	private RequestParams requestParams;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setTitle("重新设置密码");
		initPwdViews();
		misspassword.setVisibility(View.INVISIBLE);
		tv_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Nothing happens while payWord is still null, that is before the first text
				// change. A value longer than six characters matches neither branch, so it is
				// ignored too.
				if (payWord!=null) {
					if (payWord.toCharArray().length == 6) {
						Bundle bundle = new Bundle();
						bundle.putString("PayWord", payWord);

						Toast.makeText(ReSetPayPassWordActivity.this, "请再次输入密码！", Toast.LENGTH_SHORT).show();

						navigateTo(SetPayPass2WordActivity.class, bundle);
						finish();
					} else if (payWord.toCharArray().length < 6) {

						Toast.makeText(ReSetPayPassWordActivity.this, "请输入完整密码！", Toast.LENGTH_SHORT).show();
					}
				}
			};
		});
	}

	/**
	 * The six boxes, filled in order by initPwdViews from the ids pwdInput1 to pwdInput6.
	 */
	TextView[] pwdInputViews = new TextView[6];

	private void initPwdViews() {
		for (int i = 0; i < pwdInputViews.length; i++) {
			pwdInputViews[i] = (TextView) findViewById(getIdByName("pwdInput"
					+ (i + 1)));
			pwdInputViews[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					etPassward.requestFocus();
					((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
							.showSoftInput(etPassward,
									InputMethodManager.SHOW_FORCED);

				}
			});
			etPassward.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
										  int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {
				}

				@Override
				public synchronized void afterTextChanged(Editable s) {
					// Example: the text "123" writes 1, 2 and 3 into the first three boxes, the
					// second loop blanks boxes four to six, and payWord becomes "123".
					String smsCode = String.valueOf(s);
					payWordChars = smsCode.toCharArray();

					for (int i = 0; i < payWordChars.length; i++) {
						pwdInputViews[i].setText(String
								.valueOf(payWordChars[i]));
					}
					if (payWordChars.length < 6) {
						for (int i = payWordChars.length; i < 6; i++) {
							pwdInputViews[i].setText("");
						}
					}
					payWord = smsCode;

				}
			});
		}
	}

	/**
	 * Looks up an R.id constant by its field name through reflection. Any failure, such as an
	 * unknown name, returns 0 instead of throwing.
	 */
	private int getIdByName(String nameId) {

		int id = 0;

		try {
			Field idField = getRS().getField(nameId);

			id = idField.getInt(getRS());

			return id;

		} catch (Exception e) {

			return id;

		}

	}

	private Class<?> getRS() {

		return R.id.class;

	}

	@Override
	protected void initData() {
	}
}
