/*
 * Shows a paged list of recommended poems below a search header, appending each page as it
 * arrives. loadRecommend requests currentPage, and onRecommendLoaded copies the page numbers from
 * the response and adds the poems to the adapter. A bottom pull waits 3000 ms before moving to the
 * next page. Tapping a poem opens its detail screen by idnew, and the search view in the header
 * opens SearchActivity.
 */
package com.melrivel.gushici.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.melrivel.gushici.R;
import com.melrivel.gushici.activty.GushiDetailActivity;
import com.melrivel.gushici.activty.SearchActivity;
import com.melrivel.gushici.adapter.HomeGushiAdapter;
import com.melrivel.gushici.common.ActionFragment;
import com.melrivel.gushici.decoration.GridSpacingItemDecoration;
import com.melrivel.gushici.decoration.SectionGridItemDecoration;
import com.melrivel.gushici.entity.GushiEntity;
import com.melrivel.gushici.entity.RecomListEntityRsp;
import com.rxjava.rxlife.h_2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import j.f.i.r;
import j.f.i.u;

import java.util.ArrayList;
import java.util.List;

public class HomeFrament extends ActionFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.pull_layout)
    QMUIPullLayout mPullLayout;
    /**
     * Given to HomeGushiAdapter when it is constructed; later pages are added through the adapter.
     */
    private List<GushiEntity> gushiList = new ArrayList<>();
    private HomeGushiAdapter adapter;

    /**
     * 0 means no response has arrived yet, and onPullAction treats that value as meaning more
     * pages may exist.
     */
    private int totalPages = 0;//总页数
    private int currentPage = 1;//当前页数
    private String gushiId;

    private void onSearchClick(View view) {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    //点击内容item触发
    private void onGushiItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item's idnew is kept in gushiId and also passed to the detail screen.
        this.gushiId = ((GushiEntity) adapter.getItem(position)).idnew;
        GushiDetailActivity.startActivity(getActivity(), gushiId);
    }

    //显示推荐文章
    private void onRecommendLoaded(RecomListEntityRsp recomListEntityRsp) {
        // The server's values replace the local ones, so the next pull continues after the page
        // that was actually returned.
        totalPages = recomListEntityRsp.sumPage;
        currentPage = recomListEntityRsp.currentPage;
        adapter.addData(recomListEntityRsp.gushiwens);

        dismissLoading();
    }

    //显示错误信息
    private void onLoadError(Throwable throwable) {
        // The page that failed is asked for again on the next pull.
        currentPage--;
        // Example: if page 1 fails, currentPage becomes 0 while totalPages is still 0, so the next
        // bottom pull raises it to 1 and asks for page 1 again.
        dismissLoading();
        showSuccessToast(list, "请求失败");
    }

    //加载推荐文章
    private void loadRecommend() {
        showLoading("加载中");
        r request = r.l("https://app.gushiwen.cn/api/onehour/Default10.aspx?token=YOUR_API_TOKEN");
        // Only the page number goes with this request; no filter is sent.
        request.f("page", currentPage);

        ((u) request).asClass(RecomListEntityRsp.class).to(h_2.asOnMain(this))
                .subscribe(
                        recomListEntityRsp -> onRecommendLoaded(recomListEntityRsp),
                        error -> onLoadError(error)
                );
    }

    /**
     * After 3000 ms a bottom pull either loads the next page or shows the last-page toast, and
     * every action is then finished so the pull layout resets.
     */
    private void onPullAction(QMUIPullLayout.PullAction action) {
        mPullLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                    // Example: totalPages 0 always loads; currentPage 4 of 5 asks for page 5;
                    // currentPage 5 of 5 shows the toast.
                    if (totalPages == 0 || currentPage < totalPages) {
                        currentPage++;
                        loadRecommend();
                    } else {
                        showSuccessToast(list, "已经是最后一页了");
                    }
                }

                mPullLayout.finishActionRun(action);
            }
        }, 3000);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        mPullLayout.setActionListener(action -> onPullAction(action));

        list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        list.addItemDecoration(new SectionGridItemDecoration(10f, 10f, 20f, 15f));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomeGushiAdapter(gushiList);

        //添加搜索视图
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_header_ui, list, false);
        view.findViewById(R.id.search).setOnClickListener(view1 -> onSearchClick(view1));
        // Index 0 puts the search header above every poem item.
        adapter.addHeaderView(view, 0);
        //点击事件
        adapter.setOnItemClickListener((adapter, view1, position) -> onGushiItemClick(adapter, view1, position));

        list.addItemDecoration(new GridSpacingItemDecoration(1, 16, 10));
        list.setAdapter(adapter);

        // Runs after the adapter is attached to the list, so the response has an adapter to append
        // to.
        loadRecommend();
    }

    @Override
    protected void openAuthorWorks() {

    }

    @Override
    protected void onPageHidden() {

    }

}
