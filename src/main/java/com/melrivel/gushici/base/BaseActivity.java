/*
 * Base class for QMUI screens that fixes the order of creation steps and manages short-lived tip
 * dialogs. onCreate sets the status-bar mode and the entry animation, runs the onPreCreate hook,
 * sets the getLayoutResId layout, binds ButterKnife views and then calls initViews, so bound views
 * are usable from initViews onward. One loading dialog and one toast dialog are kept in fields.
 * Toasts close themselves after a second, while the loading dialog stays until dismissLoading is
 * called. onDestroy cancels both dialogs and drops any EventBus registration made through
 * registerEventBus.
 */
package com.melrivel.gushici.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.melrivel.gushici.R;

import org.greenrobot.eventbus.EventBus;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends QMUIActivity {

    protected BaseActivity activity;
    protected Context context;

    private QMUITipDialog loadingDialog;
    /**
     * Holds the toast most recently shown by any show*Toast method; dismissToast and onDestroy act
     * on this reference.
     */
    private QMUITipDialog toastDialog;

    /**
     * The isShowing check makes the delayed call harmless if the toast was already closed. After
     * onDestroy nulls the field, the null check also skips it.
     */
    private void dismissToast() {
        if (toastDialog != null && toastDialog.isShowing()) {
            toastDialog.dismiss();
        }
    }

    protected abstract int getLayoutResId();

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected abstract void initViews();

    protected boolean shouldUseDarkStatusBar() {
        return true;
    }

    /**
     * The guard keeps repeated calls from registering twice, which EventBus rejects with an
     * exception.
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void onPreCreate() {

    }

    protected void showSuccessToast(View v, String title) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(3);
        builder.setTipWord(title);
        toastDialog = builder.create();
        toastDialog.show();
        // Dismissal is posted on the given view, so it runs about 1000 ms later on the UI thread.
        v.postDelayed(this::dismissToast, 1000);
    }

    protected void showLoading(String msg) {
        // Any previous loading dialog is closed first, so repeated calls leave only one on screen.
        dismissLoading();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(1);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void showErrorToast(View v, String title) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(4);
        builder.setTipWord(title);
        toastDialog = builder.create();
        toastDialog.show();
        v.postDelayed(this::dismissToast, 1000);
    }

    protected void showWarningToast(View v, String title) {
        QMUITipDialog.Builder msgDialogBuilder = new QMUITipDialog.Builder(this);
        msgDialogBuilder.setIconType(2);
        msgDialogBuilder.setTipWord(title);
        toastDialog = msgDialogBuilder.create();
        toastDialog.show();
        v.postDelayed(this::dismissToast, 1000);
    }

    /**
     * Hook that subclasses override to react when the result for request code 1024 returns.
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, not only back presses, plays the reverse slide animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1024 reaches onSystemPermissionBack; other codes go only to the
        // superclass.
        if (requestCode == 1024) {
            onSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses override shouldUseDarkStatusBar to choose between setStatusBarLightMode and setStatusBarDarkMode. Either runs
        // before the content view is set.
        if (shouldUseDarkStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        // Both fields point to this instance and are kept for subclasses to use.
        this.context = this;
        this.activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // onPreCreate runs before the layout is set, and ButterKnife.bind must follow
        // setContentView because it looks up views in that layout.
        onPreCreate();
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregistering is checked first, so screens that never called registerEventBus pass
        // through safely.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // The dialogs are cancelled and the references cleared, so the dialogs no longer stay tied
        // to this destroyed screen.
        if (toastDialog != null) {
            toastDialog.cancel();
            toastDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
