/*
 * Lists one author's poems page by page. initViews reads the author from the intent, titles the
 * screen with it and loads page 1, and a pull at the bottom edge asks for the next page after a
 * 3-second delay. The pull handler, the load call and its two result handlers share currentPage
 * and totalPages. The pull raises currentPage, a success overwrites both from the server and
 * appends poems, and a failure steps currentPage back. Tapping a poem stores its id and requests
 * an action, and onActionClick opens the poem's detail.
 */
package com.melrivel.gushici.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.melrivel.gushici.R;
import com.melrivel.gushici.ad.BaseListActivity;
import com.melrivel.gushici.adapter.MingjuAdapter;
import com.melrivel.gushici.decoration.SectionGridItemDecoration;
import com.melrivel.gushici.entity.GSCAuthorShiListModel;
import com.melrivel.gushici.entity.GushiEntity;
import com.rxjava.rxlife.h_2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import j.f.i.r;
import j.f.i.u;

public class ZuopinListActivity extends BaseListActivity {
    private MingjuAdapter adapter;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.pull_layout)
    QMUIPullLayout mPullLayout;
    /**
     * Id of the last tapped poem, read by onActionClick.
     */
    private String selectedId;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * Both start at 1, so a pull before any response finds no next page.
     */
    private int currentPage = 1;
    private int totalPages = 1;

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedId = ((GushiEntity) adapter.getItem(position)).idnew;
        requestAction();
    }

    /**
     * The action is handled after a 3-second delay, and only action type 8 loads the next page. On
     * the last page too the action is finished, so the layout resets.
     */
    private void onPullAction(final String author, final QMUIPullLayout.PullAction action) {
        mPullLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                    // Example: page 2 of 3 moves to page 3 and loads it, while at page 3 of 3 only
                    // the toast shows. A total of 0 still lets the next page load.
                    if (totalPages == 0 || currentPage < totalPages) {
                        currentPage++;
                        ZuopinListActivity.this.loadPoems(author);
                    } else {
                        showSuccessToast(list, "已经是最后一页了");
                    }
                }
                ZuopinListActivity.this.mPullLayout.finishActionRun(action);
            }
        }, 3000L);
    }

    /**
     * The page numbers from the server replace the local counters, and the poems for each page are
     * passed to adapter.addData.
     */
    private void onPoemsLoaded(GSCAuthorShiListModel model) {
        currentPage = model.currentPage;
        totalPages = model.sumPage;
        adapter.addData(model.gushiwens);
        dismissLoading();
    }

    /**
     * Example: if page 3 fails, currentPage drops back to 2, and the next bottom pull raises it to
     * 3 again.
     */
    private void onLoadError(Throwable throwable) {
        // The page that failed is asked for again on the next pull.
        currentPage--;
        dismissLoading();
        showSuccessToast(topbar, "请求失败");
    }

    /**
     * Passes the author and the current value of currentPage, so callers must set the page first.
     * The result goes to onPoemsLoaded or onLoadError.
     */
    private void loadPoems(String author) {
        showLoading("加载中");
        r request = r.l("https://app.gushiwen.cn/api/shiwen/Default11.aspx?token=YOUR_API_TOKEN");
        request.f("astr", author);
        r pagedRequest = (u) request;
        pagedRequest.f("page", currentPage);
        ((u) pagedRequest).asClass(GSCAuthorShiListModel.class).to(h_2.asOnMain(this))
                .subscribe(model -> onPoemsLoaded(model), throwable -> onLoadError(throwable));
    }

    /**
     * The author name goes in the "author" extra, which initViews reads for the title and for
     * every request.
     */
    public static void startActivity(Context context, String author) {
        Intent intent = new Intent(context, ZuopinListActivity.class);
        intent.putExtra("author", author);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zuopin_list_ui;
    }

    @Override
    protected void initViews() {
        final String auhtor = getIntent().getStringExtra("author");
        this.topbar.setTitle(auhtor + "作品");
        this.topbar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_left_btn).setOnClickListener(view -> onBackClick(view));
        loadPoems(auhtor);
        this.adapter = new MingjuAdapter(false);
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        this.list.setLayoutManager(new GridLayoutManager(this.context, 1));
        this.list.addItemDecoration(new SectionGridItemDecoration(10.0f, 10.0f, 20.0f, 15.0f));
        this.list.setAdapter(this.adapter);
        // The listener captures the author read here, so every later page is fetched for the same
        // author.
        this.mPullLayout.setActionListener(action -> onPullAction(auhtor, action));
        this.showBanner(this.bannerView);
    }

    @Override
    protected void onActionClick() {
        super.onActionClick();
        GushiDetailActivity.startActivity(this.context, this.selectedId);
    }
}
