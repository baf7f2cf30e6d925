/*
 * Runs the account and settings screen: the user name line, a personal recommendation switch, and
 * entries to login, membership, favorites, feedback, about and two policy pages. onResume reloads
 * the name and the switch icon from UserManager and RecommendSettings whenever the screen returns,
 * so changes made elsewhere appear. onViewClick routes each bound view by its id. The account and
 * membership entries go to LoginMiddleActivity when no user is logged in.
 */
package com.melrivel.gushici.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrivel.gushici.R;
import com.melrivel.gushici.activty.AboutActivity;
import com.melrivel.gushici.activty.CollectActivity;
import com.melrivel.gushici.activty.FeedbackActivity;
import com.melrivel.gushici.activty.PrivacyActivity;
import com.melrivel.gushici.base.BaseFragment;
import com.melrivel.gushici.common.RecommendSettings;
import com.melrivel.gushici.loginAndVip.ui.LoginMiddleActivity;
import com.melrivel.gushici.loginAndVip.ui.UserActivity;
import com.melrivel.gushici.loginAndVip.ui.VipActivity;
import com.melrivel.gushici.util.UserManager;

public class MeFragment extends BaseFragment {
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    /**
     * Login type "2" shows the nickname and any other type shows the username; with no login the
     * line shows the sign-in prompt.
     */
    private void refreshUserName() {
        if (UserManager.getInstance().isLoggedIn()) {
            if ("2".equals(UserManager.getInstance().getUser().getLoginType())) {
                username.setText(UserManager.getInstance().getUser().getNickName());
            } else {
                username.setText(UserManager.getInstance().getUser().getUsername());
            }
        } else {
            username.setText("登录/注册");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here and not in initViews, which is empty, means a login or logout made in
        // another screen shows up when the user comes back.
        refreshUserName();
        if (RecommendSettings.isPersonalRecommendEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    @OnClick({R.id.loginLayout, R.id.vip, R.id.collect, R.id.feedback, R.id.about, R.id.privateRule, R.id.qib_user_notice, R.id.userRule,R.id.userCenter})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.loginLayout:
            // The header row and the user center entry share this branch.
            case R.id.userCenter:
                if (UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                } else {
                    // This is the same login entry as the vip case below, but it passes false
                    // where vip passes true.
                    LoginMiddleActivity.start(getActivity(), false);
                }
                break;
            case R.id.vip:
                if (UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), VipActivity.class));
                } else {
                    LoginMiddleActivity.start(getActivity(), true);
                }
                break;
            case R.id.collect:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.feedback:
                // Feedback and about are started through the host activity; the other entries use
                // the fragment's own startActivity.
                getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.about:
                getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.privateRule:
                // PrivacyActivity.launch receives 0 for the privacy entry and 1 for the user
                // agreement entry.
                PrivacyActivity.launch(getActivity(), 0);
                break;
            case R.id.userRule:
                PrivacyActivity.launch(getActivity(), 1);
                break;
            case R.id.qib_user_notice:
                // The icon and the stored setting are flipped together, and then a toast confirms
                // the new state; onResume redraws the icon from the stored value.
                if (RecommendSettings.isPersonalRecommendEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    RecommendSettings.setPersonalRecommendEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    RecommendSettings.setPersonalRecommendEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
