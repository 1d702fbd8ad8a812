/*
 * Connects ClearFragment's @BindView fields and @OnClick handler to views in its inflated layout.
 * The constructor looks up each view by id, casts it to the field's type, and wraps every click
 * target in a DebouncingOnClickListener that forwards to target.OnClick. unbind reverses this by
 * nulling the fields and removing the listeners. The constructor must run before the fragment
 * touches its views, and unbind works only once.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.view.MyBanner;

public class ClearFragment_ViewBinding<T extends ClearFragment> implements Unbinder {
  /**
   * Held until unbind sets it to null; a second unbind then finds null and throws.
   */
  protected T target;

  /**
   * Keeps a reference to each click target so unbind can remove its listener, including the three
   * targets that have no fragment field.
   */
  private View view2131689897;

  private View view2131689898;

  private View view2131689899;

  private View view2131689900;

  private View view2131689901;

  private View view2131689902;

  @UiThread
  public ClearFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or has another
    // type, so a layout mismatch shows up at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    // This view is both a field and a click target, hence a plain lookup first and then a cast
    // into the field.
    view = Utils.findRequiredView(source, R.id.exchange_ll, "field 'exchangeLl' and method 'OnClick'");
    target.exchangeLl = Utils.castView(view, R.id.exchange_ll, "field 'exchangeLl'", LinearLayout.class);
    view2131689898 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread runs the
    // re-enable it posts after each click, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recover_record_ll, "field 'recoverRecordLl' and method 'OnClick'");
    target.recoverRecordLl = Utils.castView(view, R.id.recover_record_ll, "field 'recoverRecordLl'", LinearLayout.class);
    view2131689899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_record_ll, "field 'exchangeRecordLl' and method 'OnClick'");
    target.exchangeRecordLl = Utils.castView(view, R.id.exchange_record_ll, "field 'exchangeRecordLl'", LinearLayout.class);
    view2131689900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // recover_ll, user_manager_ll and post_bag_ll have only the click handler and no fragment
    // field, so no cast is made.
    view = Utils.findRequiredView(source, R.id.recover_ll, "method 'OnClick'");
    view2131689897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_manager_ll, "method 'OnClick'");
    view2131689901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_bag_ll, "method 'OnClick'");
    view2131689902 = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the fragment's references to views of a layout being torn down.
    target.toolbarTitle = null;
    target.toolbarLoc = null;
    target.banner = null;
    target.toolbarBack = null;
    target.exchangeLl = null;
    target.recoverRecordLl = null;
    target.exchangeRecordLl = null;

    // Each anonymous listener captures target, so removing the listeners breaks the
    // view-to-fragment link.
    view2131689898.setOnClickListener(null);
    view2131689898 = null;
    view2131689899.setOnClickListener(null);
    view2131689899 = null;
    view2131689900.setOnClickListener(null);
    view2131689900 = null;
    view2131689897.setOnClickListener(null);
    view2131689897 = null;
    view2131689901.setOnClickListener(null);
    view2131689901 = null;
    view2131689902.setOnClickListener(null);
    view2131689902 = null;

    this.target = null;
  }
}
