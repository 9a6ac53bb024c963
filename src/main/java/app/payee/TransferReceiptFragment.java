/*
 * Shows the receipt of a completed transfer and lets the user download and share its invoice.
 * onCreateView fills the labels from the fragment arguments plus the current date and time. It
 * also registers downloadReceiver for download completions and sets itself as the activity's
 * back-stack listener; onDestroyView undoes both. downloadInvoice enqueues the invoice link with
 * DownloadManager and records downloadId, filePath and downloaded. onShareClick and
 * downloadReceiver read that state to share a finished file through FileProvider, or to defer the
 * share until the matching download completes. Home, close and a popped back stack all end in
 * returnHome.
 */
package app.payee;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.activity.DashboardActivity;
import in.co.dravelin.mobileapp.databinding.FragmentSuccessTransactionBinding;

import app.logging.Logger;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TransferReceiptFragment extends Fragment implements DashboardActivity.BackStackListener {

	public static final String TAG = "SB" + TransferReceiptFragment.class.getSimpleName();

	//UI
	public FragmentSuccessTransactionBinding binding;

	//Util Objects
	public Context context;
	public ResponseDecryptor cipher;
	public LoadingDialog progressDialog;
	/**
	 * -1 means no download has been enqueued yet; downloadInvoice replaces it with the id
	 * DownloadManager returns.
	 */
	public long downloadId = -1;
	/**
	 * Set when share is tapped before any download exists or while the current one is unfinished.
	 * The receiver then opens the share chooser once that download finishes.
	 */
	public boolean sharePending = false;
	/**
	 * Set true only after the receiver sees the current downloadId finish with STATUS_SUCCESSFUL;
	 * each new enqueue resets it.
	 */
	public boolean downloaded = false;
	/**
	 * The path where the file is expected in the public Downloads directory, built by
	 * downloadInvoice from the same name it gives DownloadManager.
	 */
	public String filePath = "";

	//Data Variables
	public String fromAccount = "";
	public String payerName = "";
	public String toAccountNo = "";
	public String amount = "";
	public String remark = "";
	public String transferMode = "";
	/**
	 * Only a non-empty link starting with "http" is downloaded; see downloadInvoice.
	 */
	public String invoiceLink = "";
	public String date = "";
	public String time = "";

	public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Completion broadcasts can arrive for other downloads, so the id is compared with
			// downloadId. The stored status is also checked, since a completion broadcast alone
			// does not show that the download succeeded.
			long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			Log.e("onDownloadComplete", "onReceive: download completed!!! ===>>> " + reference);
			if (downloadId == reference && isDownloadSuccessful(context, reference)) {
				downloaded = true;
				Toast.makeText(context, "Invoice Downloaded Successfully.", Toast.LENGTH_SHORT).show();
			}

			// Runs after the flag update, so a deferred share fires in the same broadcast that
			// marks the download done.
			if (downloaded && sharePending) {
				sharePending = false;
				File file = new File(filePath);
				// The authority must match a FileProvider declared for the app, otherwise
				// getUriForFile throws.
				Uri contentUri = FileProvider.getUriForFile(requireContext(), "in.co.dravelin.mobileapp.provider", file);
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("application/pdf");
				shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
				// The read-permission flag lets the app chosen in the share sheet open the content
				// URI.
				shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(Intent.createChooser(shareIntent, "Share Detail"));
			}
		}
	};

	private boolean isDownloadSuccessful(Context context, long id) {
		// 0 matches no DownloadManager status constant, so this and isDownloadInProgress both
		// answer false when the status cannot be read.
		return downloadStatus(context, id) == DownloadManager.STATUS_SUCCESSFUL;
	}

	/** The download's COLUMN_STATUS, or 0 when the service, the row or the column is missing. */
	private int downloadStatus(Context context, long id) {
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		if (manager == null) {
			return 0;
		}
		// try-with-resources accepts a null cursor, which falls through to return 0.
		try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
			if (cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
				return index >= 0 ? cursor.getInt(index) : 0;
			}
		}
		return 0;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_success_transaction, container, false);
		// Registered on each view creation and unregistered in onDestroyView, so the two calls must stay
		// paired.
		ContextCompat.registerReceiver(getActivity(), downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
		((AppCompatActivity) context).getSupportActionBar().hide();
		((DashboardActivity) getActivity()).setBackStackListener(this);

		//Getting data from arguments
		fromAccount = getArguments().getString("fromAcc");
		// Requires arguments to be set; any absent key yields null for that label.
		payerName = getArguments().getString("name");
		toAccountNo = getArguments().getString("toAccNo");
		amount = getArguments().getString("amount");
		remark = getArguments().getString("remark");
		transferMode = getArguments().getString("type");
		invoiceLink = getArguments().getString("TRAN_INVOICE_LINK");

		// Date and time are taken when the screen opens, not from the transfer, and use the
		// device's default locale.
		date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
		time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());

		progressDialog = new LoadingDialog(context);
		cipher = new ResponseDecryptor();

		binding.tvFrom.setText(fromAccount);
		binding.tvToAccount.setText(toAccountNo);
		binding.tvName.setText(payerName);
		binding.tvAmount.setText(amount);
		binding.tvRemark.setText(remark);
		binding.tvMode.setText(transferMode);
		binding.tvDate.setText(date);
		binding.tvTime.setText(time);

		binding.ivHome.setOnClickListener(v-> onHomeClick(v));
		binding.ivClose.setOnClickListener(v-> onCloseClick(v));
		binding.fabShare.setOnClickListener(v-> onShareClick(v));
		binding.fabDownload.setOnClickListener(v-> onDownloadClick(v));

		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getActivity().unregisterReceiver(downloadReceiver); // unregister broadcast receiver
		((DashboardActivity) getActivity()).clearBackStackListener();
	}

	private void onHomeClick(View view) {
		returnHome();
	}

	private void onCloseClick(View view) {
		returnHome();
	}

	private void onShareClick(View view) {
		// Three cases: no download yet starts one and defers the share, a finished download shares
		// the existing file, and an unfinished download defers the share, enqueuing a new download
		// only when the current one is no longer running.
		if (downloadId == -1) {
			sharePending = true; // share once the download started below completes
		} else if (downloaded) {
			File file = new File(filePath);
			Uri contentUri = FileProvider.getUriForFile(requireContext(), "in.co.dravelin.mobileapp.provider", file);
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("application/pdf");
			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(Intent.createChooser(shareIntent, "Share Detail"));
			return;
		} else {
			sharePending = true; // share once the current or a new download completes
			// A pending, running or paused download will still broadcast on completion, so setting
			// the flag is enough. A failed or unreadable one falls through to a fresh enqueue.
			if (isDownloadInProgress(requireContext(), downloadId)) {
				return;
			}
		}
		// Reached from both deferring branches. If the link is unusable no download starts and
		// sharePending stays set.
		downloadInvoice(invoiceLink);
	}

	private boolean isDownloadInProgress(Context context, long id) {
		int status = downloadStatus(context, id);
		return status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
				|| status == DownloadManager.STATUS_PAUSED;
	}

	private void onDownloadClick(View view) {
		downloadInvoice(invoiceLink);
	}

	/**
	 * Shows the action bar that onCreateView hid, then pops the fragment back stack.
	 */
	public final void returnHome() {
		((AppCompatActivity) context).getSupportActionBar().show();
		FragmentManager fm = requireActivity().getSupportFragmentManager();
		for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
			if (fm.getBackStackEntryCount() > 0) {
				// Flag 1 is POP_BACK_STACK_INCLUSIVE, so popping entry 0 removes that entry and
				// every entry above it.
				fm.popBackStack(fm.getBackStackEntryAt(i).getId(), 1);
			}
		}
	}

	public final void downloadInvoice(String invoiceLink) {
		// An empty, null or non-http link only shows a toast and leaves downloadId and filePath
		// unchanged.
		if (!TextUtils.isEmpty(invoiceLink) && invoiceLink.startsWith("http")) {
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(invoiceLink));
			request.setDescription("Downloading Statement " + invoiceLink.substring(invoiceLink.lastIndexOf('/') + 1));
			request.setTitle("Downloading Statement");

			request.allowScanningByMediaScanner();
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

			// The file name is the current epoch milliseconds followed by the link's last path
			// segment. For example, a link ending in /r42.pdf at 1700000000000 ms gives
			// 1700000000000r42.pdf, so repeated downloads of one link get different names.
			String timeStamp = Calendar.getInstance().getTimeInMillis() + invoiceLink.substring(invoiceLink.lastIndexOf('/') + 1);
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, timeStamp);
			filePath = "";
			// Built from the same name as the destination above, so a share points at the file
			// DownloadManager writes.
			filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/"+timeStamp;

			DownloadManager manager = (DownloadManager) requireActivity().getSystemService(Context.DOWNLOAD_SERVICE);
			downloadId = -1;
			// The new id replaces the old one, so a completion broadcast for an earlier download
			// no longer matches.
			downloadId = manager.enqueue(request);
			Logger.log("onReceive: download started!!! ===> " + downloadId);
			// Reset after enqueueing, so a share tapped now is deferred instead of sending the
			// previous file.
			downloaded = false;
			Toast.makeText(this.context, "Download Started.", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.context, "Transaction invoice not available!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFragmentPopped() {
		// A popped back stack returns home the same way the home and close buttons do.
		returnHome();
	}
}
