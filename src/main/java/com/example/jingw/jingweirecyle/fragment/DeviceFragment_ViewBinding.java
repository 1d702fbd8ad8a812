/*
 * Connects a DeviceFragment to its inflated layout. The constructor finds six views by id, stores
 * them in the fragment's fields, and sends clicks on the two check rows to the fragment's OnClick.
 * unbind later clears those fields and listeners. unbind may run only once: a second call finds
 * target null and throws IllegalStateException.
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

public class DeviceFragment_ViewBinding<T extends DeviceFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to mean the bindings are
     * already cleared.
     */
    protected T target;

    /**
     * Holds the dry_wet_check_ll view so unbind can take its click listener off. The next field
     * does the same for recover_check_ll.
     */
    private View view2131689928;

    private View view2131689929;

    @UiThread
    public DeviceFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
        // findRequiredView throws if the id is not in source. The view is cast in a separate step
        // so one reference fills the field and also carries the listener.
        view = Utils.findRequiredView(source, R.id.dry_wet_check_ll, "field 'dryWetCheckLl' and method 'OnClick'");
        target.dryWetCheckLl = Utils.castView(view, R.id.dry_wet_check_ll, "field 'dryWetCheckLl'", LinearLayout.class);
        view2131689928 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a fast double
        // tap reaches OnClick once. Both rows call the same OnClick and pass the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recover_check_ll, "field 'recoverCheckLl' and method 'OnClick'");
        target.recoverCheckLl = Utils.castView(view, R.id.recover_check_ll, "field 'recoverCheckLl'", LinearLayout.class);
        view2131689929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarTitle = null;
        target.toolbarLoc = null;
        target.banner = null;
        target.dryWetCheckLl = null;
        target.recoverCheckLl = null;
        target.toolbarBack = null;

        // Listeners are removed before the references are dropped, so the rows can no longer call
        // into the fragment after unbinding.
        view2131689928.setOnClickListener(null);
        view2131689928 = null;
        view2131689929.setOnClickListener(null);
        view2131689929 = null;

        this.target = null;
    }
}
