/*
 * Shows a failed-transaction screen with the reason passed in the "ResponseMessage" argument and
 * sends the user home from every exit. While its view exists, it registers with DashboardActivity
 * as the back-stack listener, so a pop there calls onFragmentPopped. The home icon, close icon and
 * home button all lead to the same navigateHome. The action bar is hidden while this screen is
 * built and shown again by navigateHome.
 */
package app.payee;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.activity.DashboardActivity;
import in.co.dravelin.mobileapp.databinding.FragmentFailedTransactionBinding;

public class FailedTransactionFragment extends Fragment implements DashboardActivity.BackStackListener {

    public static final String TAG = "SB" + FailedTransactionFragment.class.getSimpleName();

    public FragmentFailedTransactionBinding binding;

    public LoadingDialog loadingDialog;
    public ResponseDecryptor decrypter;

    /**
     * Set in onAttach, which runs before onCreateView, so it is non-null when the view is built.
     */
    public Context context;

    public String responseMessage = "";
    public String refNumber = "";
    public String amount = "";
    public String date = "";
    public String status = "";
    public String utrNumber = "";
    public String payeeName = "";
    public String remark = "";

    public FailedTransactionFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_failed_transaction, container, false);

        // Requires an arguments bundle; if the "ResponseMessage" key is missing, getString returns
        // null for the reason text.
        responseMessage = getArguments().getString("ResponseMessage");

        ((AppCompatActivity) context).getSupportActionBar().hide();
        ((DashboardActivity) getActivity()).setBackStackListener(this);

        loadingDialog = new LoadingDialog(context);
        decrypter = new ResponseDecryptor();

        binding.tvTransactionReason.setText(responseMessage);

        binding.ivHome.setOnClickListener(this::onHomeClicked);

        binding.ivClose.setOnClickListener(this::onCloseClicked);

        binding.btnHome.setOnClickListener(this::onHomeButtonClicked);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clears the listener set in onCreateView, so DashboardActivity no longer calls back into
        // this fragment once its view is gone.
        super.onDestroyView();

        ((DashboardActivity) getActivity()).clearBackStackListener();
    }

    @Override
    public void onFragmentPopped() {
        navigateHome();
    }

    private void onHomeClicked(@NonNull View view) {
        navigateHome();
    }

    private void onCloseClicked(@NonNull View view) {
        navigateHome();
    }

    private void onHomeButtonClicked(@NonNull View view) {
        navigateHome();
    }

    /**
     * Popping an entry with POP_BACK_STACK_INCLUSIVE also pops every entry above it. The request
     * for index 0 therefore asks to clear the whole back stack. Pops are queued rather than run at
     * once.
     */
    public final void navigateHome() {
        ((AppCompatActivity) context).getSupportActionBar().show();
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();

        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {

            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(i).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }
}
