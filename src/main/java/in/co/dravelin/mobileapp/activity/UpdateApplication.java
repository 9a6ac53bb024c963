package in.co.dravelin.mobileapp.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.ActivityUpdateApplicationBinding;

/**
 * Forced update: the server no longer serves this version of the app, so this screen is the end
 * of the road until a newer version is installed.
 */
public class UpdateApplication extends SecurityBreachCheckActivity {

    public ActivityUpdateApplicationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_application);
        setTitle("Please update the application");
    }
}
