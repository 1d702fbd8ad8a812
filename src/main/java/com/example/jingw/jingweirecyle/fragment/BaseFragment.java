/*
 * Base fragment that splits the lifecycle into hooks for subclasses. onCreate passes the arguments
 * to onGetArguments and then calls create. onCreateView inflates the layout from getContentLayout
 * and binds it with ButterKnife, and viewCreated runs after that, so the bound views are ready
 * there. The bindings are released in onDestroyView.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the subclass's layout and binds its views around the view's lifetime.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private Unbinder unbinder;

    public abstract int getContentLayout();

    public abstract void onGetArguments(@Nullable Bundle arguments);

    public abstract void create(Bundle savedInstanceState);

    public abstract void viewCreated(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other Context type throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are handed over before create, so create can use what was read from them;
        // getArguments is null when none were set.
        onGetArguments(getArguments());
        create(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone, so subclasses must not use them after
        // this point.
        unbinder.unbind();
    }
}
