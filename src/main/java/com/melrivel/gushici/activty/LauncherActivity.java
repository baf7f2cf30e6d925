package com.melrivel.gushici.activty;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.melrivel.gushici.R;
import com.melrivel.gushici.base.BaseActivity;

/**
 * Splash screen. The splash ad is a service not rebuilt here: this stand-in shows nothing in the
 * splash container and goes straight on to the main screen.
 */
public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
