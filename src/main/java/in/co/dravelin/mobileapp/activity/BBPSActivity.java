/*
 * Creates the bill payment host screen, keeps it out of screenshots and places the first fragment
 * once.
 */
package in.co.dravelin.mobileapp.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.payee.BbpsSelectFragment;
import app.utils.AppConfig;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.BbpsActivityLayoutBinding;

/**
 * Host of the bill payment screens: BbpsSelectFragment first in bbps_frame, under the action bar
 * that the BBPS fragments title.
 */
public class BBPSActivity extends SecurityBreachCheckActivity {

    public BbpsActivityLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.bbps_activity_layout);
        setSupportActionBar(binding.bbpsToolbar);
        // On recreation the fragment manager restores the fragment that was shown, so adding it
        // again would stack a second one.
        if (savedInstanceState == null) {
            AppConfig.replaceFragment(new BbpsSelectFragment(), getSupportFragmentManager(), R.id.bbps_frame, false, null);
        }
    }
}
