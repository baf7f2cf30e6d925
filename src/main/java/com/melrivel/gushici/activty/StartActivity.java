/*
 * Entry screen that hands off to LauncherActivity. It lets StartupHelper show something first. If
 * the helper takes over, continuing opens the launcher and cancelling just closes this screen;
 * otherwise the launcher opens at once.
 */
package com.melrivel.gushici.activty;

import android.content.Intent;

import com.melrivel.gushici.R;
import com.melrivel.gushici.base.BaseActivity;
import com.melrivel.gushici.helper.StartupHelper;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        boolean handled = StartupHelper.showIfNeeded(this, new StartupHelper.StartupCallback() {
            @Override
            public void onContinue() {
                // Finishing right after the start keeps this screen out of the back stack, so
                // pressing back from the launcher does not return here.
                StartActivity.this.startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                StartActivity.this.finish();
            }

            @Override
            public void onCancel() {
                StartActivity.this.finish();
            }
        });
        // Nothing was shown by the helper, so go straight to the launcher.
        if (!handled) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
