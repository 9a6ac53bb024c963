/*
 * Drives the bill payment (BBPS) screens end to end against the stub bank as a user would, through
 * views, dialogs and Robolectric's shadowed toast, download manager and dialog list. Each test
 * starts with openBillPayments, which logs in and opens the BBPS menu. The helpers then walk menu,
 * biller, fetch, confirm and OTP in that order, each waiting through AppDriver.await for the next
 * fragment in bbps_frame or the next dialog before acting. tap finds a view by its exact visible
 * text through find, so tests name buttons and rows by their labels. layout forces RecyclerView
 * rows into existence so they can be searched and clicked.
 */
package in.co.dravelin.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bbps.otp.OtpDialog;
import app.payee.BillConfirmFragment;
import app.payee.BillFetchFragment;
import app.payee.BillSuccessFragment;
import app.payee.FundTransferFragment;
import app.payee.TransactionHistoryFragment2;
import bank.BankServer;
import in.co.dravelin.mobileapp.activity.BBPSActivity;
import in.co.dravelin.mobileapp.activity.DashboardActivity;

@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    /**
     * Pays a 1240 electricity bill with the right OTP, then checks the receipt, the receipt
     * download and the dashboard balance that follows.
     */
    @Test
    public void payElectricityBillDebitsAccount() {
        BBPSActivity bbps = openBillPayments();
        OtpDialog otp = confirm(bbps, "Electricity", "City Power Distribution Ltd", "1234567890", "1240");
        // Types the OTP that BankServer.lastOtp returns for the registered mobile, so the payment
        // goes through.
        typeOtp(otp, BankServer.lastOtp(AppDriver.REGISTERED_MOBILE));
        // The non-cancelable loading dialog covers the OTP dialog until the reply, so a second tap cannot pay again.
        assertTrue(otp.loadingDialog.isShowing());
        // The success fragment replaces the confirm screen in bbps_frame only after the server
        // replies.
        AppDriver.await(() -> AppDriver.shown(bbps, R.id.bbps_frame) instanceof BillSuccessFragment);
        String receipt = screen(bbps);
        // The receipt text is the assertion message, so a failure prints the whole screen; the
        // amount is checked in its two-decimal form.
        assertTrue(receipt, receipt.contains("Payment successful") && receipt.contains("City Power Distribution Ltd")
                && receipt.contains("1240.00"));
        tap(bbps, "View receipt");
        DownloadManager downloads = (DownloadManager) bbps.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download request is expected from the receipt tap.
        AppDriver.await(() -> shadowOf(downloads).getRequestCount() == 1);
        tap(bbps, "Go to dashboard");
        // Leaving the success screen starts a DashboardActivity, and next returns that started
        // activity.
        DashboardActivity dashboard = (DashboardActivity) AppDriver.next(bbps);
        // Compares digits and the dot only, because balance strips currency signs and separators
        // first.
        assertEquals("83760.00", balance(dashboard));
    }

    /**
     * Walks three refusals in one biller flow: an empty parameter, an amount under the bill, and a
     * wrong OTP.
     */
    @Test
    public void billRulesStopThePayment() {
        BBPSActivity bbps = openBillPayments();
        // A field typed and then cleared holds no value, so nothing is fetched.
        TextView field = openFetch(bbps, "Broadband", "Skynet Broadband");
        field.setText("BB1234567");
        field.setText("");
        // Fetching with the empty field must show the toast and stay on the fetch screen.
        tap(bbps, "Fetch Bill");
        assertEquals("Enter valid data!", ShadowToast.getTextOfLatestToast());
        // Skynet takes at least the bill amount (799): less is refused on the confirm screen.
        field.setText("BB1234567");
        tap(bbps, "Fetch Bill");
        AppDriver.await(() -> AppDriver.shown(bbps, R.id.bbps_frame) instanceof BillConfirmFragment);
        // Picks the account, then puts 700 into amount_et, which is under the 799 bill.
        pickAccountAndAmount(bbps, "700");
        tap(bbps, "Confirm");
        TextView amount = bbps.findViewById(R.id.amount_et);
        // The refusal is set as the amount field's error, not shown as a toast or alert;
        // String.valueOf turns a missing error into "null", so the comparison still fails plainly.
        assertEquals("Amount should be same or above bill amount.", String.valueOf(amount.getError()));
        // More is allowed; a wrong OTP keeps the OTP dialog open with the server's warning.
        amount.setText("800");
        // sendOtp taps Confirm again without re-picking the account, so the earlier account choice
        // is reused with the new 800.
        OtpDialog otp = sendOtp(bbps);
        // Chooses a code sure to differ from the real one: "1111111" when the server's code is
        // "0000000", otherwise "0000000"; for a sent "4821907" it types "0000000".
        typeOtp(otp, "0000000".equals(BankServer.lastOtp(AppDriver.REGISTERED_MOBILE)) ? "1111111" : "0000000");
        // Waits for any dialog newer than the OTP dialog, which here is the server's warning
        // alert.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != otp);
        assertTrue(otp.isShowing());
        assertTrue(alert().contains("OTP"));
    }

    /**
     * Tries to recharge 90000, more than the account holds, and expects the refusal only after the
     * OTP step.
     */
    @Test
    public void rechargeAboveBalanceIsRefused() {
        BBPSActivity bbps = openBillPayments();
        OtpDialog otp = confirm(bbps, "Mobile Prepaid", "Airwave Mobile Prepaid", "9876500001", "90000");
        typeOtp(otp, BankServer.lastOtp(AppDriver.REGISTERED_MOBILE));
        // The OTP dialog closes on the reply even though the payment is refused, and bbps_frame
        // stays on the confirm screen.
        AppDriver.await(() -> !otp.isShowing());
        assertTrue(AppDriver.shown(bbps, R.id.bbps_frame) instanceof BillConfirmFragment);
        assertTrue(alert().contains("Insufficient balance."));
    }

    /**
     * Searches history by an unknown reference, then a known one, then by a 30-day date range, and
     * downloads the invoice.
     */
    @Test
    public void historyByDatesListsPaymentsWithInvoice() {
        BBPSActivity bbps = openBillPayments();
        tap(bbps, "Transaction History");
        // The field is clicked before its text is set, as a user focusing it would.
        bbps.findViewById(R.id.et_transaction_ref).performClick();
        ((TextView) bbps.findViewById(R.id.et_transaction_ref)).setText("LCOBB99999999999999");
        tap(bbps, "Submit");
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && alert().contains("No bill payment found"));
        // Dismisses the not-found alert so the next alert() read comes from a new dialog.
        ShadowDialog.getLatestDialog().dismiss();
        // A known reference shows what was paid.
        ((TextView) bbps.findViewById(R.id.et_transaction_ref)).setText("LCOBB00000000012345");
        tap(bbps, "Submit");
        AppDriver.await(() -> alert() != null && alert().contains("City Power Distribution Ltd"));
        // The reference lookup shows the amount with the rupee sign and a space before it.
        assertTrue(alert(), alert().contains("₹ 1180.00"));
        ShadowDialog.getLatestDialog().dismiss();
        // From 30 days ago to today, so the known 1180 payment falls in the range.
        pickDate(bbps, R.id.et_from_date, -30);
        pickDate(bbps, R.id.et_to_date, 0);
        tap(bbps, "Submit");
        AppDriver.await(() -> AppDriver.shown(bbps, R.id.bbps_frame) instanceof TransactionHistoryFragment2
                && screen(bbps).contains("City Power Distribution Ltd"));
        assertTrue(screen(bbps).contains("1180.00"));
        tap(bbps, "Download invoice");
        DownloadManager downloads = (DownloadManager) bbps.getSystemService(Context.DOWNLOAD_SERVICE);
        AppDriver.await(() -> shadowOf(downloads).getRequestCount() == 1);
        // The invoice URL is named after the transaction reference of the listed payment.
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("files/bbps-LCOBB00000000012345.pdf"));
    }

    /**
     * Checks the insurance arrow toggle and that both complaint flows end on the dashboard.
     */
    @Test
    public void complaintScreensReturnToDashboard() {
        BBPSActivity bbps = openBillPayments();
        tap(bbps, "Pay Bill");
        // The insurance arrow shows the first commit's image ids: down with the list hidden, up with it shown.
        ImageView arrow = bbps.findViewById(R.id.iv_arrow);
        // First click: down arrow with the insurance list hidden; second click: up arrow with the
        // list visible.
        arrow.performClick();
        assertEquals(R.drawable.ic_arrow_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        arrow.performClick();
        assertEquals(R.drawable.ic_arrow_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, bbps.findViewById(R.id.Recycler_Category_Insurance).getVisibility());
        tap(bbps, "Register Complaint");
        tap(bbps, "Submit");
        assertTrue(screen(bbps).contains("Complaint Status"));
        tap(bbps, "Dashboard");
        assertEquals(DashboardActivity.class, AppDriver.next(bbps).getClass());
        // A new login and a new BBPS screen, because the first one ended by starting the
        // dashboard.
        BBPSActivity again = openBillPayments();
        tap(again, "Track Complaint");
        tap(again, "Submit");
        tap(again, "Dashboard");
        assertEquals(DashboardActivity.class, AppDriver.next(again).getClass());
    }

    /** Logs in and opens the bill payment tile: the BBPS menu. */
    private static BBPSActivity openBillPayments() {
        DashboardActivity dashboard = AppDriver.login();
        dashboard.findViewById(R.id.linear_bill_payment).performClick();
        // The cast holds only if the bill payment tile starts BBPSActivity as the next activity.
        return (BBPSActivity) AppDriver.next(dashboard);
    }

    /** From the menu: category, biller, the customer parameter (and an adhoc amount), fetch: the confirm screen. */
    private static void goToConfirm(BBPSActivity bbps, String category, String biller, String param, String adhocAmount) {
        // The first parameter field gets the customer value, then the amount field gets the adhoc
        // amount, both before the fetch.
        openFetch(bbps, category, biller).setText(param);
        ((TextView) bbps.findViewById(R.id.amount_et)).setText(adhocAmount);
        tap(bbps, "Fetch Bill");
        AppDriver.await(() -> AppDriver.shown(bbps, R.id.bbps_frame) instanceof BillConfirmFragment);
    }

    /** From the menu: category and biller; returns the fetch screen's first customer parameter field. */
    private static TextView openFetch(BBPSActivity bbps, String category, String biller) {
        tap(bbps, "Pay Bill");
        tap(bbps, category);
        tap(bbps, biller);
        // Waits for the fetch fragment, then for its parameter list to have a row before reading
        // row 0.
        AppDriver.await(() -> AppDriver.shown(bbps, R.id.bbps_frame) instanceof BillFetchFragment);
        RecyclerView params = bbps.findViewById(R.id.Customer_params_recycler);
        // layout runs inside the condition, so each check measures the list again and creates rows
        // as the adapter fills.
        AppDriver.await(() -> layout(params).getChildCount() > 0);
        return params.getChildAt(0).findViewById(R.id.Customer_param_et);
    }

    /** Up to the OTP dialog, paying the amount from the savings account. */
    private static OtpDialog confirm(BBPSActivity bbps, String category, String biller, String param, String amount) {
        // Runs fetch, account pick and confirm in order; the same amount is given as the adhoc
        // amount and as the paid amount.
        goToConfirm(bbps, category, biller, param, amount);
        pickAccountAndAmount(bbps, amount);
        return sendOtp(bbps);
    }

    /** Picks the savings account in the account dialog and types the amount. */
    private static void pickAccountAndAmount(BBPSActivity bbps, String amount) {
        BillConfirmFragment confirm = (BillConfirmFragment) AppDriver.shown(bbps, R.id.bbps_frame);
        // Opens the account dialog only after the fragment holds its accounts, so the dialog has
        // rows to tap.
        AppDriver.await(() -> confirm.accounts != null && !confirm.accounts.isEmpty());
        confirm.accountSelectEt.performClick();
        // The account dialog is taken as the newest dialog, so no other dialog may open between
        // the click and this line.
        Dialog accounts = ShadowDialog.getLatestDialog();
        RecyclerView rows = accounts.findViewById(R.id.rv_account);
        // Row 0 is tapped after layout creates it; the wait below lasts until the choice shows in
        // the account field.
        layout(rows).getChildAt(0).findViewById(R.id.tv_account).performClick();
        AppDriver.await(() -> confirm.accountSelectEt.getText().length() > 0);
        // The amount goes in last, after the account choice has landed.
        confirm.amountEt.setText(amount);
    }

    /** Confirms and waits for the OTP dialog. */
    private static OtpDialog sendOtp(BBPSActivity bbps) {
        tap(bbps, "Confirm");
        // Any other dialog shown last, such as an alert raised by Confirm, keeps the wait going.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof OtpDialog);
        return (OtpDialog) ShadowDialog.getLatestDialog();
    }

    private static void typeOtp(OtpDialog otp, String code) {
        // The seven OTP boxes in order. code must have at least seven characters or substring
        // throws StringIndexOutOfBoundsException, and only the first seven are used; for
        // "1234567", box 1 gets "1" through box 7 "7".
        int[] ids = {R.id.OTP_et1, R.id.OTP_et2, R.id.OTP_et3, R.id.OTP_et4, R.id.OTP_et5, R.id.OTP_et6, R.id.OTP_et7};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) otp.findViewById(ids[i])).setText(code.substring(i, i + 1));
        }
        // Submits only after all seven boxes hold a character.
        otp.findViewById(R.id.btn_submit_otp).performClick();
    }

    /** Picks today plus the given days in the date field's picker. */
    private static void pickDate(Activity activity, int field, int days) {
        activity.findViewById(field).performClick();
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Shifts today by days; -30 gives the date 30 days earlier, rolling back across month and
        // year as needed.
        day.add(Calendar.DAY_OF_MONTH, days);
        // Calendar.MONTH counts from zero, the same base DatePickerDialog.updateDate takes, so no
        // adjustment is needed.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button applies the chosen date to the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.shown((FragmentActivity) activity, R.id.bbps_frame);
    }

    /** The current balance of the first account, as the fund transfer screen shows it. */
    private static String balance(DashboardActivity dashboard) {
        // The balance is read on the fund transfer screen, which shows it only after an account is
        // picked.
        dashboard.findViewById(R.id.linear_fund_transfer).performClick();
        // Waits until the fund transfer fragment is in frame_container and has loaded its
        // accounts.
        AppDriver.await(() -> AppDriver.shown(dashboard, R.id.frame_container) instanceof FundTransferFragment
                && !((FundTransferFragment) AppDriver.shown(dashboard, R.id.frame_container)).accounts.isEmpty());
        dashboard.findViewById(R.id.et_account_list).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_account);
        // Picks the first row of the account dialog so tv_cur_bal shows that account's balance.
        layout(rows).getChildAt(0).findViewById(R.id.tv_account).performClick();
        AppDriver.shown(dashboard, R.id.frame_container);
        // Keeps only digits and dots: "₹ 83,760.00" becomes "83760.00"; any other dot in the
        // label, as in "Rs.", would stay in the result.
        return ((TextView) dashboard.findViewById(R.id.tv_cur_bal)).getText().toString().replaceAll("[^0-9.]", "");
    }

    /** Waits for a view showing exactly this text and clicks it (or the row that holds it). */
    private static void tap(Activity activity, String text) {
        // A one-slot array lets the lambda store the view it found, since a lambda can only
        // capture effectively final locals.
        View[] found = new View[1];
        // The search runs again on each check, so a label that appears later is still found.
        AppDriver.await(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        found[0].performClick();
        AppDriver.shown((FragmentActivity) activity, R.id.bbps_frame);
    }

    /**
     * Depth-first search from view for a visible TextView whose trimmed text equals text exactly;
     * returns the first hit in child order, raised to its nearest clickable ancestor, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof RecyclerView) {
            // Lists are laid out first so their rows are present as children to search.
            layout((RecyclerView) view);
        }
        // A hidden view ends the search of its whole subtree, so labels inside GONE or INVISIBLE
        // parents are never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            View target = view;
            // Climbs from the label to the nearest view with a click listener, such as a row
            // layout around its text; if none has one, it stops at the topmost View parent.
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static String screen(Activity activity) {
        return AppDriver.text(activity.getWindow().getDecorView());
    }

    /** The text of the alert (or other dialog) shown last. */
    private static String alert() {
        // Takes the text of the newest dialog's whole window rather than its message alone.
        return AppDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Lays out a list so that its rows exist. */
    private static RecyclerView layout(RecyclerView list) {
        // Width fixed at 1080 px and height at most 1920 px; RecyclerView creates views only for
        // rows that fit, so a row below that height is not created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Lays out at the measured height so the rows get their positions and become children.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }
}
