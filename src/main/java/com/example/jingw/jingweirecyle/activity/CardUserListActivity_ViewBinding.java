/*
 * Looks up CardUserListActivity's seven bound view fields in the source view. Clicks on
 * card_search_btn, toolbar_back and toolbar_add go to the activity's OnClick through debouncing
 * listeners. Those three views are held privately so unbind can detach them after nulling the
 * fields and the target. Because unbind clears target, only its first call succeeds.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.view.BaseLoadingLayout;
import com.example.jingw.jingweirecyle.view.MyPtrClassicFrameLayout;

public class CardUserListActivity_ViewBinding<T extends CardUserListActivity> implements Unbinder {
  protected T target;

  private View view2131689829;

  private View view2131689835;

  private View view2131689836;

  @UiThread
  public CardUserListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has another class, so the
    // layout must hold each of these. Fields without an annotation, such as mRecyclerView, are set
    // in create instead.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_new_detail_app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.new_base_loading_layout, "field 'mLoadingLayout'", BaseLoadingLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.activity_new_detail_ptr, "field 'mRefresh'", MyPtrClassicFrameLayout.class);
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
    target.cardSearchEt = Utils.findRequiredViewAsType(source, R.id.card_search_et, "field 'cardSearchEt'", EditText.class);
    // The search button is both a field and a click source, so one lookup serves the cast and the
    // listener, and the View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.card_search_btn, "field 'cardSearchBtn' and method 'OnClick'");
    target.cardSearchBtn = Utils.castView(view, R.id.card_search_btn, "field 'cardSearchBtn'", Button.class);
    view2131689835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // toolbar_back and toolbar_add are click-only: no activity field is set, but the View is still
    // stored so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    view2131689829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_add, "method 'OnClick'");
    view2131689836 = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the seven fields set in the constructor are nulled; fields built in create are left to
    // the activity.
    target.toolbarTitle = null;
    target.mAppBarLayout = null;
    target.mLoadingLayout = null;
    target.mRefresh = null;
    target.toolbarLoc = null;
    target.cardSearchEt = null;
    target.cardSearchBtn = null;

    // Removing the listeners breaks the link from the views to the captured target.
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
    view2131689836.setOnClickListener(null);
    view2131689836 = null;

    this.target = null;
  }
}
