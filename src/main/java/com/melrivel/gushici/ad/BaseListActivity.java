package com.melrivel.gushici.ad;

import android.widget.FrameLayout;

import com.melrivel.gushici.base.BaseActivity;

/**
 * BaseActivity with the ad hooks its subclasses call. Ads are a service not rebuilt here: this
 * stand-in leaves the banner frame empty, and each requested ad goes straight on to
 * onActionClick, as a closed ad would.
 */
public abstract class BaseListActivity extends BaseActivity {

    protected void showBanner(FrameLayout bannerView) {
    }

    protected void requestAction() {
        onActionClick();
    }

    protected void requestAlternateAction() {
        onActionClick();
    }

    protected void onActionClick() {
    }
}
