/*
 * Robolectric tests of MainActivity's Me tab and the screens it opens: sign-in and the user
 * centre, the VIP page, the recommendation switch, feedback, about, and the privacy and agreement
 * pages. Each test starts signed out on the Me tab. It follows each started activity with follow()
 * and checks what main shows after returnTo(). The username label on main is the probe of sign-in
 * state.
 */
package com.melrivel.gushici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrivel.gushici.activty.AboutActivity;
import com.melrivel.gushici.activty.FeedbackActivity;
import com.melrivel.gushici.activty.MainActivity;
import com.melrivel.gushici.activty.PrivacyActivity;
import com.melrivel.gushici.loginAndVip.ui.LoginMiddleActivity;
import com.melrivel.gushici.loginAndVip.ui.UserActivity;
import com.melrivel.gushici.loginAndVip.ui.VipActivity;
import com.melrivel.gushici.util.UserManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class MeTest extends AppTestBase {
    /**
     * Rebuilt for every test by openMeTab.
     */
    private MainActivity main;

    @Before
    public void openMeTab() {
        // UserManager is a shared instance, so a sign-in from an earlier test would otherwise
        // carry over; logging out first makes every test start at 登录/注册.
        UserManager.getInstance().logout();
        main = mainScreen();
        click(main.findViewById(R.id.tab_me));
    }

    private String name() {
        return ((TextView) main.findViewById(R.id.username)).getText().toString();
    }

    /**
     * Types a username and presses login; only the username field is filled, and the login screen
     * must close afterwards.
     */
    private static void signIn(LoginMiddleActivity login, String name) {
        ((EditText) login.findViewById(R.id.etUsername)).setText(name);
        click(login.findViewById(R.id.btnLogin));
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInShowsTheNameAndTheUserCentreSignsOut() {
        assertEquals("登录/注册", name());
        click(main.findViewById(R.id.loginLayout));
        LoginMiddleActivity login = follow(main);
        signIn(login, "libai");
        // Signing in from the Me tab opens nothing further; the login screen just closes back to
        // main.
        assertTrue(shadowOf(login).getNextStartedActivity() == null);
        returnTo(main);
        assertEquals("libai", name());

        // A sign-in made straight through UserManager is also expected to show once main is
        // resumed, with the second User argument as the displayed name.
        UserManager.getInstance().login(new UserManager.User("wx123", "太白", "2"));
        returnTo(main);
        assertEquals("太白", name());

        click(main.findViewById(R.id.userCenter));
        UserActivity user = follow(main);
        // The user centre's username field shows the first User argument, wx123, not the name
        // shown on main.
        assertEquals("wx123", ((TextView) user.findViewById(R.id.username)).getText().toString());
        click(user.findViewById(R.id.btnLogout));
        assertTrue(user.isFinishing());
        returnTo(main);
        assertEquals("登录/注册", name());
    }

    @Test
    public void vipSignsInFirstAndBuyingIsAnsweredUnpaid() {
        click(main.findViewById(R.id.vip));
        // Pressing VIP while signed out goes through the login screen, which then starts
        // VipActivity itself.
        LoginMiddleActivity login = follow(main);
        signIn(login, "dufu");
        VipActivity vip = follow(login);
        click(vip.findViewById(R.id.btnBuy));
        // The expected tip matches the billing stub, whose purchase always returns false.
        assertEquals("支付未完成，未开通会员", tip());
        click(vip.findViewById(R.id.vipNotes));
        assertPrivacyPage(follow(vip), "购买须知", "vip.html");
        returnTo(main);
        // Now signed in, VIP opens VipActivity directly, without the login screen.
        click(main.findViewById(R.id.vip));
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recommendationSwitchIsStoredAndFollowedOnResume() {
        ImageView icon = main.findViewById(R.id.qib_user_notice);
        // Personalised recommendation starts switched on, which shows as the open icon's resource
        // id.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(icon);
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // The closed icon is checked only after main resumes, while turning the switch back on
        // below is expected to update the icon at once.
        returnTo(main);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(icon);
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feedbackClearsTheFormAndAboutShowsTheContact() {
        click(main.findViewById(R.id.feedback));
        FeedbackActivity feedback = follow(main);
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("很好用");
        ((EditText) feedback.findViewById(R.id.etTel)).setText("123");
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", tip());
        // A successful submit empties both fields.
        assertEquals("", content.getText().toString());
        assertEquals("", ((EditText) feedback.findViewById(R.id.etTel)).getText().toString());
        click(feedback.findViewById(R.id.topbar_right_btn));
        assertTrue(feedback.isFinishing());

        click(main.findViewById(R.id.about));
        AboutActivity about = follow(main);
        assertEquals("客服QQ：10000", ((TextView) about.findViewById(R.id.tvKefu)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.tvDesc)).getText().toString().startsWith("客服工作时间"));
        assertEquals("V1.0.7", ((TextView) about.findViewById(R.id.version)).getText().toString());
        click(about.findViewById(R.id.topbar_left_btn));
        assertTrue(about.isFinishing());
    }

    @Test
    public void privacyAndAgreementPagesLoadTheirAssets() throws Exception {
        click(main.findViewById(R.id.privateRule));
        assertPrivacyPage(follow(main), "隐私政策", "privacy_policy.html");
        click(main.findViewById(R.id.userRule));
        assertPrivacyPage(follow(main), "用户协议", "user_agreement.html");
    }

    private static void assertPrivacyPage(Activity page, String title, String asset) {
        assertEquals(PrivacyActivity.class, page.getClass());
        assertEquals(title, ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        assertEquals("file:///android_asset/" + asset, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The asset itself is read to check that it defines the four JavaScript functions and
        // contains the page title. An IOException, such as from a missing asset, is rethrown as an
        // AssertionError so the test fails.
        try (InputStream in = page.getAssets().open(asset)) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String function : new String[]{"setCompany", "setVipContent", "setqq", "textModify"}) {
                assertTrue(html.contains("function " + function + "("));
            }
            assertTrue(html.contains(title));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Each page closes from its top bar's left button.
        click(page.findViewById(R.id.topbar_left_btn));
        assertTrue(page.isFinishing());
    }
}
