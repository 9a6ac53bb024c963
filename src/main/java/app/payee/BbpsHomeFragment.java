/*
 * Shows a screen of categories: it inflates the layout, fetches the category list from the server
 * once per view creation, and splits the returned rows into two lists by whether CATEGORY contains
 * "Insurance". Other rows go to bankCategoryRecycler through BbpsCategoryAdapter, and insurance
 * rows go to insuranceCategoryRecycler through BbpsCategoryAdapter2. Both adapters get this
 * fragment as their listener. A tap on a category stores its name and category in static AppConfig
 * fields and swaps in the billers screen inside bbps_frame. The two complaint links swap in their
 * own screens in the same container, and the arrow icon shows or hides the insurance list.
 */
package app.payee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import in.co.dravelin.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

import app.adapters.BbpsCategoryAdapter;
import app.adapters.BbpsCategoryAdapter2;
import okhttp3.ResponseBody;
import app.logging.Logger;
import app.models.BbpsCategory;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implementing both adapters' listener interfaces lets loadCategories pass this fragment to each
 * adapter, so a tap from either list comes back here as onCategoryClick or onCategoryClick2.
 */
public class BbpsHomeFragment extends Fragment implements BbpsCategoryAdapter.OnCategoryClickListener, BbpsCategoryAdapter2.CategoryClickListener {

    public LoadingDialog progressDialog;
    /**
     * Both lists stay null until a Status "1" reply arrives. loadCategories then replaces them
     * with fresh lists, so rows from an earlier call are dropped, not appended.
     */
    public List<BbpsCategory> bankCategories;
    public List<BbpsCategory> insuranceCategories;
    public BbpsCategoryAdapter bankCategoryAdapter;
    public BbpsCategoryAdapter2 insuranceCategoryAdapter;
    public ResponseDecryptor cipher;
    public AppCompatTextView complaintRegisterText, complaintTrackText;

    public RecyclerView bankCategoryRecycler, insuranceCategoryRecycler;
    public ImageView arrowIcon;
    public MaterialCardView insuranceCard;
    /**
     * It starts false, so the click handler's first tap takes the else branch and hides the
     * insurance list. The second tap shows it again.
     */
    public boolean insuranceExpanded = false;
    public String filterText = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.bbps_home_fragment_new, container, false);
        bankCategoryRecycler = view.findViewById(R.id.Recycler_Category);
        insuranceCategoryRecycler = view.findViewById(R.id.Recycler_Category_Insurance);
        complaintRegisterText = view.findViewById(R.id.complaint_Register_tv);
        complaintTrackText = view.findViewById(R.id.complaint_track_tv);
        insuranceCard = view.findViewById(R.id.card_view_insurance);
        arrowIcon = view.findViewById(R.id.iv_arrow);

        // One decryptor is created per view and used by the response callback in loadCategories.
        cipher = new ResponseDecryptor();

        // Every exit path of loadCategories calls dismiss on this dialog: each failure, each
        // Status branch and both catch blocks.
        progressDialog = new LoadingDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait ...");


        // The layout managers are set before any data arrives, so the lists can be laid out while
        // empty.
        bankCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        insuranceCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // This must come after progressDialog is created, because loadCategories shows the dialog
        // at once. The reply arrives later through its callback.
        loadCategories();

        arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is checked before it is flipped: set means the list is currently hidden
                if (insuranceExpanded) {
                    arrowIcon.setImageResource(2131165361);
                    insuranceCategoryRecycler.setVisibility(View.VISIBLE);
                } else {
                    arrowIcon.setImageResource(2131165745);
                    insuranceCategoryRecycler.setVisibility(View.GONE);
                }
                insuranceExpanded = !insuranceExpanded;
            }
        });

        complaintRegisterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both complaint screens replace this fragment in bbps_frame through the parent
                // fragment manager, the same manager and container the category taps use.
                AppConfig.replaceFragment(new BbpsRegisterComplaintFragment(), getParentFragmentManager(), R.id.bbps_frame, true, null);
            }
        });
        complaintTrackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.replaceFragment(new TrackComplaintFragment(), getParentFragmentManager(), R.id.bbps_frame, true, null);
            }
        });
        return view;
    }

    /**
     * Shows the loading dialog and sends GetBBPSCategory with the bank id, mobile number and
     * AppConfig.imei. A failed call, a thrown exception or any Status other than those handled
     * earlier closes the dialog and shows an alert.
     */
    public final void loadCategories() {

        try {
            // refNum is final so the callback can compare it with the REQ_REF_NUM echoed in the
            // reply.
            final String refNum = AppConfig.generateRefNum();
            // The dialog is shown before the JSON is built. An exception while building it reaches
            // the outer catch, which dismisses the dialog again.
            progressDialog.show();


            JSONObject jsonMain = new JSONObject();
            jsonMain.put("function", "GetBBPSCategory");
            jsonMain.put("REQ_REF_NUM", refNum);

            JSONObject jsonParam = new JSONObject();

            // All three values are read from static AppConfig fields at call time, so they have to
            // be set before this fragment loads.
            jsonParam.put("ArgBankId", AppConfig.bankId);
            jsonParam.put("ArgMobile", AppConfig.mobileNumber);
            jsonParam.put("ArgIMEI", AppConfig.imei);

            jsonMain.put("parameter", jsonParam);


            Logger.log(jsonMain.toString());

            // The result comes back only through the anonymous ApiCallback below. Each of its
            // methods runs the superclass handling first.
            ApiClient.getInstance().sendRequest(
                    getActivity(),
                    jsonMain.toString(),
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);

                            progressDialog.dismiss();
                            AlertHelper.showMessage(getActivity(), "Something wrong!");

                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // A null body makes string() throw here, and the catch below then
                                // closes the dialog and shows the generic alert.
                                final String responseBody = response.body().string();

                                // The body is encrypted text. The decrypted string is logged and
                                // then parsed as the JSON reply.
                                String decipher = cipher.decrypt(responseBody);
                                Logger.log(decipher);

                                final JSONObject jsonResponse = new JSONObject(decipher);
                                // Same order as elsewhere: the reference number is checked first,
                                // then AppConfig.isSessionExpired on Status, and only a Status of exactly "1"
                                // fills the lists.
                                if (AppConfig.isRefNumMismatch(jsonResponse.getString("REQ_REF_NUM"), refNum)) {
                                    progressDialog.dismiss();
                                    AlertHelper.showSessionExpired(getActivity());

                                } else if (AppConfig.isSessionExpired(jsonResponse.getString("Status"))) {
                                    progressDialog.dismiss();
                                    AlertHelper.showSessionExpired(
                                            getActivity(),
                                            jsonResponse.getString("ResponseMessage"));


                                } else if (jsonResponse.getString("Status").equals("1")) {

                                    progressDialog.dismiss();
                                    bankCategories = new ArrayList<>();
                                    insuranceCategories = new ArrayList<>();
                                    // getJSONArray throws if ResponseJSON is missing or is not an
                                    // array. The dialog is already dismissed by then, the catch
                                    // shows the alert, and both lists stay empty.
                                    JSONArray jsonArray = jsonResponse.getJSONArray("ResponseJSON");
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObj = jsonArray.getJSONObject(i);

                                        BbpsCategory bbpsCategory;
                                        // contains is case-sensitive and matches anywhere in the
                                        // string. "Health Insurance" goes to the insurance list,
                                        // while "health insurance" in lower case goes to the bank
                                        // list.
                                        if (jsonObj.getString("CATEGORY").contains("Insurance")) {

                                            bbpsCategory = new BbpsCategory(jsonObj.getString("CATEGORY"), jsonObj.getString("NAME"), jsonObj.getString("ICON"));
                                            insuranceCategories.add(bbpsCategory);
                                            bankCategoryRecycler.setHasFixedSize(true);
                                            bankCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            // A new adapter is built and set after every insurance
                                            // row over the same growing list, so after the loop
                                            // the recycler shows all insurance rows. With no
                                            // insurance rows, insuranceCategoryRecycler never gets
                                            // an adapter.
                                            insuranceCategoryAdapter = new BbpsCategoryAdapter2(getActivity(), insuranceCategories, BbpsHomeFragment.this);
                                            insuranceCategoryRecycler.setAdapter(insuranceCategoryAdapter);


                                        } else {

                                            bbpsCategory = new BbpsCategory(jsonObj.getString("CATEGORY"), jsonObj.getString("NAME"), jsonObj.getString("ICON"));
                                            bankCategories.add(bbpsCategory);
                                            bankCategoryRecycler.setHasFixedSize(true);
                                            bankCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            // As with insurance, the adapter is rebuilt for every
                                            // row over bankCategories. After the last row it holds
                                            // every non-insurance category.
                                            bankCategoryAdapter = new BbpsCategoryAdapter(getActivity(), bankCategories, BbpsHomeFragment.this);
                                            bankCategoryRecycler.setAdapter(bankCategoryAdapter);
                                        }
                                    }
                                } else {

                                    // Any other Status, for example "0", closes the dialog and
                                    // shows the server's ResponseMessage.
                                    progressDialog.dismiss();
                                    AlertHelper.showMessage(
                                            getActivity(),
                                            jsonResponse.getString("ResponseMessage"));

                                }

                            } catch (Exception e) {

                                // This also catches a reply missing REQ_REF_NUM, Status or
                                // ResponseMessage, because getString throws on an absent key.
                                e.printStackTrace();
                                progressDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    }
            );

        } catch (final Exception e) {

            e.printStackTrace();
            progressDialog.dismiss();
            AlertHelper.showMessage(getActivity(), "Something wrong!");
        }
    }


    @Override
    public void onCategoryClick(BbpsCategory category) {
        // Both click handlers do the same work. They store the name and category in AppConfig.title and category before
        // navigating, so a category from either list opens the same billers screen.
        AppConfig.title = category.getName();
        AppConfig.category = category.getCategory();
        AppConfig.replaceFragment(new BBPSBillersFragment(), getParentFragmentManager(), R.id.bbps_frame, true, null);
    }

    @Override
    public void onCategoryClick2(BbpsCategory category) {
        AppConfig.title = category.getName();
        AppConfig.category = category.getCategory();
        AppConfig.replaceFragment(new BBPSBillersFragment(), getParentFragmentManager(), R.id.bbps_frame, true, null);
    }
}
