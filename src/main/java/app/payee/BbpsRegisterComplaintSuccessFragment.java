/*
 * Shows the complaint-status screen and sets its title on the host activity's action bar. The
 * dashboard button starts DashboardActivity and then finishes the activity that hosts this
 * fragment, so pressing back on the dashboard does not return to the complaint flow.
 */
package app.payee;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.activity.DashboardActivity;
import in.co.dravelin.mobileapp.databinding.BbpsRegisterComplaintSuccessFragmentBinding;

public class BbpsRegisterComplaintSuccessFragment extends Fragment {

    public static final String TAG = "SB" + BbpsRegisterComplaintSuccessFragment.class.getSimpleName();

    public BbpsRegisterComplaintSuccessFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bbps_register_complaint_success_fragment, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Complaint Status");
        binding.btnDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireActivity throws instead of returning null if the fragment is detached, so
                // a click after detachment fails immediately rather than passing a null context to
                // the Intent.
                Intent intent = new Intent(requireActivity(), DashboardActivity.class);
                BbpsRegisterComplaintSuccessFragment.this.startActivity(intent);
                // The new activity is started first, while the current one is still alive. The
                // current one is finished after that, which removes it from the task.
                BbpsRegisterComplaintSuccessFragment.this.requireActivity().finish();
            }
        });
        return binding.getRoot();
    }
}
