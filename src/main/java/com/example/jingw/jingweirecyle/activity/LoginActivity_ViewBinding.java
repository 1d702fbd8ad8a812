/*
 * Ties the phone and password fields and the login button of a LoginActivity to its fields and
 * click method, and releases them on unbind. A missing view or one of the wrong type fails when
 * the binding is built.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

/**
 * Binds the two fields of a LoginActivity and sends login_btn taps to target.OnClick.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Cleared on unbind; null marks the binding as already released.
   */
  protected T target;

  /**
   * The login button, kept so unbind can detach its listener.
   */
  private View view2131689667;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    target.loginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'loginPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'OnClick'");
    view2131689667 = view;
    // The debouncing listener ignores further taps until its posted reset runs, so a double tap
    // sends one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginPhoneEt = null;
    target.loginPasswordEt = null;

    // Removing the listener stops the button from holding the activity.
    view2131689667.setOnClickListener(null);
    view2131689667 = null;

    this.target = null;
  }
}
