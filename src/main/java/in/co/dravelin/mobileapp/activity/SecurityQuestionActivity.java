/*
 * Screen where the user answers the security questions passed in as the responseDataValue extra
 * and then submits them. The questions are split by their group number into a map that the adapter
 * displays. The submit button goes ahead only when the static answers map holds one entry per
 * group; it joins those answers with '|' and sends them through ApiClient. The server's reply is
 * decrypted and, on success, leads to the login screen before login or to the dashboard after it,
 * depending on whether AppConfig.afterLoginToken is empty. All breach checks are inherited from
 * SecurityBreachCheckActivity.
 */
package in.co.dravelin.mobileapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SecurityQuestionAdapter;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.ActivitySecurityQuestionBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.logging.Logger;

import app.network.ApiCallback;
import app.network.ApiClient;

import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import app.models.ApiResponse;
import app.models.SecurityAnswer;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SecurityQuestionActivity extends SecurityBreachCheckActivity {

    public RecyclerView rvSecurityQue;
    public Button btnSetQuestion;
    public LoadingDialog customProgressDialog;
    public ResponseDecryptor responseDecryptor;
    public ApiResponse apiResponse;
    /**
     * Rebuilt from answers on each accepted submit and sent as ArgQueAns.
     */
    public String securityAns = "";
    public SecurityQuestionAdapter securityQuestionAdapter;
    public List<ApiResponse.SecurityQuestion> listSecurityQuestion = new ArrayList<>();
    public ActivitySecurityQuestionBinding binding;
    /**
     * Static, and replaced with an empty map in each onCreate; it is read with the keys "0" up to
     * the group count minus one.
     */
    public static Map<String, String> answers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate also registers the inherited phone state receiver.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_security_question);
        rvSecurityQue = binding.rvSecurityQue;
        btnSetQuestion = binding.btnSetQuestion;
        responseDecryptor = new ResponseDecryptor();
        customProgressDialog = new LoadingDialog(this);
        // Without extras the question list stays empty, which gives zero groups and an empty
        // adapter.
        if (getIntent().getExtras() != null) {
            String responseDataValue = getIntent().getExtras().getString("responseDataValue");
            apiResponse = ApiResponse.parse(responseDataValue);
            listSecurityQuestion = apiResponse.getSecurityQuestionList();
        }
        answers = new HashMap<>();
        // Example: 30 questions give 30 / 10 = 3 rounds, building keys "0", "1" and "2" from the
        // questions in groups 1, 2 and 3. With 25 questions, integer division gives 2, so only
        // groups 1 and 2 are built.
        Map<String, List<SecurityAnswer>> ansList = new HashMap<>();
        //One group per ten questions received, each holding the questions of that group
        for (int i = 0; i < listSecurityQuestion.size() / 10; i++) {
            List<SecurityAnswer> answerList = new ArrayList<>();
            for (int ii = 0; ii < listSecurityQuestion.size(); ii++) {
                // Each round scans the whole list, so the questions need not arrive sorted by
                // group; every SecurityAnswer is given the same third argument "T".
                if (listSecurityQuestion.get(ii).getGroup() == (i + 1)) {
                    answerList.add(new SecurityAnswer(
                            listSecurityQuestion.get(ii).getQuestionText(),
                            listSecurityQuestion.get(ii).getQuestionId(),
                            "T"
                    ));
                }
            }
            ansList.put("" + i, answerList);
        }

        securityQuestionAdapter = new SecurityQuestionAdapter(SecurityQuestionActivity.this, ansList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSecurityQue.setLayoutManager(linearLayoutManager);
        rvSecurityQue.setAdapter(securityQuestionAdapter);
        btnSetQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting needs as many answers as groups, using the same size / 10 count that
                // built the map.
                if (listSecurityQuestion.size() / 10 == answers.size()) {
                    for (int ii = 0; ii < answers.size(); ii++) {
                        // Example: answers a, b and c become "a|b|c". The first branch always
                        // appends '|', so a single answer yields "a|". Plain assignment at ii == 0
                        // discards the string left by an earlier attempt.
                        if (ii == 0)
                            securityAns = answers.get("" + ii) + "|";
                        else if (ii == answers.size() - 1)
                            securityAns += answers.get("" + ii);
                        else
                            securityAns += answers.get("" + ii) + "|";
                    }

                    // The progress dialog cannot be cancelled. It is dismissed when the request
                    // completes or fails.
                    customProgressDialog.setCancelable(false);
                    customProgressDialog.setMessage("Please wait ...");
                    customProgressDialog.show();
                    apiServiceCall();
                } else {
                    Toast.makeText(SecurityQuestionActivity.this, "Please Enter All Answer", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void apiServiceCall() {
        try {
            // The reference number is kept in this method so the callback can compare it with the
            // one echoed back in the reply.
            String REQ_REF_NUM = AppConfig.generateRefNum();
            JSONObject mainJson = new JSONObject();
            // An empty afterLoginToken selects the function used before login; otherwise the
            // after-login variant is sent.
            mainJson.put("function", AppConfig.afterLoginToken.equalsIgnoreCase("") ? "SetSecurityQuestion" : "SetSecurityQuestionAL");
            mainJson.put("REQ_REF_NUM", REQ_REF_NUM);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ArgBankId", AppConfig.bankId);
            jsonObject.put("ArgIMEI", AppConfig.imei);
            jsonObject.put("ArgMobile", AppConfig.mobileNumber);
            jsonObject.put("ArgQueAns", securityAns);

            // The answers and device details are nested under "parameter", and the whole object is
            // serialised to one string for ApiClient.
            mainJson.putOpt("parameter", jsonObject);
            String jsonParameter = mainJson.toString();

            ApiCallback<ResponseBody> callback = new ApiCallback<ResponseBody>(this) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // This dismisses the progress dialog and defers to ApiCallback.
                    customProgressDialog.dismiss();
                    super.onFailure(call, t);
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The base handling runs first; then the body is read, decrypted and parsed as
                    // JSON.
                    super.onResponse(call, response);
                    try {
                        // Any exception from reading, decrypting or parsing is printed, the
                        // progress dialog is dismissed and a short message is shown.
                        String responseString = response.body().string();
                        String decryptedResponse = responseDecryptor.decrypt(responseString);
                        Logger.log(decryptedResponse);
                        JSONObject getJsonObject = new JSONObject(decryptedResponse);
                        // The dialog is dismissed before any outcome is shown, so every branch
                        // below runs with it closed.
                        customProgressDialog.dismiss();

                        // A reference number that differs from the request's is handled as an
                        // expired session before Status is looked at.
                        if (AppConfig.isRefNumMismatch(getJsonObject.getString("REQ_REF_NUM"), REQ_REF_NUM)) {
                            AlertHelper.showSessionExpired(SecurityQuestionActivity.this);
                        } else if (AppConfig.isSessionExpired(getJsonObject.getString("Status"))) {
                            AlertHelper.showSessionExpired(
                                    SecurityQuestionActivity.this,
                                    getJsonObject.getString("ResponseMessage")
                            );
                        } else {
                            // Status "1" means success. The next screen follows the same
                            // afterLoginToken test that chose the function name, and this screen
                            // finishes so that back does not return to it.
                            if (getJsonObject.getString("Status").equals("1")) {
                                if (AppConfig.afterLoginToken.equalsIgnoreCase("")) {
                                    startActivity(new Intent(SecurityQuestionActivity.this, LoginActivity.class));
                                } else {
                                    startActivity(new Intent(SecurityQuestionActivity.this, DashboardActivity.class));
                                }
                                finish();
                            } else {
                                //Any other status: show the error message
                                AlertHelper.showMessage(SecurityQuestionActivity.this, getJsonObject.getString("ResponseMessage"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        customProgressDialog.dismiss();
                        Toast.makeText(SecurityQuestionActivity.this, "Unable to process the response. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
            };

            ApiClient.getInstance().sendRequest(
                    this,
                    jsonParameter,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType,
                    callback
            );
        } catch (Exception e) {
            // When an exception arises before sendRequest, it is only printed and no request is
            // sent.
            e.printStackTrace();
        }
    }
}
