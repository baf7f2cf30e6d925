/*
 * Assigns GushiDetailActivity's bound fields from source and gives each of the five detail icons a
 * debounced listener that forwards to onViewClick, where the icon id selects the action. The text
 * views, top bar and banner container are plain lookups.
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

public class GushiDetailActivity_ViewBinding implements Unbinder {
    public GushiDetailActivity_ViewBinding(final GushiDetailActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.shiname = Utils.findRequiredViewAsType(source, R.id.shiname, "field 'shiname'", TextView.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
        target.cont = Utils.findRequiredViewAsType(source, R.id.cont, "field 'cont'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // Each icon is both a field and a click target, so one findRequiredView result is cast for
        // the field and then receives the listener.
        View view = Utils.findRequiredView(source, R.id.detail1, "field 'detail1' and method 'onViewClick'");
        target.detail1 = Utils.castView(view, R.id.detail1, "field 'detail1'", ImageView.class);
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has finished dispatching, then forwards the clicked view to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The local view is reused for each icon; each listener gets the clicked view as its
        // argument, so reassigning the local does not change which id onViewClick sees.
        view = Utils.findRequiredView(source, R.id.detail2, "field 'detail2' and method 'onViewClick'");
        target.detail2 = Utils.castView(view, R.id.detail2, "field 'detail2'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail3, "field 'detail3' and method 'onViewClick'");
        target.detail3 = Utils.castView(view, R.id.detail3, "field 'detail3'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail4, "field 'detail4' and method 'onViewClick'");
        target.detail4 = Utils.castView(view, R.id.detail4, "field 'detail4'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // detail5 is the play control; the activity, not this class, switches its icon between
        // play and stop.
        view = Utils.findRequiredView(source, R.id.detail5, "field 'detail5' and method 'onViewClick'");
        target.detail5 = Utils.castView(view, R.id.detail5, "field 'detail5'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        // bannerView has no click binding; the activity hands it to showBanner in initViews.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
