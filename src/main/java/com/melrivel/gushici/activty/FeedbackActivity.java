/*
 * Presents a feedback form with content and phone fields. Tapping the submit button shows a toast
 * anchored on etContent and empties both fields, and the top bar's back button finishes the
 * activity.
 */
package com.melrivel.gushici.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.gushici.R;
import com.melrivel.gushici.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etTel)
    EditText etTel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("建议反馈");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The view binding connects only btnSubmit to this handler, so the switch has that single
     * case.
     */
    @OnClick
    public void onViewClick(View view){
        switch (view.getId()) {
            case R.id.btnSubmit:
                showWarningToast(etContent, "提交成功");
                etTel.setText("");
                etContent.setText("");
                break;
        }
    }
}
