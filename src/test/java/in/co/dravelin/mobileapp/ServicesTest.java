/*
 * Drives the dashboard's service screens end to end under Robolectric and checks toasts, alert
 * messages, field errors and the fragment in the frame container. Most tests act on one screen and
 * read the result on another, such as a cheque book request that then shows in the status list, or
 * a stop payment that then shows in the cheque history. BankServer.setting changes the server's
 * replies partway through a test, for the IMPS lookup mode and the IMPS active flag. The static
 * helpers at the end do the waiting: alertAfter and toastAfter compare against the dialog or toast
 * count from before the action, so an older message is never returned.
 */
package in.co.dravelin.mobileapp;

import static in.co.dravelin.mobileapp.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapters.DebitCardAdapter;
import app.models.AtmCard;
import app.payee.ChequebookRequestFragment;
import app.payee.ChequebookStatusFragment;
import app.payee.HomeFragment;
import bank.BankServer;
import in.co.dravelin.mobileapp.activity.DashboardActivity;

/** Services: cheques, IMPS status, complaint screens, MMID, debit card, contact us. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private DashboardActivity app;

    @Before
    public void login() {
        app = AppDriver.login();
    }

    /** The screen on show stops listening, as it does when the user leaves the app. */
    @After
    public void leave() {
        // EventBus.getDefault() is one bus for the whole process, so a fragment left registered
        // would keep receiving events posted during later tests.
        for (Fragment f : app.getSupportFragmentManager().getFragments()) {
            // Only fragments that actually subscribed are unregistered; the rest are skipped.
            if (EventBus.getDefault().isRegistered(f)) {
                EventBus.getDefault().unregister(f);
            }
        }
    }

    @Test
    public void chequebookRequestShowsInStatus() {
        // Tapping the request row before an account is chosen only raises the toast; the second
        // tap, after the pick, opens the request screen.
        AppDriver.tap(app, R.id.linear_service);
        AppDriver.tap(app, R.id.linear_cheque_book_request);
        assertEquals("Please select account.", ShadowToast.getTextOfLatestToast());
        AppDriver.pickAccount(app, R.id.et_account_list, 0);
        AppDriver.tap(app, R.id.linear_cheque_book_request);
        assertTrue(AppDriver.shown(app, R.id.frame_container) instanceof ChequebookRequestFragment);
        Spinner pages = app.findViewById(R.id.sp_cheque_no);
        // The page-count spinner gets its adapter only once the server replies, so reading it
        // earlier would find null.
        AppDriver.await(() -> pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getCount());
        // The alert text shows that index 1 is the 25-leaf option.
        pages.setSelection(1);
        assertEquals("Your request for a cheque book of 25 leaves has been registered.",
                alertAfter(() -> AppDriver.tap(app, R.id.btn_cheque_book_request)));
        assertTrue(AppDriver.shown(app, R.id.frame_container) instanceof HomeFragment);

        // After the confirmation alert the app returns to home, so the services menu is opened and
        // the account picked again before the status row.
        AppDriver.tap(app, R.id.linear_service);
        AppDriver.pickAccount(app, R.id.et_account_list, 0);
        AppDriver.tap(app, R.id.linear_cheque_status);
        assertTrue(AppDriver.shown(app, R.id.frame_container) instanceof ChequebookStatusFragment);
        RecyclerView list = app.findViewById(R.id.rv_chequebook_status);
        AppDriver.await(() -> list.getAdapter() != null);
        // The first two rows are joined so the check passes whatever order the new request and the
        // older dispatched one come back in.
        String rows = AppDriver.text(AppDriver.row(list, 0)) + AppDriver.text(AppDriver.row(list, 1));
        assertTrue(rows, rows.contains("Dispatched") && rows.contains("Requested") && rows.contains("Pages :- 25"));
    }

    @Test
    public void stoppedChequeShowsInChequeHistory() {
        // openService picks the first account before tapping the stop-cheque row.
        openService(app, R.id.linear_stop_cheque);
        type(app, R.id.et_cheque_no, "100005");
        type(app, R.id.et_amount, "1500");
        type(app, R.id.et_reason, "Lost in transit");
        assertEquals("Payment of cheque 100005 has been stopped.", alertAfter(() -> AppDriver.tap(app, R.id.btn_check)));
        assertTrue(AppDriver.shown(app, R.id.frame_container) instanceof HomeFragment);

        // The history is searched by the same cheque number, so its first row should be the stop
        // just registered.
        openService(app, R.id.linear_cheque_transaction);
        type(app, R.id.et_cheque_number, "100005");
        AppDriver.tap(app, R.id.btn_submit_cheque);
        RecyclerView list = app.findViewById(R.id.rv_cheque_history);
        AppDriver.await(() -> list.getAdapter() != null);
        String row = AppDriver.text(AppDriver.row(list, 0));
        // The amount typed as 1500 comes back formatted with the rupee sign and two decimals, as
        // "₹ 1500.00", and the reason with a "STOP PAYMENT - " prefix.
        assertTrue(row, row.contains("STOP PAYMENT - Lost in transit") && row.contains("\u20B9 1500.00"));
    }

    @Test
    public void stopPaymentRefusesMissingPaidAndForeignCheques() {
        openService(app, R.id.linear_stop_cheque);
        // An empty form is checked field by field: the cheque number fails first, then, once it is
        // filled, the amount.
        AppDriver.tap(app, R.id.btn_check);
        assertEquals("Please enter cheque no.", ((TextView) app.findViewById(R.id.et_cheque_no)).getError().toString());
        type(app, R.id.et_cheque_no, "100002");
        AppDriver.tap(app, R.id.btn_check);
        assertTrue(((TextView) app.findViewById(R.id.et_amount)).getError() != null);
        type(app, R.id.et_amount, "5000");
        type(app, R.id.et_reason, "Dispute");
        // Cheque 100002 passes the form checks but the server refuses it as already paid.
        assertEquals("Cheque 100002 has already been paid.", alertAfter(() -> AppDriver.tap(app, R.id.btn_check)));
        // The refusal clears the cheque number field, which is why the next attempt types all
        // three fields again.
        assertEquals("", AppDriver.text(app, R.id.et_cheque_no));
        type(app, R.id.et_cheque_no, "200001");
        type(app, R.id.et_amount, "5000");
        type(app, R.id.et_reason, "Dispute");
        assertEquals("Cheque number 200001 was not issued for this account.", alertAfter(() -> AppDriver.tap(app, R.id.btn_check)));
    }

    @Test
    public void impsStatusFromListAndByNumber() {
        // The screen loads the transaction list only once an account is picked.
        AppDriver.tap(app, R.id.linear_bhim_upi);
        AppDriver.pickAccount(app, R.id.et_account_list, 0);
        RecyclerView list = app.findViewById(R.id.rv_check_status);
        AppDriver.await(() -> list.getAdapter() != null);
        View row = AppDriver.row(list, 0);
        assertTrue(AppDriver.text(row), AppDriver.text(row).contains("Trans Ref No : 512345678901"));
        // The row's own button loads that transaction into the status panel, which statement
        // reads.
        row.findViewById(R.id.btn_check_status).performClick();
        awaitText(app, R.id.tv_Status, "Status :- SUCCESS");
        assertEquals("Bene Name :- Sanjay Rao", statement(app, R.id.tv_BeneName));

        // A bank without the API mode lets the user type the number.
        BankServer.setting("impsReqType", "MANUAL");
        // Picking the account again makes the screen ask the server anew, and under the manual
        // setting the typed-number field shows instead of the list.
        AppDriver.pickAccount(app, R.id.et_account_list, 0);
        AppDriver.await(() -> app.findViewById(R.id.ll_transaction_no).getVisibility() == View.VISIBLE);
        type(app, R.id.et_transaction_no, "999999999999");
        AppDriver.tap(app, R.id.btn_submit_transaction_status);
        // An unknown number puts its message in the beneficiary-name view of the panel, not in a
        // dialog.
        awaitText(app, R.id.tv_BeneName, "No IMPS transaction found with reference 999999999999.");
        type(app, R.id.et_transaction_no, "512345678901");
        AppDriver.tap(app, R.id.btn_submit_transaction_status);
        awaitText(app, R.id.tv_Status, "Status :- SUCCESS");
        // A known number fills the same panel as the list button did, with the amount shown as "₹
        // 2500.00".
        assertEquals("Amount :- \u20B9 2500.00", statement(app, R.id.tv_TranAmount));
    }

    @Test
    public void complaintScreensOpenFromServices() {
        AppDriver.tap(app, R.id.linear_service);
        AppDriver.tap(app, R.id.linear_register_complaint);
        Spinner type = app.findViewById(R.id.sp_type);
        // Selection 1 leaves the linear_service view visible and selection 0 hides it; the shown
        // call's result is unused and it sits between each selection and its check.
        type.setSelection(1);
        AppDriver.shown(app, R.id.frame_container);
        assertEquals(View.VISIBLE, app.findViewById(R.id.linear_service).getVisibility());
        type.setSelection(0);
        AppDriver.shown(app, R.id.frame_container);
        assertEquals(View.GONE, app.findViewById(R.id.linear_service).getVisibility());

        // Back leaves the register screen; the complaint-status view is hidden after its row is
        // tapped and shown again by btn_complaint_status.
        app.onBackPressed();
        AppDriver.tap(app, R.id.linear_complaint_status);
        assertEquals(View.GONE, app.findViewById(R.id.linear_complaint_status).getVisibility());
        AppDriver.tap(app, R.id.btn_complaint_status);
        assertEquals(View.VISIBLE, app.findViewById(R.id.linear_complaint_status).getVisibility());
    }

    @Test
    public void mmidShownCancelledAndRenewed() {
        AppDriver.tap(app, R.id.linear_mmid);
        AppDriver.tap(app, R.id.btn_show_mmid);
        // Showing the MMID without an account only raises the toast.
        assertEquals("Select account.", ShadowToast.getTextOfLatestToast());
        AppDriver.pickAccount(app, R.id.et_account_list, 0);
        assertEquals("Your MMID :- 9055101", alertAfter(() -> AppDriver.tap(app, R.id.btn_show_mmid)));
        // The MMID from the alert is also copied into the et_mmid field.
        assertEquals("9055101", AppDriver.text(app, R.id.et_mmid));

        AppDriver.tap(app, R.id.btn_cancel_mmid);
        // Cancelling asks for confirmation first, so confirm presses OK and the cancel result
        // alert is awaited after it.
        assertEquals("Your MMID has been cancelled.", alertAfter(ServicesTest::confirm));
        assertEquals("", AppDriver.text(app, R.id.et_mmid));
        AppDriver.tap(app, R.id.btn_cancel_mmid);
        // A second cancel, with no MMID left, is refused with a generic message.
        assertEquals("Something wrong!", alertAfter(ServicesTest::confirm));
        String renewed = alertAfter(() -> AppDriver.tap(app, R.id.btn_show_mmid));
        // Showing the MMID after cancelling issues a new one: the same four-digit prefix followed
        // by three digits, and not the cancelled value.
        assertTrue(renewed, renewed.matches("Your MMID :- 9055\\d{3}") && !renewed.endsWith("9055101"));
    }

    @Test
    public void impsScreensRefuseWhenBankStopsImps() {
        // With IMPS switched off at the bank, both the MMID and IMPS status screens refuse with
        // the same alert.
        BankServer.setting("impsActive", "N");
        AppDriver.tap(app, R.id.linear_mmid);
        AppDriver.pickAccount(app, R.id.et_account_list, 0);
        assertEquals("IMPS is not active for this account.", alertAfter(() -> AppDriver.tap(app, R.id.btn_show_mmid)));
        app.onBackPressed();
        AppDriver.tap(app, R.id.linear_bhim_upi);
        // On the IMPS status screen the refusal comes from picking the account, as that is when
        // the screen calls the server.
        assertEquals("IMPS is not active for this account.",
                alertAfter(() -> AppDriver.pickAccount(app, R.id.et_account_list, 0)));
    }

    @Test
    public void debitCardBlockedAndUnblocked() {
        View first = cardRow(app);
        assertTrue(AppDriver.text(first), AppDriver.text(first).contains("XXXX XXXX XXXX 4821"));
        // A blocked card bound below it does not turn the active card's question around.
        RecyclerView list = app.findViewById(R.id.rv_debit_card);
        // An inactive card is appended to the adapter's list after the active one and rebound, to
        // check that the first row's switch still offers deactivation.
        AtmCard blocked = new AtmCard();
        blocked.setAtmEnabled("Inactive");
        blocked.setCardSerialNo("XXXX XXXX XXXX 9090");
        blocked.setExpiryDate("null");
        ((DebitCardAdapter) list.getAdapter()).cards.add(blocked);
        list.getAdapter().notifyDataSetChanged();
        View card = AppDriver.row(list, 0);
        card.findViewById(R.id.switch_debit_card).performClick();
        // The first card is active, so its switch asks to deactivate; confirm accepts and opens
        // the reason and remarks inputs on that row.
        assertEquals("Do you want to Deactivate Debit-card?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        confirm();
        ((Spinner) card.findViewById(R.id.sp_reason)).setSelection(1);
        AppDriver.row(app.findViewById(R.id.rv_debit_card), 0);
        AppDriver.shown(app, R.id.frame_container);
        ((TextView) card.findViewById(R.id.et_remarks)).setText("Left in a taxi");
        // The remarks field opens no paste popup at the cursor either.
        ActionMode.Callback insertion = ((TextView) card.findViewById(R.id.et_remarks)).getCustomInsertionActionModeCallback();
        // A callback whose onCreateActionMode returns false stops the action mode from starting,
        // so no paste popup can open at the cursor.
        assertTrue(insertion != null && !insertion.onCreateActionMode(null, null));
        // Applying the block raises a toast, not an alert, and the app returns to home.
        assertEquals("Your card has been blocked.", toastAfter(() -> card.findViewById(R.id.btn_apply).performClick()));
        assertTrue(AppDriver.shown(app, R.id.frame_container) instanceof HomeFragment);

        View again = cardRow(app);
        // The reloaded card row shows the switch off after the block; tapping it asks again, and
        // accepting unblocks.
        assertTrue(!((android.widget.Checkable) again.findViewById(R.id.switch_debit_card)).isChecked());
        again.findViewById(R.id.switch_debit_card).performClick();
        assertEquals("Your card has been unblocked.", toastAfter(ServicesTest::confirm));
    }

    @Test
    public void contactUsListsBranches() {
        AppDriver.tap(app, R.id.linear_branch_locator);
        RecyclerView list = app.findViewById(R.id.rv_contact_list);
        AppDriver.await(() -> list.getAdapter() != null);
        // The contact list holds exactly two branches; the second row is checked for its address,
        // phone and IFSC text.
        assertEquals(2, list.getAdapter().getItemCount());
        String row = AppDriver.text(AppDriver.row(list, 1));
        assertTrue(row, row.contains("45, Karve Road,Kothrud,Opp. City Pride,Pune") && row.contains("Contact NO. 020-25432002")
                && row.contains("IFSC :- LCOB0000002"));
    }

    /** Services menu, first account picked, then the row. */
    static void openService(DashboardActivity app, int rowId) {
        // Every service row used here needs an account first, so the first one is picked before
        // the row is tapped.
        AppDriver.tap(app, R.id.linear_service);
        AppDriver.pickAccount(app, R.id.et_account_list, 0);
        AppDriver.tap(app, rowId);
    }

    /** Card services tile, first account picked: its card row. */
    static View cardRow(DashboardActivity app) {
        AppDriver.tap(app, R.id.lienar_card_services);
        AppDriver.pickAccount(app, R.id.et_account_list, 0);
        RecyclerView list = app.findViewById(R.id.rv_debit_card);
        // The card list's adapter arrives with the server reply, so the row is read only after it
        // is set.
        AppDriver.await(() -> list.getAdapter() != null);
        return AppDriver.row(list, 0);
    }

    /** Presses OK on the confirmation dialog on screen. */
    static void confirm() {
        // Idling the main looper runs whatever the click posted before the caller goes on to check
        // the outcome.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the action and returns the message of the alert it leads to. */
    static String alertAfter(Runnable action) {
        // The dialog that is latest before the action is kept, so the wait ends only when a
        // different dialog has appeared.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        action.run();
        // A one-element array lets the lambda store the dialog it found, as lambdas can capture
        // only effectively final locals.
        AlertDialog[] shown = new AlertDialog[1];
        AppDriver.await(() -> (shown[0] = ShadowAlertDialog.getLatestAlertDialog()) != before);
        // String.valueOf gives "null" for a dialog with no message instead of throwing.
        return String.valueOf(shadowOf(shown[0]).getMessage());
    }

    /** Runs the action and returns the text of the toast it leads to. */
    static String toastAfter(Runnable action) {
        // Waiting on a count rise, not the text, means a repeated message from an earlier toast is
        // not mistaken for the new one.
        int before = ShadowToast.shownToastCount();
        action.run();
        AppDriver.await(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the IMPS status panel's text view shows the text. */
    static void awaitText(DashboardActivity app, int id, String expected) {
        // If the wait ends in an AssertionError, the comparison is repeated with assertEquals so
        // the failure names the expected and actual text.
        try {
            AppDriver.await(() -> expected.equals(statement(app, id)));
        } catch (AssertionError e) {
            assertEquals(expected, statement(app, id));
        }
    }

    /** A text of the IMPS status panel (the list rows use the same ids). */
    static String statement(DashboardActivity app, int id) {
        // The search is limited to ll_statement because list rows use the same ids and would
        // otherwise be found first.
        return ((TextView) app.findViewById(R.id.ll_statement).findViewById(id)).getText().toString();
    }
}
