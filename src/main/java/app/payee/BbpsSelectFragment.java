/*
 * Shows the bill payment menu. It inflates its layout, sets the action bar title and wires three
 * text views so that each tap builds a new fragment and passes it to AppConfig.replaceFragment,
 * along with the parent fragment manager and the bbps_frame container.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentBbpsSelectBinding;

import app.utils.AppConfig;

public class BbpsSelectFragment extends Fragment
{

    public static final String logTag = "SB" + BbpsSelectFragment.class.getSimpleName();

    // Layout Specific
    public FragmentBbpsSelectBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Layout Specific
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bbps_select, container, false);

        // Change Title
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The host is cast to AppCompatActivity, so this fragment has to be hosted by one that has
        // a support action bar before the title can be set.
        activity.getSupportActionBar().setTitle("Bill Payments");

        binding.tvService.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                BbpsHomeFragment fragment = new BbpsHomeFragment();
                // Each tap creates a new fragment instance. The three handlers differ only in
                // which fragment they pass; the manager, container and flags are the same.
                AppConfig.replaceFragment(fragment, getParentFragmentManager(), R.id.bbps_frame, true, null);
            }
        });

        binding.tvComplaintTrack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                TrackComplaintFragment fragment = new TrackComplaintFragment();
                AppConfig.replaceFragment(fragment, getParentFragmentManager(), R.id.bbps_frame, true, null);
            }
        });

        binding.tvTrackHistory.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                TransactionHistoryFragment fragment = new TransactionHistoryFragment();
                AppConfig.replaceFragment(fragment, getParentFragmentManager(), R.id.bbps_frame, true, null);
            }
        });

        // The binding stays in a field, so its views remain reachable after the root is returned
        // as this fragment's view.
        return binding.getRoot();
    }
}
