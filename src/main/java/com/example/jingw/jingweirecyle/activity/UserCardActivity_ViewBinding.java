/*
 * Puts the views of a UserCardActivity's layout into the activity's fields and sends taps on nine
 * of them to its OnClick, then undoes all of it in unbind. The constructor finds each view in
 * source by id and stores each clickable view in a private field, so that unbind can later remove
 * its listener. Every listener is a DebouncingOnClickListener that calls the same OnClick with the
 * tapped view, so OnClick has to tell the views apart. Build the binding once on the UI thread and
 * call unbind at most once; a second call throws.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

/**
 * Binds twelve fields of a UserCardActivity and nine click targets: toolbar_back, the seven pick
 * rows and user_card_submit_btn, all routed to target.OnClick.
 */
public class UserCardActivity_ViewBinding<T extends UserCardActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is caught.
   */
  protected T target;

  /**
   * Keeps the user_card_house_tv view so unbind can remove its listener; each view field below
   * does the same for the view it is assigned from.
   */
  private View view2131689700;

  private View view2131689701;

  private View view2131689702;

  private View view2131689703;

  private View view2131689704;

  private View view2131689705;

  private View view2131689706;

  /**
   * The toolbar_back view, which is kept for its listener only and has no field on the activity.
   */
  private View view2131689829;

  private View view2131689711;

  /**
   * Each quoted description goes into the error Utils raises when a view is missing from source
   * or, for the cast calls, has the wrong type, so a layout change fails here rather than later.
   */
  @UiThread
  public UserCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each lookup; it is copied into its own field before the next
    // lookup replaces it.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The view is found once and then cast, so the activity's field and the click target are the
    // same View instance.
    view = Utils.findRequiredView(source, R.id.user_card_house_tv, "field 'userCardHouseTv' and method 'OnClick'");
    target.userCardHouseTv = Utils.castView(view, R.id.user_card_house_tv, "field 'userCardHouseTv'", TextView.class);
    view2131689700 = view;
    // The listener holds the final target and passes the tapped view on, so OnClick gets the view
    // itself and can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_card_build_tv, "field 'userCardBuildTv' and method 'OnClick'");
    target.userCardBuildTv = Utils.castView(view, R.id.user_card_build_tv, "field 'userCardBuildTv'", TextView.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_card_unit_tv, "field 'userCardUnitTv' and method 'OnClick'");
    target.userCardUnitTv = Utils.castView(view, R.id.user_card_unit_tv, "field 'userCardUnitTv'", TextView.class);
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_card_floor_tv, "field 'userCardFloorTv' and method 'OnClick'");
    target.userCardFloorTv = Utils.castView(view, R.id.user_card_floor_tv, "field 'userCardFloorTv'", TextView.class);
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_card_door_tv, "field 'userCardDoorTv' and method 'OnClick'");
    target.userCardDoorTv = Utils.castView(view, R.id.user_card_door_tv, "field 'userCardDoorTv'", TextView.class);
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_card_state_tv, "field 'userCardStateTv' and method 'OnClick'");
    target.userCardStateTv = Utils.castView(view, R.id.user_card_state_tv, "field 'userCardStateTv'", TextView.class);
    view2131689705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_card_sex_tv, "field 'userCardSexTv' and method 'OnClick'");
    target.userCardSexTv = Utils.castView(view, R.id.user_card_sex_tv, "field 'userCardSexTv'", TextView.class);
    view2131689706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These four EditText fields take no clicks, so they get neither a view field nor a listener.
    target.userCardNameEt = Utils.findRequiredViewAsType(source, R.id.user_card_name_et, "field 'userCardNameEt'", EditText.class);
    target.userCardPhoneEt = Utils.findRequiredViewAsType(source, R.id.user_card_phone_et, "field 'userCardPhoneEt'", EditText.class);
    target.userCardIdCardEt = Utils.findRequiredViewAsType(source, R.id.user_card_id_card_et, "field 'userCardIdCardEt'", EditText.class);
    target.userCardCardNoEt = Utils.findRequiredViewAsType(source, R.id.user_card_card_no_et, "field 'userCardCardNoEt'", EditText.class);
    // toolbar_back and user_card_submit_btn need only the click, so they are neither cast nor
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    view2131689829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_card_submit_btn, "method 'OnClick'");
    view2131689711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears the activity's twelve view fields first, then removes all nine listeners, then drops
   * target. After this the activity's fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against a second unbind, which would otherwise set already-cleared fields to null and
    // call into null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.userCardHouseTv = null;
    target.userCardBuildTv = null;
    target.userCardUnitTv = null;
    target.userCardFloorTv = null;
    target.userCardDoorTv = null;
    target.userCardStateTv = null;
    target.userCardSexTv = null;
    target.userCardNameEt = null;
    target.userCardPhoneEt = null;
    target.userCardIdCardEt = null;
    target.userCardCardNoEt = null;

    // Removing each listener drops its reference to the activity, so a view that lives on no
    // longer calls OnClick.
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131689705.setOnClickListener(null);
    view2131689705 = null;
    view2131689706.setOnClickListener(null);
    view2131689706 = null;
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;

    // Cleared last, so the guard above only trips once the whole teardown has finished.
    this.target = null;
  }
}
