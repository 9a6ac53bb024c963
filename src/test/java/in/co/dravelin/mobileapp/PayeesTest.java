/*
 * Drives payee management on the dashboard against BankServer: listing payees in three tabs,
 * searching, adding own bank, other bank and mobile payees, editing a payee, changing its limit
 * and removing it. Each test first calls openManagePayee, which logs in, opens the manage payee
 * tile, picks the savings account and sets the dashboard field that the helpers read. Tabs are
 * opened with page, and choices in list dialogs are made with pick. The app's
 * android.app.AlertDialog alerts are read with awaitAlert, which only counts dialogs shown after
 * it starts. OTPs come from BankServer.lastOtp for the registered mobile.
 */
package in.co.dravelin.mobileapp;

import static in.co.dravelin.mobileapp.AppDriver.await;
import static in.co.dravelin.mobileapp.AppDriver.shown;
import static in.co.dravelin.mobileapp.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.payee.AddBeneficiaryFragment;
import app.payee.AddPayeeP2pFragment;
import app.payee.EditBeneficiaryFragment;
import app.payee.HomeFragment;
import app.payee.ManagePayeeFragment;
import app.payee.ManagePayeeFragment2;
import app.payee.PayeeDetailFragment;
import app.payee.PayeeListFragment2;
import app.payee.PayeeListFragment4;
import app.payee.PinVerificationFragment;
import bank.BankServer;
import in.co.dravelin.mobileapp.activity.DashboardActivity;

/** Payees: manage payees, add an own/other bank payee, add a mobile payee, edit a payee. */
@RunWith(RobolectricTestRunner.class)
public class PayeesTest {

    /**
     * Set by openManagePayee and read by awaitShown and the tests; JUnit makes a new instance for
     * each test, so every test must open manage payee before using it.
     */
    private DashboardActivity dashboard;

    /**
     * Tab 0 lists own bank payees, tab 1 other bank payees with IFSC, and tab 2 mobile payees with
     * MMID; the search then narrows tab 1, and a row opens its detail.
     */
    @Test
    public void managePayeesListsThreeTabsSearchesAndShowsDetail() {
        ManagePayeeFragment manage = openManagePayee();
        PayeeListFragment2 yba = page(manage, 0);
        await(() -> text(yba.getView()).contains("Ravi Kulkarni"));
        ManagePayeeFragment2 p2p = page(manage, 2);
        await(() -> text(p2p.getView()).contains("MMID: 9055104"));
        PayeeListFragment4 oba = page(manage, 1);
        await(() -> text(oba.getView()).contains("IFSC Code: SBIN0000300"));
        oba.payeeListBinding.etSearch.setText("xyz");
        // No wait here: the filter empties the list for "xyz" as soon as the text is set.
        assertEquals(0, oba.payeeListBinding.rvList.getAdapter().getItemCount());
        oba.payeeListBinding.etSearch.setText("sanj");
        // "sanj" leaves exactly one row, which the test then clicks.
        await(() -> oba.payeeListBinding.rvList.getChildCount() == 1);
        oba.payeeListBinding.rvList.getChildAt(0).findViewById(R.id.ll).performClick();
        PayeeDetailFragment detail = (PayeeDetailFragment) shown(dashboard, R.id.frame_container);
        String screen = text(detail.getView());
        assertTrue(screen, screen.contains("30123456789") && screen.contains("State Bank of India"));
    }

    @Test
    public void addOtherBankPayeeByBranchWithNameInquiryAndOtp() {
        PayeeListFragment4 oba = page(openManagePayee(), 1);
        oba.payeeListBinding.btnAddPayee.performClick();
        AddBeneficiaryFragment add = (AddBeneficiaryFragment) shown(dashboard, R.id.frame_container);
        // Waits for the form to finish loading: the inquiry button is shown and the progress
        // dialog is closed.
        await(() -> add.inquiryButton.getVisibility() == View.VISIBLE && !add.progressDialog.isShowing());
        // Branch mode: bank, state and branch are then picked in turn from the list dialogs their
        // fields open.
        add.branchRadio.performClick();
        add.bankField.performClick();
        pick(R.id.rv_dialog_list, "HDFC Bank");
        add.stateField.performClick();
        pick(R.id.rv_dialog_list, "Maharashtra");
        add.branchField.performClick();
        pick(R.id.rv_dialog_list, "Pune FC Road");
        add.toAccountNumberField.setText("50100012345678");
        // The name inquiry fills the beneficiary name from the server, here KIRAN SHAH.
        add.inquiryButton.performClick();
        await(() -> add.beneficiaryNameField.getText().toString().equals("KIRAN SHAH"));
        add.accountTypeField.performClick();
        pick(R.id.rv_account, "SB - Savings Account");
        add.confirmAccountField.setText("50100012345678");
        add.beneficiaryCodeField.setText("kiran");
        add.payeeLimitField.setText("40000");
        add.addBeneficiaryButton.performClick();
        // Adding leads to PIN verification; setting the OTP text alone is expected to submit it,
        // since no button is tapped.
        PinVerificationFragment pin = awaitShown(PinVerificationFragment.class);
        pin.binding.etVerifyOtp.setText(BankServer.lastOtp(AppDriver.REGISTERED_MOBILE));
        assertEquals("Payee KIRAN SHAH added successfully.", awaitAlert());
        // After the success alert the dashboard is back on home.
        assertTrue(shown(dashboard, R.id.frame_container) instanceof HomeFragment);
    }

    @Test
    public void addMobilePayeeWithNameInquiryAndOtp() {
        ManagePayeeFragment2 p2p = page(openManagePayee(), 2);
        p2p.binding.btnAddPayee.performClick();
        AddPayeeP2pFragment add = (AddPayeeP2pFragment) shown(dashboard, R.id.frame_container);
        // Mobile payees are found by mobile number and MMID rather than by account number.
        await(() -> add.binding.btnInquiry.getVisibility() == View.VISIBLE && !add.loader.isShowing());
        add.payeeMobileInput.setText("9800000022");
        add.mmidInput.setText("9240022");
        add.binding.btnInquiry.performClick();
        await(() -> add.beneficiaryNameInput.getText().toString().equals("KIRAN SHAH"));
        add.beneficiaryCodeInput.setText("kiran");
        add.payeeLimitInput.setText("10000");
        add.accountTypeInput.performClick();
        pick(R.id.rv_account, "SB - Savings Account");
        add.binding.btnAddBeneficiary.performClick();
        PinVerificationFragment pin = awaitShown(PinVerificationFragment.class);
        pin.binding.etVerifyOtp.setText(BankServer.lastOtp(AppDriver.REGISTERED_MOBILE));
        assertEquals("Payee KIRAN SHAH added successfully.", awaitAlert());
    }

    @Test
    public void editPayeeChangesEmailMobileAndAccountType() {
        ManagePayeeFragment manage = openManagePayee();
        PayeeListFragment2 yba = page(manage, 0);
        // The own bank tab must hold exactly one payee, whose edit icon is tapped.
        await(() -> yba.payeeListBinding.rvList.getChildCount() == 1);
        yba.payeeListBinding.rvList.getChildAt(0).findViewById(R.id.iv_edit_payee).performClick();
        EditBeneficiaryFragment edit = (EditBeneficiaryFragment) shown(dashboard, R.id.frame_container);
        // Waits for the beneficiary types to load and the progress dialog to close before a type
        // is chosen.
        await(() -> edit.beneficiaryTypes != null && !edit.progressHelper.isShowing());
        edit.accountTypeField.performClick();
        pick(R.id.rv_account, "CA - Current Account");
        edit.binding.etPayeeEmailAdd.setText("ravi@bank.in");
        edit.binding.etPayeeMobNo.setText("9123456780");
        edit.binding.btnUpdateBeneficiary.performClick();
        assertEquals("Payee details updated.", awaitAlert());
        // After updating, frame_container shows the manage payee screen again, so the account is
        // picked again to bring back the tabs and read the changed type.
        PayeeListFragment2 again = page(pickAccount((ManagePayeeFragment) shown(dashboard, R.id.frame_container)), 0);
        await(() -> text(again.getView()).contains("Account Type: CA"));
    }

    /**
     * Limit rules through the limit dialog: zero and a fraction are refused on the field, 300000
     * by the server, then 75000 is accepted; finally removing the only payee empties the list.
     */
    @Test
    public void payeeLimitMustBePositiveAndWithinBankMaximumAndRemoveReloadsList() {
        PayeeListFragment2 yba = page(openManagePayee(), 0);
        await(() -> yba.payeeListBinding.rvList.getChildCount() == 1);
        Dialog limit = limitDialog(yba);
        ((EditText) limit.findViewById(R.id.et_payee_limit)).setText("0");
        limit.findViewById(R.id.btn_change).performClick();
        // Zero is refused as an error on the dialog's TextInputLayout.
        assertEquals("0 not allowed.", ((TextInputLayout) limit.findViewById(R.id.txt_payee)).getError());
        ((EditText) limit.findViewById(R.id.et_payee_limit)).setText("500.5");
        limit.findViewById(R.id.btn_change).performClick();
        // A fractional 500.5 gets the general "enter limit." error.
        assertEquals("enter limit.", ((TextInputLayout) limit.findViewById(R.id.txt_payee)).getError());
        ((EditText) limit.findViewById(R.id.et_payee_limit)).setText("300000");
        limit.findViewById(R.id.btn_change).performClick();
        // 300000 passes the dialog's checks but is refused in an alert as above the 200000
        // maximum.
        assertEquals("Payee limit must be a whole amount up to Rs. 200000.", awaitAlert());
        // A new limit dialog is opened from the row for the next try.
        limit = limitDialog(yba);
        ((EditText) limit.findViewById(R.id.et_payee_limit)).setText("75000");
        limit.findViewById(R.id.btn_change).performClick();
        assertEquals("Payee limit updated to Rs. 75000.", awaitAlert());
        // The list reloads and shows the new limit.
        await(() -> text(yba.getView()).contains("Payee Limit: 75000"));

        yba.payeeListBinding.rvList.getChildAt(0).findViewById(R.id.iv_remove_payee).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the empty-list alert among all alerts, since it comes after the removal alert.
        await(() -> alerts().contains("No payees added yet."));
        assertTrue(alerts().contains("Payee Ravi Kulkarni removed."));
        assertEquals(0, yba.payeeListBinding.rvList.getAdapter().getItemCount());
    }

    @Test
    public void ownBankPayeeNeedsMatchingAccountAndTheRightOtp() {
        PayeeListFragment2 yba = page(openManagePayee(), 0);
        yba.payeeListBinding.btnAddPayee.performClick();
        AddBeneficiaryFragment add = (AddBeneficiaryFragment) shown(dashboard, R.id.frame_container);
        // The own bank form hides the inquiry button, so the name is typed by hand.
        assertEquals(View.GONE, add.inquiryButton.getVisibility());
        add.toAccountNumberField.setText("001010000104");
        add.accountTypeField.performClick();
        pick(R.id.rv_account, "SB - Savings Account");
        add.beneficiaryCodeField.setText("meera");
        add.beneficiaryNameField.setText("Meera Joshi");
        add.payeeLimitField.setText("20000");
        add.confirmAccountField.setText("001010000105");
        add.addBeneficiaryButton.performClick();
        // A confirm account that differs is refused by toast.
        assertEquals("Account number not match.", ShadowToast.getTextOfLatestToast());
        add.confirmAccountField.setText("001010000104");
        add.addBeneficiaryButton.performClick();
        PinVerificationFragment pin = awaitShown(PinVerificationFragment.class);
        String first = BankServer.lastOtp(AppDriver.REGISTERED_MOBILE);
        // Picks a wrong code: "2222222" if the first code is "1111111", else "1111111".
        pin.binding.etVerifyOtp.setText(first.equals("1111111") ? "2222222" : "1111111");
        AlertDialog warning = awaitAlertDialog();
        // A wrong OTP gives an alert titled Warning.
        assertEquals("Warning", shadowOf(warning).getTitle().toString());
        pin.binding.tvResend.performClick();
        assertEquals("OTP sent to your registered mobile number.", awaitAlert());
        // Resend issues a new code, so the latest code must differ from the first.
        assertNotEquals(first, BankServer.lastOtp(AppDriver.REGISTERED_MOBILE));
        pin.binding.etVerifyOtp.setText(BankServer.lastOtp(AppDriver.REGISTERED_MOBILE));
        // The typed name Meera Joshi comes back upper-cased in the success alert.
        assertEquals("Payee MEERA JOSHI added successfully.", awaitAlert());
    }

    @Test
    public void otherBankPayeeNeedsAKnownIfscAndAccount() {
        PayeeListFragment4 oba = page(openManagePayee(), 1);
        oba.payeeListBinding.btnAddPayee.performClick();
        AddBeneficiaryFragment add = (AddBeneficiaryFragment) shown(dashboard, R.id.frame_container);
        await(() -> add.inquiryButton.getVisibility() == View.VISIBLE && !add.progressDialog.isShowing());
        // This IFSC, written in lower case, is refused as invalid.
        add.ifscField.setText("abcd0000001");
        add.toAccountNumberField.setText("001901234567");
        add.inquiryButton.performClick();
        assertEquals("Invalid IFSC code.", awaitAlert());
        add.ifscField.setText("ICIC0000019");
        add.toAccountNumberField.setText("001901234568");
        add.inquiryButton.performClick();
        // A known IFSC with an unknown account is refused by the account lookup.
        assertEquals("Beneficiary account not found.", awaitAlert());
        add.toAccountNumberField.setText("001901234567");
        add.inquiryButton.performClick();
        await(() -> add.beneficiaryNameField.getText().toString().equals("FARHAN SHEIKH"));
    }

    /**
     * Logs in, taps the manage payee tile on home and picks the account; sets dashboard for the
     * other helpers.
     */
    private ManagePayeeFragment openManagePayee() {
        dashboard = AppDriver.login();
        ((HomeFragment) shown(dashboard, R.id.frame_container)).binding.linearManagePayee.performClick();
        return pickAccount((ManagePayeeFragment) shown(dashboard, R.id.frame_container));
    }

    /** Picks the savings account as a user does, so the payee tabs show. */
    private static ManagePayeeFragment pickAccount(ManagePayeeFragment manage) {
        // Waits for exactly two accounts, then opens the account dialog and taps the savings row.
        await(() -> manage.accountList.size() == 2);
        manage.binding.etAccountList.performClick();
        pick(R.id.rv_account, "001010000101 - SB");
        // The tabs appear only once an account is chosen.
        await(() -> manage.binding.llTab.getVisibility() == View.VISIBLE);
        return manage;
    }

    /** Selects the tab as a user does and returns its page once it is on screen. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(ManagePayeeFragment manage, int position) {
        // Looks up the page by the tag "f" plus the position, e.g. "f1" for tab 1, and waits until
        // it is resumed; T comes from the caller's variable, so a wrong type fails with
        // ClassCastException where the result is assigned.
        manage.binding.tabs.getTabAt(position).select();
        Fragment[] page = new Fragment[1];
        await(() -> (page[0] = manage.getChildFragmentManager().findFragmentByTag("f" + position)) != null
                && page[0].isResumed());
        return (T) page[0];
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T awaitShown(Class<T> type) {
        // Waits until frame_container shows the type, then reads it again for the result.
        await(() -> type.isInstance(shown(dashboard, R.id.frame_container)));
        return (T) shown(dashboard, R.id.frame_container);
    }

    /** Taps the row of the latest list dialog that reads the text. */
    private static void pick(int listId, String rowText) {
        // Waits for a newest dialog that contains the list, then scans its child rows on each
        // check until one's tv_account reads rowText exactly.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(listId) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(listId);
        TextView[] row = new TextView[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.tv_account);
                // Every row needs a tv_account view; if several rows match, the last one in child
                // order is clicked.
                if (t.getText().toString().equals(rowText)) {
                    row[0] = t;
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
    }

    private static Dialog limitDialog(PayeeListFragment2 yba) {
        // Clicks the first row's limit link and takes the newest dialog as the limit dialog.
        yba.payeeListBinding.rvList.getChildAt(0).findViewById(R.id.tv_modify_payee_limit).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the next alert and returns its message. */
    private static String awaitAlert() {
        // The message of the first new alert, as a string.
        return shadowOf(awaitAlertDialog()).getMessage().toString();
    }

    /** The messages of every alert shown so far. */
    private static List<String> alerts() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // androidx AlertDialogs are skipped, since they do not extend android.app.AlertDialog.
            if (d instanceof AlertDialog) {
                out.add(shadowOf((AlertDialog) d).getMessage().toString());
            }
        }
        return out;
    }

    /** Waits for the next android.app.AlertDialog (the app's alerts) that is shown. */
    private static AlertDialog awaitAlertDialog() {
        // Counts dialogs shown before waiting so only later ones are scanned: with 3 already
        // shown, the scan starts at index 3, and an alert shown before this call is never
        // returned.
        int seen = ShadowDialog.getShownDialogs().size();
        AlertDialog[] alert = new AlertDialog[1];
        await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Stops at the first new AlertDialog; other new dialogs, such as progress dialogs, are
            // passed over.
            for (int i = seen; i < shown.size() && alert[0] == null; i++) {
                alert[0] = shown.get(i) instanceof AlertDialog ? (AlertDialog) shown.get(i) : null;
            }
            return alert[0] != null;
        });
        return alert[0];
    }
}
