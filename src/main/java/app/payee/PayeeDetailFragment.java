/*
 * Shows the details of one payee that is passed in as JSON. The arguments give PAYEE_TYPE and
 * PAYEE_LIST. The list is parsed with Gson into Payee objects, and only the first element is
 * shown. Name, account number, limit and IFSC are always written. Bank, branch, code, email and
 * mobile are written only when non-empty, so otherwise the layout's default text stays.
 */
package app.payee;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentPayeeDetailBinding;

import app.models.Payee;

import java.lang.reflect.Type;
import java.util.List;

public class PayeeDetailFragment extends Fragment {

    public FragmentPayeeDetailBinding binding;
    public String payeeType;
    public List<Payee> payeeArrayData;
    public String mJson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payee_detail,container,false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Payee List");

        payeeType = getArguments().getString("PAYEE_TYPE");
        mJson = getArguments().getString("PAYEE_LIST");

        // A null or empty list throws here and is only logged. The remaining
        // fields then keep their layout defaults.
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<Payee>, so Gson builds
            // Payee objects instead of generic maps.
            Type type = new TypeToken<List<Payee>>(){}.getType();
            payeeArrayData = gson.fromJson(mJson, type);
            binding.tvPayeeName.setText(payeeArrayData.get(0).getPayeeName());
            binding.tvAccNumber.setText(payeeArrayData.get(0).getAccNo());
            binding.tvPayeeLimit.setText(payeeArrayData.get(0).getLimit());
            binding.tvIfsc.setText(payeeArrayData.get(0).getIfsc());
            // TextUtils.isEmpty is true for both null and "", so either value leaves the field's
            // existing text in place.
            if (!TextUtils.isEmpty(payeeArrayData.get(0).getBankName())) {
                binding.tvBankName.setText(payeeArrayData.get(0).getBankName());
            }

            if (!TextUtils.isEmpty(payeeArrayData.get(0).getBranchName())) {
                binding.tvBranchName.setText(payeeArrayData.get(0).getBranchName());
            }

            if (!TextUtils.isEmpty(payeeArrayData.get(0).getCode())) {
                binding.tvCode.setText(payeeArrayData.get(0).getCode());
            }

            if (!TextUtils.isEmpty(payeeArrayData.get(0).getEmail())) {
                binding.tvEmail.setText(payeeArrayData.get(0).getEmail());
            }

            if (!TextUtils.isEmpty(payeeArrayData.get(0).getMobile())) {
                binding.tvMobile.setText(payeeArrayData.get(0).getMobile());
            }

        } catch (Exception e) {
            // Any failure in parsing or binding is only printed; the view is still returned with
            // whatever fields were set before the error.
            e.printStackTrace();
        }

        return binding.getRoot();
    }
}
