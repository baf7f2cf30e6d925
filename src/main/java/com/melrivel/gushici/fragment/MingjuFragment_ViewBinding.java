/*
 * Assigns MingjuFragment's list and pull layout from the inflated view, and a missing id fails
 * with the quoted field name. No clicks are bound here, since item taps go through MingjuAdapter.
 */
package com.melrivel.gushici.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.melrivel.gushici.R;

public class MingjuFragment_ViewBinding implements Unbinder {

        public MingjuFragment_ViewBinding(MingjuFragment target, View source) {
            target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
            target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'mPullLayout'", QMUIPullLayout.class);
        }

    @Override
    public void unbind() {
    }
}
