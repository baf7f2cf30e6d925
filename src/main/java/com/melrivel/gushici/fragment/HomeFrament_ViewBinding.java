/*
 * Assigns HomeFrament's list and pull layout from the inflated view and fails with the quoted
 * field name if either id is missing. No click handlers are bound here; the search header's click
 * is set in initViews.
 */
package com.melrivel.gushici.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.melrivel.gushici.R;

public class HomeFrament_ViewBinding implements Unbinder {

        public HomeFrament_ViewBinding(HomeFrament target, View source) {
            target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
            target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'mPullLayout'", QMUIPullLayout.class);
        }

    @Override
    public void unbind() {
    }
}
