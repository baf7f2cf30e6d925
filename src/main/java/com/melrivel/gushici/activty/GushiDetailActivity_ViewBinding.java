package com.melrivel.gushici.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.gushici.R;

/**
 * Binds GushiDetailActivity fields. Each of detail1-5 is both a field and a click target, and all
 * of them route to one onViewClick that dispatches on the view id.
 */
public class GushiDetailActivity_ViewBinding implements Unbinder {
    public GushiDetailActivity_ViewBinding(final GushiDetailActivity target, View source) {
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.shiname = c.c(source, R.id.shiname, "field 'shiname'", TextView.class);
        target.author = c.c(source, R.id.author, "field 'author'", TextView.class);
        target.cont = c.c(source, R.id.cont, "field 'cont'", TextView.class);
        target.content = c.c(source, R.id.content, "field 'content'", TextView.class);
        // The local view variable is reused for each icon, so its listener must be set before it
        // is reassigned to the next id.
        View view = c.b(source, R.id.detail1, "field 'detail1' and method 'onViewClick'");
        target.detail1 = c.a(view, R.id.detail1, "field 'detail1'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = c.b(source, R.id.detail2, "field 'detail2' and method 'onViewClick'");
        target.detail2 = c.a(view, R.id.detail2, "field 'detail2'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = c.b(source, R.id.detail3, "field 'detail3' and method 'onViewClick'");
        target.detail3 = c.a(view, R.id.detail3, "field 'detail3'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = c.b(source, R.id.detail4, "field 'detail4' and method 'onViewClick'");
        target.detail4 = c.a(view, R.id.detail4, "field 'detail4'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = c.b(source, R.id.detail5, "field 'detail5' and method 'onViewClick'");
        target.detail5 = c.a(view, R.id.detail5, "field 'detail5'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        // The banner frame is bound only as a field, with no click. initViews passes it to
        // showBanner after the detail request has started.
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
}
