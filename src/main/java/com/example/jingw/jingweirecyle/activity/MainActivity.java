/*
 * Hosts the four tab fragments in one container. The home fragment gets the house list passed at
 * login. All four are added once and the ones not selected are hidden. A tab change hides the
 * current fragment and shows the chosen one by its position in the radio group, so no fragment is
 * recreated while switching.
 */
package com.example.jingw.jingweirecyle.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.fragment.ClearFragment;
import com.example.jingw.jingweirecyle.fragment.DeviceFragment;
import com.example.jingw.jingweirecyle.fragment.HomeFragment;
import com.example.jingw.jingweirecyle.fragment.MeFragment;

/**
 * 主页: four tabs over one container. Switching hides the current tab's fragment and shows the
 * chosen one, so each keeps its state and learns of it through onHiddenChanged.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_tab_rg)
    RadioGroup mainTabRg;
    /**
     * Order must match the order of the radio buttons, because tabs are picked by child position.
     */
    private Fragment[] fragments;
    /**
     * Starts at 0, so the home fragment is the one left visible.
     */
    private int current;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle args = new Bundle();
        // A null list, as when login was skipped, is passed on as null.
        args.putSerializable("LOCATION_LIST", getIntent().getSerializableExtra("LOCATION_LIST"));
        homeFragment.setArguments(args);
        fragments = new Fragment[]{homeFragment, new ClearFragment(), new DeviceFragment(), new MeFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.main_container, fragments[i]);
            if (i != current) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        mainTabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The index is the checked button's position among the group's children, so the
                // buttons must be direct children in tab order.
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
    }

    private void showTab(int index) {
        // Choosing the tab already shown does nothing, so no empty transaction is committed.
        if (index != current) {
            getSupportFragmentManager().beginTransaction().hide(fragments[current]).show(fragments[index]).commit();
            current = index;
        }
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }
}
