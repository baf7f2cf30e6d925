/*
 * Shows a two-column grid of authors for one dynasty, loading them page by page and appending each
 * page to AuthorAdapter. The dynasty comes from the "tag" argument, and loadAuthors sends it
 * together with currentPage. onAuthorListLoaded copies the page numbers from the response, and a
 * bottom pull moves currentPage forward and loads again. Tapping an item opens that author by
 * idnew; the adapter's author callback stores the name, which openAuthorWorks uses to open the
 * works list when a name is stored.
 */
package com.melrivel.gushici.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.melrivel.gushici.R;
import com.melrivel.gushici.activty.AuthorActivity;
import com.melrivel.gushici.activty.ZuopinListActivity;
import com.melrivel.gushici.adapter.AuthorAdapter;
import com.melrivel.gushici.common.ActionFragment;
import com.melrivel.gushici.decoration.GridSpacingItemDecoration;
import com.melrivel.gushici.entity.GSCAuthorListModel;
import com.melrivel.gushici.entity.GSCAuthorModel;
import com.rxjava.rxlife.h_2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import j.f.i.r;
import j.f.i.u;

public class AutherSingleFragment extends ActionFragment {
    @BindView(R.id.pull_layout)
    QMUIPullLayout mPullLayout;
    @BindView(R.id.list)
    RecyclerView list;
    private AuthorAdapter adapter;

    /**
     * An empty string means no dynasty filter; initViews turns 全部 into this value.
     */
    private String dynasty = "";

    /**
     * Both values start at 1, so a bottom pull before any response shows the last-page toast
     * instead of requesting page 2.
     */
    private int totalPages = 1; //总共页数
    private int currentPage = 1; //当前页数
    /**
     * Set by onAuthorSelected and cleared by openAuthorWorks after use, so each selection opens
     * the works list at most once.
     */
    private String authorName;

    private void onAuthorSelected(GSCAuthorModel authorModel) {
        authorName = authorModel.nameStr;
        // openAuthorWorks reads the name stored on the line above.
        triggerAction();
    }

    /**
     * Runs after 3000 ms. Only a pull from the bottom edge pages forward, and every action is
     * finished so the layout resets, even on the last page.
     */
    private void onPullAction(QMUIPullLayout.PullAction action) {
        mPullLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                    // Example: after a response with currentPage 3 and sumPage 3 a pull shows the
                    // toast; with sumPage 5 it asks for page 4.
                    if (currentPage >= totalPages) {
                        showSuccessToast(list, "已经是最后一页了");
                    } else {
                        currentPage++;
                        loadAuthors();
                    }
                }

                mPullLayout.finishActionRun(action);
            }
        }, 3000);

    }

    private void onAuthorListLoaded(GSCAuthorListModel gscAuthorListModel) {
        // The response's page numbers replace the local ones, so the next pull continues from the
        // page the server says it returned.
        currentPage = gscAuthorListModel.currentPage;
        totalPages = gscAuthorListModel.sumPage;
        // Appends instead of replacing, so earlier pages stay in the grid.
        adapter.addData(gscAuthorListModel.authors);

        dismissLoading();
    }

    private void onLoadError(Throwable throwable) {
        // The page that failed is asked for again on the next pull.
        currentPage--;
        // Example: if the first load fails, currentPage drops to 0; the next bottom pull sees 0
        // below totalPages 1, raises it back to 1 and asks for page 1 again.
        dismissLoading();
        showSuccessToast(list, "请求失败");
    }

    private void loadAuthors() {
        showLoading("加载中");
        r request = r.l("https://app.gushiwen.cn/api/author/Default10.aspx?token=YOUR_API_TOKEN");
        // The key c carries the dynasty filter, which is empty when 全部 was chosen, and the key
        // page carries the page number.
        request.f("c", dynasty);
        request.f("page", currentPage);

        ((u) request).asClass(GSCAuthorListModel.class).to(h_2.asOnMain(this)).subscribe(
                model -> onAuthorListLoaded(model),
                error -> onLoadError(error)
        );
    }

    private void onAuthorItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item at the tapped position is cast to GSCAuthorModel, and its idnew identifies the
        // author screen to open.
        GSCAuthorModel authorModel = (GSCAuthorModel) adapter.getItem(position);
        AuthorActivity.startActivity(getActivity(), authorModel.idnew);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_auther_single_ui;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // This is the dynasty text that AutherFragment put into the arguments when it built
            // this page.
            dynasty = bundle.getString("tag");
            if ("全部".equals(dynasty)) {
                dynasty = "";
            }
        }

        loadAuthors();

        adapter = new AuthorAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> onAuthorItemClick(adapter, view, position));
        adapter.setOnAuthorClickListener(authorModel -> onAuthorSelected(authorModel));
        // The span count of 2 matches the first argument of the spacing decoration.
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, 16, 16));
        list.setAdapter(adapter);

        mPullLayout.setActionListener(action -> onPullAction(action));
    }

    @Override
    protected void onPageHidden() {

    }

    /**
     * 跳转到当前作者的全部文章
     */
    @Override
    protected void openAuthorWorks() {
        // TextUtils.isEmpty is true for both null and an empty name, so nothing opens when no
        // author was selected or the name was already used.
        if (!TextUtils.isEmpty(authorName)) {
            ZuopinListActivity.startActivity(getActivity(), authorName);
            authorName = null;
        }
    }
}
