/*
 * Binds AboutActivity's views and clicks. The constructor looks up s1 and s2 in the source view
 * and casts them to their Bezier types. It gives fir, sec and thr each a debouncing listener that
 * forwards to the activity's OnClick, and keeps those three views so unbind can detach them later.
 * unbind clears the activity fields and the listeners, then drops the target, so only the first
 * call succeeds.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.view.SecondBezierView;
import com.example.jingw.jingweirecyle.view.ThirdBezierView;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View view2131689624;

  private View view2131689625;

  private View view2131689626;

  /**
   * Every lookup uses a Required helper, which throws if source lacks the id, so the layout must
   * contain all five views. DebouncingOnClickListener collapses rapid repeated clicks into one
   * OnClick call.
   */
  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.s1 = Utils.findRequiredViewAsType(source, R.id.s1, "field 's1'", SecondBezierView.class);
    target.s2 = Utils.findRequiredViewAsType(source, R.id.s2, "field 's2'", ThirdBezierView.class);
    view = Utils.findRequiredView(source, R.id.fir, "method 'OnClick'");
    view2131689624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sec, "method 'OnClick'");
    view2131689625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thr, "method 'OnClick'");
    view2131689626 = view;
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
    // A null target means unbind has already run; a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.s1 = null;
    target.s2 = null;

    // The listeners are removed because each anonymous listener captures target, and a view that
    // kept one would keep the activity reachable.
    view2131689624.setOnClickListener(null);
    view2131689624 = null;
    view2131689625.setOnClickListener(null);
    view2131689625 = null;
    view2131689626.setOnClickListener(null);
    view2131689626 = null;

    this.target = null;
  }
}
