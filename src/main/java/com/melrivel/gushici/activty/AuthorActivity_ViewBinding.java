/*
 * Wires AuthorActivity's six @BindView fields to views found in source and attaches onViewClick to
 * the count view, which is the only click binding here.
 */
package com.melrivel.gushici.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.gushici.R;

public class AuthorActivity_ViewBinding implements Unbinder {
    public AuthorActivity_ViewBinding(final AuthorActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
        // count is both a bound field and a click target, so it is found once with
        // findRequiredView, cast for the field, and then the same view gets the listener.
        View view = Utils.findRequiredView(source, R.id.count, "field 'count' and method 'onViewClick'");
        target.count = Utils.castView(view, R.id.count, "field 'count'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has finished dispatching, then forwards the clicked view to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
