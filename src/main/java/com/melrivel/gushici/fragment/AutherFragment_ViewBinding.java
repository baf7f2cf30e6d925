/*
 * Assigns AutherFragment's tab segment and pager fields from the inflated view and routes clicks
 * on the search view to onViewClick. The ButterKnife lookups throw when an id is missing, and the
 * quoted description names the field or method that needed it.
 */
package com.melrivel.gushici.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.melrivel.gushici.R;

public class AutherFragment_ViewBinding implements Unbinder {

        public AutherFragment_ViewBinding(final AutherFragment target, View source) {
            target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
            target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", QMUIViewPager.class);
            View view = Utils.findRequiredView(source, R.id.search, "method 'onViewClick'");
            // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap
            // normally starts the search screen only once.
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
