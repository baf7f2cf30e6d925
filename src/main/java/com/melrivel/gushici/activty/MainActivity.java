/*
 * Hosts four tab pages in one container and shows one at a time by hiding the rest. initViews
 * attaches every page in a single transaction and binds each tab to its index. showPage then shows
 * the chosen page, hides the others and marks only its tab as selected.
 */
package com.melrivel.gushici.activty;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melrivel.gushici.R;
import com.melrivel.gushici.base.BaseActivity;
import com.melrivel.gushici.fragment.AutherFragment;
import com.melrivel.gushici.fragment.HomeFrament;
import com.melrivel.gushici.fragment.MeFragment;
import com.melrivel.gushici.fragment.MingjuFragment;

/**
 * The main screen: the four tab pages, one shown at a time, switched by the tabs below them.
 */
public class MainActivity extends BaseActivity {
    /**
     * pages and tabs are matched by index, so both arrays must keep the same order and length.
     */
    private final Fragment[] pages = {new HomeFrament(), new MingjuFragment(), new AutherFragment(), new MeFragment()};
    private final int[] tabs = {R.id.tab_home, R.id.tab_mingju, R.id.tab_auther, R.id.tab_me};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            transaction.add(R.id.container, pages[i]);
            final int index = i;
            findViewById(tabs[i]).setOnClickListener(view -> showPage(index));
        }
        // commitNow attaches the pages at once, so the show and hide calls in showPage act on
        // pages that are already added.
        transaction.commitNow();
        showPage(0);
    }

    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            findViewById(tabs[i]).setSelected(i == index);
            if (i == index) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commit();
    }
}
