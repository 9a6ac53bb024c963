/*
 * Loads the user's accounts from the server each time the screen resumes, and makes one of them
 * the account the payee tabs work on. onCreateView builds the view, the pager and its tab labels.
 * onResume blanks the account field and calls fetchAccountList, which sends GetAccountList through
 * ApiClient and then decrypts, checks and parses the reply into accountList. A pick made in the
 * dialog comes back as an AccountSelectedEvent on the default EventBus. The fragment listens for
 * it only between onStart and onStop.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapters.HomePagerAdapter;
import app.bbps.otp.AccountListDialog;
import app.bbps.otp.BaseDialog;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import app.events.AccountSelectedEvent;
import app.models.AccountItem;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.logging.Logger;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentManagePayeeNewBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lets the user pick one of their accounts and then shows three payee tabs for it. The tabs stay
 * hidden until an account is chosen. That happens either by hand through AccountListDialog or
 * automatically when the server returns exactly one account, and both paths fill the same
 * AppConfig selected-account fields.
 */
public final class ManagePayeeFragment extends Fragment {

    /**
     * Set in onCreateView; every method that touches views, including the network callback,
     * expects it to be set already.
     */
    public FragmentManagePayeeNewBinding binding;
    /**
     * Passed to each AccountListDialog built on tap; fetchAccountList clears it before every
     * request and fills it only when the reply has a Status of 1.
     */
    public final ArrayList<AccountItem> accountList = new ArrayList<>();
    /**
     * Created in onCreateView and read back through getDecryptData inside the response callback.
     */
    public ResponseDecryptor decryptor;
    /**
     * Null until the account field is first tapped; onMessageEvent dismisses whichever dialog was
     * built last.
     */
    public AccountListDialog accountListDialog;
    public HomePagerAdapter adapter;
    /**
     * A single spinner reused by every fetch; it is created in onCreateView, so fetchAccountList
     * cannot run before that.
     */
    public LoadingDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // checkNotNullParameter throws at once if a null inflater is handed in.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching (false), because the fragment manager adds the returned root
        // to the container itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_payee_new, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(...)");
        this.binding = (FragmentManagePayeeNewBinding) viewDataBinding;
        // The host must be an AppCompatActivity with a support action bar; any other host fails
        // the cast, and a missing bar fails the null check below.
        AppCompatActivity frm = (AppCompatActivity) getActivity();
        ActionBar ab = frm.getSupportActionBar();
        Intrinsics.checkNotNull(ab);
        ab.setTitle("Manage Payee");

        decryptor = new ResponseDecryptor();

        progress = new LoadingDialog(requireActivity());

        // The tab area starts hidden and the prompt text shown; only an account selection swaps
        // them.
        binding.llTab.setVisibility(View.GONE);
        binding.text.setVisibility(View.VISIBLE);

        binding.etAccountList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // A new dialog is built on each tap from accountList, which stays empty until a
                // fetch returns Status 1.
                accountListDialog = new AccountListDialog(getActivity(),accountList);
                accountListDialog.show();
            }
        });

        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        Lifecycle m = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(m, "<get-lifecycle>(...)");
        // The adapter gets the child fragment manager and this fragment's lifecycle rather than
        // the activity's.
        adapter = new HomePagerAdapter(childFragmentManager, m);
        ViewPager2 viewPager2 = binding.viewPager;

        viewPager2.setAdapter(adapter);
        TabLayout tabLayout = binding.tabs;
        ViewPager2 viewPager22 = binding.viewPager;
        TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> {
            // Each tab's label comes from setTabTitle by its pager position.
            setTabTitle(tab, position);
        };
        // attach() throws if the pager has no adapter, so it must come after setAdapter above.
        new TabLayoutMediator(tabLayout, viewPager22, strategy).attach();
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen: the account text is blanked and the list fetched
        // again, so a single-account user is reselected each time.
        binding.etAccountList.setText("");

        fetchAccountList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so an AccountSelectedEvent posted while
        // the fragment is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void fetchAccountList() {
        // Cleared before the request so an earlier result cannot reach the one-account check in
        // the callback.
        accountList.clear();
        // The spinner cannot be cancelled by the user; only the callbacks or the catch close it.
        progress.setCancelable(false);

        progress.setMessage("Getting account list . . ");

        progress.show();

        try {
            // Kept final so the callback can compare the echoed REQ_REF_NUM against this exact
            // request.
            final String refNum = AppConfig.generateRefNum();
            JSONObject object = new JSONObject();
            object.put("function", "GetAccountList");
            object.put("REQ_REF_NUM", refNum);

            JSONObject params = new JSONObject();

            params.put("ArgBankId", AppConfig.bankId);
            params.put("ArgMobile", AppConfig.mobileNumber);
            // The arguments sit in a nested parameter object beside the function name and
            // reference number.
            object.putOpt("parameter", params);
            Logger.log(params.toString());
            // The outcome arrives in one of the two callbacks below, and each of them closes the
            // spinner.
            ApiClient.getInstance().sendRequest(requireActivity(), object.toString(), AppConfig.publicKey, AppConfig.liveConnectionId,
                    AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum,
                    AppConfig.deviceType, new ApiCallback<ResponseBody>(requireActivity()) {

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(t, "t");
                            super.onFailure(call, t);

                            // A transport failure leaves accountList empty and shows only a toast.
                            progress.dismiss();
                            Toast.makeText(getActivity(), "Server Error!", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(response, "response");
                            super.onResponse(call, response);
                            try {
                                progress.dismiss();
                                Object apiResponse = response.body();
                                // Retrofit gives a null body for unsuccessful HTTP responses. The
                                // check then throws, and the catch below closes the spinner, logs
                                // and shows a generic message.
                                Intrinsics.checkNotNull(apiResponse);
                                String responseBody = ((ResponseBody) apiResponse).string();
                                // If the decryptor is still null, the runtime helper throws
                                // UninitializedPropertyAccessException, which the catch below
                                // turns into the generic message.
                                ResponseDecryptor responseDecryptor = getDecryptData(ManagePayeeFragment.this);
                                if (responseDecryptor == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("decryptData");
                                    responseDecryptor = null;
                                }

                                //Decrypt Response
                                String decryptedResponse = responseDecryptor.decrypt(responseBody);
                                Logger.log("RESPONSE -> " + decryptedResponse);

                                JSONObject jsonObject = new JSONObject(decryptedResponse);
                                // The checks run in order: first a reference number other than the
                                // one sent, then an expired-session status, then Status "1"; any
                                // other status shows the server's ResponseMessage.
                                if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), refNum)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                } else if (Intrinsics.areEqual(jsonObject.getString("Status"), "1")) {
                                    JSONArray responseArray = jsonObject.getJSONArray("ResponseJSON");
                                    // getString throws on any missing key. Rows added before the
                                    // bad one stay in accountList, but the one-account check is
                                    // skipped. Example: with three rows where the second lacks
                                    // Email, one item remains and no account is selected
                                    // automatically.
                                    for (int i = 0, size = responseArray.length(); i < size; i++) {
                                        JSONObject account = responseArray.getJSONObject(i);
                                        AccountItem item = new AccountItem();
                                        item.setBankId(account.getString("BankId"));
                                        item.setAccCode(account.getString("AccCode"));
                                        item.setAcno(account.getString("Acno"));
                                        item.setActyp(account.getString("Actyp"));
                                        item.setBranchCode(account.getString("BranchCode"));
                                        item.setCurBal(account.getString("CurBal"));
                                        item.setEmail(account.getString("Email"));
                                        item.setGender(account.getString("Gender"));
                                        item.setName(account.getString("Name"));
                                        accountList.add(item);
                                    }
                                } else {
                                    AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                }
                                // Runs after every branch, but only a Status "1" reply with
                                // exactly one row reaches size 1; with zero or several rows the
                                // user has to pick from the dialog.
                                if (accountList.size() == 1) {
                                    binding.etAccountList.setText(accountList.get(0).getAcno());
                                    // Besides showing the tabs, these lines hide tvCurBal,
                                    // etxAccountList and the prompt text, so the balance written
                                    // here is not visible.
                                    binding.tvCurBal.setText("Current Balance :- " + accountList.get(0).getCurBal());
                                    binding.llTab.setVisibility(View.VISIBLE);
                                    binding.tvCurBal.setVisibility(View.GONE);
                                    binding.etxAccountList.setVisibility(View.GONE);
                                    binding.text.setVisibility(View.GONE);
                                    // These are the same six AppConfig fields that onMessageEvent
                                    // writes, here taken from the only row.
                                    AppConfig.accountType = accountList.get(0).getActyp();
                                    AppConfig.accountCode = accountList.get(0).getAccCode();
                                    AppConfig.selectedBankId = (accountList.get(0).getBankId());
                                    AppConfig.selectedBalance = (accountList.get(0).getCurBal());

                                    AppConfig.branchCode = (accountList.get(0).getBranchCode());
                                    AppConfig.accountNumber = (accountList.get(0).getAcno());
                                }
                            } catch (Exception e) {
                                // Any decrypt or parse failure ends here: the spinner closes, the
                                // stack trace prints, and the user gets a generic message.
                                progress.dismiss();
                                e.printStackTrace();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }

                    });
        } catch (Exception e) {
            // Reached if building the request or calling sendRequest throws before any callback
            // runs; JSONObject.put declares JSONException.
            e.printStackTrace();
            progress.dismiss();
            Toast.makeText(requireActivity(), "Something wrong!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delivered on the main thread, so the view updates below run on the UI thread whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(AccountSelectedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // If no dialog was ever opened here, the runtime helper throws instead of dismissing.
        BaseDialog dialog = this.accountListDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountListDialog");
            dialog = null;
        }
        dialog.dismiss();
        // The event carries the picked account's fields, and they replace whatever an earlier
        // one-row fetch had set.
        binding.etAccountList.setText(event.getAcno());
        binding.tvCurBal.setText("Current Balance :- " + event.getCurBal());
        binding.llTab.setVisibility(View.VISIBLE);
        binding.tvCurBal.setVisibility(View.GONE);
        binding.etxAccountList.setVisibility(View.GONE);
        binding.text.setVisibility(View.GONE);
        AppConfig.accountType = event.getActyp();
        AppConfig.accountCode = event.getAccCode();
        AppConfig.selectedBankId = (event.getBankId());
        AppConfig.selectedBalance = event.getCurBal();
        AppConfig.branchCode = event.getBranchCode();
        AppConfig.accountNumber = event.getAcno();
    }

    /**
     * These static accessors return the fields as they are, so getDecryptData returns null
     * before onCreateView has run.
     */
    public static final ArrayList<AccountItem> getAccountList(ManagePayeeFragment $this) {
        return $this.accountList;
    }

    public static final ResponseDecryptor getDecryptData(ManagePayeeFragment $this) {
        return $this.decryptor;
    }

    /**
     * Does the same as the click listener in onCreateView: builds a fresh dialog from accountList
     * and shows it.
     */
    public static final void onAccountListClick(ManagePayeeFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.accountListDialog = new AccountListDialog(this$0.getActivity(),this$0.accountList);
        this$0.accountListDialog.show();
    }

    /**
     * Positions 0 to 2 get fixed labels; any other position returns early, and its tab gets no
     * text from here.
     */
    public static final void setTabTitle(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        String title;
        switch (position) {
            case 0:
                title = "Your Bank Payee";
                break;
            case 1:
                title = "Other Bank Payee";
                break;
            case 2:
                title = "IMPS (P2P)";
                break;
            default:
                return;
        }
        tab.setText(title);
    }
}
