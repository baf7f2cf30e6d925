package com.melrivel.gushici.loginAndVip.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melrivel.gushici.R;
import com.melrivel.gushici.base.BaseActivity;
import com.melrivel.gushici.util.UserManager;

/**
 * Login screen. Sign-in is a service not rebuilt here: this stand-in accepts the name typed. Started
 * for VIP, it goes on to VipActivity once signed in.
 */
public class LoginMiddleActivity extends BaseActivity {

    public static void start(Activity activity, boolean toVip) {
        Intent intent = new Intent(activity, LoginMiddleActivity.class);
        intent.putExtra("toVip", toVip);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.btnLogin).setOnClickListener(view -> {
            String name = ((EditText) findViewById(R.id.etUsername)).getText().toString().trim();
            if (name.isEmpty()) {
                showWarningToast(view, "请输入用户名");
                return;
            }
            UserManager.getInstance().login(new UserManager.User(name, name, "1"));
            if (getIntent().getBooleanExtra("toVip", false)) {
                startActivity(new Intent(this, VipActivity.class));
            }
            finish();
        });
    }
}
