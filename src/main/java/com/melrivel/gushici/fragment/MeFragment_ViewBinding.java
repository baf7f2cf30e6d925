/*
 * Binds MeFragment's two fields and wires nine views to its onViewClick, the same nine ids listed
 * in its @OnClick annotation. The notice icon is looked up once and serves both as the
 * qib_user_notice field and as a click source; the username field has no click. Every listener is
 * a DebouncingOnClickListener that passes the clicked view on, so onViewClick can tell the entries
 * apart by id.
 */
package com.melrivel.gushici.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.gushici.R;

public class MeFragment_ViewBinding implements Unbinder {

        public MeFragment_ViewBinding(final MeFragment target, View source) {
            target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
            // One lookup serves both the field and the click, so the failure message names both
            // uses if the view is missing.
            View view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'onViewClick'");
            // castView checks that the found view is an ImageView before it is stored, and throws
            // if it is not.
            target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClick(p0);
                }
            });
            // From here on the local view is reassigned for each entry; each listener receives the
            // clicked view as p0, so reusing the variable does not mix up the entries.
            view = Utils.findRequiredView(source, R.id.vip, "method 'onViewClick'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClick(p0);
                }
            });
            view = Utils.findRequiredView(source, R.id.loginLayout, "method 'onViewClick'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClick(p0);
                }
            });
            // userCenter and loginLayout each get their own listener, but both end in the same
            // branch of onViewClick.
            view = Utils.findRequiredView(source, R.id.userCenter, "method 'onViewClick'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClick(p0);
                }
            });
            view = Utils.findRequiredView(source, R.id.collect, "method 'onViewClick'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClick(p0);
                }
            });
            view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClick'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClick(p0);
                }
            });
            view = Utils.findRequiredView(source, R.id.about, "method 'onViewClick'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClick(p0);
                }
            });
            // The two policy entries share one handler, and onViewClick picks 0 or 1 from the id.
            view = Utils.findRequiredView(source, R.id.privateRule, "method 'onViewClick'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClick(p0);
                }
            });
            view = Utils.findRequiredView(source, R.id.userRule, "method 'onViewClick'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClick(p0);
                }
            });
            
        }

    @Override
    public void unbind() {
    }


}
