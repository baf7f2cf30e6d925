/*
 * Shows a scrollable tab strip of dynasty names above a swipeable pager, with one
 * AutherSingleFragment page per name, and opens SearchActivity from the search view. initViews
 * builds each page fragment with its dynasty text stored in its arguments under the key "tag" and
 * adds a matching tab. It then gives the fragment list to TabPagerAdapter and links the tab
 * segment to the pager. Tabs and pages come from the same loop, so tab i always matches page i.
 */
package com.melrivel.gushici.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.melrivel.gushici.R;
import com.melrivel.gushici.activty.SearchActivity;
import com.melrivel.gushici.base.BaseFragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class AutherFragment extends BaseFragment {
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.contentViewPager)
    QMUIViewPager mContentViewPager;
    /**
     * Filled in initViews in tab order and passed by reference to TabPagerAdapter, which reads
     * both its size and its pages from it.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_auther_ui;
    }

    @Override
    protected void initViews() {
        // The first entry, 全部, becomes an empty filter inside AutherSingleFragment; the other
        // twelve names are used as they are.
        String[] dynasty = new String[]{
                "全部", "先秦", "两汉", "魏晋", "南北朝", "隋代", "唐代", "五代", "宋代", "金朝", "元代", "明代", "清代"
        };

        final int normalColor = Color.parseColor("#000000");
        final int selectColor = Color.parseColor("#FB5523");
        // Clears any existing tabs so that only the tabs added in the loop below are shown.
        mTabSegment.reset();
        // Converts 16 dp to pixels for the current screen; the result is used both as the gap
        // between tabs and as the strip's left and right padding.
        int space = QMUIDisplayHelper.dp2px(getContext(), 16);

        fragments = new ArrayList<>();
        // One builder serves every tab: the text and colors are set again on each pass before
        // build creates a new tab.
        QMUITabBuilder tabBuilder = mTabSegment.tabBuilder();
        for (int i = 0; i < dynasty.length; i++) {
            String title = dynasty[i];
            AutherSingleFragment fragment = new AutherSingleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tag", title);
            fragment.setArguments(bundle);
            fragments.add(fragment);

            tabBuilder.setText(title);
            tabBuilder.setColor(normalColor, selectColor);
            mTabSegment.addTab(tabBuilder.build(getContext()));
        }

        // Uses the child fragment manager because the pages live inside this fragment.
        final TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        mContentViewPager.setAdapter(tabPagerAdapter);
        mContentViewPager.setCurrentItem(0, false);
        mContentViewPager.setSwipeable(true);// 允许手动滑动切换

        // The indicator is 2 dp thick, converted to pixels in the same way as the spacing above.
        mTabSegment.setIndicator(new QMUITabIndicator(QMUIDisplayHelper.dp2px(getContext(), 2), false, true));
        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        mTabSegment.setItemSpaceInScrollMode(space);// 设置标签间距
        // false keeps the tabs added above instead of taking titles from the adapter, and
        // TabPagerAdapter does not supply page titles.
        mTabSegment.setupWithViewPager(mContentViewPager, false);// 与 ViewPager 关联
        mTabSegment.setPadding(space, 0, space, 0);// 设置左右边距

    }

    /**
     * ButterKnife routes clicks on the search view here through AutherFragment_ViewBinding.
     */
    @OnClick({R.id.search})
    public void onViewClick(View view) {
        if (view.getId() == R.id.search)
            startActivity(new Intent(getContext(), SearchActivity.class));
    }


    /**
     * Serves the prebuilt fragments from the shared list, so position n returns the page created
     * for dynasty entry n.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
