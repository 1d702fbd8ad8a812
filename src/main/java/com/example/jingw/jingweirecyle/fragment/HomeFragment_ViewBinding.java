/*
 * Connects a HomeFragment to its inflated layout. The constructor finds nine views by id, stores
 * them in the fragment's fields, and sends toolbar_right clicks to the fragment's OnClick. unbind
 * later sets those fields to null and removes the listener. The bound views must all exist in
 * source, or construction throws. unbind may run only once, because a second call finds target
 * null and throws IllegalStateException.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.view.BaseLoadingLayout;
import com.example.jingw.jingweirecyle.view.MyBanner;
import com.example.jingw.jingweirecyle.view.MyPtrClassicFrameLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Non-null until unbind. unbind uses null to detect a second call.
     */
    protected T target;

    /**
     * Holds the toolbar_right view so unbind can take its click listener off.
     */
    private View view2131689679;

    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // Found once and then cast, so the same reference fills toolbarRight and carries the click
        // listener.
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'OnClick'");
        target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
        view2131689679 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap cannot open two location dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.toolbarLoc = Utils.findRequiredViewAsType(source, R.id.toolbar_loc, "field 'toolbarLoc'", TextView.class);
        target.deviceRv = Utils.findRequiredViewAsType(source, R.id.device_rv, "field 'deviceRv'", RecyclerView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_new_detail_app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.new_base_loading_layout, "field 'mLoadingLayout'", BaseLoadingLayout.class);
        // mRefresh is bound here, and HomeFragment's viewCreated later sets its header and
        // PtrHandler.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.activity_new_detail_ptr, "field 'mRefresh'", MyPtrClassicFrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.banner = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbarLoc = null;
        target.deviceRv = null;
        target.mAppBarLayout = null;
        target.mLoadingLayout = null;
        target.mRefresh = null;

        // The listener is removed before the reference is dropped, so toolbar_right cannot call
        // OnClick on an unbound fragment.
        view2131689679.setOnClickListener(null);
        view2131689679 = null;

        this.target = null;
    }
}
