/*
 * Drives the app through its entry flows on Robolectric against the in-process BankServer: device
 * registration with OTP, PIN creation, terms, security-question setup, PIN login with lockout,
 * both forgot-PIN routes, PIN expiry, return from background and session alerts. AppDriver starts
 * activities for a given device id and follows each started intent to the next screen, while
 * BankServer supplies OTPs, settings and failure modes. Shared helpers register a new device, set
 * a PIN, fill question rows and wait for alerts or started intents. Because AppConfig.pinFlow
 * survives between tests, endProcess resets it after each one.
 */
package in.co.dravelin.mobileapp;

import static in.co.dravelin.mobileapp.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bbps.otp.ChangePinDialog;
import app.utils.AppConfig;
import bank.BankServer;
import in.co.dravelin.mobileapp.activity.CreatePasswordActivity;
import in.co.dravelin.mobileapp.activity.DashboardActivity;
import in.co.dravelin.mobileapp.activity.ExtraActivity;
import in.co.dravelin.mobileapp.activity.ForgotPINVerificationActivity;
import in.co.dravelin.mobileapp.activity.LoginActivity;
import in.co.dravelin.mobileapp.activity.SecurityQuestionActivity;
import in.co.dravelin.mobileapp.activity.SplashActivity;
import in.co.dravelin.mobileapp.activity.VerifySecurityQuestionActivity;

/** Start, registration, PIN login, forgot PIN, security questions and the session alerts. */
@RunWith(RobolectricTestRunner.class)
public class AccessTest {

    /** A device the bank holds for Meera: PIN set, no security questions yet. */
    private static final String NO_QUESTIONS_DEVICE = "5b7e2d9c1a3f4e60";

    @After
    public void endProcess() {
        // The forgot-PIN mode is process state; a new test starts the app as a new process.
        AppConfig.pinFlow = "";
    }

    @Test
    public void newDeviceRegistersSetsPinAcceptsTermsAndSetsQuestions() {
        // The new device has a PIN but no accepted terms and no questions, so the first PIN login
        // must lead to question setup rather than to the dashboard.
        LoginActivity login = registerNewDevice();

        login.binding.tvTermsCondition.performClick();
        // Tapping the terms link only records an intent; the test builds ExtraActivity from it by
        // hand to check which page the web view loads.
        Intent terms = shadowOf(login).getNextStartedActivity();
        ExtraActivity page = Robolectric.buildActivity(ExtraActivity.class, terms).setup().get();
        assertTrue(shadowOf(page.binding.webView).getLastLoadedUrl().endsWith("/files/terms.html"));
        login.binding.checkTerms.setChecked(true);
        AppDriver.typePin(login, "112233");

        SecurityQuestionActivity questions = (SecurityQuestionActivity) AppDriver.next(login);
        answer(questions.binding.rvSecurityQue, R.id.et_row_s_question, "sunrise", "blue", "tiger");
        questions.binding.btnSetQuestion.performClick();
        LoginActivity again = (LoginActivity) AppDriver.next(questions);
        // Terms must be accepted again on the fresh login screen before the PIN counts; with no
        // questions left to set, this login reaches the dashboard.
        again.binding.checkTerms.setChecked(true);
        AppDriver.typePin(again, "112233");
        assertTrue(AppDriver.next(again) instanceof DashboardActivity);
    }

    @Test
    public void bankOutOfReachLeavesNoLoginScreenBlocked() {
        // Accepting the terms.
        LoginActivity login = registerNewDevice();
        // Starting and at once stopping the server leaves nothing listening, so every request
        // fails to connect.
        BankServer.start().stop();
        login.binding.checkTerms.setChecked(true);
        AppDriver.typePin(login, "112233");
        awaitAlert("Unable to reach the server.");
        // Besides the alert, the loading dialog must close; otherwise the screen would stay
        // blocked behind it.
        AppDriver.await(() -> !login.loadingDialog.isShowing());
        // Forgot PIN by security question.
        LoginActivity again = (LoginActivity) AppDriver.start(AppDriver.REGISTERED_DEVICE);
        BankServer.start().stop();
        again.binding.tvForgotPin.performClick();
        // The forgot-PIN request fails the same way, and only the loading dialog closing is
        // checked.
        AppDriver.await(() -> !again.loadingDialog.isShowing());
    }

    @Test
    public void wrongPinsWarnThenBlockEvenTheRightPin() {
        LoginActivity login = (LoginActivity) AppDriver.start(AppDriver.REGISTERED_DEVICE);
        AppDriver.typePin(login, "111111");
        // Three failures end in a lockout: the messages count 2, then 1 attempt left, then the
        // 30-minute block.
        awaitAlert("Invalid PIN. 2 attempt(s) left.");
        AppDriver.typePin(login, "111111");
        awaitAlert("Invalid PIN. 1 attempt(s) left.");
        AppDriver.typePin(login, "111111");
        awaitAlert("Your login is blocked for 30 minutes");
        AppDriver.typePin(login, AppDriver.REGISTERED_PIN);
        // During the block even the correct PIN is refused, with a message naming when the block
        // ends, and no next screen is started.
        awaitAlert("Your login is blocked till");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotPinAfterSecurityAnswersSetsNewPin() {
        LoginActivity login = (LoginActivity) AppDriver.start(AppDriver.REGISTERED_DEVICE);
        login.binding.tvForgotPin.performClick();
        VerifySecurityQuestionActivity verify = (VerifySecurityQuestionActivity) AppDriver.next(login);
        // wrongSecurityAnswerMarksItsRow passes "sunrise" for the same row, so together these
        // tests expect the first answer to be accepted in either case.
        answer(verify.binding.rvSecurityAns, R.id.et_row_forgot_s_question, "Sunrise", "blue", "tiger");
        verify.binding.btnSetAnswer.performClick();
        Activity otp = AppDriver.next(verify);
        assertEquals(ForgotPINVerificationActivity.class, otp.getClass());
        // The OTP is read from BankServer for the registered mobile, which is what the app must
        // have asked it to send.
        type(otp, R.id.et_otp, BankServer.lastOtp(AppDriver.REGISTERED_MOBILE));
        // setPin returns the CreatePasswordActivity it submitted, and AppDriver.next follows it on
        // to the login screen.
        LoginActivity again = (LoginActivity) AppDriver.next(setPin(AppDriver.next(otp), "135246"));
        AppDriver.typePin(again, "135246");
        assertTrue(AppDriver.next(again) instanceof DashboardActivity);
    }

    @Test
    public void wrongSecurityAnswerMarksItsRow() {
        LoginActivity login = (LoginActivity) AppDriver.start(AppDriver.REGISTERED_DEVICE);
        login.binding.tvForgotPin.performClick();
        VerifySecurityQuestionActivity verify = (VerifySecurityQuestionActivity) AppDriver.next(login);
        answer(verify.binding.rvSecurityAns, R.id.et_row_forgot_s_question, "sunrise", "red", "tiger");
        verify.binding.btnSetAnswer.performClick();
        awaitAlert("One or more answers are incorrect.");
        // Idling the main looper lets posted adapter updates run, so each row's error icon
        // reflects the server's answer.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = verify.binding.rvSecurityAns;
        // Only the second row, answered "red", shows its error icon; rows 0 and 2 stay GONE.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_error).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv_error).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.iv_error).getVisibility());
    }

    @Test
    public void forgotPinWithoutQuestionsGoesToOtpAndRefusesAWrongOne() {
        // A forgot-PIN request that comes to nothing leaves a PIN login on its own way, to question setup.
        LoginActivity first = (LoginActivity) AppDriver.start(NO_QUESTIONS_DEVICE);
        // The next reply carries a reference number other than the request's, so the app treats
        // the forgot-PIN reply as a session expiry.
        BankServer.answerNextWithOtherRef();
        first.binding.tvForgotPin.performClick();
        awaitAlert("Your session has expired.");
        LoginActivity relaunched = (LoginActivity) AppDriver.start(NO_QUESTIONS_DEVICE);
        AppDriver.typePin(relaunched, "135790");
        // After the failed forgot-PIN attempt, a relaunch with the old PIN still reaches question
        // setup, so the aborted flow left no forgot-PIN mode behind.
        assertEquals(SecurityQuestionActivity.class, AppDriver.next(relaunched).getClass());

        LoginActivity login = (LoginActivity) AppDriver.start(NO_QUESTIONS_DEVICE);
        login.binding.tvForgotPin.performClick();
        // With no questions on record, forgot PIN skips the question screen and goes straight to
        // OTP entry.
        Activity otp = AppDriver.next(login);
        assertEquals(ForgotPINVerificationActivity.class, otp.getClass());
        String sent = BankServer.lastOtp("9876500003");
        // Picks whichever of two codes differs from the one sent, so the first entry is always
        // wrong: if "1111111" was sent, "2222222" is typed.
        type(otp, R.id.et_otp, sent.equals("1111111") ? "2222222" : "1111111");
        awaitAlert("Invalid OTP");
        type(otp, R.id.et_otp, sent);
        LoginActivity again = (LoginActivity) AppDriver.next(setPin(AppDriver.next(otp), "975310"));
        AppDriver.typePin(again, "975310");
        // The device still has no questions, so login with the new PIN again leads to question
        // setup.
        assertEquals(SecurityQuestionActivity.class, AppDriver.next(again).getClass());
    }

    @Test
    public void oldPinLoginOffersChangePin() {
        AppDriver.device(AppDriver.REGISTERED_DEVICE);
        // Limits PIN validity to 7 days, so the registered device's PIN counts as old at this
        // login.
        BankServer.setting("pinValidityDays", 7);
        LoginActivity login = (LoginActivity) AppDriver.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        AppDriver.typePin(login, AppDriver.REGISTERED_PIN);
        DashboardActivity dashboard = (DashboardActivity) AppDriver.next(login);
        androidx.appcompat.app.AlertDialog offer = null;
        // The loop keeps the last AppCompat AlertDialog among those shown, which is taken to be
        // the change-PIN offer.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof androidx.appcompat.app.AlertDialog) {
                offer = (androidx.appcompat.app.AlertDialog) d;
            }
        }
        assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString().contains("Please change your PIN."));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the offer places ChangePinDialog in frame_container, and the test finds it
        // among the dashboard's fragments by type.
        AppDriver.shown(dashboard, R.id.frame_container);
        Fragment changePin = dashboard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChangePinDialog).findFirst().get();
        Toolbar bar = changePin.getView().findViewById(R.id.dialog_toolbar);
        assertEquals("Change PIN", bar.getTitle().toString());
    }

    @Test
    public void backFromBackgroundAsksPinAndReturnsToTheSameScreen() {
        AppDriver.device(AppDriver.REGISTERED_DEVICE);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Each screen is built from the intent the previous one started, so the controllers can
        // drive pause, stop and destroy themselves.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, started(splash.get())).setup();
        splash.pause().stop().destroy();
        AppDriver.typePin(login.get(), AppDriver.REGISTERED_PIN);
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class, started(login.get())).setup();
        login.pause().stop().destroy();

        dashboard.pause().stop();
        // Stopping and then restarting the dashboard acts as a return from background, which must
        // start a PIN login marked isFromBackground.
        dashboard.restart().start().resume();
        Intent pin = shadowOf(dashboard.get()).getNextStartedActivity();
        assertTrue(pin.getBooleanExtra("isFromBackground", false));
        LoginActivity relogin = Robolectric.buildActivity(LoginActivity.class, pin).setup().get();
        relogin.onBackPressed();
        // Back must not leave the background PIN screen, or the PIN check could be skipped.
        assertFalse(relogin.isFinishing());
        AppDriver.typePin(relogin, AppDriver.REGISTERED_PIN);
        AppDriver.await(relogin::isFinishing);
        // A correct PIN only finishes the PIN screen and starts nothing new, so the dashboard
        // underneath is shown again.
        assertNull(shadowOf(relogin).getNextStartedActivity());
        assertFalse(dashboard.get().isFinishing());
    }

    @Test
    public void replyWithAnotherRefNumIsNotActedOn() {
        LoginActivity login = (LoginActivity) AppDriver.start(AppDriver.REGISTERED_DEVICE);
        // The login reply carries another reference number, and the app must show a
        // session-expired alert instead of acting on it.
        BankServer.answerNextWithOtherRef();
        AppDriver.typePin(login, AppDriver.REGISTERED_PIN);
        AppDriver.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Session expired", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void expiredSessionAlertLeadsBackToStart() {
        AppDriver.device(AppDriver.REGISTERED_DEVICE);
        // With a session length of 0 minutes, the session ends as soon as the dashboard opens.
        BankServer.setting("sessionMinutes", 0);
        LoginActivity login = (LoginActivity) AppDriver.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        AppDriver.typePin(login, AppDriver.REGISTERED_PIN);
        DashboardActivity dashboard = (DashboardActivity) AppDriver.next(login);
        awaitAlert("Your session has expired. Please login again.");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Session expired", shadowOf(alert).getTitle().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The alert's positive button leads back to SplashActivity, found through the intent the
        // dashboard starts.
        assertEquals(SplashActivity.class.getName(), started(dashboard).getComponent().getClassName());
    }

    /** Registers a new device for mobile 9876500002 and sets PIN 112233: the login screen, terms not yet accepted. */
    private static LoginActivity registerNewDevice() {
        // This device id leads AppDriver.start to the registration screen, where the mobile number
        // is entered.
        Activity register = AppDriver.start("0000aaaa1111bbbb");
        type(register, R.id.et_mobile_register, "9876500002");
        register.findViewById(R.id.btn_register).performClick();
        Activity otp = AppDriver.next(register);
        // Registration must confirm with a toast before the OTP is typed.
        assertEquals("OTP sent.", ShadowToast.getTextOfLatestToast());
        type(otp, R.id.et_otp, BankServer.lastOtp("9876500002"));
        return (LoginActivity) AppDriver.next(setPin(AppDriver.next(otp), "112233"));
    }

    /** Types the new PIN twice on CreatePasswordActivity and submits it. */
    private static Activity setPin(Activity create, String pin) {
        assertEquals(CreatePasswordActivity.class, create.getClass());
        type(create, R.id.et_pin, pin);
        type(create, R.id.et_confirm_pin, pin);
        create.findViewById(R.id.btn_submit).performClick();
        return create;
    }

    /** Types one answer into each row of the question list, in order. */
    private static void answer(ViewGroup rows, int field, String... answers) {
        // Waiting for the exact row count keeps the loop from reaching rows that the list has not
        // added yet.
        AppDriver.await(() -> rows.getChildCount() == answers.length);
        for (int i = 0; i < answers.length; i++) {
            ((TextView) rows.getChildAt(i).findViewById(field)).setText(answers[i]);
        }
    }

    private static void awaitAlert(String text) {
        AppDriver.await(() -> {
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            // The message is matched as a substring of the latest alert; String.valueOf turns a
            // null message into "null", so the check cannot throw.
            return alert != null && String.valueOf(shadowOf(alert).getMessage()).contains(text);
        });
    }

    private static Intent started(Activity from) {
        // A one-element array lets the lambda keep the intent it found, because Robolectric
        // removes an intent from its queue once getNextStartedActivity returns it.
        Intent[] next = new Intent[1];
        AppDriver.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
