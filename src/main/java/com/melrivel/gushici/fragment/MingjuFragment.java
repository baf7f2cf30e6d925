/*
 * Lists famous lines in a single column, loading them one page at a time and appending each page
 * to MingjuAdapter. loadMingju requests currentPage, and onMingjuLoaded takes the page numbers
 * from the response. A bottom pull moves to the next page, and a failed request steps currentPage
 * back by one. Tapping a line opens the detail screen through startFamousActivity.
 */
package com.melrivel.gushici.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.melrivel.gushici.R;
import com.melrivel.gushici.activty.GushiDetailActivity;
import com.melrivel.gushici.adapter.MingjuAdapter;
import com.melrivel.gushici.common.ActionFragment;
import com.melrivel.gushici.decoration.SectionGridItemDecoration;
import com.melrivel.gushici.entity.GSCFamousListModel;
import com.melrivel.gushici.entity.GushiEntity;
import com.rxjava.rxlife.h_2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import j.f.i.r;
import j.f.i.u;

public class MingjuFragment extends ActionFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.pull_layout)
    QMUIPullLayout mPullLayout;


    private MingjuAdapter adapter;


    /**
     * Both values start at 1, so a bottom pull before any response shows the last-page toast.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * Holds the id of the most recently tapped line.
     */
    private String mingjuId;

    /**
     * Runs after 3000 ms. Only a pull from the bottom edge requests the next page, and every action
     * is finished so the layout resets.
     */
    private void onPullAction(QMUIPullLayout.PullAction action) {
        mPullLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                    // Example: currentPage 2 of 3 asks for page 3, and 3 of 3 shows the toast; a
                    // response with sumPage 0 keeps paging.
                    if (totalPages == 0 || currentPage < totalPages) {
                        currentPage++;
                        loadMingju();
                    } else {
                        showSuccessToast(list, "已经是最后一页了");
                    }
                }
                mPullLayout.finishActionRun(action);
            }
        }, 3000);
    }

    private void onMingjuLoaded(GSCFamousListModel gscFamousListModel) {
        // The response's values replace the local ones, and appending keeps earlier pages visible.
        currentPage = gscFamousListModel.currentPage;
        totalPages = gscFamousListModel.sumPage;
        adapter.addData(gscFamousListModel.mingjus);

        dismissLoading();
    }

    /**
     * 请求失败或发生异常
     *
     * @param throwable
     */
    private void onLoadError(Throwable throwable) {
        // The page that failed is asked for again on the next pull.
        currentPage--;
        // Example: if page 3 fails, currentPage is left at 2, so the next bottom pull asks for
        // page 3 again.
        dismissLoading();
        showSuccessToast(list, "请求失败");
    }

    private void loadMingju() {
        showLoading("加载中");
        r request = r.l("https://app.gushiwen.cn/api/mingju/Default10.aspx?token=YOUR_API_TOKEN");
        // Only the page number goes with this request.
        request.f("page", currentPage);

        ((u) request).asClass(GSCFamousListModel.class).to(h_2.asOnMain(this)).subscribe(
                gscFamousListModel -> onMingjuLoaded(gscFamousListModel),
                error -> onLoadError(error)
        );
    }

    private void onMingjuItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are GushiEntity, and their idnew opens through startFamousActivity rather than
        // startActivity.
        GushiEntity model = (GushiEntity) adapter.getItem(position);
        mingjuId = model.idnew;
        GushiDetailActivity.startFamousActivity(getActivity(), mingjuId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mingju_ui;
    }

    @Override
    protected void initViews() {
        adapter = new MingjuAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> onMingjuItemClick(adapter, view, position));
        // A one-column grid that uses the section spacing decoration added on the next line.
        list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        list.addItemDecoration(new SectionGridItemDecoration(10f, 10f, 20f, 15f));
        list.setAdapter(adapter);
        mPullLayout.setActionListener(action -> onPullAction(action));
        // The first load starts after the adapter and the pull listener are attached, so the
        // response has an adapter to append to.
        loadMingju();
    }

    @Override
    protected void openAuthorWorks() {

    }

    @Override
    protected void onPageHidden() {

    }
}
