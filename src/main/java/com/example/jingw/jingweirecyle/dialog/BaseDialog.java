/*
 * Base for dialog fragments that shows the subclass's layout without a title bar, and keeps its
 * views bound with ButterKnife from onCreateView to onDestroyView.
 */
package com.example.jingw.jingweirecyle.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the subclass's layout and binds it, so the fields are set when onViewCreated runs.
 */
public abstract class BaseDialog extends DialogFragment {
    private Unbinder unbinder;

    public abstract int getLayoutResource();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must happen before the dialog sets its content, which is why it sits in
        // onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbinder is assigned in onCreateView, so that method must
        // have run.
        unbinder.unbind();
    }
}
