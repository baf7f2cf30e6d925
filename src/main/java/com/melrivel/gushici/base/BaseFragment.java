/*
 * Base class for QMUI fragments. onCreateView inflates getLayoutResId, binds ButterKnife views to
 * this fragment and calls initViews before returning the view. lazyLoad runs only after the first
 * view creation of each instance. The fragment keeps one toast dialog and one loading dialog,
 * closes toasts after a second, and on destroy unregisters EventBus and cancels both dialogs.
 */
package com.melrivel.gushici.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected FragmentActivity activity;
    private QMUITipDialog toastDialog;
    private QMUITipDialog loadingDialog;
    /**
     * Starts true and is cleared after the first onViewCreated, so lazyLoad runs at most once per
     * instance.
     */
    private boolean firstLoad = true;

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

    /**
     * Empty by default. It runs after views are bound and before the view is returned.
     */
    protected void initViews() {
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // firstLoad makes lazyLoad run on this instance's first onViewCreated only, even if the
        // view is rebuilt later.
        if (firstLoad) {
            lazyLoad();
            firstLoad = false;
        }
    }

    /**
     * Override to load data once; a rebuilt view does not trigger it again.
     */
    protected void lazyLoad() {

    }

    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateView() {
        // The host activity is captured on each view creation and is used for inflation.
        activity = getActivity();
        // Inflating with a null parent means the root view's layout_ attributes are not applied
        // from a container.
        View viewOfLayout = LayoutInflater.from(activity).inflate(getLayoutResId(), null);
        ButterKnife.bind(this, viewOfLayout);
        initViews();
        return viewOfLayout;
    }

    protected void showSuccessToast(final View v, String title) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(3);
        builder.setTipWord(title);
        toastDialog = builder.create();
        toastDialog.show();
        // The toast closes about 1000 ms later through a post on the given view; the isShowing
        // check in dismissToast covers an earlier close.
        v.postDelayed(this::dismissToast, 1000);
    }

    protected void showLoading(String msg) {
        // Closes any earlier loading dialog, so only the newest one stays visible.
        dismissLoading();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(1);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1024 is forwarded to onSystemPermissionBack.
        if (requestCode == 1024) {
            onSystemPermissionBack();
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters only if registered, then cancels and clears both dialogs after
        // super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (toastDialog != null) {
            toastDialog.cancel();
            toastDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }
}
