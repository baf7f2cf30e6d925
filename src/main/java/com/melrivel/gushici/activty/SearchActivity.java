/*
 * Runs a keyword search against a remote API and lists the results as sectioned rows. The top
 * bar's right button starts search, whose response goes to bindResults. bindResults rebuilds the
 * shared sections list and refreshes the adapter that shows it. Tapping a non-header row saves
 * that row and calls requestAction, and onActionClick later opens the author, famous-line or poem
 * detail for the saved row.
 */
package com.melrivel.gushici.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.gushici.R;
import com.melrivel.gushici.ad.BaseListActivity;
import com.melrivel.gushici.adapter.SectionAdapter;
import com.melrivel.gushici.decoration.SectionGridItemDecoration;
import com.melrivel.gushici.entity.GSCAuthorModel;
import com.melrivel.gushici.entity.GSCSearchModel;
import com.melrivel.gushici.entity.GushiEntity;
import com.melrivel.gushici.entity.MySection;
import com.rxjava.rxlife.h_2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import j.f.i.r;
import j.f.i.u;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen. Results are grouped into poem, famous-line and author sections, each with a
 * header row. Tapping an item stores it and requests an ad, and onActionClick then routes the stored
 * item by its kind.
 */
public class SearchActivity extends BaseListActivity {
    private SectionAdapter adapter;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Set by onItemClick and read by onActionClick; it stays null until an item row is tapped.
     */
    private MySection selectedSection;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * Holds both header and item rows. bindResults clears and refills it in place, and the adapter
     * is built over this same list.
     */
    private List<MySection> sections = new ArrayList();

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchClick(View view) {
        search();
    }

    /**
     * Header rows are not selectable. selectedSection must be set before requestAction, because
     * onActionClick reads it.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MySection entity = this.sections.get(position);
        if (entity.isHeader()) {
            return;
        }
        this.selectedSection = entity;
        requestAction();
    }

    private void onSearchSuccess(GSCSearchModel model) {
        bindResults(model);
        dismissLoading();
    }

    /**
     * Failure also dismisses the loading dialog. The "request failed" text is then shown through
     * showSuccessToast.
     */
    private void onSearchError(Throwable throwable) {
        dismissLoading();
        showSuccessToast(this.topbar, "请求失败");
    }

    private void search() {
        String key = this.edit.getText().toString();
        // An empty box does nothing: no loading dialog and no request. A box holding only spaces
        // still searches.
        if (key.length() > 0) {
            showLoading("加载中");
            r request = r.l("https://app.gushiwen.cn/api/ajaxSearch10.aspx?token=YOUR_API_TOKEN");
            request.f("valuekey", key);
            ((u) request).asClass(GSCSearchModel.class).to(h_2.asOnMain(this))
                    .subscribe(model -> onSearchSuccess(model), throwable -> onSearchError(throwable));
        }
    }

    private void bindResults(GSCSearchModel model) {
        // Example: 2 poems, no famous lines and 1 author give five rows: the 诗文 header, two poems,
        // the 作者 header and the author. An empty group gets no header.
        this.sections.clear();
        List<GushiEntity> gushiwens = model.gushiwens;
        if (gushiwens.size() > 0) {
            this.sections.add(new MySection(true, "诗文"));
            for (GushiEntity gushiwen : gushiwens) {
                this.sections.add(new MySection(false, gushiwen));
            }
        }
        List<GushiEntity> mingjus = model.mingjus;
        if (mingjus.size() > 0) {
            this.sections.add(new MySection(true, "名句"));
            for (GushiEntity mj : mingjus) {
                // Famous lines are tagged with type "1" so that onActionClick opens them with startFamousActivity
                // instead of the regular poem detail.
                mj.type = "1";
                this.sections.add(new MySection(false, mj));
            }
        }
        List<GSCAuthorModel> authors = model.authors;
        if (authors.size() > 0) {
            this.sections.add(new MySection(true, "作者"));
            for (GSCAuthorModel author : authors) {
                this.sections.add(new MySection(false, author));
            }
        }
        // The list was changed in place, so the adapter is told that all of its data changed.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_ui;
    }

    @Override
    protected void initViews() {
        this.topbar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_left_btn).setOnClickListener(view -> onBackClick(view));
        this.topbar.addRightTextButton("搜索", R.id.topbar_right_btn).setOnClickListener(view -> onSearchClick(view));
        // A grid with a span of 1 lays the rows out as a single column.
        this.list.setLayoutManager(new GridLayoutManager(this, 1));
        this.list.addItemDecoration(new SectionGridItemDecoration(10.0f, 10.0f, 20.0f, 15.0f));
        this.adapter = new SectionAdapter(R.layout.search_section_content, R.layout.search_section_head, this.sections);
        this.list.setAdapter(this.adapter);
        // The position is passed straight through, and onItemClick uses it as an index into
        // sections.
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        this.showBanner(this.bannerView);
    }

    @Override
    protected void onActionClick() {
        super.onActionClick();
        // Authors are told apart by class. Every other selected row is cast to GushiEntity.
        if (this.selectedSection.getObject() instanceof GSCAuthorModel) {
            GSCAuthorModel author = (GSCAuthorModel) this.selectedSection.getObject();
            AuthorActivity.startActivity(this.context, author.idnew);
            return;
        }
        GushiEntity gushi = (GushiEntity) this.selectedSection.getObject();
        // Poems keep whatever type the server gave them, and only the value "1" opens the
        // famous-line view.
        if ("1".equals(gushi.type)) {
            GushiDetailActivity.startFamousActivity(this.context, gushi.idnew);
        } else {
            GushiDetailActivity.startActivity(this.context, gushi.idnew);
        }
    }
}
