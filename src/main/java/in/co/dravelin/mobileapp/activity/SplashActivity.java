/*
 * Runs the app's startup screen. It secures the window, sets up Firebase from natively supplied
 * values, spins the logo and asks for phone-state permission, plus notification permission on
 * Android 13 and later. Once every permission is granted, initAppConfig fills the static AppConfig
 * fields, works out a device identifier and calls GetIMEICounter. The Status in that reply leads
 * to an update screen, or to a Play Integrity token that is checked by one of two verify calls
 * before moving to registration, login or password creation. Every server call builds a fresh
 * reference number, decrypts the reply, and checks the echoed number and session expiry before
 * acting.
 */
package in.co.dravelin.mobileapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.network.ApiCallback;
import app.network.ApiClient;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.ActivitySplashBinding;

import java.util.List;

import app.utils.AlertHelper;
import app.utils.AppConfig;
import app.utils.LoadingDialog;
import app.utils.NetworkUtils;
import app.utils.PlayIntegrityHelper;
import app.utils.ResponseDecryptor;

import app.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import okhttp3.ResponseBody;

/**
 * Implements EasyPermissions.PermissionCallbacks so that grant and deny results from the
 * permission request come back to onPermissionsGranted and onPermissionsDenied in this class.
 */
public class SplashActivity extends SecurityBreachCheckActivity implements EasyPermissions.PermissionCallbacks {

    public static final String TAG = "SB" + SplashActivity.class.getSimpleName();
    private ActivitySplashBinding binding;
    /**
     * Chosen in onCreate by SDK level and read again by every permission callback, which compares
     * against its length or contents, so it must be set before any callback runs.
     */
    private String[] permissions;
    /**
     * Created only after the ongoing-call check passes; every response handler decrypts the server
     * body with it.
     */
    private ResponseDecryptor responseCipher;
    private LoadingDialog deviceChecker;

    /**
     * The same code is used for the runtime request, the settings dialog and the check in
     * onActivityResult, so a return from system settings can be matched to this flow.
     */
    private int permissionRequestCode = 123;

    @Override
    public boolean isRestartRequired() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView adds content, so this call
        // must stay ahead of the binding setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_SECURE stops screenshots and blanks this window in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        deviceChecker = new LoadingDialog(this);
        AppConfig.isSplashSkipped = false;
        //Check Firebase App Initialized or not
        initFirebase();
        // When the base class reports an ongoing call, onCreate stops here: no cipher, animation
        // or permission request is set up, so the startup chain never begins.
        if (checkOngoingCall()) {
            return;
        }
        responseCipher = new ResponseDecryptor();

        // Rotates the splash image about its own centre, one full turn every 2000 ms, repeating
        // without end at constant speed because of the linear interpolator.
        Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        binding.ivSplash.startAnimation(rotateAnimation);
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // request phone state alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS};
        } else {
            permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        }
        // Results arrive in onRequestPermissionsResult, which hands them to EasyPermissions; that
        // in turn calls onPermissionsGranted or onPermissionsDenied, and initAppConfig runs only
        // from those paths.
        EasyPermissions.requestPermissions(SplashActivity.this, "All permission is needed", permissionRequestCode, permissions);

    }

    /**
     * Sends GetIMEICounter with bank id, app version and device identifier. Status "1" stores the
     * profile and runs the integrity check for a known device. Status "0" runs the
     * pre-registration integrity check. Status "2" opens the update screen. Any other status does
     * nothing.
     */
    private void checkImeiCounter() {
        try {
            // The callback captures this reference number and compares it with the REQ_REF_NUM
            // echoed in the reply.
            String reqRefNum = AppConfig.generateRefNum();
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("function", "GetIMEICounter");
            jsonRequest.put("REQ_REF_NUM", reqRefNum);
            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgVersion", AppConfig.appVersion);
            parameter.put("ArgIMEI", AppConfig.imei);
            jsonRequest.putOpt("parameter", parameter);

            String request = jsonRequest.toString();
            Logger.log(request);

            // All connection values come from AppConfig, which initAppConfig fills first, so this
            // must not run before it. Each callback override calls super before its own handling.
            ApiClient.getInstance().sendRequest(this, request, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(this) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    // A transport failure only shows a toast; the splash stays on screen with no
                    // retry.
                    Toast.makeText(SplashActivity.this, "Something wrong! Please try after sometimes.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> res) {
                    super.onResponse(call, res);
                    Log.e("TAG", "Current Response Code :" + res.code());
                    try {
                        // The body arrives encrypted and is decrypted before parsing. A missing
                        // body or a bad payload throws into the catch below, which shows the
                        // generic message.
                        String encRes = res.body().string();
                        String actualRes = responseCipher.decrypt(encRes);
                        Logger.log(actualRes);
                        JSONObject jsonRes = new JSONObject(actualRes);
                        String id = jsonRes.getString("REQ_REF_NUM");
                        // When AppConfig.isRefNumMismatch reports a mismatch for the echoed REQ_REF_NUM,
                        // only the session-expired alert is shown and handling ends. The same
                        // check is in every response handler here.
                        if (AppConfig.isRefNumMismatch(id, reqRefNum)) {
                            AlertHelper.showSessionExpired(SplashActivity.this);
                            return;
                        }
                        String status = jsonRes.getString("Status");
                        // A session-expired status shows the server's ResponseMessage and stops
                        // handling.
                        if (AppConfig.isSessionExpired(status)) {
                            AlertHelper.showSessionExpired(SplashActivity.this, jsonRes.getString("ResponseMessage"));
                            return;
                        }
                        JSONArray jsonArray;

                        if (jsonRes.getString("Status").equals("1")) {

                            jsonArray = jsonRes.getJSONArray("ResponseJSON");
                            JSONObject jsonObjRes = null;
                            // After the loop jsonObjRes holds the last element of ResponseJSON;
                            // with the usual single-record array, that record is the only one.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonObjRes = jsonArray.getJSONObject(i);
                            }
                            // If any of MOBILE, BankId or PIN is empty, a generic message is shown
                            // and no navigation happens.
                            if (jsonObjRes.getString("MOBILE").equals("") || jsonObjRes.getString("BankId").equals("") || jsonObjRes.getString("PIN").equals("")) {
                                AlertHelper.showMessage(SplashActivity.this, "Something wrong.Please try after sometimes.");
                            } else {
                                // These values go into static AppConfig fields for later screens;
                                // verifyPlayIntegrity later sends AppConfig.mobileNumber as
                                // ArgMobile, so it must be set here first.
                                AppConfig.mobileNumber = jsonObjRes.getString("MOBILE");
                                AppConfig.securityQuestionExist = jsonObjRes.getString("SecurityQuestionExist");
                                AppConfig.payeeLimitEnabled = jsonObjRes.getString("ShowPayeeLimit");
                                AppConfig.securityQuestionVerified = jsonObjRes.getString("SecurityQuestionVerified");
                                AppConfig.tcUrl = jsonObjRes.getString("TCUrl");
                                AppConfig.tcUrlTran = jsonObjRes.getString("TCUrlTran");
                                AppConfig.tcAccepted = jsonObjRes.getString("TCAccepted");
                                AppConfig.bbpsActive = jsonObjRes.getString("BBPSActive");
                                AppConfig.smsSenderName = jsonObjRes.getString("SmsSenderName");

                                String nonce = jsonObjRes.getString("Nonce");

                                String userBlocked = jsonObjRes.getString("UserBlock");

                                // Only the exact value "Y" marks the user blocked and keeps
                                // UnblockTime. Any other value clears both fields, so a block
                                // recorded earlier in the process does not carry over.
                                if (userBlocked.equals("Y")) {
                                    AppConfig.userBlocked = true;
                                    AppConfig.unblockTime = jsonObjRes.getString("UnblockTime");
                                } else {
                                    AppConfig.userBlocked = false;
                                    AppConfig.unblockTime = "";
                                }

                                // The PIN flag travels through showGooglePlayDialog to
                                // verifyPlayIntegrity, where "Y" leads to LoginActivity and
                                // anything else to CreatePasswordActivity.
                                String pinSet = jsonObjRes.getString("PIN");
                                // One value is assigned to both userName and loginName.
                                AppConfig.userName = AppConfig.loginName = jsonObjRes.getString("UName");
                                showGooglePlayDialog(pinSet, nonce, false);
                            }
                        } else if (jsonRes.getString("Status").equals("0")) {

                            // On this path the nonce key is upper-case "NONCE", unlike "Nonce" in
                            // the status "1" record. pinSet is passed empty because the pre-login
                            // branch never reads it.
                            jsonArray = jsonRes.getJSONArray("ResponseJSON");
                            JSONObject objJSON = null;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                objJSON = jsonArray.getJSONObject(i);
                            }
                            String nonce = objJSON.getString("NONCE");
                            showGooglePlayDialog("", nonce, true);
                        } else if (jsonRes.getString("Status").equals("2")) {
                            // Navigation happens only while AppConfig.isStopped is false; finish
                            // removes the splash so Back does not return to it.
                            if (!AppConfig.isStopped) {
                                startActivity(new Intent(SplashActivity.this, UpdateApplication.class));
                                finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AlertHelper.showMessage(SplashActivity.this, "Something wrong.Please try after sometimes.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the integrity result for a device that is not registered yet. Status "1" opens
     * RegisterActivity; any other status that is not session-expired shows the rooted-device
     * message and leaves the user on the splash.
     */
    private void verifyPlayIntegrityBefore(String nonce, String encryptedData) {
        try {
            String reqRefNum = AppConfig.generateRefNum();
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("function", "PlayIntegrityVerify_Befor");
            jsonRequest.put("REQ_REF_NUM", reqRefNum);
            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            // ArgNonce carries the encryptedData from the integrity helper and ArgDeviceData
            // carries its nonce; the server expects this mapping as written.
            parameter.put("ArgNonce", encryptedData);
            parameter.put("ArgDeviceData", nonce);
            jsonRequest.putOpt("parameter", parameter);

            String request = jsonRequest.toString();
            Logger.log(request);

            ApiClient.getInstance().sendRequest(this, request, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(this) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    Toast.makeText(SplashActivity.this, "Something wrong! Please try after sometimes.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> res) {
                    super.onResponse(call, res);
                    try {
                        String encRes = res.body().string();
                        String actualRes = responseCipher.decrypt(encRes);
                        Logger.log(actualRes);
                        JSONObject jsonRes = new JSONObject(actualRes);
                        String id = jsonRes.getString("REQ_REF_NUM");
                        if (AppConfig.isRefNumMismatch(id, reqRefNum)) {
                            AlertHelper.showSessionExpired(SplashActivity.this);
                            return;
                        }
                        String status = jsonRes.getString("Status");
                        if (AppConfig.isSessionExpired(status)) {
                            AlertHelper.showSessionExpired(SplashActivity.this, jsonRes.getString("ResponseMessage"));
                        } else {
                            // The reference and session checks above must pass before the Status
                            // value decides the next screen.
                            if (jsonRes.getString("Status").equals("1")) {
                                if (!AppConfig.isStopped) {
                                    startActivity(new Intent(SplashActivity.this, RegisterActivity.class));
                                    finish();
                                }
                            } else {
                                AlertHelper.showMessage(SplashActivity.this, "You can not use this application.Your device is rooted.");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AlertHelper.showMessage(SplashActivity.this, "Something wrong.Please try after sometimes.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike checkImeiCounter, a failure while building this request also shows a short
            // toast.
            Toast.makeText(this, "Try later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same request shape as verifyPlayIntegrityBefore, with ArgMobile added from
     * AppConfig.mobileNumber, which checkImeiCounter set.
     */
    private void verifyPlayIntegrity(String pinSet, String nonce, String encryptedData) {
        try {
            String reqRefNum = AppConfig.generateRefNum();
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("function", "PlayIntegrityVerify");
            jsonRequest.put("REQ_REF_NUM", reqRefNum);
            JSONObject parameter = new JSONObject();
            parameter.put("ArgBankId", AppConfig.bankId);
            parameter.put("ArgIMEI", AppConfig.imei);
            parameter.put("ArgMobile", AppConfig.mobileNumber);
            parameter.put("ArgNonce", encryptedData);
            parameter.put("ArgDeviceData", nonce);
            jsonRequest.putOpt("parameter", parameter);

            String request = jsonRequest.toString();
            Logger.log(request);

            ApiClient.getInstance().sendRequest(this, request, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey, AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(this) {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    Toast.makeText(SplashActivity.this, "Something wrong! Please try after sometimes.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> res) {
                    super.onResponse(call, res);
                    try {
                        String encRes = res.body().string();
                        String actualRes = responseCipher.decrypt(encRes);
                        Logger.log(actualRes);
                        JSONObject jsonRes = new JSONObject(actualRes);
                        String id = jsonRes.getString("REQ_REF_NUM");
                        if (AppConfig.isRefNumMismatch(id, reqRefNum)) {
                            AlertHelper.showSessionExpired(SplashActivity.this);
                            return;
                        }
                        String status = jsonRes.getString("Status");
                        if (AppConfig.isSessionExpired(status)) {
                            AlertHelper.showSessionExpired(SplashActivity.this, jsonRes.getString("ResponseMessage"));
                        } else {
                            if (jsonRes.getString("Status").equals("1")) {
                                if (!AppConfig.isStopped) {
                                    // For example, pinSet "Y" opens LoginActivity, while "N" or ""
                                    // opens CreatePasswordActivity; either way the splash then
                                    // finishes.
                                    if (pinSet.equals("Y")) {
                                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                    } else {
                                        startActivity(new Intent(SplashActivity.this, CreatePasswordActivity.class));
                                    }
                                    finish();
                                }
                            } else {
                                // Any status other than "1" that is not session-expired ends here,
                                // and no next screen is opened.
                                AlertHelper.showMessage(SplashActivity.this, "You can not use this application.Your device is rooted. ");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AlertHelper.showMessage(SplashActivity.this, "Something wrong.Please try after sometimes.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Try later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * MissingPermission is suppressed because getDeviceId and getSimSerialNumber need
     * READ_PHONE_STATE, and this method is reached only after the permission callbacks confirm it.
     * The native values are read before anything else, since bankId, checksum and every request
     * depend on them.
     */
    @SuppressLint("MissingPermission")
    public void initAppConfig() {
        AppConfig.algoName = AlgoNameFromJNI();
        AppConfig.algoFull = AlgoFullFromJNI();
        AppConfig.hmac = HmacFromJNI();
        AppConfig.playIntegrityProjectNo = PlayIntegrityProjectNoJNI();
        AppConfig.liveUrl = liveURLFromJNI();
        AppConfig.liveConnectionId = liveConnectionIDFromJNI();
        AppConfig.livePrivateKey = livePrivateKeyFromJNI();
        AppConfig.liveSecretKey = liveSecretKeyFromJNI();
        AppConfig.publicKey = publicKeyFromJNI();
        AppConfig.authKey = authKeyFromJNI();
        AppConfig.apiVersionNumber = apiVersionNumberFromJNI();
        // The bank id sent in every request is the same value as the live connection id.
        AppConfig.bankId = AppConfig.liveConnectionId;
        AppConfig.deviceType = deviceTypeFromJNI();
        AppConfig.appVersion = appVersionNumberFromJNI();
        // The checksum is computed only after the native values above have been stored.
        AppConfig.checksum = AppConfig.computeChecksum(true);
        // The encryption key comes from the same native call as publicKey.
        AppConfig.encryptionKey = publicKeyFromJNI();
        // Built from the device name and the SDK level; for example, a device on API 34 gets
        // "<name> - 34".
        String deviceName = AppConfig.getDeviceName() + " - " + Build.VERSION.SDK_INT;
        Logger.log("DEVICE NAME -> " + deviceName);
        AppConfig.deviceName = deviceName.equals("") ? "NOT AVAILABLE" : deviceName;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Version label format: apiVersionNumber "2", versionCode 15 and appVersion "3" give
            // "v2.15.3". A lookup failure is only printed and leaves the label unchanged.
            binding.tvVersion.setText("v" + AppConfig.apiVersionNumber + "." + pInfo.versionCode + "." + AppConfig.appVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If the telephony service is unavailable, the whole device check is skipped and no
            // request is sent.
            TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (mTelephonyManager != null) {
                // ANDROID_ID on Android 10+, telephony identifiers below
                AppConfig.imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) : mTelephonyManager.getDeviceId();
                // When the first read yields null or empty, the fallback below Q is the SIM serial
                // number, and null is normalised to "" so later equals calls have a value to work
                // on.
                if (AppConfig.imei == null || AppConfig.imei.equals("") || AppConfig.imei.isEmpty()) {
                    AppConfig.imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) : mTelephonyManager.getSimSerialNumber();
                    AppConfig.imei = AppConfig.imei == null ? "" : AppConfig.imei;
                } else {
                    AppConfig.imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) : mTelephonyManager.getDeviceId();
                }
                // The request is sent only for a non-empty identifier and only with a network
                // connection; otherwise a message is shown and startup goes no further.
                if (!AppConfig.imei.equals("") || !AppConfig.imei.isEmpty()) {
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        AlertHelper.showMessage(SplashActivity.this, "Please check your internet connection.");
                    } else {
                        checkImeiCounter();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The messaging token is fetched asynchronously, separate from the device check; a failed
        // task is ignored and a successful one is saved through storeRegId.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }
            String token = task.getResult();
            storeRegId(token);
        });
    }

    /**
     * Initialises Firebase only when no FirebaseApp exists yet, because initializeApp throws when
     * the default app is already present. For example, this happens when the activity is recreated
     * in the same process.
     */
    private void initFirebase() {
        if (FirebaseApp.getApps(this).size() == 0) {
            // Every Firebase option comes from a native method instead of a bundled config
            // resource.
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setProjectId(projectIdJNI())
                    .setGcmSenderId(projectNumberJNI())
                    .setDatabaseUrl(firebaseUrlJNI())
                    .setStorageBucket(storageBucketJNI())
                    .setApplicationId(mobileSdkAppIdJNI())
                    .setApiKey(currentKeyJNI())
                    .build();
            FirebaseApp.initializeApp(this, options);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(SplashActivity.this);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
            FirebaseAnalytics.getInstance(SplashActivity.this).setAnalyticsCollectionEnabled(true);
        }
        // Checks the app list again to log whether initialisation actually took effect.
        if (FirebaseApp.getApps(this).size() == 0) {
            Logger.log("FIREBASE APP IS NOT INITIALIZED...");
        } else {
            Logger.log("FIREBASE APP IS SUCCESSFULLY INITIALIZED...");
        }
    }

    private void storeRegId(String id) {
        // Mode 0 is Context.MODE_PRIVATE; the token is stored under key "regId" in the "firebase"
        // preferences file.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("firebase", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", id);
        // commit writes to disk synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }

    /**
     * Two availability gates must pass before an integrity token is requested. A result other than
     * 0 (ConnectionResult.SUCCESS) shows a dialog that cannot be cancelled and has no buttons, so
     * startup stops there.
     */
    public void showGooglePlayDialog(String pinSet, String nonce, boolean beforeLogin) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setTitle("Google Play Service").setIcon(R.mipmap.ic_launcher).setMessage("Update Google play service").setCancelable(false);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return;
        }

        // The second check requires Play services at or above this minimum version code.
        int version = 13000000;
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(SplashActivity.this, version) != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setTitle("Google Play Service").setIcon(R.mipmap.ic_launcher).setMessage("Google Play Services not available.").setCancelable(false);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return;
        }

        // The helper requests a token for the server-issued nonce; beforeLogin then picks the
        // pre-registration or the registered-device verify call.
        PlayIntegrityHelper.requestIntegrityToken(SplashActivity.this, nonce, new PlayIntegrityHelper.PlayIntegrityCallback() {
            @Override
            public void onSuccess(String encryptedData, String nonce) {
                if (beforeLogin) {
                    verifyPlayIntegrityBefore(nonce, encryptedData);
                } else {
                    verifyPlayIntegrity(pinSet, nonce, encryptedData);
                }
            }

            @Override
            public void onError(String message) {
                // The helper's error text is shown as it is, with no retry.
                AlertHelper.showMessage(SplashActivity.this, message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == permissionRequestCode && EasyPermissions.hasPermissions(this, permissions)) {
            initAppConfig();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required so EasyPermissions can dispatch the result to
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRequestCode(permissionRequestCode).build().show();
        } else if (EasyPermissions.somePermissionDenied(this, permissions)) {
            Toast.makeText(this, "Permissions Denied: All Permissions Needed", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (perms.size() == permissions.length) {
            initAppConfig();
        } else {
            EasyPermissions.requestPermissions(this, "All permission is needed", permissionRequestCode, permissions);
        }
    }

    /**
     * Native accessors implemented in the library loaded below; each returns a configuration
     * string read by initAppConfig or initFirebase.
     */
    public native String liveURLFromJNI();

    public native String liveConnectionIDFromJNI();

    public native String livePrivateKeyFromJNI();

    public native String liveSecretKeyFromJNI();

    public native String apiVersionNumberFromJNI();

    public native String deviceTypeFromJNI();

    public native String appVersionNumberFromJNI();

    public native String publicKeyFromJNI();

    public native String AlgoNameFromJNI();

    public native String AlgoFullFromJNI();

    public native String HmacFromJNI();

    public native String authKeyFromJNI();

    public native String projectIdJNI();

    public native String projectNumberJNI();

    public native String mobileSdkAppIdJNI();

    public native String firebaseUrlJNI();

    public native String storageBucketJNI();

    public native String currentKeyJNI();

    public native String PlayIntegrityProjectNoJNI();

    static {
        // The static initializer loads the library when the class is first initialised, before
        // onCreate calls any native method; a missing library raises UnsatisfiedLinkError at that
        // point.
        System.loadLibrary("native-lib");
    }
}
