/*
 * Shows the security questions passed in through the launching intent, collects the answers and
 * sends them to the server for checking. onCreate parses the "responseDataValue" extra into an
 * ordered list of rows and wires the button, which joins the answers from the static answerMap
 * into answerText and calls verifySecurityAnswers. Both request methods send a JSON request with a
 * fresh reference number through ApiClient, decrypt the reply, and act on Status only when the
 * echoed REQ_REF_NUM matches and the session has not expired. On success, ArgType "E" leads to
 * login or the dashboard, while "F" chains into requestForgotPinOtp. The caller shows
 * progressDialog before each request, and each callback or exception path dismisses it.
 */
package in.co.dravelin.mobileapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.logging.Logger;

import app.adapters.VerifySecurityQuestionAdapter;

import app.network.ApiCallback;
import app.network.ApiClient;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.ActivityVerifySecurityQuestionBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;

import app.models.ApiResponse;
import app.models.SecurityAnswer;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.ResponseBody;

public class VerifySecurityQuestionActivity extends SecurityBreachCheckActivity {

    public ActivityVerifySecurityQuestionBinding binding;
    /**
     * Parsed from the "responseDataValue" extra in onCreate, and stays null when the intent has no
     * extras.
     */
    public ApiResponse securityResponse;
    /**
     * Starts empty, so without extras no rows are built and the button check compares zero with
     * answerMap's size.
     */
    public List<ApiResponse.SecurityQuestion> questions = new ArrayList<>();
    /**
     * Set non-cancelable and shown before each request, then dismissed in every response, failure
     * and exception path.
     */
    public LoadingDialog progressDialog;
    /**
     * Decrypts each reply body before it is parsed as JSON.
     */
    public ResponseDecryptor responseParser;
    /**
     * Static and keyed by question position as a string ("0", "1", ...). This class only reads it
     * in the button handler and replaces it with a new map in onCreate.
     */
    public static Map<String, String> answerMap;
    /**
     * Built by the button handler and sent as ArgQueAns. It stays empty until a full set of
     * answers is submitted.
     */
    public String answerText = "";
    public VerifySecurityQuestionAdapter adapter;
    /**
     * Holds one row per question in display order. verifySecurityAnswers updates the rows'
     * statuses by index.
     */
    public List<SecurityAnswer> answerItems;

    /**
     * Asks the server for a forgot-PIN OTP for the configured bank, IMEI and mobile number. Status
     * "1" opens ForgotPINVerificationActivity and closes this screen; any other status shows the
     * server's message. The progress dialog must already be showing.
     */
    public final void requestForgotPinOtp()
    {
        try
        {
            // Kept final so the callback can compare it with the REQ_REF_NUM the server echoes
            // back.
            final String responseKey = AppConfig.generateRefNum();
            JSONObject requestJson = new JSONObject();
            requestJson.put("function", "ForgetPasswordOTP");
            requestJson.put("REQ_REF_NUM", responseKey);
            JSONObject jsonParameter = new JSONObject();
            jsonParameter.put("ArgBankId",AppConfig.bankId);
            jsonParameter.put("ArgIMEI", AppConfig.imei);
            jsonParameter.put("ArgMobile", AppConfig.mobileNumber);

            requestJson.putOpt("parameter", jsonParameter);
            String encryptedText = requestJson.toString();
            Logger.log(encryptedText);

            ApiClient.getInstance().sendRequest(this,encryptedText, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(this) {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try
                    {
                        // A null body makes this throw, and the catch below then dismisses the
                        // dialog and shows a toast.
                        String encText = response.body().string();
                        String decryptedText = responseParser.decrypt(encText);
                        Logger.log(decryptedText);
                        JSONObject responseJson = new JSONObject(decryptedText);
                        // Dismissed before branching, so no branch, including the ones that
                        // navigate away, leaves the dialog up.
                        progressDialog.dismiss();

                        // A reply carrying a different reference number than the one sent is
                        // handled like an expired session.
                        if (AppConfig.isRefNumMismatch(responseJson.getString("REQ_REF_NUM"), responseKey))
                        {
                            AlertHelper.showSessionExpired(VerifySecurityQuestionActivity.this);
                        }
                        else if(AppConfig.isSessionExpired(responseJson.getString("Status")))
                        {
                            AlertHelper.showSessionExpired(VerifySecurityQuestionActivity.this, responseJson.getString("ResponseMessage"));
                        }
                        else
                        {
                            if (responseJson.getString("Status").equals("1"))
                            {
                                startActivity(new Intent(VerifySecurityQuestionActivity.this, ForgotPINVerificationActivity.class));
                                finish();
                            }

                            else {
                                AlertHelper.showMessage(VerifySecurityQuestionActivity.this, responseJson.getString("ResponseMessage"));
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // Malformed JSON, a missing key or a decrypt error lands here.
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(VerifySecurityQuestionActivity.this, "Unable to process the request. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressDialog.dismiss();
                    Toast.makeText( VerifySecurityQuestionActivity.this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e)
        {
            // Errors raised while building or sending the request end here. The caller already
            // showed the dialog, so it is dismissed.
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the joined answers for checking. The function name depends on whether a login session
     * exists. On success it routes by the ArgType extra; otherwise it marks each row with the
     * status the server returns.
     */
    public final void verifySecurityAnswers()
    {
        try
        {
            final String responseKey = AppConfig.generateRefNum();
            JSONObject requestJson = new JSONObject();
            {
                // An empty session id means the user is not logged in yet
                requestJson.put("function", AppConfig.loginSessionId.equalsIgnoreCase("") ? "VerifySecurityQuestion" : "VerifySecurityQuestionAL");
            }
            requestJson.put("REQ_REF_NUM", responseKey);
            JSONObject jsonParameter = new JSONObject();
            jsonParameter.put("ArgBankId",AppConfig.bankId);
            jsonParameter.put("ArgIMEI", AppConfig.imei);
            jsonParameter.put("ArgMobile", AppConfig.mobileNumber);
            // ArgType comes from the intent extras. If there are no extras this throws, and the
            // outer catch handles it.
            jsonParameter.put("ArgType", getIntent().getExtras().getString("ArgType"));
            // Answers joined with '|' in question order, for example "a|b|c".
            jsonParameter.put("ArgQueAns", answerText);

            requestJson.putOpt("parameter", jsonParameter);
            String encryptedText = requestJson.toString();

            ApiClient.getInstance().sendRequest(this,encryptedText, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(this) {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                    try
                    {
                        String encText = response.body().string();
                        String decryptedText = responseParser.decrypt(encText);
                        Logger.log(decryptedText);
                        JSONObject responseJson = new JSONObject(decryptedText);
                        progressDialog.dismiss();

                        if (AppConfig.isRefNumMismatch(responseJson.getString("REQ_REF_NUM"), responseKey))
                        {
                            AlertHelper.showSessionExpired(VerifySecurityQuestionActivity.this);
                        }
                        else if(AppConfig.isSessionExpired(responseJson.getString("Status")))
                        {
                            AlertHelper.showSessionExpired(VerifySecurityQuestionActivity.this, responseJson.getString("ResponseMessage"));
                        }
                        else
                        {
                            if (responseJson.getString("Status").equals("1"))
                            {
                                // ArgType "E" returns to LoginActivity when no session exists, and
                                // to DashboardActivity otherwise.
                                if (getIntent().getExtras().getString("ArgType").equalsIgnoreCase("E"))
                                {
                                    if (AppConfig.loginSessionId.equalsIgnoreCase("")) {
                                        startActivity(new Intent(VerifySecurityQuestionActivity.this, LoginActivity.class));
                                        finish();
                                    } else {
                                        startActivity(new Intent(VerifySecurityQuestionActivity.this, DashboardActivity.class));
                                        finish();
                                    }
                                }
                                else if (getIntent().getExtras().getString("ArgType").equalsIgnoreCase("F"))
                                {
                                    // The dialog was dismissed above, so it is shown again before
                                    // chaining into the OTP request, which dismisses it.
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Please wait ...");
                                    progressDialog.show();
                                    requestForgotPinOtp();
                                }
                                else
                                {
                                    // Any other ArgType only shows a toast and leaves this screen
                                    // open.
                                    Toast.makeText(VerifySecurityQuestionActivity.this, "No ArgType Found", Toast.LENGTH_SHORT).show();
                                }

                            }
                            else
                            {
                                // Each pass overwrites item, so only the last entry's ANS_STATUS
                                // is used. An empty array leaves item as "".
                                JSONArray ja = responseJson.getJSONArray("ResponseJSON");
                                String item = "";
                                for (int i = 0; i < ja.length(); i++)
                                {
                                    item = ja.getJSONObject(i).getString("ANS_STATUS");
                                }

                                // The statuses are '~'-separated and line up with answerItems by
                                // index. For example, "T~F~T" updates three rows in order. More
                                // parts than items throws, and the catch below then dismisses the
                                // dialog and shows a message.
                                String[] split = item.split("~");
                                // An empty item splits into one empty string, so the first row's
                                // status becomes "". Fewer parts than rows leave the remaining
                                // rows unchanged.
                                for (int i = 0; i < split.length; i++)
                                {
                                    answerItems.get(i).setAnswerStatus(split[i]);
                                }

                                // A fresh adapter is built over the updated rows and set on the
                                // list, and refresh then redraws them with their new statuses.
                                adapter = new VerifySecurityQuestionAdapter(VerifySecurityQuestionActivity.this, answerItems);
                                binding.rvSecurityAns.setAdapter(adapter);
                                adapter.refresh();

                                // The server's message is shown after the rows are updated, so the
                                // user sees which answers were marked.
                                AlertHelper.showMessage(VerifySecurityQuestionActivity.this, responseJson.getString("ResponseMessage"));
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(VerifySecurityQuestionActivity.this, "Unable to process the request. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    progressDialog.dismiss();
                    Toast.makeText( VerifySecurityQuestionActivity.this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the screen's content in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_security_question);
        responseParser = new ResponseDecryptor();
        progressDialog = new LoadingDialog(this);

        // Without extras, securityResponse stays null and questions stays the empty list.
        if (getIntent().getExtras() != null)
        {
            securityResponse = ApiResponse.fromJson(getIntent().getExtras().getString("responseDataValue"));
            questions = securityResponse.getQuestions();
        }

        // Reset on every create. Because the field is static, this also drops answers left by an
        // earlier instance.
        answerMap = new HashMap<>();
        answerItems = new ArrayList<>();
        // Add the questions sorted by their order number
        for (int j = 0; j < questions.size(); j++)
        {
            // For each position j, every question whose order is j + 1 is added. For example,
            // orders 2, 1, 3 yield rows in the order 1, 2, 3. Orders outside 1 to size are never
            // added, and a duplicate order adds more than one row. Each row starts with status
            // "T".
            for (int k = 0; k < questions.size(); k++)
            {
                if (questions.get(k).getOrder() == j + 1)
                {
                    answerItems.add(new SecurityAnswer(questions.get(k).getQuestion(), questions.get(k).getQuestionId(), "T"));
                }
            }
        }

        // The layout manager must be set before the adapter so the list can lay out its rows.
        adapter = new VerifySecurityQuestionAdapter(this, answerItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvSecurityAns.setLayoutManager(linearLayoutManager);
        binding.rvSecurityAns.setAdapter(adapter);

        binding.btnSetAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the number of answers is compared with the number of questions, not their
                // values. For example, three questions need three map entries.
                if (questions.size() == answerMap.size())
                {
                    // Answers are joined in question order, separated by '|'
                    for (int k = 0; k < answerMap.size(); k++)
                    {
                        // For keys "0", "1" and "2" this builds "a|", then "a|b|", then "a|b|c".
                        // With a single answer only this branch runs, so the text ends with '|'. A
                        // missing key adds the text "null" through string concatenation.
                        if (k == 0)
                        {
                            answerText = answerMap.get(k + "") + "|";
                        }
                        else if (k == answerMap.size() - 1)
                        {
                            answerText = answerText + answerMap.get(k + "");
                        }
                        else
                        {
                            answerText = answerText + answerMap.get(k + "") + "|";
                        }
                    }
                    // Non-cancelable so the user cannot close the dialog while the request runs;
                    // the callbacks close it.
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please wait ...");
                    progressDialog.show();
                    verifySecurityAnswers();
                }
                else
                {
                    Toast.makeText(VerifySecurityQuestionActivity.this, "Please Enter All Answer", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
