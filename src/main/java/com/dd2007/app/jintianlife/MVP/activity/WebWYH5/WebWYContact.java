/*
 * Groups the H5 page's MVP interfaces. The presenter forwards page requests to the model, which
 * reports back through a BasePresenter callback. The view pushes results into the page as script
 * calls or shows and hides the right button.
 */
package com.dd2007.app.jintianlife.MVP.activity.WebWYH5;

import com.dd2007.app.jintianlife.base.BasePresenter;
import com.dd2007.app.jintianlife.base.BaseView;

public class WebWYContact {
  public interface View extends BaseView {
    void loadUrl(String url);
    void isHaveSetPwd(boolean isHave);
    void yuePay(boolean success);
    void rightButtonShow(boolean show);
  }

  public interface Presenter {
    void appPayByWx(String pramas);
    void queryUserIsSetPwd();
    void checkPwdable(String residentId, String pwd);
    void getPwsVersion();
  }

  public interface Model {
    void appPayByWx(String pramas, BasePresenter<View>.MyStringCallBack callBack);
    void queryUserIsSetPwd(BasePresenter<View>.MyStringCallBack callBack);
    void checkPwdable(String residentId, String pwd, BasePresenter<View>.MyStringCallBack callBack);
    void getPwsVersion(BasePresenter<View>.MyStringCallBack callBack);
  }
}
