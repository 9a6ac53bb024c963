/*
 * Shows the register-complaint form. Each of its three spinners gets a one-entry list through an
 * adapter that uses the platform's simple spinner layouts. The submit button opens the success
 * screen in the bbps_frame container.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.BbpsRegisterComplaintFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import app.utils.AppConfig;

public class BbpsRegisterComplaintFragment extends Fragment {

    /**
     * Tag built by prefixing "SB" to the class's simple name.
     */
    public static final String TAG = "SB" + BbpsRegisterComplaintFragment.class.getSimpleName();
    public BbpsRegisterComplaintFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with attachToParent set to false because the fragment manager adds the returned
        // root to the container itself. Attaching it here as well would give the view a parent
        // twice.
        binding = DataBindingUtil.inflate(inflater, R.layout.bbps_register_complaint_fragment, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Register Complaint");
        //Complaint Type
        List<String> complaintList = new ArrayList<>();
        complaintList.add("Service");
        // The adapter uses the platform's collapsed-item layout, and the drop-down layout is set
        // on the next line. With a one-item list the spinner shows "Service" and offers no other
        // choice.
        ArrayAdapter<String> complaintAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, complaintList);
        complaintAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnComplaintType.setAdapter(complaintAdapter);
        //Complaint Against
        List<String> agentList = new ArrayList<>();
        // Same adapter pattern as above, with a single "Agent" entry.
        agentList.add("Agent");
        ArrayAdapter<String> agentAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, agentList);
        agentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnComplaintAgainst.setAdapter(agentAdapter);
        //Complaint Reason
        List<String> reasonList = new ArrayList<>();
        // The reason spinner holds only the placeholder text "Select".
        reasonList.add("Select");
        ArrayAdapter<String> reasonAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, reasonList);
        reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnComplaintReason.setAdapter(reasonAdapter);

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the contents of bbps_frame through the parent fragment manager. The
                // true and null arguments are passed to AppConfig.replaceFragment as given.
                AppConfig.replaceFragment(new BbpsRegisterComplaintSuccessFragment(), getParentFragmentManager(), R.id.bbps_frame, true, null);
            }
        });

        // The binding root becomes this fragment's view.
        return binding.getRoot();
    }
}
