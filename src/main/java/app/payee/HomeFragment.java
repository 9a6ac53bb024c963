/*
 * Builds the home screen. It wires the tile click handlers and loads a rotating banner strip.
 * Unless the NEW_FEATURE preference is already "1", it also loads a new-features panel. Both loads
 * send JSON requests through ApiClient and decode the replies with the shared ResponseDecryptor. A
 * successful banner reply fills bannersList, which showBanners hands to the pager adapter before
 * startBannerTimer starts a Timer. The Timer's background ticks are posted through a Handler to
 * advanceBanner. Tile clicks choose a destination fragment and place it in frame_container, while
 * onDestroy cancels the timer and clears the back stack.
 */
package app.payee;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.BannerAdapter;
import app.adapters.NewFeatureAdapter;
import app.bbps.otp.ChangePinDialog;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.activity.BBPSActivity;
import in.co.dravelin.mobileapp.databinding.FragmentHomeDesignBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.models.BannerItem;
import app.models.NewFeatureItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import app.logging.Logger;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.PreferenceHelper;
import app.utils.ResponseDecryptor;
import okhttp3.ResponseBody;

/**
 * Fragment to show content of Home page
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * The data binding of this fragment
     */
    public FragmentHomeDesignBinding binding;
    public Fragment fragment = null;

    /**
     * Index of the banner page last requested from the pager. advanceBanner moves it forward and
     * resets it to 0 once it reaches the list size.
     */
    public int counter = 0;
    /**
     * Background timer that drives banner rotation. startBannerTimer creates it, so it stays null
     * until a banner reply succeeds, and onDestroy cancels it.
     */
    public Timer slideTimer;
    /**
     * Created in startBannerTimer on the calling thread. The timer thread posts slideRunnable
     * through it, so advanceBanner runs on that thread's looper instead of on the Timer thread.
     */
    public Handler handler;
    public Runnable slideRunnable;
    public ResponseDecryptor decryptor;
    /**
     * Null until the first successful banner reply. advanceBanner reads its size, and it only runs
     * after showBanners has started the timer, so by then the list is set.
     */
    public List<BannerItem> bannersList;

    /**
     * Shown only while the new-features request is outstanding. The banner request runs without
     * it.
     */
    public LoadingDialog loader;

    /**
     * Runs once per timer tick, delivered through the handler. It moves the pager one page forward
     * with animation and wraps back to the first page when the end is passed.
     */
    private void advanceBanner() {
        // inc banner index and update view
        counter++;
        binding.viewpager.setCurrentItem(counter, true);
        binding.viewpager.setCurrentItem(counter);

        // Check if needs to reset banner
        if (counter >= bannersList.size()) {
            counter = 0;
            binding.viewpager.setCurrentItem(counter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_design, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        // AppConfig.userName is read once, when the view is created. A later change to it appears
        // only when the view is rebuilt.
        binding.userNameView.setText("Explore Mobile Banking"+"\n"+ AppConfig.userName);

        // Every tile shares this fragment as its listener, and onClick tells them apart by view
        // id.
        binding.linearAccounts.setOnClickListener(this);
        binding.linearMmid.setOnClickListener(this);
        binding.linearFundTransfer.setOnClickListener(this);
        binding.linearService.setOnClickListener(this);
        binding.linearBranchLocator.setOnClickListener(this);
        binding.linearBhimUpi.setOnClickListener(this);
        binding.linearBillPayment.setOnClickListener(this);

        binding.lienarCardServices.setOnClickListener(this);
        binding.linearManagePayee.setOnClickListener(this);
        loader = new LoadingDialog(getActivity());
        decryptor = new ResponseDecryptor();
        // A stored "1" means the user already dismissed the feature panel with OK, so the panel is
        // hidden and no request is sent. Otherwise a non-cancelable loader blocks input until the
        // response or failure path in loadNewFeatures dismisses it.
        if(PreferenceHelper.getPreference(getActivity(),"NEW_FEATURE").equals("1")){
            binding.frameNewFeature.setVisibility(View.GONE);
        }else {
            loader.setCancelable(false);
            loader.setMessage("Please wait..");
            loader.show();
            loadNewFeatures();
        }
        // The banners load whatever the panel state is. The two requests run independently, each
        // with its own reference number.
        loadBanners();
        // Setting a listener, even an empty one, makes the panel clickable. Taps on it are then
        // consumed instead of reaching the views behind it.
        binding.frameNewFeature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing "1" makes the check above hide the panel and skip its request each time
                // this view is created later.
                PreferenceHelper.setPreference(getActivity(),"NEW_FEATURE", "1");
                binding.frameNewFeature.setVisibility(View.GONE);
            }
        });

        // When AppConfig.showCloseDialog is set, a dialog that cannot be cancelled forces a
        // choice. One button finishes the activity; the other clears the back stack and opens
        // ChangePinDialog on the activity's fragment manager.
        if (AppConfig.showCloseDialog) {					//Dialog Open
            new AlertDialog.Builder(getContext())
                    .setMessage(AppConfig.closeDialogMessage)
                    .setNegativeButton("Close App", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    })
                    .setPositiveButton("Change password", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The stacked screens are cleared first, so the PIN dialog opens over
                            // this home screen.
                            popBackStackIfAny();
                            ChangePinDialog changePinDialog = new ChangePinDialog();
                            changePinDialog.show(getActivity().getSupportFragmentManager(), null);
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null when no banner reply ever succeeded. Cancelling it stops further ticks
        // from posting to the handler.
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        // When state has not been saved, all stacked fragments are popped, leaving this screen as
        // the base.
        if (!getParentFragmentManager().isStateSaved()) {
            popBackStackIfAny();
        }
    }


    /**
     * Sends GetNewFeatureDetails with a fresh reference number and the bank id. The callback
     * checks the echoed reference first, then whether the session has expired, then whether Status
     * is "1"; only "1" fills the feature list, and any other status shows the server message. This
     * method owns dismissing the loader that onCreateView showed.
     */
    public final void loadNewFeatures() {
        try {
            // Kept in a local variable so the callback can compare it with the REQ_REF_NUM echoed
            // in the reply.
            String reqRef = AppConfig.generateRefNum();
            JSONObject requestJSON = new JSONObject();
            requestJSON.put("function", "GetNewFeatureDetails");
            requestJSON.put("REQ_REF_NUM", reqRef);

            JSONObject parameterJSON = new JSONObject();
            parameterJSON.put("ArgBankId", AppConfig.bankId);
            requestJSON.putOpt("parameter", parameterJSON);

            String stringRequestJSON = requestJSON.toString();
            Logger.log(stringRequestJSON);

            // The session and device values from AppConfig travel as separate arguments next to
            // the JSON body. The callback is constructed with the current activity.
            ApiClient.getInstance().sendRequest(getActivity(), stringRequestJSON, AppConfig.publicKey,
                    AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei,
                    AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            // A transport failure hides the loader. Any message comes from the
                            // base ApiCallback handling that runs first.
                            loader.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String stringResponse = response.body().string();
                                String stringResponseJSON = decryptor.decrypt(stringResponse);
                                Logger.log(stringResponseJSON);
                                // The loader is dismissed once decryption succeeds and before
                                // parsing. A later JSON error therefore reaches the catch with the
                                // loader already hidden, and the catch's own dismiss covers
                                // failures that happen before this line.
                                loader.dismiss();

                                JSONObject responseJSON = new JSONObject(stringResponseJSON);
                                // A reference mismatch is handled like an expired session and
                                // shows the default session-expired alert.
                                if (AppConfig.isRefNumMismatch(responseJSON.getString("REQ_REF_NUM"), reqRef)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(responseJSON.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), responseJSON.getString("ResponseMessage"));
                                } else if (responseJSON.getString("Status").equals("1")) {
                                    JSONArray responseJSONArray = responseJSON.getJSONArray("ResponseJSON");
                                    List<NewFeatureItem> newfeature = new ArrayList<>();
                                    // Each VERSION/DESCRIPTION pair becomes one NewFeatureItem, in
                                    // array order. A missing key throws into the catch below, and
                                    // an empty array produces an empty list.
                                    for (int index = 0; index < responseJSONArray.length(); index++) {
                                        JSONObject featureJSON = responseJSONArray.getJSONObject(index);
                                        NewFeatureItem newFeatureItem = new NewFeatureItem();
                                        newFeatureItem.setVersion(featureJSON.getString("VERSION"));
                                        newFeatureItem.setDescription(featureJSON.getString("DESCRIPTION"));
                                        newfeature.add(newFeatureItem);
                                    }
                                    // The list's size does not depend on its content, so fixed
                                    // size is set before the layout manager and adapter are
                                    // attached.
                                    binding.tvNewFeature.setHasFixedSize(true);
                                    binding.tvNewFeature.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    binding.tvNewFeature.setAdapter(new NewFeatureAdapter(getActivity(), newfeature));
                                } else {
                                    AlertHelper.showMessage(getActivity(), responseJSON.getString("ResponseMessage"));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                loader.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception e) {
            // Covers failures while building or sending the request, so the loader does not stay
            // up with nothing in flight.
            e.printStackTrace();
            loader.dismiss();
        }
    }

    /**
     * The timer starts after a 2000 ms delay and then repeats every 3000 ms, so slides change at 2
     * s, 5 s, 8 s and so on. A running timer is cancelled first, so a repeated banner load never
     * leaves two rotations posting at once.
     */
    public final void startBannerTimer() {
        handler = new Handler();
        // A method reference keeps the posted work on this fragment, where advanceBanner can reach
        // the binding and the counter.
        slideRunnable = this::advanceBanner;

        if (slideTimer != null) {
            slideTimer.cancel();
        }
        slideTimer = new Timer();
        slideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own thread. Posting to the handler moves
                // the pager update onto the thread that created the handler.
                handler.post(slideRunnable);
            }
        }, 2000, 3000);
    }

    /**
     * Pop any back stacked fragment
     */
    public final void popBackStackIfAny() {
        // Popping inclusively up to the first entry's id removes every entry. For example, with
        // entries A, B and C all three go, which restores the state before A was added. The pop is
        // scheduled, not performed immediately.
        FragmentManager fm = getParentFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Sends GetBannerMob with the bank id and mobile number. No loader is shown, and a status
     * other than "1" shows nothing. Each successful reply replaces bannersList with a new list of
     * PATH values and restarts the rotation through showBanners.
     */
    public void loadBanners() {
        try {
            String reqRef = AppConfig.generateRefNum();
            JSONObject requestJSON = new JSONObject();
            requestJSON.put("function", "GetBannerMob");
            requestJSON.put("REQ_REF_NUM", reqRef);

            JSONObject parameterJSON = new JSONObject();
            parameterJSON.put("ArgBankId", AppConfig.bankId);
            parameterJSON.put("ArgMobile", AppConfig.mobileNumber);
            requestJSON.putOpt("parameter", parameterJSON);

            String stringRequestJSON = requestJSON.toString();
            Logger.log(stringRequestJSON);

            ApiClient.getInstance().sendRequest(getActivity(), stringRequestJSON, AppConfig.publicKey,
                    AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei,
                    AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            // Only the failure message is logged here, apart from whatever the
                            // base callback does.
                            Logger.log(t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String stringResponse = response.body().string();
                                Logger.log(stringResponse);
                                String stringResponseJSON = decryptor.decrypt(stringResponse);
                                Logger.log(stringResponseJSON);
                                JSONObject responseJSON = new JSONObject(stringResponseJSON);
                                if (AppConfig.isRefNumMismatch(responseJSON.getString("REQ_REF_NUM"), reqRef)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(responseJSON.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), responseJSON.getString("ResponseMessage"));
                                } else if (responseJSON.getString("Status").equals("1")) {
                                    JSONArray responseJSONArray = responseJSON.getJSONArray("ResponseJSON");
                                    // A new list replaces the old one instead of being appended
                                    // to, so a repeated load does not duplicate banners.
                                    bannersList = new ArrayList<>();
                                    for (int index = 0; index < responseJSONArray.length(); index++) {
                                        JSONObject bannerJSON = responseJSONArray.getJSONObject(index);
                                        BannerItem bannerItem = new BannerItem();
                                        bannerItem.setPath(bannerJSON.getString("PATH"));
                                        bannersList.add(bannerItem);
                                    }
                                    showBanners(bannersList);
                                }

                            } catch (Exception e) {
                                // Decryption, parsing and missing-key errors are only printed. The
                                // screen keeps whatever banners it already had.
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (JSONException e) {
            // Only JSON building errors are caught at this level.
            e.printStackTrace();
        }
    }

    /**
     * Sets a fresh adapter and then restarts the timer. counter is not reset here, so it keeps its
     * earlier value.
     */
    public void showBanners(List<BannerItem> bannerList) {
        BannerAdapter myCustomPagerAdapter = new BannerAdapter(getActivity(), bannerList);
        binding.viewpager.setAdapter(myCustomPagerAdapter);
        startBannerTimer();
    }

    @Override
    public void onClick(View v) {
        // Each case either assigns fragment and breaks to the shared replace call at the end, or
        // returns after showing a message or starting an activity. This keeps the final call from
        // reading an unassigned local.
        Fragment fragment;
        switch (v.getId()) {
            case R.id.linear_accounts:
                fragment = new AccountListFragment();
                break;
            case R.id.linear_mmid:
                // impsEnabled must be exactly "Y". Any other value blocks this tile and the IMPS
                // status tile below.
                if (AppConfig.impsEnabled.equals("Y")) {
                    fragment = new MmidFragment();
                } else {
                    AlertHelper.showMessage(getActivity(), "IMPS not active.");
                    return;
                }
                break;
            case R.id.linear_fund_transfer:
                fragment = new FundTransferFragment();
                break;
            case R.id.linear_service:
                fragment = new ServiceFragment();
                break;
            case R.id.linear_branch_locator:
                fragment = new  ContactUsFragment();
                break;
            case R.id.lienar_card_services:
                fragment = new DebitCardFragment();
                break;
            case R.id.linear_bhim_upi: // imps inquiry
                if (AppConfig.impsEnabled.equals("Y")) {
                    fragment = new ImpsStatusFragment();
                } else {
                    AlertHelper.showMessage(getActivity(), "IMPS not active.");
                    return;
                }
                break;
            case R.id.linear_bill_payment:
                // Bill payment opens BBPSActivity as a separate activity instead of a fragment, so
                // this case returns without reaching the replace call.
                if (AppConfig.bbpsActive.equals("Y")) {
                    startActivity(new Intent(getContext(), BBPSActivity.class));
                } else {
                    Toast.makeText(getActivity(), "Coming soon.", Toast.LENGTH_SHORT).show();
                }
                return;
            case R.id.linear_manage_payee:
                fragment = new ManagePayeeFragment();
                break;
            default:
                // Reached only by a view registered with this listener whose id matches no case.
                Toast.makeText(getActivity(), "Please Select" , Toast.LENGTH_SHORT).show();
                return;
        }
        // Uses the activity's fragment manager with frame_container. The true and null arguments
        // are passed to AppConfig.replaceFragment as given.
        AppConfig.replaceFragment(fragment, getActivity().getSupportFragmentManager(), R.id.frame_container, true, null);
    }
}
