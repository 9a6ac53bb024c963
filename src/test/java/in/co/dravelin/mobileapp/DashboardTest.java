/*
 * Checks the dashboard after login through its home tiles, its toolbar menu and the screens they
 * open, checking which fragment sits in frame_container. Every test starts from AppDriver.login
 * and drives views through AppDriver's tap, type and pickAccount helpers. menu opens a toolbar
 * item by its title. Back presses return to HomeFragment, so each tile is tapped from home. OTPs
 * are read from BankServer, and alerts and toasts are read back to check each server reply.
 */
package in.co.dravelin.mobileapp;

import static in.co.dravelin.mobileapp.AppDriver.alert;
import static in.co.dravelin.mobileapp.AppDriver.pickAccount;
import static in.co.dravelin.mobileapp.AppDriver.row;
import static in.co.dravelin.mobileapp.AppDriver.tap;
import static in.co.dravelin.mobileapp.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.payee.AccountListFragment;
import app.payee.ContactUsFragment;
import app.payee.DebitCardFragment;
import app.payee.FundTransferFragment;
import app.payee.HomeFragment;
import app.payee.ImpsStatusFragment;
import app.payee.ManagePayeeFragment;
import app.payee.MmidFragment;
import app.payee.ServiceFragment;
import bank.BankServer;
import in.co.dravelin.mobileapp.activity.BBPSActivity;
import in.co.dravelin.mobileapp.activity.DashboardActivity;
import in.co.dravelin.mobileapp.activity.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * After login the home fragment is the first screen, and its tiles include Fund Transfer.
     */
    @Test
    public void loginOpensDashboardWithHomeTiles() {
        DashboardActivity dashboard = AppDriver.login();
        assertTrue(AppDriver.shown(dashboard, R.id.frame_container) instanceof HomeFragment);
        String text = AppDriver.text(dashboard.getWindow().getDecorView());
        assertTrue(text, text.contains("Fund Transfer"));
    }

    /**
     * Checks that the what's new panel lists three features with BBPS first, that two banners load
     * images, and that once closed the panel stays gone after leaving home and coming back.
     */
    @Test
    public void whatsNewPanelShowsOnceAndBannersLoad() {
        DashboardActivity app = AppDriver.login();
        RecyclerView features = app.findViewById(R.id.tv_new_feature);
        AppDriver.await(() -> features.getAdapter() != null);
        assertEquals(3, features.getAdapter().getItemCount());
        assertTrue(AppDriver.text(row(features, 0)).contains("BBPS"));
        ViewPager banners = app.findViewById(R.id.viewpager);
        // Waits until the first banner page exists and its ImageView has a drawable; the cast
        // needs the pages to be ImageViews.
        AppDriver.await(() -> banners.getAdapter() != null && banners.getChildCount() > 0
                && ((ImageView) banners.getChildAt(0)).getDrawable() != null);
        assertEquals(2, banners.getAdapter().getCount());
        tap(app, R.id.tv_ok);
        assertEquals(View.GONE, app.findViewById(R.id.frame_new_feature).getVisibility());
        tap(app, R.id.linear_accounts);
        // Back from accounts shows home again, and the closed panel must stay hidden there.
        app.onBackPressed();
        assertTrue(AppDriver.shown(app, R.id.frame_container) instanceof HomeFragment);
        assertEquals(View.GONE, app.findViewById(R.id.frame_new_feature).getVisibility());
    }

    @Test
    public void tilesOpenTheirScreens() {
        DashboardActivity app = AppDriver.login();
        // Tiles and their expected fragments are paired by index, so both arrays must keep the
        // same order and the same length, eight each.
        int[] tiles = {R.id.linear_accounts, R.id.linear_mmid, R.id.linear_fund_transfer, R.id.linear_service,
                R.id.linear_branch_locator, R.id.lienar_card_services, R.id.linear_bhim_upi, R.id.linear_manage_payee};
        Class<?>[] screens = {AccountListFragment.class, MmidFragment.class, FundTransferFragment.class, ServiceFragment.class,
                ContactUsFragment.class, DebitCardFragment.class, ImpsStatusFragment.class, ManagePayeeFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(app, tiles[i]);
            assertEquals(screens[i], AppDriver.shown(app, R.id.frame_container).getClass());
            // Back after each tile returns to home, so every tile is tapped from the home
            // fragment.
            app.onBackPressed();
            assertTrue(AppDriver.shown(app, R.id.frame_container) instanceof HomeFragment);
        }
        tap(app, R.id.linear_bill_payment);
        // Bill payment is the one tile here that starts an activity; the check reads the intent
        // Robolectric recorded.
        assertEquals(BBPSActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationsListTheLatestTransactions() {
        DashboardActivity app = AppDriver.login();
        menu(app, "Notifications");
        RecyclerView list = app.findViewById(R.id.rv_notification);
        AppDriver.await(() -> list.getAdapter() != null);
        // Eight notifications are listed, and the first row is a savings interest credit of
        // 1250.50.
        assertEquals(8, list.getAdapter().getItemCount());
        String first = AppDriver.text(row(list, 0));
        assertTrue(first, first.contains("Rs. 1250.50 credited to A/c XX0101 - BY SAVINGS INTEREST") && first.contains("1250.50"));
    }

    @Test
    public void transactionHistoryListsTransfersOfTheChosenType() {
        DashboardActivity app = AppDriver.login();
        menu(app, "Transaction history");
        tap(app, R.id.btn_submit);
        // Submit with no type chosen is refused by toast before any account or type is picked.
        assertEquals("Please select type.", ShadowToast.getTextOfLatestToast());
        pickAccount(app, R.id.et_account, 0);
        tap(app, R.id.rb_neft);
        tap(app, R.id.btn_submit);
        // NEFT finds no transfers for the first account, so an alert comes instead of a list.
        AppDriver.await(() -> "No NEFT/RTGS transfers found.".equals(alert()));
        tap(app, R.id.rb_imps);
        tap(app, R.id.btn_submit);
        RecyclerView list = app.findViewById(R.id.rv_trans_list);
        AppDriver.await(() -> list.getAdapter() != null);
        // IMPS gives two rows; the first carries payee, account, UTR and amount.
        assertEquals(2, list.getAdapter().getItemCount());
        String shown = AppDriver.text(row(list, 0));
        assertTrue(shown, shown.contains("INT - Ravi Kulkarni / 002010000103") && shown.contains("UTR No. INT482910375")
                && shown.contains("3000.00"));
    }

    @Test
    public void profileEmailAndPhotoChangeOnlyWithTheRightOtp() throws IOException {
        DashboardActivity app = AppDriver.login();
        menu(app, "Profile");
        // The profile's mobile field holds the registered mobile.
        assertEquals(AppDriver.REGISTERED_MOBILE, AppDriver.text(app, R.id.et_mobile_number));
        tap(app, R.id.btn_update_info);
        assertEquals("Please select profile.", ShadowToast.getTextOfLatestToast());
        // The photo tap asks for content with ACTION_GET_CONTENT; the test answers it with a 40 by
        // 40 PNG written to the cache dir.
        tap(app, R.id.iv_user_img);
        Intent picker = shadowOf(app).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns RESULT_OK with the file's URI as data, as a picker would.
        shadowOf(app).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits until the profile fragment has decoded the chosen photo into profileBitmap.
        AppDriver.await(() -> AppDriver.shown(app, R.id.frame_container) instanceof app.payee.ProfileFragment
                && ((app.payee.ProfileFragment) AppDriver.shown(app, R.id.frame_container)).profileBitmap != null);
        type(app, R.id.et_email_address, "asha.patil@example.com");
        tap(app, R.id.btn_update_info);
        // The OTP row appears only after the update request, which is when BankServer holds a code
        // to read.
        AppDriver.await(() -> app.findViewById(R.id.linear_otp).getVisibility() == View.VISIBLE);
        String otp = BankServer.lastOtp(AppDriver.REGISTERED_MOBILE);
        assertNotNull(otp);
        // Picks a code sure to differ: "2222222" when the sent one is "1111111", else "1111111".
        type(app, R.id.et_otp, otp.equals("1111111") ? "2222222" : "1111111");
        tap(app, R.id.btn_submit);
        AppDriver.await(() -> alert() != null && alert().contains("OTP"));
        type(app, R.id.et_otp, otp);
        tap(app, R.id.btn_submit);
        AppDriver.await(() -> "Your profile has been updated.".equals(alert()));
        // After the success alert the app is back on the home fragment.
        assertTrue(AppDriver.shown(app, R.id.frame_container) instanceof HomeFragment);
    }

    @Test
    public void feedbackIsSentWithTheChosenSubject() {
        DashboardActivity app = AppDriver.login();
        menu(app, "Feedback");
        pickAccount(app, R.id.et_account_list, 0);
        Spinner subjects = app.findViewById(R.id.sp_feedback_category_list);
        AppDriver.await(() -> subjects.getAdapter() != null);
        // Index 1 selects the second subject in the spinner.
        subjects.setSelection(1);
        type(app, R.id.et_feedback_subject, "Transfers");
        type(app, R.id.et_feedback_message, "ok");
        tap(app, R.id.btn_feedback);
        // The short message "ok" is refused with an alert, and the message is then retyped.
        AppDriver.await(() -> "Please write your feedback.".equals(alert()));
        type(app, R.id.et_feedback_message, "NEFT transfers are quick.");
        tap(app, R.id.btn_feedback);
        AppDriver.await(() -> "Thank you for your feedback.".equals(alert()));
        // Sending the feedback clears the message field.
        assertEquals("", AppDriver.text(app, R.id.et_feedback_message));
    }

    @Test
    public void logOutReturnsToThePinScreen() {
        DashboardActivity app = AppDriver.login();
        menu(app, "Log out");
        // Log out finishes the dashboard and starts the PIN login screen.
        assertTrue(app.isFinishing());
        LoginActivity login = (LoginActivity) AppDriver.next(app);
        AppDriver.typePin(login, AppDriver.REGISTERED_PIN);
        // Typing the registered PIN opens a new dashboard.
        assertTrue(AppDriver.next(login) instanceof DashboardActivity);
    }

    /** Opens the dashboard's menu and taps the item with that title. */
    static void menu(DashboardActivity app, String title) {
        // Reads the toolbar menu through the activity's binding.
        Menu menu = app.binding.toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Titles must match exactly and the loop does not stop at a match, so every item with
            // that title is run; with no match nothing happens.
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        // The return value of shown is not used.
        AppDriver.shown(app, R.id.frame_container);
    }
}
