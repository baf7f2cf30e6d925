/*
 * Loads one detail record by id and drives its five icons. initViews reads idnew and isFamous from
 * the intent; loadShiDetail picks the endpoint by isFamous, and onShiLoaded stores detailModel,
 * which every icon handler reads. detail1 acts at once, while detail2 to detail4, and detail5
 * before a player exists, store lastClickedId and call requestAction, and onActionClick then
 * dispatches on that stored id. Audio goes from a url lookup through fetchAudio to startPlayer,
 * and onDestroy stops and releases the player.
 */
package com.melrivel.gushici.activty;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.gushici.R;
import com.melrivel.gushici.ad.BaseListActivity;
import com.melrivel.gushici.entity.CollectEntity;
import com.melrivel.gushici.entity.GSCShiDetailModel;
import com.rxjava.rxlife.h_2;

import j.f.i.r;
import j.f.i.u;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class GushiDetailActivity extends BaseListActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.shiname)
    TextView shiname;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.cont)
    TextView cont;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.detail1)
    ImageView detail1;
    @BindView(R.id.detail2)
    ImageView detail2;
    @BindView(R.id.detail3)
    ImageView detail3;
    @BindView(R.id.detail4)
    ImageView detail4;
    @BindView(R.id.detail5)
    ImageView detail5;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Created by startPlayer on the first successful audio lookup; while it is null, a play tap
     * starts a fresh url lookup.
     */
    private MediaPlayer player;
    private String shiId;
    /**
     * Audio id for famous entries, taken from tb_mingju.shiIDnew in onShiLoaded; for other entries
     * it stays null and shiId is used instead.
     */
    private String shiPlayId;
    /**
     * Null until the detail request succeeds; onViewClick checks it so that no icon handler reads
     * a missing model.
     */
    private GSCShiDetailModel detailModel;
    /**
     * Set by any audio failure and never cleared, so for the rest of this screen's life later play
     * taps only show a toast.
     */
    private boolean audioUnavailable = false;
    private boolean isFamous = false;
    /**
     * The stored row for shiId, found by updateCollectState or created on the first collect tap;
     * after that it is toggled, never deleted.
     */
    private CollectEntity collectEntity;
    private int lastClickedId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gushi_detail;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("作品详情");
        topbar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_left_btn).setOnClickListener(this::onBackClick);
        shiId = getIntent().getStringExtra("idnew");
        isFamous = getIntent().getBooleanExtra("isFamous", false);
        loadShiDetail();
        showBanner(bannerView);
    }

    private void loadShiDetail() {
        showLoading("加载中");
        // Famous entries and regular works come from different endpoints but parse into the same
        // GSCShiDetailModel.
        String url = isFamous ? "https://app.gushiwen.cn/api/mingju/juv11.aspx?token=YOUR_TOKEN" : "https://app.gushiwen.cn/api/shiwen/shiwenv11.aspx?token=YOUR_TOKEN";
        r request = r.l(url);
        request.f("id", shiId);
        ((u) request).asClass(GSCShiDetailModel.class).to(h_2.asOnMain(this))
                .subscribe(this::onShiLoaded, this::onLoadError);
    }

    private void onShiLoaded(GSCShiDetailModel gscShiDetailModel) {
        detailModel = gscShiDetailModel;
        // tb_mingju is read only for famous entries; it supplies the id used for audio and for
        // CollectEntity.shiIDnew.
        if (isFamous) {
            shiPlayId = detailModel.tb_mingju.shiIDnew;
        }
        bindShiDetail();
        dismissLoading();
    }

    private void bindShiDetail() {
        shiname.setText(detailModel.tb_gushiwen.nameStr);
        author.setText("[" + detailModel.tb_gushiwen.chaodai + "]" + detailModel.tb_gushiwen.author);
        cont.setText(Html.fromHtml(detailModel.tb_gushiwen.cont));
        // The panel starts on getYiwen of the first fanyis entry, so the response must hold at
        // least one; tapping detail1 restores this same text.
        content.setText(Html.fromHtml(detailModel.tb_fanyis.fanyis.get(0).getYiwen()));
        updateCollectState();
    }

    private void onLoadError(Throwable throwable) {
        dismissLoading();
        showSuccessToast(topbar, "请求失败");
    }

    /**
     * Resets the collect icon, then scans every stored row for an idnew equal to shiId and keeps
     * the first match. If none matches, collectEntity stays null and the icon stays normal.
     * Example: a row saved with isCollect false is still found, so the next tap flips it back to
     * true instead of inserting a duplicate.
     */
    private void updateCollectState() {
        detail4.setBackgroundResource(R.mipmap.detail4_normal);
        List<CollectEntity> collectEntities = LitePal.findAll(CollectEntity.class);
        if (collectEntities.size() > 0) {
            for (CollectEntity entity : collectEntities) {
                if (shiId.equals(entity.idnew)) {
                    collectEntity = entity;
                    break;
                }
            }
        }
        if (collectEntity != null && collectEntity.isCollect) {
            detail4.setBackgroundResource(R.mipmap.detail4_selected);
        }
    }

    /**
     * Branches on lastClickedId: detail2 and detail3 swap the text panel, detail5 fetches the
     * audio url, and detail4 toggles or creates the collect row.
     */
    @Override
    protected void onActionClick() {
        super.onActionClick();
        if (lastClickedId == R.id.detail2) {
            resetDetailIcons();
            detail2.setBackgroundResource(R.mipmap.detail2_selected);
            content.setText(Html.fromHtml(detailModel.tb_fanyis.fanyis.get(0).getZhushi()));
        } else if (lastClickedId == R.id.detail3) {
            resetDetailIcons();
            detail3.setBackgroundResource(R.mipmap.detail3_selected);
            StringBuilder builder = new StringBuilder();
            // Shows the first shangxis entry as its nameStr followed directly by its cont, and
            // renders both as HTML in one pass.
            builder.append(detailModel.tb_shangxis.shangxis.get(0).nameStr)
                    .append(detailModel.tb_shangxis.shangxis.get(0).cont);
            content.setText(Html.fromHtml(builder.toString()));
        } else if (lastClickedId == R.id.detail5) {
            loadAudioUrl();
        } else if (lastClickedId == R.id.detail4) {
            // An existing row just flips isCollect and is saved back under the same identity, so
            // CollectActivity hides it while the flag is false.
            if (collectEntity != null) {
                if (collectEntity.isCollect) {
                    collectEntity.isCollect = false;
                    detail4.setBackgroundResource(R.mipmap.detail4_normal);
                } else {
                    collectEntity.isCollect = true;
                    detail4.setBackgroundResource(R.mipmap.detail4_selected);
                }
                collectEntity.save();
            } else {
                // On the first collect, a new row stores both ids, the title and isFamous, so
                // CollectActivity can reopen the entry with the right launch method.
                collectEntity = new CollectEntity();
                collectEntity.idnew = shiId;
                collectEntity.shiIDnew = shiPlayId;
                collectEntity.isCollect = true;
                collectEntity.title = detailModel.tb_gushiwen.nameStr;
                collectEntity.isFamous = isFamous;
                collectEntity.save();
                detail4.setBackgroundResource(R.mipmap.detail4_selected);
            }
        }
    }

    private void loadAudioUrl() {
        showLoading("加载中");
        String id = isFamous ? shiPlayId : shiId;
        r request = r.l("https://app.gushiwen.cn/api/shiwen/shiwenplay11.aspx?token=YOUR_TOKEN");
        request.f("id", id);
        ((u) request).asClass(String.class).to(h_2.asOnMain(this))
                .subscribe(this::onAudioUrlLoaded, this::onAudioRequestError);
    }

    private void onAudioUrlLoaded(String s) {
        // The response is parsed into a plain Map, and only its url value is passed to play; with
        // no player yet, play hands that url to fetchAudio.
        Map result = new Gson().fromJson(s, Map.class);
        play((String) result.get("url"));
    }

    private void onAudioRequestError(Throwable throwable) {
        dismissLoading();
        showSuccessToast(topbar, "请求失败");
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick
    public void onViewClick(View view) {
        if (detailModel != null) {
            switch (view.getId()) {
                case R.id.detail1:
                    resetDetailIcons();
                    detail1.setBackgroundResource(R.mipmap.detail1_selected);
                    content.setText(Html.fromHtml(detailModel.tb_fanyis.fanyis.get(0).getYiwen()));
                    break;
                case R.id.detail2:
                case R.id.detail3:
                case R.id.detail4:
                    lastClickedId = view.getId();
                    requestAction();
                    break;
                case R.id.detail5:
                    // Once any audio step has failed, taps stop here with a toast and make no
                    // further requests.
                    if (audioUnavailable) {
                        showSuccessToast(topbar, "该诗词无音频");
                        return;
                    }
                    // With a player already built, a tap toggles between pause and resume; play
                    // ignores its url argument in that branch, so an empty string is passed.
                    if (player != null) {
                        if (player.isPlaying()) {
                            pausePlay();
                        } else {
                            play("");
                        }
                    } else {
                        // no player yet: the audio url is fetched through the action flow
                        lastClickedId = view.getId();
                        requestAction();
                    }
                    break;
            }
        } else {
            showSuccessToast(topbar, "数据加载失败！");
        }
    }

    /**
     * Clears only icons 1 to 3, the text-panel group, because detail4 shows the collect state and
     * detail5 the play state.
     */
    private void resetDetailIcons() {
        detail1.setBackgroundResource(R.mipmap.detail1_normal);
        detail2.setBackgroundResource(R.mipmap.detail2_normal);
        detail3.setBackgroundResource(R.mipmap.detail3_normal);
    }

    private void pausePlay() {
        if (player != null) {
            player.pause();
        }
        detail5.setBackgroundResource(R.mipmap.play);
    }

    /**
     * Shows the stop icon first. An existing player resumes at once; otherwise the url goes
     * through fetchAudio to startPlayer, and the loading dialog is dismissed when playback starts
     * or fails.
     */
    private void play(String url) {
        detail5.setBackgroundResource(R.mipmap.stop);
        if (player != null) {
            player.start();
            dismissLoading();
        } else {
            fetchAudio(url);
        }
    }

    // requests the audio url once before handing it to the player
    private void fetchAudio(String url) {
        r.l(url).asClass(String.class).to(h_2.asOnMain(this))
                .subscribe(response -> playAudio(url, response), this::onAudioError);
    }

    /**
     * Runs only after the request to url has succeeded; playback then streams from that same url
     * through startPlayer.
     */
    private void playAudio(String url, String response) {
        startPlayer(url);
    }

    private void onAudioError(Throwable throwable) {
        dismissLoading();
        detail5.setBackgroundResource(R.mipmap.play);
        audioUnavailable = true;
        showSuccessToast(topbar, "该诗词无音频");
    }

    /**
     * Builds a new MediaPlayer on each call. prepareAsync returns immediately, and onPrepared
     * later starts playback and dismisses the dialog. If setDataSource fails with an IOException,
     * audio is marked unavailable and the play icon is restored.
     */
    private void startPlayer(String url) {
        player = new MediaPlayer();
        player.setOnCompletionListener(this::onPlayCompleted);
        player.setOnErrorListener(this::onPlayError);
        try {
            player.reset();
            player.setDataSource(url);
            player.prepareAsync();
            player.setOnPreparedListener(this::onPrepared);
        } catch (IOException e) {
            e.printStackTrace();
            detail5.setBackgroundResource(R.mipmap.play);
            audioUnavailable = true;
            showSuccessToast(topbar, "该诗词无音频");
            dismissLoading();
        }
    }

    private void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        dismissLoading();
    }

    /**
     * Restores the play icon when playback ends; the player is kept, so the next tap calls start
     * on it again through play.
     */
    private void onPlayCompleted(MediaPlayer mediaPlayer) {
        detail5.setBackgroundResource(R.mipmap.play);
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so onPlayCompleted is also
     * called afterwards.
     */
    private boolean onPlayError(MediaPlayer mediaPlayer, int i, int i1) {
        dismissLoading();
        detail5.setBackgroundResource(R.mipmap.play);
        audioUnavailable = true;
        showSuccessToast(topbar, "该诗词无音频");
        return false;
    }

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, GushiDetailActivity.class);
        intent.putExtra("idnew", id);
        context.startActivity(intent);
    }

    /**
     * Same as startActivity but adds isFamous=true, which selects the famous endpoint and the
     * shiPlayId audio id.
     */
    public static void startFamousActivity(Context context, String id) {
        Intent intent = new Intent(context, GushiDetailActivity.class);
        intent.putExtra("idnew", id);
        intent.putExtra("isFamous", true);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

}
