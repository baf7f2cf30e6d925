/*
 * Wires ZuopinListActivity's top bar, poem list, pull layout and banner container. The constructor
 * looks up each view in source by its id, checks it against the field's class and assigns it. A
 * missing or mistyped view makes the ButterKnife lookup throw, naming the field from the quoted
 * description. unbind does no work.
 */
package com.melrivel.gushici.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.melrivel.gushici.R;

public class ZuopinListActivity_ViewBinding implements Unbinder {
    public ZuopinListActivity_ViewBinding(ZuopinListActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'mPullLayout'", QMUIPullLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
