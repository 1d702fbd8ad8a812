/*
 * ButterKnife binder that fills the target status dialog's baseListView from the inflated view and
 * clears the field on unbind.
 */
package com.example.jingw.jingweirecyle.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

/**
 * Binds the list view of a HouseUserStatusDialog.
 */
public class HouseUserStatusDialog_ViewBinding<T extends HouseUserStatusDialog> implements Unbinder {
  protected T target;

  @UiThread
  public HouseUserStatusDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view found is not a ListView.
    target.baseListView = Utils.findRequiredViewAsType(source, R.id.base_list_view, "field 'baseListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseListView = null;

    this.target = null;
  }
}
