/*
 * Lets the user choose a complaint type and submit. Submitting replaces the content of bbps_frame
 * with a new ComplaintStatusFragment. The spinner is filled from a one-item list, "Transaction",
 * and the title is set to "Track Complaint".
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.utils.AppConfig;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.BbpsTrackComplaintFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class TrackComplaintFragment extends Fragment {

    public static final String TAG = "SB" + TrackComplaintFragment.class.getSimpleName();

    public BbpsTrackComplaintFragmentBinding binding;

    public TrackComplaintFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.bbps_track_complaint_fragment, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Track Complaint");

        // With a single entry, the spinner always has "Transaction" selected.
        List<String> complaintList = new ArrayList<>();
        complaintList.add("Transaction");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item
                , complaintList);
        // The closed spinner and its drop-down rows use separate platform layouts.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnComplaintType.setAdapter(adapter);

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click creates a fresh ComplaintStatusFragment and places it through the
                // manager that holds this fragment.
                AppConfig.replaceFragment(new ComplaintStatusFragment(), getParentFragmentManager(), R.id.bbps_frame
                        , true, null);
            }
        });

        return binding.getRoot();
    }
}
