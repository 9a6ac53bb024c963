/*
 * Collects an IMPS person-to-person transfer and hands it to a preview screen. The payee's mobile
 * number, MMID and name come from the fragment arguments, and the from-account comes from
 * AppConfig.accountNumber. The transfer button runs the Saripaar Validator over the annotated
 * fields. On success the amount must parse to a nonzero number; the form values are then bundled
 * into an ImpsPreviewFragment that replaces this one on the back stack. On failure each error is
 * shown on its field.
 */
package app.payee;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentPToPTransactionBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import app.utils.AppConfig;
import app.utils.DecimalInputFilter;

import java.util.List;

public class ImpsTransferFragment extends Fragment implements Validator.ValidationListener {

    public static final String TAG = "SB" + ImpsTransferFragment.class.getSimpleName();
    public FragmentPToPTransactionBinding binding;
    /**
     * Validator checks these annotated fields. The mobile field needs at least 10 characters, and
     * a shorter value shows "10 digit required.".
     */
    @NotEmpty public CustomNonSelectableEditText fromAccountInput;
    @NotEmpty public CustomNonSelectableEditText mmidInput;
    @Length(min = 10, message = "10 digit required.") @NotEmpty public CustomNonSelectableEditText mobileInput;
    @NotEmpty public CustomNonSelectableEditText amountInput;
    public Validator validator;
    /**
     * These are read from the arguments under the keys "mmid", "mobile" and "name". The fragment
     * must be created with arguments, or onCreateView throws.
     */
    public String mmid;
    public String mobileNumber;
    public String payeeName;

    public ImpsTransferFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_p_to_p_transaction,container,false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("IMPS Transfer(P2P)");
        fromAccountInput = binding.etFromAccImps;
        mmidInput = binding.etMmid;
        mobileInput = binding.etMobile;
        amountInput = binding.etTransferAmount;
        mmid = getArguments().getString("mmid");
        mobileNumber = getArguments().getString("mobile");
        payeeName = getArguments().getString("name");
        // Validator(this) finds the annotated fields on this fragment; its result arrives at
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);

        fromAccountInput.setText(AppConfig.accountNumber);
        mmidInput.setText(mmid);
        mobileInput.setText(mobileNumber);

        binding.etTransferAmount.setFilters(new InputFilter[] {new DecimalInputFilter(2)});

        binding.btnFundTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validator.validate();
            }
        });
        return  binding.getRoot();
    }

    @Override
    public void onValidationSucceeded() {
        try {
            // Text that is not a number, such as ".", throws here and reaches the catch below.
            // "0.00" parses to 0 and gets the enter-amount message.
            double amount = Double.parseDouble(binding.etTransferAmount.getText().toString().trim());
            if (amount == 0) {
                Toast.makeText(getActivity(), "Please enter amount.", Toast.LENGTH_SHORT).show();
            } else {
                Fragment fragment = new ImpsPreviewFragment();
                // The amount is passed as the trimmed text, not the parsed double, so "10.50"
                // stays "10.50".
                Bundle bundle = new Bundle();
                bundle.putString("fromAcc",fromAccountInput.getText().toString().trim());
                bundle.putString("mobile",mobileInput.getText().toString().trim());
                bundle.putString("mmid",mmidInput.getText().toString().trim());
                bundle.putString("amount",amountInput.getText().toString().trim());
                bundle.putString("remarks",binding.etRemarks.getText().toString().trim());
                bundle.putString("name",payeeName);
                fragment.setArguments(bundle);
                FragmentTransaction transaction =  getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment);
                // Adding to the back stack lets Back return to this form.
                transaction.addToBackStack(null);
                transaction.commit();

                // The inputs are cleared once the values have been copied into the bundle, so they
                // no longer hold the submitted transfer.
                fromAccountInput.setText("");
                mobileInput.setText("");
                mmidInput.setText("");
                amountInput.setText("");
                binding.etRemarks.setText("");
            }
        } catch (Exception e) {
            // Any exception in the block ends here, so a parse failure and a navigation error both
            // show this same message.
            Toast.makeText(getActivity(), "Please enter valid amount.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error goes to its own field: EditTexts get an inline error, a Spinner's selected
        // view gets one, and any other view falls back to a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof Spinner) {
                ((TextView)((Spinner)view).getSelectedView()).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
