/*
 * Connects the activity's annotated fields and click handler to the views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id and assigns it to the target,
 * and the two clickable views forward clicks to target.onClick. unbind clears the same fields and
 * listeners, then lets the base binding clear its own.
 */
package com.dd2007.app.jintianlife.MVP.activity.get_authcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.jintianlife.R;
import com.dd2007.app.jintianlife.base.BaseActivity_ViewBinding;

public class GetAuthcodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GetAuthcodeActivity target;

    private View tvGetAuthcodeView;
    private View btnNextView;

    @UiThread
    public GetAuthcodeActivity_ViewBinding(GetAuthcodeActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetAuthcodeActivity_ViewBinding(final GetAuthcodeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout, naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.tv_get_authcode, "field 'tvGetAuthcode' and method 'onClick'");
        target.tvGetAuthcode = Utils.castView(view, R.id.tv_get_authcode, "field 'tvGetAuthcode'", TextView.class);
        tvGetAuthcodeView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, which limits double requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
        target.edtAuthcode = Utils.findRequiredViewAsType(source, R.id.edt_authcode, "field 'edtAuthcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    public void unbind() {
        GetAuthcodeActivity target = this.target;
        // A second unbind throws rather than doing nothing; target is cleared first so that this
        // check catches it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGetAuthcode = null;
        target.edtPhoneNum = null;
        target.edtAuthcode = null;
        target.btnNext = null;
        target.tvHint = null;

        tvGetAuthcodeView.setOnClickListener(null);
        tvGetAuthcodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;

        super.unbind();
    }
}
