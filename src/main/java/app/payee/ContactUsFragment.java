/*
 * Shows bank branch contact details in a list. onCreateView shows a non-cancelable loading dialog
 * and calls fetchContactList, which posts a BindContactUSDetails request through ApiClient,
 * decrypts the reply and turns its ResponseJSON array into BranchInfo objects for a
 * ContactUsAdapter. Every outcome of the request dismisses the dialog shown in onCreateView. The
 * reply is validated in the order reference-number echo, then session expiry, then Status "1"; any
 * other status shows the server's message.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ContactUsAdapter;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import app.models.BranchInfo;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.logging.Logger;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentContactUsBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ContactUsFragment extends Fragment {

    public FragmentContactUsBinding binding;
    public static final String logTag = "SB" + ContactUsFragment.class.getSimpleName();
    public LoadingDialog progressDialog;
    public ResponseDecryptor responseDecryptor;
    public RecyclerView contactList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false);
        contactList = binding.rvContactList;
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Contact US");

        // The dialog is shown before the request and cannot be cancelled by the user, so the
        // screen stays blocked until a callback or the outer catch dismisses it.
        progressDialog = new LoadingDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait..");
        responseDecryptor = new ResponseDecryptor();
        progressDialog.show();

        fetchContactList();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Assumes progressDialog and responseDecryptor already exist, which onCreateView ensures by
     * creating both before calling this method.
     */
    public final void fetchContactList() {

        try {
            // Kept final so the callback can compare it with the REQ_REF_NUM echoed in the
            // response.
            final String reqRefNum = AppConfig.generateRefNum();

            JSONObject requestJsonObject = new JSONObject();

            requestJsonObject.put("function", "BindContactUSDetails");
            requestJsonObject.put("REQ_REF_NUM", reqRefNum);

            JSONObject paramObject = new JSONObject();

            paramObject.put("ArgBankId", AppConfig.bankId);
            paramObject.put("ArgIMEI", AppConfig.imei);
            paramObject.put("ArgMobile", AppConfig.mobileNumber);

            requestJsonObject.putOpt("parameter", paramObject);


            String requestBody = requestJsonObject.toString();

            Logger.log(requestBody);

            ApiClient.getInstance()
                    .sendRequest(getActivity(), requestBody, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber,
                            AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(getActivity()) {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    super.onResponse(call, response);

                                    try {
                                        // No status code check is made; Retrofit gives a null body
                                        // for unsuccessful responses, so this line throws and the
                                        // catch shows a generic alert.
                                        String responseEncrypted = response.body().string();
                                        Logger.log(responseEncrypted);

                                        String decryptedJson = responseDecryptor.decrypt(responseEncrypted);
                                        Logger.log(decryptedJson);


                                        progressDialog.dismiss();


                                        // Built fresh for each response and given to the adapter
                                        // only on a success status, so on any other outcome the
                                        // list keeps its previous contents, which is empty on
                                        // first load.
                                        List<BranchInfo> branchInfoList = new ArrayList<>();


                                        JSONObject jsonObject = new JSONObject(decryptedJson);


                                        if (AppConfig.isRefNumMismatch(jsonObject.getString("REQ_REF_NUM"), reqRefNum)) {
                                            AlertHelper.showSessionExpired(getActivity());
                                        } else if (AppConfig.isSessionExpired(jsonObject.getString("Status"))) {
                                            AlertHelper.showSessionExpired(getActivity(), jsonObject.getString("ResponseMessage"));
                                        } else {
                                            if (jsonObject.getString("Status").equals("1")) {

                                                JSONArray branchJsonArray = jsonObject.getJSONArray("ResponseJSON");
                                                for (int i = 0; i < branchJsonArray.length(); i++) {
                                                    BranchInfo branchInfo = new BranchInfo();
                                                    // All nine keys must be present. getString throws on
                                                    // a missing key, and because the adapter is only set
                                                    // after the loop, no branch rows are shown in that
                                                    // case.
                                                    JSONObject branchObject = branchJsonArray.getJSONObject(i);


                                                    branchInfo.setBankName(branchObject.getString("BANK_NAME"));
                                                    branchInfo.setBranchName(branchObject.getString("BRANCH_NAME"));
                                                    branchInfo.setBrAdd1(branchObject.getString("BR_ADD1"));
                                                    branchInfo.setBrAdd2(branchObject.getString("BR_ADD2"));
                                                    branchInfo.setBrAdd3(branchObject.getString("BR_ADD3"));
                                                    branchInfo.setBrCity(branchObject.getString("BR_CITY"));
                                                    branchInfo.setBrPin(branchObject.getString("BR_PIN"));
                                                    branchInfo.setBrTelNo(branchObject.getString("BR_TEL_NO"));
                                                    branchInfo.setIfscCode(branchObject.getString("IFSC_CODE"));

                                                    branchInfoList.add(branchInfo);
                                                }

                                                // Stops any scroll still in progress before the
                                                // layout manager and adapter are replaced.
                                                contactList.stopScroll();
                                                contactList.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                contactList.setAdapter(new ContactUsAdapter(getActivity(), branchInfoList));

                                            } else {
                                                AlertHelper.showMessage(getActivity(), jsonObject.getString("ResponseMessage"));
                                            }
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        progressDialog.dismiss();
                                        AlertHelper.showMessage(getActivity(), "Something wrong! Please try after sometimes.");
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    super.onFailure(call, t);
                                    // The dialog is dismissed before the attachment check. The
                                    // toast is shown only while the fragment still has an
                                    // activity, because getActivity() returns null once it is
                                    // detached.
                                    progressDialog.dismiss();
                                    // Only transport failures show this toast. Parse errors
                                    // show an alert.
                                    if (getActivity() != null) {
                                        Toast.makeText(getActivity(), "Something wrong! Please try after sometimes.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

        } catch (Exception e) {
            // Errors raised while building the request are only printed; the dialog is dismissed
            // and no message is shown to the user.
            e.printStackTrace();
            progressDialog.dismiss();
        }


    }



}
