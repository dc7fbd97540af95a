/*
 * Robolectric tests that drive the login, register, SMS register, password reset, settings, report
 * and payment screens by filling fields and clicking views. They then check both the app's cached
 * login state and the records kept by the test server's backend. Each test seeds its own user with
 * a name from name(), so tests do not collide on the shared backend. Private steps at the end
 * build a filled login or register form, submit it, and wait either for a refusal toast or for the
 * page to finish.
 */
package com.cynemex.ai33;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cynemex.ai33.net.CacheUtils;
import com.cynemex.ai33.net.constants.FeatureEnum;
import com.cynemex.ai33.ui.DrawingActivity;
import com.cynemex.ai33.ui.FeekCommitActivity;
import com.cynemex.ai33.ui.LoginActivity;
import com.cynemex.ai33.ui.MainActivity;
import com.cynemex.ai33.ui.PayActivity;
import com.cynemex.ai33.ui.ReportActivity;
import com.cynemex.ai33.ui.ResetPassWordActivity;
import com.cynemex.ai33.ui.SettingActivity;
import com.duiyou.kailingte.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Accounts through the app's screens against the server stand-in. */
public class AccountsTest extends AppTest {
    /**
     * Config key that the app reads to decide whether registration needs an SMS code.
     */
    private static final String SMS = "NEED_SMS_VERIFICATION_CODE";

    @Test
    public void loginRefusesAWrongPasswordAndTheRightOneShowsTheUserOnTheMineTab() {
        String user = name();
        server.backend.addUser(user, "right123");
        LoginActivity page = form(R.id.btnToLogin, user, "wrong123");
        refused(page, "密码错误");
        // A refused login must leave no session cached.
        assertFalse(CacheUtils.isLogin());
        set(page, R.id.etPassword, "right123");
        loggedIn(page);
        MainActivity main = open(MainActivity.class);
        // The fourth tab shows the user's page; after login its login entry hides and the upgrade
        // entry shows.
        click(main, R.id.layoutTab4);
        assertEquals(user, text(main, R.id.mineUserName));
        assertEquals(View.GONE, main.findViewById(R.id.mineLogin).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mineUpgrade).getVisibility());
    }

    @Test
    public void registerRefusesATakenNameAndLogsTheNewUserIn() {
        String taken = name();
        server.backend.addUser(taken, "old12345");
        LoginActivity page = form(R.id.btnToRegister, taken, "new12345");
        refused(page, "用户名已存在");
        // The refused register must not have overwritten the existing user's password.
        assertTrue(server.backend.checkPassword(taken, "old12345"));
        String user = name();
        set(page, R.id.etUsername, user);
        loggedIn(page);
        assertTrue(server.backend.checkPassword(user, "new12345"));
        assertEquals(user, CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void smsRegisterRefusesAWrongCodeAndTakesTheCodeSent() {
        server.backend.setConfig(SMS, "true");
        try {
            // The app starts again and loads the server's configs, which now ask for SMS.
            waitFor("the start's configs", () -> !CacheUtils.isLoginSuccess.get() || !CacheUtils.getLoginData().getConfig("FREE_TRIALS", "").isEmpty());
            RuntimeEnvironment.getApplication().onCreate();
            // The register form is opened only after the cached flag has turned true.
            waitFor("the SMS config", () -> CacheUtils.getConfigBoolean(SMS, false));
            // The phone number is 139 followed by eight digits from the nanosecond clock; for
            // example, nanoTime 12345678901234 gives 13978901234.
            String phone = "139" + String.format("%08d", System.nanoTime() % 100_000_000);
            LoginActivity page = form(R.id.btnToRegister, phone, "sms12345");
            click(page, R.id.tvSendCode);
            waitFor("the code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
            // While the countdown runs, the send button cannot be clicked and its text ends with
            // the countdown suffix.
            assertFalse(page.findViewById(R.id.tvSendCode).isClickable());
            assertTrue(text(page, R.id.tvSendCode).endsWith("S后重新获取"));
            String code = server.backend.getLastSmsCode(phone);
            set(page, R.id.etCode, code.equals("000000") ? "111111" : "000000");
            refused(page, "验证码错误");
            // A wrong code must not create the account.
            assertFalse(server.backend.hasUser(phone));
            set(page, R.id.etCode, code);
            loggedIn(page);
            assertTrue(server.backend.checkPassword(phone, "sms12345"));
        } finally {
            // The switch is turned off in finally so that later tests register without SMS even
            // when this one fails.
            server.backend.setConfig(SMS, "false");
        }
    }

    @Test
    public void resetByOrderSetsAPasswordThatThenLogsIn() {
        String user = name();
        // Order numbers come from the nanosecond clock, so each run adds a fresh order tied to
        // this user.
        String order = "NO" + System.nanoTime();
        server.backend.addUser(user, "old12345");
        server.backend.addOrder(order, user);
        LoginActivity login = form(R.id.btnToLogin, user, "new12345");
        click(login, R.id.tvForgetPassword);
        // The reset screen is opened with the intent the login page started, so it sees whatever
        // extras that page passed.
        ResetPassWordActivity reset = open(ResetPassWordActivity.class, started(ResetPassWordActivity.class));
        set(reset, R.id.etOrderNumber, order);
        set(reset, R.id.etPassword, "new12345");
        set(reset, R.id.etPasswordConfirm, "new12345");
        click(reset, R.id.tvCommitNet);
        waitFor("the reset", reset::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        // The first login form still holds the new password, so submitting it shows that the reset
        // took effect on the server.
        loggedIn(login);
    }

    @Test
    public void settingsLogOutAndCancelTheAccountOnTheServer() {
        login();
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.logout);
        // Logout goes through a confirm dialog, and its yes button performs the logout.
        click(dialog(settings, "PublicDialog").getDialog().findViewById(R.id.tvClickYes));
        assertFalse(CacheUtils.isLogin());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.login).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.logout).getVisibility());

        // A second user is created and logged in, because the first one was only logged out.
        String user = login();
        SettingActivity again = open(SettingActivity.class);
        click(again, R.id.cancelAccount);
        Dialog reason = dialog(again, "DialogCancel").getDialog();
        ((TextView) reason.findViewById(R.id.etReason)).setText("不再使用");
        click(reason.findViewById(R.id.tvConfirm));
        // Cancelling takes two dialogs: the reason dialog, then the confirm dialog under the same
        // tag as logout's.
        click(dialog(again, "PublicDialog").getDialog().findViewById(R.id.tvClickYes));
        waitFor("the cancel", () -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend must have removed the user and kept the reason text.
        assertFalse(server.backend.hasUser(user));
        assertTrue(server.backend.getCancelReasons().contains("不再使用"));
        assertFalse(CacheUtils.isLogin());
        assertEquals(View.GONE, again.findViewById(R.id.cancelAccount).getVisibility());
    }

    @Test
    public void reportsFromTheMineTabAndTheReportScreenReachTheServer() {
        String user = login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.layoutTab4);
        click(main, R.id.mineFeedback);
        FeekCommitActivity page = open(FeekCommitActivity.class, started(FeekCommitActivity.class));
        set(page, R.id.etContent, "  盗用了我的作品  ");
        set(page, R.id.etContact, "qq 10001");
        click(page, R.id.tvCommitNet);
        waitFor("the report", page::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(new Backend.Feedback(user, "ai5举报投诉", "qq 10001", "盗用了我的作品"), lastFeedback());

        ReportActivity report = open(ReportActivity.class);
        set(report, R.id.etName, "mail@x.cn");
        set(report, R.id.etRemark, "违规图片");
        click(report, R.id.tvCommitNet);
        waitFor("the second report", report::isFinishing);
        // The report screen's feedback is expected with the same type string as the mine tab's
        // report.
        assertEquals(new Backend.Feedback(user, "ai5举报投诉", "mail@x.cn", "违规图片"), lastFeedback());
    }

    @Test
    public void theFourthAiUsePastThreeFreeTrialsShowsTheVipDialogAndPaymentAnswersUnpaid() {
        String user = login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.layoutTab2);
        set(main, R.id.etRemark, "a lighthouse at dusk");
        // Three free trials: each tap starts the drawing screen, and the backend's trial count for
        // the user rises by one.
        for (int use = 1; use <= 3; use++) {
            click(main, R.id.tvCommitNet);
            started(DrawingActivity.class);
            assertEquals(use, server.backend.getUseCount(user, Backend.TRIAL_SERVICE));
        }
        // The fourth tap is past the trials, so the VIP dialog appears and the count stays at
        // three.
        click(main, R.id.tvCommitNet);
        waitFor("the VIP dialog", () -> dialog(main, "VipHintDialog") != null);
        assertEquals(3, server.backend.getUseCount(user, Backend.TRIAL_SERVICE));
        click(dialog(main, "VipHintDialog").getDialog().findViewById(R.id.tvUnLock));

        PayActivity pay = open(PayActivity.class, started(PayActivity.class));
        assertEquals(user, text(pay, R.id.tvUser));
        // With the test payment unpaid, the result text and the toast show the unfinished message,
        // and the feature stays locked.
        click(pay, R.id.tvPay);
        waitFor("the payment's answer", () -> "支付未完成".equals(text(pay, R.id.tvResult)));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(CacheUtils.canUse(FeatureEnum.AI_TOOL));
    }

    @Test
    public void aPaymentATestMarksPaidMakesTheUserVip() {
        String user = login();
        // Both the payment result and the backend's paid flag are set, so the check after payment
        // finds the user a member.
        PayTask.setTestPaid(true);
        server.backend.setPaid(user, true);
        try {
            PayActivity pay = open(PayActivity.class);
            click(pay, R.id.tvPay);
            waitFor("the VIP", pay::isFinishing);
            assertEquals("会员开通成功", ShadowToast.getTextOfLatestToast());
            assertTrue(CacheUtils.canUse(FeatureEnum.AI_TOOL));
        } finally {
            // The paid switch is static, so it is reset in finally to keep other payment tests
            // unpaid.
            PayTask.setTestPaid(false);
        }
    }

    // ------------------------------------------------------------------ steps

    private static int users;

    private static String name() {
        // The name is u, then the last eight digits of the millisecond clock, then the counter's
        // last digit; for example, millis ending 12345678 with counter 3 gives u123456783, so
        // names made in the same millisecond differ for up to ten calls.
        return String.format("u%08d%d", System.currentTimeMillis() % 100_000_000, users++ % 10);
    }

    /** A new user on the server, logged in through the login form; returns the name. */
    private String login() {
        String user = name();
        server.backend.addUser(user, "pass1234");
        loggedIn(form(R.id.btnToLogin, user, "pass1234"));
        return user;
    }

    /** The login screen's login or register form, filled in and the agreement ticked. */
    private static LoginActivity form(int button, String user, String password) {
        LoginActivity page = open(LoginActivity.class);
        click(page, button);
        set(page, R.id.etUsername, user);
        set(page, R.id.etPassword, password);
        set(page, R.id.etPasswordConfirm, password);
        click(page, R.id.layoutCheck);
        return page;
    }

    private static void refused(LoginActivity page, String reason) {
        click(page, R.id.btnSubmit);
        // The wait is named after the expected toast, so a timeout reports which refusal never
        // came.
        waitFor(reason, () -> reason.equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit must leave the login page open.
        assertFalse(page.isFinishing());
    }

    private static void loggedIn(LoginActivity page) {
        click(page, R.id.btnSubmit);
        // Success means the login page finishes, after which a session must be cached.
        waitFor("login", page::isFinishing);
        assertTrue(CacheUtils.isLogin());
    }

    private static void set(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Backend.Feedback lastFeedback() {
        List<Backend.Feedback> all = server.backend.getFeedback();
        // The newest report is taken as the last item of the backend's list.
        return all.get(all.size() - 1);
    }
}
