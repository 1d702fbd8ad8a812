/*
 * Ties the tab bar of a MainActivity to its field and clears it on unbind. A missing view or one
 * of the wrong type fails when the binding is built, and a second unbind throws.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

/**
 * Binds the tab bar of a MainActivity.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Cleared on unbind; null marks it as released.
   */
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mainTabRg = Utils.findRequiredViewAsType(source, R.id.main_tab_rg, "field 'mainTabRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTabRg = null;

    this.target = null;
  }
}
