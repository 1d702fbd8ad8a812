/*
 * Wires BlueToothWeightActivity's sixteen view fields to views found in the source view. It routes
 * clicks on toolbar_back, conect_blue_btn and submit_weight_tv to the activity's OnClick through
 * debouncing listeners. Those three clicked views are kept in private fields so unbind can remove
 * their listeners after nulling every activity field. unbind clears target at the end, so a
 * repeated call throws IllegalStateException.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class BlueToothWeightActivity_ViewBinding<T extends BlueToothWeightActivity> implements Unbinder {
  protected T target;

  private View view2131689829;

  private View view2131689640;

  private View view2131689642;

  /**
   * Lookups run in field order against source, and any missing id or wrong view class throws at
   * once, leaving later fields unset.
   */
  @UiThread
  public BlueToothWeightActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // toolbar_back is both a field and a click source, so it is found once as a plain View. That
    // View is cast for the field and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'OnClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view2131689829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which checks presence and class in one call; the
    // quoted string only names the field in the error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.villageTv = Utils.findRequiredViewAsType(source, R.id.village_tv, "field 'villageTv'", TextView.class);
    target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field 'cardNumberTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.rubbishTypeTv = Utils.findRequiredViewAsType(source, R.id.rubbish_type_tv, "field 'rubbishTypeTv'", TextView.class);
    target.rubbishWeightEt = Utils.findRequiredViewAsType(source, R.id.rubbish_weight_et, "field 'rubbishWeightEt'", EditText.class);
    // The Bluetooth button follows the same field-plus-click pattern as toolbar_back: one lookup,
    // one cast, and the View kept for unbind.
    view = Utils.findRequiredView(source, R.id.conect_blue_btn, "field 'conectBlueBtn' and method 'OnClick'");
    target.conectBlueBtn = Utils.castView(view, R.id.conect_blue_btn, "field 'conectBlueBtn'", Button.class);
    view2131689640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.blueWeightLl = Utils.findRequiredViewAsType(source, R.id.blue_weight_ll, "field 'blueWeightLl'", LinearLayout.class);
    target.accumulatePointsTv = Utils.findRequiredViewAsType(source, R.id.accumulate_points_tv, "field 'accumulatePointsTv'", TextView.class);
    // The submit control is a TextView, not a Button, but it takes a click listener in the same
    // way.
    view = Utils.findRequiredView(source, R.id.submit_weight_tv, "field 'submitWeightTv' and method 'OnClick'");
    target.submitWeightTv = Utils.castView(view, R.id.submit_weight_tv, "field 'submitWeightTv'", TextView.class);
    view2131689642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last four fields are display-only and get no listener.
    target.userPointTv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'userPointTv'", TextView.class);
    target.profileTabs = Utils.findRequiredViewAsType(source, R.id.profile_tabs, "field 'profileTabs'", TabLayout.class);
    target.profileViewpager = Utils.findRequiredViewAsType(source, R.id.profile_viewpager, "field 'profileViewpager'", ViewPager.class);
    target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, including the three that also had
    // listeners.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.villageTv = null;
    target.cardNumberTv = null;
    target.userNameTv = null;
    target.locationTv = null;
    target.rubbishTypeTv = null;
    target.rubbishWeightEt = null;
    target.conectBlueBtn = null;
    target.blueWeightLl = null;
    target.accumulatePointsTv = null;
    target.submitWeightTv = null;
    target.userPointTv = null;
    target.profileTabs = null;
    target.profileViewpager = null;
    target.toolbarLoc = null;

    // Listeners are detached because they capture target; leaving them set would keep the activity
    // reachable through the views.
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
    view2131689640.setOnClickListener(null);
    view2131689640 = null;
    view2131689642.setOnClickListener(null);
    view2131689642 = null;

    this.target = null;
  }
}
