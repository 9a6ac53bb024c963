/*
 * Walks the fund transfer flows from the dashboard: payee lists, internal, NEFT, RTGS and P2P
 * transfers, OTP checks, and the balance left afterwards. Each test logs in anew, and the helpers
 * chain openPayee, then enter or confirm on the preview, then the OTP on the confirm screen, and
 * finally balanceAfter, which goes home and reads the chosen account's balance. payP2p instead
 * reaches PINVerificationActivity, builds it from the captured intent and hands its result back to
 * the dashboard. OTPs are read from the bank server for the registered mobile, and the screens
 * fill from server replies, so most steps wait through AppDriver.await.
 */
package in.co.dravelin.mobileapp;

import static in.co.dravelin.mobileapp.AppDriver.text;
import static in.co.dravelin.mobileapp.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.payee.FailedTransactionFragment;
import app.payee.FundTransferFragment;
import app.payee.FundTransferPreviewFragment;
import app.payee.HomeFragment;
import app.payee.ImpsPreviewFragment;
import app.payee.ImpsTransferFragment;
import app.payee.PayeeListFragment;
import app.payee.PayeeListFragment3;
import app.payee.TransferConfirmFragment;
import app.payee.TransferReceiptFragment;
import bank.BankServer;
import in.co.dravelin.mobileapp.activity.DashboardActivity;
import in.co.dravelin.mobileapp.activity.PINVerificationActivity;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    /**
     * Mobile whose latest OTP is read from the bank server to answer each OTP prompt.
     */
    private static final String MOBILE = AppDriver.REGISTERED_MOBILE;

    @Test
    public void menuNeedsAnAccountThenOpensEachPayeeList() {
        DashboardActivity app = AppDriver.login();
        app.findViewById(R.id.linear_fund_transfer).performClick();
        AppDriver.await(() -> shown(app) instanceof FundTransferFragment);
        // Opening a payee list before an account is picked only raises the toast.
        app.findViewById(R.id.linear_oba).performClick();
        assertEquals("Select account.", ShadowToast.getTextOfLatestToast());
        pickAccount(app, 1);
        assertEquals("Current Balance :- 240000.00", text(app, R.id.tv_cur_bal));
        app.findViewById(R.id.linear_oba).performClick();
        assertEquals("Sanjay Rao", rowText(app, R.id.rv_payee_list, R.id.tv_bene_name));
        // Back from the payee list returns to the fund transfer screen with the account still
        // chosen.
        app.onBackPressed();
        AppDriver.await(() -> shown(app) instanceof FundTransferFragment);
        app.findViewById(R.id.linear_p_to_p).performClick();
        AppDriver.await(() -> shown(app) instanceof PayeeListFragment);
        assertEquals("Meera Joshi", rowText(app, R.id.rv_payee, R.id.tv_bene_name));
    }

    @Test
    public void internalTransferToSavedPayeeMovesMoney() {
        DashboardActivity app = AppDriver.login();
        openPayee(app, 1, R.id.linear_yba);
        confirm(app, "1500", R.id.linear_internal);
        // The confirm screen shows the source account the transfer is taken from.
        assertEquals("100002", text(app, R.id.et_from));
        type(app, R.id.et_otp_verification, BankServer.lastOtp(MOBILE));
        app.findViewById(R.id.btn_verify_otp).performClick();
        AppDriver.await(() -> shown(app) instanceof TransferReceiptFragment);
        assertEquals("1500", text(app, R.id.tv_amount));
        assertEquals("002010000103", text(app, R.id.tv_to_account));
        // Account 1 started at 240000.00, so an internal transfer of 1500 leaves 238500.00 with no
        // charge.
        assertEquals("Current Balance :- 238500.00", balanceAfter(app, R.id.iv_home, 1));
    }

    @Test
    public void neftToOtherBankPayeeDebitsAmountAndCharge() {
        DashboardActivity app = AppDriver.login();
        openPayee(app, 0, R.id.linear_oba);
        confirm(app, "5000", R.id.linear_neft);
        // The NEFT charge for 5000 is 2.50 and appears on the confirm screen before the OTP.
        assertEquals("2.50", text(app, R.id.et_charges_amount));
        type(app, R.id.et_otp_verification, BankServer.lastOtp(MOBILE));
        app.findViewById(R.id.btn_verify_otp).performClick();
        AppDriver.await(() -> shown(app) instanceof TransferReceiptFragment);
        assertEquals("FT(Fund Transfer) NEFT", text(app, R.id.tv_mode));
        app.findViewById(R.id.fab_download).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download button queues a request with the DownloadManager; the first one queued must
        // point at an invoice PDF on the local server.
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().matches("http://127.0.0.1:\\d+/files/invoice-.*\\.pdf"));
        // Account 0 starts at 85000.00, as the failed-transfer test shows; 85000.00 - 5000 - 2.50
        // = 79997.50.
        assertEquals("Current Balance :- 79997.50", balanceAfter(app, R.id.iv_home, 0));
    }

    @Test
    public void impsP2pTransferTakesOtpOnPinScreen() {
        DashboardActivity app = AppDriver.login();
        payP2p(app, "2000");
        AppDriver.await(() -> shown(app) instanceof TransferReceiptFragment);
        assertEquals("FT(Fund Transfer) P2P", text(app, R.id.tv_mode));
        // 82995.00 is 85000.00 less the 2000 sent and a further 5.00.
        assertEquals("Current Balance :- 82995.00", balanceAfter(app, R.id.iv_home, 0));
    }

    @Test
    public void p2pAbovePayeeLimitEndsOnFailedScreenWithoutDebit() {
        DashboardActivity app = AppDriver.login();
        payP2p(app, "30000");
        // 30000 is over the payee's 25000.00 limit, so the transfer ends on the failed screen.
        AppDriver.await(() -> shown(app) instanceof FailedTransactionFragment);
        assertEquals("Amount exceeds the payee limit of Rs. 25000.00.", text(app, R.id.tv_transaction_reason));
        // The failed screen's home button is btn_home, not the receipt's iv_home, and the balance
        // stays at 85000.00.
        assertEquals("Current Balance :- 85000.00", balanceAfter(app, R.id.btn_home, 0));
    }

    @Test
    public void rtgsMinimumAndInsufficientBalanceStopThePreview() {
        DashboardActivity app = AppDriver.login();
        openPayee(app, 1, R.id.linear_oba);
        // 150000 is under the RTGS minimum, so the alert comes before any server check.
        enter(app, "150000", R.id.linear_rtgs);
        assertEquals("For RTGS transfer, amount should be greater than 2,00,000.", alert());
        // 240000 clears the minimum and equals account 1's whole balance of 240000.00; the reply
        // awaited is the insufficient-balance alert.
        enter(app, "240000", R.id.linear_rtgs);
        AppDriver.await(() -> alert().startsWith("Insufficient balance"));
        // Neither refusal leaves the preview screen.
        assertTrue(shown(app) instanceof FundTransferPreviewFragment);
    }

    @Test
    public void wrongOtpIsRefusedOnTheConfirmScreen() {
        DashboardActivity app = AppDriver.login();
        openPayee(app, 0, R.id.linear_yba);
        confirm(app, "1500", R.id.linear_internal);
        // Five digits are refused on the field itself before any request; seven zeros are sent and
        // refused by the server.
        type(app, R.id.et_otp_verification, "12345");
        app.findViewById(R.id.btn_verify_otp).performClick();
        assertEquals("7 digit OTP required.", String.valueOf(((TextView) app.findViewById(R.id.et_otp_verification)).getError()));
        type(app, R.id.et_otp_verification, "0000000");
        app.findViewById(R.id.btn_verify_otp).performClick();
        AppDriver.await(() -> alert().startsWith("Invalid OTP"));
        assertTrue(shown(app) instanceof TransferConfirmFragment);
    }

    /** Taps the result screen's home button, checks the home screen is back, and reads that account's balance. */
    static String balanceAfter(DashboardActivity app, int homeButton, int account) {
        app.findViewById(homeButton).performClick();
        assertTrue(shown(app) instanceof HomeFragment);
        // The balance is read by reopening fund transfer and picking the account, since tv_cur_bal
        // is shown there.
        app.findViewById(R.id.linear_fund_transfer).performClick();
        pickAccount(app, account);
        return text(app, R.id.tv_cur_bal);
    }

    /** From the home screen: P2P to the first payee from the first account, up to the reply to the OTP on the PIN screen. */
    static void payP2p(DashboardActivity app, String amount) {
        app.findViewById(R.id.linear_fund_transfer).performClick();
        pickAccount(app, 0);
        app.findViewById(R.id.linear_p_to_p).performClick();
        AppDriver.await(() -> shown(app) instanceof PayeeListFragment);
        row(app, R.id.rv_payee).findViewById(R.id.card_main).performClick();
        assertTrue(shown(app) instanceof ImpsTransferFragment);
        assertEquals("9876500003", text(app, R.id.et_mobile));
        type(app, R.id.et_transfer_amount, amount);
        app.findViewById(R.id.btn_fund_transfer).performClick();
        // The preview counts as ready only once its charge field is filled from the server.
        AppDriver.await(() -> shown(app) instanceof ImpsPreviewFragment && !text(app, R.id.et_charges_amount).isEmpty());
        ((CheckBox) app.findViewById(R.id.cb_fund_transfer_tandc)).setChecked(true);
        app.findViewById(R.id.btn_imps_preview_submit).performClick();
        // getNextStartedActivityForResult takes each started activity in turn, so the wait passes
        // over others until the PIN screen's intent comes up.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AppDriver.await(() -> (started[0] = shadowOf(app).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent().getClassName().equals(PINVerificationActivity.class.getName()));
        // Robolectric does not launch a started activity, so the PIN screen is built here from the
        // captured intent.
        PINVerificationActivity pin = Robolectric.buildActivity(PINVerificationActivity.class, started[0].intent).setup().get();
        ((TextView) pin.findViewById(R.id.et_verify_otp)).setText(BankServer.lastOtp(MOBILE));
        pin.findViewById(R.id.btn_verify_otp).performClick();
        AppDriver.await(pin::isFinishing);
        // Handing the PIN screen's result code and intent back to the dashboard lets it go on to
        // the receipt or failed screen, as on a real return.
        shadowOf(app).receiveResult(started[0].intent, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
    }

    /** From the home screen, the account at that row, then the option (YBA or OBA) and its first payee. */
    static void openPayee(DashboardActivity app, int account, int option) {
        app.findViewById(R.id.linear_fund_transfer).performClick();
        pickAccount(app, account);
        app.findViewById(option).performClick();
        // PayeeListFragment3 is the list that both the YBA and OBA options open here.
        AppDriver.await(() -> shown(app) instanceof PayeeListFragment3);
        row(app, R.id.rv_payee_list).findViewById(R.id.linear_payee).performClick();
        assertTrue(shown(app) instanceof FundTransferPreviewFragment);
    }

    /** On the preview: the amount, remarks and the terms tick, then the mode; waits for the OTP screen and its OTP. */
    static void confirm(DashboardActivity app, String amount, int mode) {
        enter(app, amount, mode);
        // The confirm screen can show before the server sends the OTP, so both are awaited.
        AppDriver.await(() -> shown(app) instanceof TransferConfirmFragment && BankServer.lastOtp(MOBILE) != null);
    }

    /**
     * Fills the preview and taps the mode without waiting, so callers either wait for the confirm
     * screen or read the alert.
     */
    static void enter(DashboardActivity app, String amount, int mode) {
        type(app, R.id.et_amount, amount);
        type(app, R.id.et_remarks, "rent");
        ((CheckBox) app.findViewById(R.id.cb_fund_transfer_tandc)).setChecked(true);
        app.findViewById(mode).performClick();
    }

    /** On the fund transfer screen: waits for the accounts, then picks the one at that row. */
    static void pickAccount(DashboardActivity app, int index) {
        // Picking waits for the fragment's accounts list, since the picker dialog would be empty
        // before the server replies.
        AppDriver.await(() -> shown(app) instanceof FundTransferFragment && !((FundTransferFragment) shown(app)).accounts.isEmpty());
        app.findViewById(R.id.et_account_list).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_account);
        // A RecyclerView creates its rows only in a layout pass, so one is forced before
        // getChildAt.
        layout(rows).getChildAt(index).findViewById(R.id.tv_account).performClick();
        shown(app);
    }

    /** The first row of the list, once the server has filled it. */
    static View row(DashboardActivity app, int listId) {
        // The list is laid out on every try, and a child count above zero means the server has
        // filled it.
        AppDriver.await(() -> app.findViewById(listId) != null && layout(app.findViewById(listId)).getChildCount() > 0);
        return ((RecyclerView) app.findViewById(listId)).getChildAt(0);
    }

    static String rowText(DashboardActivity app, int listId, int textId) {
        return ((TextView) row(app, listId).findViewById(textId)).getText().toString();
    }

    static RecyclerView layout(RecyclerView list) {
        // An exact 1080 by 1920 size gives the list room to bind its rows without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static Fragment shown(DashboardActivity app) {
        return AppDriver.shown(app, R.id.frame_container);
    }

    static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no dialog yet this returns an empty string, so startsWith checks inside a wait do
        // not throw.
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }
}
