/*
 * Fills CollectActivity's top bar and RecyclerView fields from source; a missing or mistyped view
 * makes findRequiredViewAsType throw, and no click listeners are bound.
 */
package com.melrivel.gushici.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.gushici.R;

public class CollectActivity_ViewBinding implements Unbinder {
    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
