/*
 * Shows the signed-in user's username. Logout clears the user in UserManager and closes the
 * screen.
 */
package com.melrivel.gushici.loginAndVip.ui;

import android.widget.TextView;

import com.melrivel.gushici.R;
import com.melrivel.gushici.base.BaseActivity;
import com.melrivel.gushici.util.UserManager;

/**
 * User centre: shows the signed-in user and signs out.
 */
public class UserActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user;
    }

    /**
     * getUser returns null when nobody is signed in, so this screen may only open after login.
     */
    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.username)).setText(UserManager.getInstance().getUser().getUsername());
        findViewById(R.id.btnLogout).setOnClickListener(view -> {
            UserManager.getInstance().logout();
            finish();
        });
    }
}
