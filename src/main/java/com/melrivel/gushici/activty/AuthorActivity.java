/*
 * Shows one author's profile. initViews reads the author id from the idnew extra, and loadAuthor
 * requests a GSCAuthorDetailModel for it while a loading dialog is shown. showAuthor then fills
 * the name, HTML body, work count and portrait and dismisses the dialog, while showLoadError only
 * dismisses it and toasts. Tapping the count view calls requestAlternateAction, and onActionClick
 * opens ZuopinListActivity with the name that showAuthor displayed.
 */
package com.melrivel.gushici.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.gushici.R;
import com.melrivel.gushici.ad.BaseListActivity;
import com.melrivel.gushici.entity.GSCAuthorDetailModel;
import com.rxjava.rxlife.h_2;

import j.f.i.r;
import j.f.i.u;

public class AuthorActivity extends BaseListActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.iv)
    ImageView imageView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Replaced in initViews by the intent extra, which is null when the caller did not set idnew.
     */
    private String authorId = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_author_detail;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("作者简介");
        topbar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_left_btn).setOnClickListener(this::onBackClick);
        authorId = getIntent().getStringExtra("idnew");
        loadAuthor();
        showBanner(bannerView);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The view binding wires only the count view to this handler, so other ids fall through the
     * switch.
     */
    @OnClick
    public void onViewClick(View view){
        switch (view.getId()) {
            case R.id.count:
                requestAlternateAction();
                break;
        }
    }

    /**
     * Passes the displayed name string, not authorId, so the list screen is keyed by author text.
     */
    @Override
    protected void onActionClick() {
        ZuopinListActivity.startActivity(context, author.getText().toString());
    }

    private void loadAuthor() {
        showLoading("加载中");
        r request = r.l("https://app.gushiwen.cn/api/author/author10.aspx?token=YOUR_TOKEN");
        request.f("id", authorId);
        ((u) request).asClass(GSCAuthorDetailModel.class).to(h_2.asOnMain(this))
                .subscribe(this::showAuthor, this::showLoadError);
    }

    private void showAuthor(GSCAuthorDetailModel gscAuthorDetailModel) {
        author.setText(gscAuthorDetailModel.tb_author.nameStr);
        // Html.fromHtml turns the markup in cont into styled text instead of showing raw tags.
        content.setText(Html.fromHtml(gscAuthorDetailModel.tb_author.cont));
        count.setText("作品" + gscAuthorDetailModel.tb_author.shiCount + "篇");
        // The portrait address is the pic field plus a .jpg suffix on a fixed image host; Glide
        // loads it asynchronously into the view.
        Glide.with(imageView).load("https://song.gushiwen.cn/authorImg/" + gscAuthorDetailModel.tb_author.pic + ".jpg").into(imageView);
        dismissLoading();
    }

    private void showLoadError(Throwable throwable) {
        dismissLoading();
        showSuccessToast(topbar, "请求失败");
    }

    public static void startActivity(Context context, String idneew) {
        Intent intent = new Intent(context, AuthorActivity.class);
        intent.putExtra("idnew", idneew);
        context.startActivity(intent);
    }
}
