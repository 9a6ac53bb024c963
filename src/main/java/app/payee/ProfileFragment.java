/*
 * Shows the user's profile (name, mobile, email and picture) and lets the user change the email
 * and picture behind a one-time-password step. On creation it fills the fields from AppConfig,
 * decodes the stored picture and starts a GetAccountList call whose first row fills the static
 * account codes. A picked image goes through the system picker, a file copy and ImageCompressor
 * before it becomes profileBitmap. The update button needs a picture and passing Saripaar
 * validation, then calls SendOTPCode; once that succeeds, the submit button chains CheckOTPCodeOpt
 * into UpdateProfileDetails. Every call builds a JSON body with a fresh REQ_REF_NUM, sends it
 * through ApiClient, decrypts the reply with responseParser and checks the reference number before
 * reading Status.
 */
package app.payee;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.FragmentUserProfileBinding;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import app.logging.Logger;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.events.ProfileUpdatedEvent;
import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.ImageCompressor;
import app.utils.ImageUtils;
import app.utils.LoadingDialog;
import app.utils.ResponseDecryptor;
import org.greenrobot.eventbus.EventBus;
import app.utils.VoidResult;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own Saripaar listener, so validator.validate() calls back into onValidationSucceeded
 * or onValidationFailed on this fragment.
 */
public class ProfileFragment extends Fragment implements Validator.ValidationListener {
    /**
     * Log tag formed from a prefix and the class name, giving "SBProfileFragment".
     */
    public static final String TAG = "SB" + ProfileFragment.class.getSimpleName();
    /**
     * Set in onCreateView; every handler and callback reaches the views through it, so none of
     * them can run before the view is created.
     */
    public FragmentUserProfileBinding binding;
    /**
     * Stays null until a picked image has been compressed and decoded in showSelectedImage. Null
     * means "keep the stored picture": the update button and requestProfileUpdate then fall back
     * to AppConfig.profileImageBase64.
     */
    public Bitmap profileBitmap = null;
    /**
     * Saripaar reads these annotations through the fields, so the fields must point at the bound
     * views before validate() is called; onCreateView assigns them from the binding.
     */
    @NotEmpty
    public CustomNonSelectableEditText et_Username;
    @NotEmpty
    public CustomNonSelectableEditText et_MobileNo;

    /**
     * Email must be non-empty and well formed; a failure shows the given message on the field
     * through onValidationFailed.
     */
    @Email(message = "Invalid email-id")
    @NotEmpty
    public CustomNonSelectableEditText et_Email;
    /**
     * Created with this fragment as the annotated target, so it checks the three annotated
     * edit-text fields above.
     */
    public com.mobsandgeeks.saripaar.Validator validator;
    /**
     * Decrypts the encrypted response body of each API call before it is parsed as JSON.
     */
    public ResponseDecryptor responseParser;
    /**
     * One dialog is shared by all four requests; the success path of the OTP check shows it again
     * so that it stays up across the follow-up profile update.
     */
    public LoadingDialog progressDialog;
    /**
     * Local copy of the picked image, written in onActivityResult and read by
     * compressSelectedImage.
     */
    public File selectedImageFile;
    /**
     * Output of ImageCompressor; showSelectedImage decodes it into the preview and into
     * profileBitmap.
     */
    public File compressedImageFile;
    /**
     * Static, so the values are shared by every instance and stay after the view is gone. They
     * stay null until GetAccountList succeeds, and org.json drops a key whose value is null, so an
     * OTP request sent before that leaves these arguments out.
     */
    public static String bankId;
    public static String accCode;
    public static String branchCode;
    public static String actypCode;

    public ProfileFragment() {
    }

    /**
     * Success callback for ImageCompressor: stores the compressed file, then shows it. It returns
     * null as its VoidResult; the work is all in the side effects.
     */
    private VoidResult onImageFileReady(File imageFile) {
        compressedImageFile = imageFile;
        showSelectedImage();
        return null;
    }

    /**
     * Failure callback for ImageCompressor; it only shows the message it was given in a short
     * toast.
     */
    private VoidResult onImageFailed(final String errorMessage) {
        showToast(errorMessage);
        return null;
    }

    /**
     * Builds the screen in order: binding, helpers, validator, the account-list request, click
     * handlers, and finally the field values and the picture.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Profile");
        responseParser = new ResponseDecryptor();
        progressDialog = new LoadingDialog(getActivity());

        // These assignments must come before the Validator is created and used, because Saripaar
        // validates the objects held in these annotated fields.
        et_Username = binding.etUserName;
        et_MobileNo = binding.etMobileNumber;
        et_Email = binding.etEmailAddress;
        validator = new com.mobsandgeeks.saripaar.Validator(this);
        validator.setValidationListener(this);



        // Sent as soon as the view is built, so the static bank and account codes are usually
        // filled before the user gets as far as asking for an OTP.
        fetchAccountList();


        // Tapping the picture opens the system picker; the result comes back through
        // onActivityResult with request code 1.
        binding.ivUserImg.setOnClickListener(v -> openImagePicker());

        // First step of the update: an image is required, then validation runs and, if it passes,
        // sends the OTP request.
        binding.btnUpdateInfo.setOnClickListener(v -> {
            // A picture counts as present if one was picked in this session or a non-empty Base64
            // string is already stored in AppConfig.
            if (profileBitmap == null && (AppConfig.profileImageBase64.equals("") || AppConfig.profileImageBase64.isEmpty())) {
                Toast.makeText(getActivity(), "Please select profile.", Toast.LENGTH_SHORT).show();
            } else {
                validator.validate();
            }
        });

        // Second step: the OTP typed by the user is checked on the server, and a successful check
        // goes on to the profile update.
        binding.btnSubmit.setOnClickListener(v -> {
            // Only an empty or whitespace-only OTP is rejected here; its format is left for the
            // server to judge.
            if (binding.etOtp.getText().toString().trim().isEmpty()) {
                Toast.makeText(getActivity(), "OTP required.", Toast.LENGTH_SHORT).show();
            } else {
                // The dialog cannot be cancelled, so the user cannot start another request while
                // this one is in flight.
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please wait. . ");
                progressDialog.show();
                requestOtpCheck();
            }
        });

        // The name is shown but locked, while the email stays editable until an OTP has been sent
        // successfully.
        et_Username.setText(AppConfig.userName);
        et_Username.setEnabled(false);
        et_Email.setText(AppConfig.emailId);
        et_MobileNo.setText(AppConfig.mobileNumber);

        // Whichever string is used, it is decoded from Base64 into bytes and then turned into a
        // Bitmap for the profile image view.
        Bitmap bitmap;
        if (AppConfig.profileImageBase64.equals("") || AppConfig.profileImageBase64.isEmpty()) {
            // Placeholder image shown when no profile picture is stored
            String base64Image = "iVBORw0KGgoAAAANSUhEUgAAAIAAAACACAYAAADDPmHLAAAABHNCSVQICAgIfAhkiAAAAAlwSFlzAAALEwAACxMBAJqcGAAAB2lJREFUeJztnVuIlVUUgL85zTiOo4OmaWqNKXaxvJCUQQqWZbeHgl66UFYKIRH0UHSPivDBIHrpgtCdiq5aaHQlodQwpCK7eSXTUrPSsWbM0ZnpYY0gJ8dzzr78a5/zrw/Wy3D2/tdea83+/31bGwzDMAzDMAzDMAzDMIxcUKetQAbUAeOBacAkYBwwEhgMNPb+Zj+wG9gObAbWAl8Cm4CejPU1AlAAZgGLgG2IE11kK/A0MJN8/LNUPQOA24CNuDu9L9kA3Ao0ZdYao2yOAW4GdhDe8cXyGzAX6WWMBJgArCa+44tlJXBKBu0zjsI8YB/ZO/+QtANzorfS+B/1wJPoOb5YHkdeQ0YGNAJL0Hd6sbwB9IvYbgMx8DL0nd2XvAM0RGt9zikAr6Lv5FLyEjZnEIWH0XduuXJ/JBvklsvQd2ol0g3MjmKJHDIM2Im+UyuV7cCxEeyRO15E35mu8kwEe+SKaeg70Ue6ganBrZIjPkLfib7yXnCr5ISp6DsvlEwKbJtgpLyidYu2AgFJti2pTlg0Ab8DA7UVCcQeYATQqa1IMan2ALOpHeeDbD+bpa3EkUg1AC7SViACSbYp1QCYoa1ABKZrK3AkUvwGaEQ2WtTa+non0Awc1FbkcFLsAcZTe84HWcoeq61EMSkGQKu2AhFJrm0pBsBx2gpEZJi2AsWkGACDtBWISIu2AsWkGAD12gpEJLk9gykGQJe2AhE5oK1AMSkGQLu2AhH5R1uBYlIMgD+0FYhIcm1LMQB+0VYgIlu1FSgmxZnAAUhXmaJuPnQhbUtqRTDFHqADWKetRAS+JzHnQ5oBAHLyttZIsk2pBsDH2gpEIMk2pfqebUF2BDWW+mGV0AEMJ8Ehbqo9wF7koGWtsJgEnZ86M9HfzRtKktwMkjp1SKo2bef5ykrSfdUmz0XoO9BXzg9ulZyxFH0nusriCPbIHa3A3+g7s1JpA06IYI9ccj36Dq1UroliiRyzCH2nlitPRLJBrukHfIK+c0vJB1iiqGi0kPbQcBW1daQtSQYjhtZ2drF8RoKbPmuVZuBd9J1+SN7CsohnTgFJHdeNnuO7kJRwqa6plCSVKcrhwBTgZOQ2jxZkB+0rwNclyp4HPEf2x642ATcBn5f43VnIkLAemRvYgdw98A2wK6aCqTMJeBT4kaP/l71A6dNCzcAjZJM5vB14kNJd/nDg5RJ1/QAsBM4oUVfNUAdcjHwwVWL0XcC1lO6xRgKPIcvJoR3fhgTsiDLaeB3wZ4X1LwcuKFF3VTMWGSP7OGEpcGIZzxqIdM8fIvvwXJ+3H3gfuAHpZUrRimQF82njMmBMGc+qKq4i3Hz+XiTpUrkfXs3IquIDwOvIPMI2pCvv6pX23r+tBl5DPuwuRHbxlkMBuU8oVBvbgCvLfHby3EP47rgHWEEa6demIGv+Mdp4R4btiMJ9xDHMIekCnkXuAsya8cDzxB+GVm0QzCGuYYoD4U1k80XMMXkBeTW83fvMrNp3dcQ2ReFM4F+yM9DhshkZEk4mzDxHHdLNLwB+VmpTB5FedzEmgpqAr4DTItRdKVuQ/fgrgDXAekof0W4ATkUmcGYgH5DljDxisxY4GxmZBCNGACwA7o1QbwgOIgc0tyN3Be/r/XsTMASZR2gl3SRVDyHT38EIHQDjkJm95DJh1Aj7kd5pS6gKQ0f6U8j70ohDPXILSbBDMyF7gInIe8qISzdwOoFOUIccMt0VsC6jbwrAnaEqC9UDjEQye9Ryhq+U6ES2nHsvJ4fqAeZizs+SfsgClTehJkrWIZs5jOz4jgCTQyF6gMmY8zWYiHwMehEiAK4IUIfhxuW+FYQIgEsD1GG4cYlvBb7fAC3IlGrV7oqtcg4g5yQ6XCvwddz0AHUY7jQA5/pU4Ou8Wrzbp9pQDYBpnuUNf7x84PMNUIckP7Yr0nXZCRzvWtinBxiNOT8FRlD6rEKf+ATARI+yRlicTxb5BMAEj7JGWJy33/kEgE3/poOzL3wC4CSPskZYnE9G+wTAGI+yRlicL6T0CYBRHmWNsIx2Leg6D9BAgrdf5JhuxCfdlRZ07QGGOJYz4lDAMUGVawBYNqz0yDQAavl+32rFKT+hawCUmzjByI5MA6C/YzkjHk73K7kGgJ39Sw8nn7gGQKqnZ/OMk09sO1ft4DSn4xoANgmUHk6JI1wDoM2xnBGPPS6FXAPgV8dyRjycfOK6FlBAEjaWkz3TiM9uYCiSUKoiXHuAbiQRlJEGa3BwPviNAj71KGuEZblrQZ8AWOJR1giLsy98AuBb7DWQAl8AP7kW9gmAHiR/vqHLQs2HF5AU6xrpU03k4g31a38mopcXOM/SQRrpeAG4EX2D5E2Su5v4bvSNkhe5vUyfZM58JCGztoFqVTqBeWV7Q4npwEb0jVVrsh44pwI/qNKEXBezB33DVbv8hbxeq3Ib3iDkhq+V6F7xWm3ShVxyMZ/It5FnOYYcirwepiIXLo1CDpj0z1iPlOhBhtC7keXcDcjs6irkP98wDMMwDMMwDMMwDMMwwvAfy+U+r3pF1RwAAAAASUVORK5CYII=";
            byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } else {
            // Decodes the stored picture string; this is the same value that requestProfileUpdate
            // sends unchanged when no new image was picked.
            byte[] decodedString = Base64.decode(AppConfig.profileImageBase64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }
        binding.ivUserImg.setImageBitmap(bitmap);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sends the entered OTP for checking. A Status of "1" in the reply shows the dialog again and
     * calls requestProfileUpdate, so the profile change is only sent after the OTP passes.
     */
    public final void requestOtpCheck() {
        try {
            // A fresh reference number for each call; the response handler compares the echoed
            // REQ_REF_NUM against this captured value.
            final String reqRefNum = AppConfig.generateRefNum();
            JSONObject requestBody = new JSONObject();
            requestBody.put("function", "CheckOTPCodeOpt");
            requestBody.put("REQ_REF_NUM", reqRefNum);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgOtpCode", binding.etOtp.getText().toString().trim());
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            // bankId here is the static value from GetAccountList, while the branch, account type
            // and account code come from AppConfig.
            parameter.put("ArgBankId", bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            // Sends the same fixed source value as requestOtpSend for this OTP flow.
            parameter.put("ArgSource", "EMAIL");
            parameter.put("ArgBrCode", AppConfig.branchCode);
            parameter.put("ArgActyp", AppConfig.accountType);
            parameter.put("ArgAccCode", AppConfig.accountCode);
            requestBody.putOpt("parameter", parameter);

            String requestParams = requestBody.toString();
            ApiClient.getInstance().sendRequest(getActivity(),
                    requestParams,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                            // The dialog is closed on network failure so the screen is not left
                            // blocked; any user message is left to ApiCallback's own handling.
                            super.onFailure(call, throwable);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                // With Retrofit, body() is null for an error HTTP status; the
                                // NullPointerException that follows lands in the catch below,
                                // which closes the dialog and shows a generic message.
                                String encryptedResponse = response.body().string();
                                String decryptedResponse = responseParser.decrypt(encryptedResponse);
                                Logger.log(decryptedResponse);
                                // Closing the dialog before the branches lets the success branch
                                // show it again with a new message for the chained update call.
                                progressDialog.dismiss();
                                JSONObject responseObject = new JSONObject(decryptedResponse);
                                // The reference-number check comes first, so a reply that does not
                                // belong to this request is treated as an expired session before
                                // its Status is trusted.
                                if (AppConfig.isRefNumMismatch(responseObject.getString("REQ_REF_NUM"), reqRefNum)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(responseObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), responseObject.getString("ResponseMessage"));
                                } else if (responseObject.getString("Status").equals("1")) {
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Please wait..");
                                    progressDialog.show();
                                    requestProfileUpdate();
                                } else if (responseObject.getString("Status").equals("5")) {
                                    AlertHelper.showWarningAlert(getActivity(), responseObject.getString("ResponseMessage"));
                                } else {
                                    AlertHelper.showMessage(getActivity(), responseObject.getString("ResponseMessage"));
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                progressDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception exception) {
            exception.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Asks the server to send an OTP, using the static account codes that fetchAccountList stored.
     * It is called from onValidationSucceeded, which has already shown the dialog.
     */
    public final void requestOtpSend() {
        try {
            final String reqRefNum = AppConfig.generateRefNum();
            JSONObject requestBody = new JSONObject();
            requestBody.put("function", "SendOTPCode");
            requestBody.put("REQ_REF_NUM", reqRefNum);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            // The argument names here differ in case from those used by the other calls; the
            // server gets them exactly as written.
            parameter.put("Argacccode", accCode);
            parameter.put("Argbranchcode", branchCode);
            parameter.put("Argactyp", actypCode);
            parameter.put("ArgBankId", bankId);
            parameter.put("ArgSource", "EMAIL");
            parameter.put("ArgIMEI", AppConfig.imei);
            requestBody.putOpt("parameter", parameter);

            String requestParams = requestBody.toString();
            // The plain request JSON is written to the log before it is sent.
            Logger.log(requestParams);
            ApiClient.getInstance().sendRequest(getActivity(),
                    requestParams,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                            super.onFailure(call, throwable);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String encryptedResponse = response.body().string();
                                String decryptedResponse = responseParser.decrypt(encryptedResponse);
                                Logger.log(decryptedResponse);
                                progressDialog.dismiss();
                                JSONObject responseObject = new JSONObject(decryptedResponse);
                                if (AppConfig.isRefNumMismatch(responseObject.getString("REQ_REF_NUM"), reqRefNum)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(responseObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), responseObject.getString("ResponseMessage"));
                                } else if (responseObject.getString("Status").equals("1")) {
                                    AlertHelper.showMessage(getActivity(), responseObject.getString("ResponseMessage"));
                                    binding.linearOtp.setVisibility(View.VISIBLE);
                                    binding.btnUpdateInfo.setVisibility(View.GONE);
                                    et_Email.setEnabled(false);
                                } else {
                                    AlertHelper.showMessage(getActivity(), responseObject.getString("ResponseMessage"));
                                    binding.linearOtp.setVisibility(View.GONE);
                                    binding.btnUpdateInfo.setVisibility(View.VISIBLE);
                                    et_Email.setEnabled(true);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                progressDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception exception) {
            exception.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Sends the final profile change, carrying the OTP again with the new email and picture. It is
     * reached only from the Status "1" branch of requestOtpCheck, after that branch has shown the
     * dialog.
     */
    public final void requestProfileUpdate() {
        try {
            final String reqRefNum = AppConfig.generateRefNum();
            JSONObject requestBody = new JSONObject();
            requestBody.put("function", "UpdateProfileDetails");
            requestBody.put("REQ_REF_NUM", reqRefNum);

            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgIMEI", AppConfig.imei);
            // A freshly picked image is encoded by AppConfig.encodeBitmap; if none was picked, the
            // stored Base64 string is sent unchanged.
            parameter.put("ArgPic", profileBitmap == null ? AppConfig.profileImageBase64 : AppConfig.encodeBitmap(profileBitmap));
            // The email is read from the field at send time; it was locked when the OTP was sent,
            // so it matches the address that was validated.
            parameter.put("ArgEmail", et_Email.getText().toString().trim());
            parameter.put("ArgOTP", binding.etOtp.getText().toString().trim());
            requestBody.putOpt("parameter", parameter);

            String requestParams = requestBody.toString();
            ApiClient.getInstance().sendRequest(getActivity(),
                    requestParams,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                            super.onFailure(call, throwable);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String encryptedResponse = response.body().string();
                                String decryptedResponse = responseParser.decrypt(encryptedResponse);
                                Logger.log(decryptedResponse);
                                progressDialog.dismiss();
                                JSONObject responseObject = new JSONObject(decryptedResponse);
                                if (AppConfig.isRefNumMismatch(responseObject.getString("REQ_REF_NUM"), reqRefNum)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(responseObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), responseObject.getString("ResponseMessage"));
                                } else if (responseObject.getString("Status").equals("1")) {
                                    // On success, a ProfileUpdatedEvent goes to the default
                                    // EventBus for any subscribers, and then the back stack is
                                    // cleared.
                                    AlertHelper.showMessage(getActivity(), responseObject.getString("ResponseMessage"));
                                    EventBus.getDefault().post(new ProfileUpdatedEvent());
                                    popAllFragments();
                                } else {
                                    AlertHelper.showMessage(getActivity(), responseObject.getString("ResponseMessage"));
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                progressDialog.dismiss();
                                AlertHelper.showMessage(getActivity(), "Something wrong!");
                            }
                        }
                    });
        } catch (Exception exception) {
            exception.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Any image MIME type is accepted; request code 1 is the value onActivityResult checks for.
     */
    public void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Clears the host activity's back stack by popping entries by name with the inclusive flag.
     * requireActivity() throws if the fragment is no longer attached.
     */
    public final void popAllFragments() {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // popBackStack only enqueues its request, so the count and the entries read inside the
        // loop are those of the stack at entry; with three entries it queues inclusive pops named
        // by entries 0, 1 and 2, in that order.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(i).getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    /**
     * Runs straight after a picked image has been copied; a null file means nothing usable was
     * copied, and only a toast is shown.
     */
    public void compressSelectedImage() {
        if (selectedImageFile == null) {
            showToast("Please choose an image!");
        } else {
            // Compression runs through ImageCompressor's companion object, and its result comes
            // back through the two method references above.
            ImageCompressor.Companion.compress(getActivity(), selectedImageFile,
                    this::onImageFileReady,
                    this::onImageFailed
            );
        }
    }

    /**
     * Called by Saripaar with every failing field; each error is shown on its own view where the
     * view can display one.
     */
    @Override
    public void onValidationFailed(List<ValidationError> validationErrors) {
        for (ValidationError validationError : validationErrors) {
            View failedView = validationError.getView();
            String errorMessage = validationError.getCollatedErrorMessage(getActivity());
            TextView failedOn;

            // Edit texts show the collated message inline through setError.
            if (failedView instanceof EditText) {
                failedOn = (EditText) failedView;
            } else if (failedView instanceof Spinner) {
                // For a Spinner, the error goes on its selected item view, which is cast to
                // TextView.
                failedOn = (TextView) ((Spinner) failedView).getSelectedView();
            } else {
                // Other view types cannot show an inline error, so the message goes into a long
                // toast and the loop moves on to the next error.
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                continue;
            }

            failedOn.setError(errorMessage);
        }
    }

    /**
     * Shows a dialog that cannot be cancelled and sends the OTP request; requestOtpSend's
     * callbacks close it.
     */
    @Override
    public void onValidationSucceeded() {
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait. . ");
        progressDialog.show();
        requestOtpSend();
    }

    /**
     * Loads the user's accounts and keeps only the first row's bank id, account code, branch code
     * and account type in the static fields. Its success path never touches the progress dialog.
     */
    public final void fetchAccountList() {
        try {
            final String reqRefNum = AppConfig.generateRefNum();
            JSONObject requestBody = new JSONObject();
            requestBody.put("function", "GetAccountList");
            requestBody.put("REQ_REF_NUM", reqRefNum);

            JSONObject parameter = new JSONObject();
            // Unlike requestOtpCheck, this call uses AppConfig.bankId rather than the static
            // bankId, which it is about to fill.
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            requestBody.putOpt("parameter", parameter);

            String requestParams = requestBody.toString();
            Logger.log(requestParams);
            ApiClient.getInstance().sendRequest(getActivity(),
                    requestParams,
                    AppConfig.publicKey,
                    AppConfig.liveConnectionId,
                    AppConfig.authKey,
                    AppConfig.apiVersionNumber,
                    AppConfig.imei,
                    AppConfig.checksum,
                    AppConfig.deviceType,
                    new ApiCallback<ResponseBody>(getActivity()) {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                            super.onFailure(call, throwable);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            try {
                                String encryptedResponse = response.body().string();
                                String decryptedResponse = responseParser.decrypt(encryptedResponse);
                                Logger.log(decryptedResponse);
                                JSONObject responseObject = new JSONObject(decryptedResponse);
                                if (AppConfig.isRefNumMismatch(responseObject.getString("REQ_REF_NUM"), reqRefNum)) {
                                    AlertHelper.showSessionExpired(getActivity());
                                } else if (AppConfig.isSessionExpired(responseObject.getString("Status"))) {
                                    AlertHelper.showSessionExpired(getActivity(), responseObject.getString("ResponseMessage"));
                                } else if (responseObject.getString("Status").equals("1")) {
                                    // Only index 0 is read; an empty ResponseJSON array throws
                                    // JSONException, which the catch turns into a toast.
                                    JSONArray jsonArray = responseObject.getJSONArray("ResponseJSON");
                                    // The static setters overwrite any values left by an earlier
                                    // instance, so the last successful call wins.
                                    setBankId(jsonArray.getJSONObject(0).getString("BankId"));
                                    setAccCode(jsonArray.getJSONObject(0).getString("AccCode"));
                                    setBranchCode(jsonArray.getJSONObject(0).getString("BranchCode"));
                                    setActypCode(jsonArray.getJSONObject(0).getString("Actyp"));
                                } else {
                                    AlertHelper.showMessage(getActivity(), responseObject.getString("ResponseMessage"));
                                }
                            } catch (Exception exception) {
                                // Failures while reading the response are shown as a toast rather
                                // than an alert dialog, unlike the other three requests.
                                exception.printStackTrace();
                                progressDialog.dismiss();
                                showToast("Failed to load account details!");
                            }
                        }
                    });
        } catch (Exception exception) {
            exception.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Static setters filled from the GetAccountList response; they write class-wide fields that
     * requestOtpSend and requestOtpCheck read.
     */
    public static void setAccCode(String accCode) {
        ProfileFragment.accCode = accCode;
    }

    public static void setBranchCode(String branchCode) {
        ProfileFragment.branchCode = branchCode;
    }

    public static void setActypCode(String actypCode) {
        ProfileFragment.actypCode = actypCode;
    }

    public static void setBankId(String bankId) {
        ProfileFragment.bankId = bankId;
    }

    /**
     * Puts the compressed file into the preview and keeps a second decode as profileBitmap, which
     * the update request will encode.
     */
    public final void showSelectedImage() {
        binding.ivUserImg.setImageBitmap(BitmapFactory.decodeFile(compressedImageFile.getAbsolutePath()));
        // Once this is set, the update button's picture check passes and requestProfileUpdate
        // sends this image instead of the stored string.
        profileBitmap = BitmapFactory.decodeFile(compressedImageFile.getAbsolutePath());
    }

    /**
     * Short toast shown on the host activity.
     */
    public void showToast(final String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles only the picker result started by openImagePicker; a cancelled pick (a result other
     * than RESULT_OK) is ignored without any message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            // A successful result with no Intent has no URI to read, so only a toast is shown.
            if (data == null) {
                showToast("Failed to open picture!");
            } else {
                try {
                    // The picked URI is copied into a local file first, because ImageCompressor
                    // takes a File; a read failure throws IOException and is reported in the
                    // catch.
                    selectedImageFile = ImageUtils.copyUriToFile(getActivity(), data.getData());
                    compressSelectedImage();
                } catch (IOException exception) {
                    showToast("Failed to read picture data!");
                    exception.printStackTrace();
                }
            }
        }
    }
}
