/*
 * Assigns AutherSingleFragment's pull layout and list from the inflated view and fails with the
 * quoted field name if either id is missing. No clicks are wired here; item and author taps are
 * set on AuthorAdapter in initViews.
 */
package com.melrivel.gushici.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.melrivel.gushici.R;

public class AutherSingleFragment_ViewBinding implements Unbinder {

        public AutherSingleFragment_ViewBinding(AutherSingleFragment target, View source) {
            target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'mPullLayout'", QMUIPullLayout.class);
            target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        }

    @Override
    public void unbind() {
    }
}
