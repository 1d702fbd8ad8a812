/*
 * Connects MeFragment's annotated fields and its OnClick handler to the views of an inflated
 * layout, and breaks that link again in unbind. The constructor looks up each required view in
 * source and stores it in the target's field. For the three clickable rows, it also keeps the view
 * in a field of its own and sets a listener that forwards clicks to target.OnClick. unbind may be
 * called once: afterwards the target's view fields are null and the listeners are removed.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T, so the same bindings also serve a subclass of MeFragment.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views, so unbind can still reach them to remove their
   * listeners after the target's fields are cleared.
   */
  private View view2131689904;

  private View view2131689908;

  private View view2131689909;

  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The string names the field in that error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.meIconIv = Utils.findRequiredViewAsType(source, R.id.me_icon_iv, "field 'meIconIv'", CircleImageView.class);
    target.meAccountTv = Utils.findRequiredViewAsType(source, R.id.me_account_tv, "field 'meAccountTv'", TextView.class);
    target.meNameTv = Utils.findRequiredViewAsType(source, R.id.me_name_tv, "field 'meNameTv'", TextView.class);
    // Lookup and cast are split here, so one View object serves both as the target's field and as
    // the host of the click listener.
    view = Utils.findRequiredView(source, R.id.me_info_rl, "field 'meInfoRl' and method 'OnClick'");
    target.meInfoRl = Utils.castView(view, R.id.me_info_rl, "field 'meInfoRl'", RelativeLayout.class);
    view2131689904 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a fast double
    // tap starts the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setting_ll, "field 'meSettingLl' and method 'OnClick'");
    target.meSettingLl = Utils.castView(view, R.id.me_setting_ll, "field 'meSettingLl'", LinearLayout.class);
    view2131689908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_about_ll, "field 'meAboutLl' and method 'OnClick'");
    target.meAboutLl = Utils.castView(view, R.id.me_about_ll, "field 'meAboutLl'", LinearLayout.class);
    view2131689909 = view;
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
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.meIconIv = null;
    target.meAccountTv = null;
    target.meNameTv = null;
    target.meInfoRl = null;
    target.meSettingLl = null;
    target.meAboutLl = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // fragment reachable after unbind.
    view2131689904.setOnClickListener(null);
    view2131689904 = null;
    view2131689908.setOnClickListener(null);
    view2131689908 = null;
    view2131689909.setOnClickListener(null);
    view2131689909 = null;

    this.target = null;
  }
}
