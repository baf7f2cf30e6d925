package com.melrivel.gushici.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.gushici.R;

/**
 * Assigns each bound field of AboutActivity from its view id in the inflated layout. Field names
 * and ids must stay in step with about_ui.
 */
public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.tvKefu = c.c(source, R.id.tvKefu, "field 'tvKefu'", TextView.class);
        target.tvDesc = c.c(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.version = c.c(source, R.id.version, "field 'version'", TextView.class);
    }
}
