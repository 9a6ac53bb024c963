/*
 * Robolectric tests that drive the dashboard's account and service screens through AppDriver
 * helpers. Each test starts with AppDriver.login(), which closes the screens left by the previous
 * test, starts the bank server and logs in on the registered device. The tests then tap tiles and
 * rows, pick accounts and dates, and check toasts, alerts, list rows, downloads and notifications.
 * Server replies arrive on other threads, so checks that depend on them go through
 * AppDriver.await, which idles the main looper until its condition holds or 20 seconds pass.
 * pickDate and read are local helpers for date dialogs and for files behind FileProvider links.
 */
package in.co.dravelin.mobileapp;

import static in.co.dravelin.mobileapp.AppDriver.alert;
import static in.co.dravelin.mobileapp.AppDriver.pickAccount;
import static in.co.dravelin.mobileapp.AppDriver.row;
import static in.co.dravelin.mobileapp.AppDriver.tap;
import static in.co.dravelin.mobileapp.AppDriver.text;
import static in.co.dravelin.mobileapp.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.payee.AccountListFragment;
import app.payee.ChequeTransactionFragment;
import app.payee.ChequebookRequestFragment;
import app.payee.ChequebookStatusFragment;
import app.payee.ComplaintStatusFragment2;
import app.payee.EmailStatementFragment;
import app.payee.EmailStatementFragment2;
import app.payee.FundTransferFragment;
import app.payee.ImpsStatusFragment;
import app.payee.MiniStatementFragment;
import app.payee.RegisterComplaintFragment;
import app.payee.ServiceFragment;
import app.payee.StopChequePaymentFragment;
import app.payee.ViewTransactionFragment;
import in.co.dravelin.mobileapp.activity.DashboardActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @Test
    public void accountsTileShowsBalanceOfPickedAccount() {
        DashboardActivity app = AppDriver.login();
        tap(app, R.id.linear_accounts);
        assertTrue(AppDriver.shown(app, R.id.frame_container) instanceof AccountListFragment);
        tap(app, R.id.btn_view_transaction);
        // Before any account is picked, tapping View Transaction must only toast this message.
        assertEquals("Please select account.", ShadowToast.getTextOfLatestToast());
        // Index 1 is the second row of the account picker, which the assertions below expect to be
        // account 001020000102 with its holder and balance filled in.
        pickAccount(app, R.id.et_account_list, 1);
        assertEquals("001020000102", text(app, R.id.et_account_list));
        assertEquals("Asha Patil", text(app, R.id.et_name));
        // The balance is matched as a substring, with the field's text as the failure message, so
        // digits must appear unbroken but any surrounding formatting may vary.
        assertTrue(text(app, R.id.et_curbal), text(app, R.id.et_curbal).contains("240000"));
        tap(app, R.id.btn_trasfer_money);
        assertTrue(AppDriver.shown(app, R.id.frame_container) instanceof FundTransferFragment);
        // Back pops the transfer screen, and the next tap opens the statement without a toast, so
        // the picked account must survive the round trip.
        app.onBackPressed();
        tap(app, R.id.btn_view_transaction);
        assertTrue(AppDriver.shown(app, R.id.frame_container) instanceof ViewTransactionFragment);
    }

    @Test
    public void servicesRowsOpenTheirScreensOnceAnAccountIsPicked() {
        DashboardActivity app = AppDriver.login();
        tap(app, R.id.linear_service);
        assertTrue(AppDriver.shown(app, R.id.frame_container) instanceof ServiceFragment);
        tap(app, R.id.linear_view_statement);
        assertEquals("Please select account.", ShadowToast.getTextOfLatestToast());
        pickAccount(app, R.id.et_account_list, 0);
        assertEquals("001010000101", text(app, R.id.et_account_list));
        // rows and screens are parallel arrays: tapping rows[i] must show screens[i], so both need
        // the same length and order.
        int[] rows = {R.id.linear_view_statement, R.id.linear_imps_mini_statement, R.id.linear_email_statement,
                R.id.linear_cheque_book_request, R.id.linear_cheque_transaction, R.id.linear_stop_cheque,
                R.id.linear_imps_transaction_status, R.id.linear_cheque_status, R.id.linear_register_complaint,
                R.id.linear_complaint_status, R.id.linear_user_details};
        Class<?>[] screens = {ViewTransactionFragment.class, MiniStatementFragment.class, EmailStatementFragment.class,
                ChequebookRequestFragment.class, ChequeTransactionFragment.class, StopChequePaymentFragment.class,
                ImpsStatusFragment.class, ChequebookStatusFragment.class, RegisterComplaintFragment.class,
                ComplaintStatusFragment2.class, EmailStatementFragment2.class};
        for (int i = 0; i < rows.length; i++) {
            tap(app, rows[i]);
            // The classes are compared exactly, not with instanceof, so a subclass of the expected
            // fragment would fail.
            assertEquals(screens[i], AppDriver.shown(app, R.id.frame_container).getClass());
            // Each screen is popped before the next row, so every tap starts from ServiceFragment.
            app.onBackPressed();
            assertTrue(AppDriver.shown(app, R.id.frame_container) instanceof ServiceFragment);
        }
    }

    @Test
    public void statementShowsLastTransactionsThenADateRangeAndFetchesAnInvoice() {
        DashboardActivity app = AppDriver.login();
        tap(app, R.id.linear_service);
        pickAccount(app, R.id.et_account_list, 0);
        tap(app, R.id.linear_view_statement);
        RecyclerView list = app.findViewById(R.id.rv_view_statement);
        // The first load shows seven seed transactions, with savings interest in the top row.
        AppDriver.await(() -> list.getAdapter().getItemCount() == 7);
        assertTrue(AppDriver.text(row(list, 0)).contains("BY SAVINGS INTEREST"));
        // From six days ago to ten days ago puts From after To, so submitting must raise the
        // ordering alert.
        pickDate(app, R.id.et_from_date, 6);
        pickDate(app, R.id.et_to_date, 10);
        tap(app, R.id.btn_tran_submit);
        assertEquals("To Date must be after From Date!", alert());
        // Swapping the ends gives a valid range of ten to six days ago, which narrows the list to
        // two rows with the IMPS transfer on top.
        pickDate(app, R.id.et_from_date, 10);
        pickDate(app, R.id.et_to_date, 6);
        tap(app, R.id.btn_tran_submit);
        AppDriver.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(AppDriver.text(row(list, 0)).contains("TO IMPS/P2A/512345678901/Sanjay Rao"));
        row(list, 0).findViewById(R.id.ivDownload).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ViewTransactionFragment screen = (ViewTransactionFragment) AppDriver.shown(app, R.id.frame_container);
        // The id stays -1 until the fragment has queued the invoice request, and only then can the
        // request be looked up through the shadow DownloadManager.
        AppDriver.await(() -> screen.downloadId != -1);
        String link = shadowOf(shadowOf(downloads).getRequest(screen.downloadId)).getUri().toString();
        assertTrue(link, link.matches(".*/files/invoice-.*\\.pdf"));
        // The completion broadcast is sent by hand with the queued id, and shown() idles the
        // looper so the receiver's toast is posted before it is read.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, screen.downloadId));
        AppDriver.shown(app, R.id.frame_container);
        assertEquals("Transaction invoice Downloaded...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void impsMiniStatementListsImpsTransfers() {
        DashboardActivity app = AppDriver.login();
        tap(app, R.id.linear_service);
        pickAccount(app, R.id.et_account_list, 0);
        tap(app, R.id.linear_imps_mini_statement);
        RecyclerView list = app.findViewById(R.id.rv_mini_statement);
        // Only the adapter is awaited, and the count is checked once, so the row has to be present
        // as soon as the adapter is set.
        AppDriver.await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        String shown = AppDriver.text(row(list, 0));
        assertTrue(shown, shown.contains("Sanjay Rao") && shown.contains("512345678901") && shown.contains("2500.00"));
        app.onBackPressed();
        // The second account has no IMPS transfers, so the same tap must end in an alert instead
        // of a list.
        pickAccount(app, R.id.et_account_list, 1);
        tap(app, R.id.linear_imps_mini_statement);
        AppDriver.await(() -> "No IMPS transactions found for this account.".equals(alert()));
    }

    @Test
    public void emailStatementIsMailedOrSavedAsAFile() {
        DashboardActivity app = AppDriver.login();
        tap(app, R.id.linear_service);
        pickAccount(app, R.id.et_account_list, 0);
        tap(app, R.id.linear_email_statement);
        assertEquals("001010000101", text(app, R.id.tv_acc_number));
        pickDate(app, R.id.et_from_date_email_statement, 30);
        pickDate(app, R.id.et_to_date_email_statement, 0);
        // This malformed address must be refused with the toast before the valid one is tried.
        type(app, R.id.et_email_id, "asha@mail");
        tap(app, R.id.btn_submit_email_statement);
        assertEquals("Please enter email-ID.", ShadowToast.getTextOfLatestToast());
        type(app, R.id.et_email_id, "asha.p@mail.example.co.in");
        tap(app, R.id.btn_submit_email_statement);
        AppDriver.await(() -> alert() != null && alert().contains("has been sent to asha.p@mail.example.co.in"));
        pickDate(app, R.id.et_from_date_email_statement, 30);
        pickDate(app, R.id.et_to_date_email_statement, 0);
        // With the CSV option chosen, the same submit saves a file to Downloads instead of mailing
        // the statement.
        tap(app, R.id.rb_csv);
        tap(app, R.id.btn_submit_email_statement);
        AppDriver.await(() -> alert() != null && alert().contains("File save in Downloads folder."));
        // A further 100 ms of looper time runs work posted with a delay, so the viewer activity
        // has been started before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The started intent carries the viewing intent in EXTRA_INTENT, as a chooser does, and
        // that intent holds the saved file's URI and type.
        Intent view = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/csv", view.getType());
        assertTrue(read(view.getData()).contains("BY SAVINGS INTEREST"));
    }

    @Test
    public void smartStatementUsesItsOwnAccountPicker() {
        DashboardActivity app = AppDriver.login();
        tap(app, R.id.linear_service);
        // The smart statement row opens without an account picked on ServiceFragment, because this
        // screen has its own account field.
        tap(app, R.id.linear_user_details);
        assertTrue(AppDriver.shown(app, R.id.frame_container) instanceof EmailStatementFragment2);
        pickAccount(app, R.id.et_account_list, 1);
        pickDate(app, R.id.et_from_date_email_statement, 30);
        pickDate(app, R.id.et_to_date_email_statement, 0);
        type(app, R.id.et_email_id, "Asha@Mail.example.co.in");
        tap(app, R.id.btn_submit_email_statement);
        // substring(8) of "001020000102" is "0102", so the alert must contain the account's last
        // four digits and the address with its mixed case kept.
        AppDriver.await(() -> alert() != null && alert().contains("001020000102".substring(8)) && alert().contains("Asha@Mail.example.co.in"));
        tap(app, R.id.rb_email);
        tap(app, R.id.btn_submit_email_statement);
        // The saved message comes only after the file is written, 3 seconds after the reply.
        AppDriver.await(() -> {
            // Idling inside the condition moves the looper clock forward three seconds on every
            // poll, which a plain idle() in await would not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return alert() != null && alert().contains("File save in Downloads folder.");
        });
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification reports the saved PDF, and its content intent wraps the
        // viewer intent the same way the CSV case does.
        Notification notice = shadowOf(notices).getAllNotifications().get(0);
        assertEquals("EmailStatement.pdf is Downloaded.", notice.extras.getString(Notification.EXTRA_TEXT));
        Intent view = shadowOf(notice.contentIntent).getSavedIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        // Every PDF file begins with "%PDF", so this shows the saved file is a PDF document.
        assertTrue(read(view.getData()).startsWith("%PDF"));
    }

    /** Taps the date field and picks the day that many days before today. */
    static void pickDate(DashboardActivity app, int fieldId, int daysAgo) {
        tap(app, fieldId);
        Calendar day = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so thirty days ago is correct on any
        // test date.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // The tap must have opened a DatePickerDialog, or this cast throws.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button runs the app's date listener, and idling afterwards lets the field
        // text update before the caller goes on.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.shown(app, R.id.frame_container);
    }

    /** The file behind the app's FileProvider link (external-path "external_files" = external storage). */
    static String read(Uri uri) {
        try {
            // Drops the "external_files" root from the URI path and resolves the rest under the
            // external storage directory that AppDriver.device set.
            File file = new File(Environment.getExternalStorageDirectory(), uri.getPath().replaceFirst("^/external_files/", ""));
            // ISO-8859-1 turns each byte into exactly one char, so binary PDF content reads
            // without decoding errors and its header can be matched.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            // The checked exception is wrapped so read can be called inside assertions.
            throw new IllegalStateException(e);
        }
    }
}
