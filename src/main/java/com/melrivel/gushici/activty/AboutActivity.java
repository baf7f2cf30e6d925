/*
 * Builds a fixed information screen: initViews titles the top bar and adds a back button whose
 * click finishes the activity. It then fills three text views with a support QQ line, a
 * service-hours note and a version label, none of which come from the network.
 */
package com.melrivel.gushici.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.gushici.R;
import com.melrivel.gushici.base.BaseActivity;
import com.melrivel.gushici.util.QqConfigLoader;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvKefu)
    TextView tvKefu;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutResId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_left_btn).setOnClickListener(this::onBackClick);
        // qqNumber is read once here, so a later change to it does not refresh the text.
        tvKefu.setText("客服QQ：" + QqConfigLoader.qqNumber);
        tvDesc.setText("客服工作时间：工作日9:00-12:00,14:00-18:00。\n" +
                "非工作日或者节假日时间可以qq留言，客服小姐姐看到消息后会第一时间为您解决处理哦！");
        version.setText("V1.0.7");
    }

    private void onBackClick(View view) {
        finish();
    }
}
