/*
 * Opens a plain page screen and loads the URL passed in the intent into its web view.
 */
package in.co.dravelin.mobileapp.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.ActivityExtraBinding;

/**
 * Shows the web page of the "URL" extra, such as the terms and conditions.
 */
public class ExtraActivity extends SecurityBreachCheckActivity {

    public ActivityExtraBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_extra);
        // With a WebViewClient set, links followed in the page open inside this view instead of in
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
