/*
 * Password entry screen, opened with a page type and a SetPswRequest in its intent. Confirming
 * checks the two fields, writes the password into the request and passes it to the presenter,
 * which picks the server address from the page type. passwordSet, called after the server accepts,
 * closes the screen.
 */
package com.dd2007.app.jintianlife.MVP.activity.update_password;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.dd2007.app.jintianlife.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.jintianlife.R;
import com.dd2007.app.jintianlife.base.BaseActivity;
import com.dd2007.app.jintianlife.okhttp3.entity.requestBody.SetPswRequest;

public class SetPasswordActivity extends BaseActivity<SetPasswordContract.View, SetPasswordPresenter>
    implements SetPasswordContract.View {
  private EditText edtPassword;
  private EditText edtPasswordAgain;
  private int pageType;
  private SetPswRequest setPswRequest;

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // A missing extra gives 0; the value sets the title here and the address in the presenter.
    pageType = getIntent().getIntExtra(GetAuthcodeActivity.PAGE_TYPE, 0);
    setPswRequest = (SetPswRequest) getIntent().getSerializableExtra("setPswBean");
    // Must come after the extras are read, because setView runs initViews, which picks the title
    // from pageType.
    setView(R.layout.activity_set_password);
  }

  @Override
  protected SetPasswordPresenter createPresenter() {
    return new SetPasswordPresenter(ClassName);
  }

  @Override
  protected void initViews() {
    setStatusbar(this);
    setLeftButtonImage(R.mipmap.ic_back_black);
    setTopTitle(pageType == GetAuthcodeActivity.PAY_PASSWORD ? R.string.update_pay_password : R.string.set_pwd);
    edtPassword = findViewById(R.id.edt_password);
    edtPasswordAgain = findViewById(R.id.edt_password_again);
  }

  @Override
  protected void initEvents() {
    findViewById(R.id.btn_confirm).setOnClickListener(v -> {
      // Both entries are trimmed before the checks, so "abc " and "abc" count as matching.
      String password = edtPassword.getText().toString().trim();
      if (TextUtils.isEmpty(password)) {
        showMsg("请输入密码");
      } else if (!password.equals(edtPasswordAgain.getText().toString().trim())) {
        showMsg("两次输入的密码不一致");
      } else {
        setPswRequest.setPassword(password);
        mPresenter.setPassword(pageType, setPswRequest);
      }
    });
  }

  @Override
  public void passwordSet() {
    finish();
  }
}
