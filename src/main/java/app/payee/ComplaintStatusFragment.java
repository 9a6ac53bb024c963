/*
 * Shows the complaint-status screen under the title "Complaint Status" with one way out. The
 * dashboard button starts DashboardActivity and finishes the hosting activity.
 */
package app.payee;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.activity.DashboardActivity;
import in.co.dravelin.mobileapp.databinding.BbpsTrackComplaintStatusFragmentBinding;

public class ComplaintStatusFragment extends Fragment {

    public static final String TAG = "SB" + ComplaintStatusFragment.class.getSimpleName();

    /**
     * Assigned in onCreateView; the bound layout must contain btnDashboard for the click listener.
     */
    public BbpsTrackComplaintStatusFragmentBinding binding;

    public ComplaintStatusFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.bbps_track_complaint_status_fragment, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Complaint Status");

        binding.btnDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish after startActivity removes the hosting activity, so Back from
                // the dashboard does not return to this screen.
                Intent intent = new Intent(requireActivity(), DashboardActivity.class);
                startActivity(intent);
                requireActivity().finish();
            }
        });

        return binding.getRoot();
    }
}
