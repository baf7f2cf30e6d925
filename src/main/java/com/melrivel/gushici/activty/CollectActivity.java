/*
 * Lists CollectEntity rows flagged isCollect in a three-column grid with item spacing. Tapping an
 * entry opens GushiDetailActivity, and the entry's isFamous flag chooses the launch method.
 */
package com.melrivel.gushici.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.gushici.R;
import com.melrivel.gushici.adapter.CollectAdapter;
import com.melrivel.gushici.base.BaseActivity;
import com.melrivel.gushici.decoration.SectionGridItemDecoration;
import com.melrivel.gushici.entity.CollectEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.litepal.LitePal;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private CollectAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collect_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的收藏");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_left_btn).setOnClickListener(this::onBackClick);

        adapter = new CollectAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.addItemDecoration(new SectionGridItemDecoration(10.0F, 10.0F, 20.0F, 15.0F));
        list.setAdapter(adapter);

        loadCollects();
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The cast assumes the adapter holds only CollectEntity items, which is what loadCollects
        // gives it.
        CollectEntity collectEntity = (CollectEntity) quickAdapter.getItem(position);
        // isFamous must match how the entry was saved: startFamousActivity adds the isFamous
        // extra, which makes the detail screen use the other endpoint and read its audio id from
        // the response.
        if (collectEntity.isFamous) {
            GushiDetailActivity.startFamousActivity(context, collectEntity.idnew);
        } else {
            GushiDetailActivity.startActivity(context, collectEntity.idnew);
        }
    }

    /**
     * Reads all stored CollectEntity rows and keeps those with isCollect set. The list is loaded
     * once, from initViews.
     */
    private void loadCollects() {
        List<CollectEntity> collectEntities = LitePal.findAll(CollectEntity.class);
        // Un-collecting in GushiDetailActivity sets isCollect to false and saves the row rather
        // than deleting it, so such rows stay stored and are dropped here. findAll returns every
        // row, so this filtering happens in memory.
        collectEntities.removeIf(entity -> !entity.isCollect);
        adapter.setList(collectEntities);
    }

    private void onBackClick(View view) {
        finish();
    }
}
