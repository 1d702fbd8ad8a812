/*
 * Ties the title view and the back arrow of a BaseTitleActivity to its fields and click method,
 * and releases them again on unbind. A missing view or one of the wrong type fails when the
 * binding is built.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

/**
 * Binds the title of a BaseTitleActivity and sends toolbar_back taps to target.OnClick. Its
 * subclasses bind nothing of their own, so ButterKnife uses this binding for them.
 */
public class BaseTitleActivity_ViewBinding<T extends BaseTitleActivity> implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * The back arrow, kept so unbind can detach its listener.
   */
  private View view2131689829;

  @UiThread
  public BaseTitleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    view2131689829 = view;
    // The debouncing listener ignores further taps until a reset it posts has run, so a quick
    // double tap calls OnClick once.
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
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    view2131689829.setOnClickListener(null);
    view2131689829 = null;

    this.target = null;
  }
}
