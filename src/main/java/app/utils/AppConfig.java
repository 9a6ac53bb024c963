/*
 * Holds the app's shared state as public static fields that any screen reads and writes, plus
 * helpers that work on them. Every String field starts empty rather than null. computeChecksum
 * builds the request checksum from liveConnectionId, apiVersionNumber, deviceType, appVersion,
 * authKey and hmac, so those must be loaded before it runs. generateRefNum and isRefNumMismatch
 * pair a reference that is sent with the one echoed back. The other helpers format amounts, swap
 * fragments, name the device and encode bitmaps.
 */
package app.utils;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.logging.Logger;

/**
 * App-wide state: the native settings loaded by SplashActivity, the session values set from server
 * replies, the selected account and the scratch state of the BBPS and transfer screens.
 */
public class AppConfig {

    // Request and identity (ApiClient slots, native settings).
    public static String publicKey = "";
    public static String liveConnectionId = "";
    /**
     * Besides being sent as a header, this is the HMAC key in computeChecksum.
     */
    public static String authKey = "";
    public static String apiVersionNumber = "";
    public static String imei = "";
    public static String checksum = "";
    public static String deviceType = "";
    public static String appVersion = "";
    public static String bankId = "";
    public static String mobileNumber = "";
    public static String encryptionKey = "";
    public static String algoName = "";
    public static String algoFull = "";
    /**
     * Algorithm name handed to Mac.getInstance and SecretKeySpec in computeChecksum.
     */
    public static String hmac = "";
    public static String playIntegrityProjectNo = "";
    /**
     * ApiClient reads this only once, when it builds its service.
     */
    public static String liveUrl = "";
    public static String livePrivateKey = "";
    public static String liveSecretKey = "";
    public static String deviceName = "";
    public static String systemIp = "";

    // Login and session state.
    public static String userName = "";
    public static String loginName = "";
    public static String securityQuestionExist = "";
    public static String securityQuestionVerified = "";
    public static String payeeLimitEnabled = "";
    public static String tcUrl = "";
    public static String tcUrlTran = "";
    public static String tcAccepted = "";
    public static String bbpsActive = "";
    public static String impsEnabled = "";
    public static String smsSenderName = "";
    public static boolean userBlocked;
    public static String unblockTime = "";
    public static String pin = "";
    public static String nrTimeFlag = "";
    public static String neftStartTime = "";
    public static String neftEndTime = "";
    public static String rtgsStartTime = "";
    public static String rtgsEndTime = "";
    public static String pinFlow = "";
    public static String securityQuestionsLoaded = "";
    public static boolean loginScreenOpen;
    public static boolean isStopped;
    public static boolean isSplashSkipped;
    public static boolean isSecurityBreachDetected;
    public static int otpVerified;
    public static String afterLoginToken = "";
    public static String loginSessionId = "";

    // Selected account.
    public static String accountCode = "";
    public static String accountType = "";
    public static String branchCode = "";
    public static String accountNumber = "";
    public static String accountName = "";
    public static String selectedBankId = "";
    public static String selectedBalance = "";
    public static String emailId = "";
    public static String accountLabel = "";
    public static String beneficiaryId = "";

    // BBPS and transfer scratch state.
    public static String billerId = "";
    public static String billerName = "";
    public static String billerCategory = "";
    public static String category = "";
    public static String customerPara = "";
    public static String minLength = "";
    public static String maxLength = "";
    public static String regex = "";
    public static String exactness = "";
    public static boolean isAdhoc;
    public static boolean isAmountFixed;
    public static String amountRule = "";
    public static String billAmount = "";
    /**
     * Starts as an empty JSONObject, not null, so readers can query it before any bill is loaded.
     */
    public static JSONObject billDetails = new JSONObject();
    public static JSONObject billPaymentResponse = new JSONObject();
    public static String txnRefCode = "";
    public static String title = "";
    public static String transferType = "";
    public static String payeeEmail = "";
    public static String payeeMobile = "";
    public static String profileImageBase64 = "";
    public static String closeDialogMessage = "";
    public static boolean showCloseDialog;

    /**
     * Atomic, so concurrent calls to generateRefNum each get a distinct counter value.
     */
    private static final AtomicInteger refCounter = new AtomicInteger();

    /** A fresh REQ_REF_NUM: the current time in milliseconds followed by a three-digit counter. */
    public static String generateRefNum() {
        // The suffix is the counter modulo 1000, padded to three digits. At millisecond 1234 the
        // first call gives "1234001", and the 1000th call wraps the suffix to "000".
        return System.currentTimeMillis() + String.format(Locale.US, "%03d", refCounter.incrementAndGet() % 1000);
    }

    /** True when the REQ_REF_NUM echoed by the server differs from the one sent. */
    public static boolean isRefNumMismatch(String echoedRef, String sentRef) {
        // sentRef must not be null, since its equals is called. A null echoedRef counts as a
        // mismatch.
        return !sentRef.equals(echoedRef);
    }

    /** True for the status the server returns for an invalid or expired session. */
    public static boolean isSessionExpired(String status) {
        // Calling equals on the literal means a null status gives false rather than an exception.
        return "9".equals(status);
    }

    public static void replaceFragment(Fragment fragment, FragmentManager fragmentManager, int containerId, boolean addToBackStack, Bundle args) {
        // With null args, any arguments the fragment already has are kept.
        if (args != null) {
            fragment.setArguments(args);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            // The entry has no name, so Back pops just this replace.
            transaction.addToBackStack(null);
        }
        // commit is asynchronous, and throws IllegalStateException if the activity has already
        // saved its state.
        transaction.commit();
    }

    /** The amount with two decimals and Indian digit grouping; text that is not a number is returned as is. */
    public static String formatAmount(String amount) {
        try {
            // The en-IN locale groups the last three digits and then every two, so "1234567.5"
            // becomes "12,34,567.50" on Android.
            NumberFormat format = NumberFormat.getNumberInstance(new Locale("en", "IN"));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            // amount must not be null, because the catch below handles only NumberFormatException.
            // An empty or blank string is returned unchanged.
            return format.format(Double.parseDouble(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * Lower-case hex HMAC (algorithm {@link #hmac}, key {@link #authKey}) of
     * liveConnectionId|apiVersionNumber|deviceType, followed by |appVersion when withVersion is true.
     */
    public static String computeChecksum(boolean withVersion) {
        // With the values a, b and c this gives "a|b|c", and with withVersion and appVersion d it
        // gives "a|b|c|d".
        String data = liveConnectionId + "|" + apiVersionNumber + "|" + deviceType;
        if (withVersion) {
            data = data + "|" + appVersion;
        }
        try {
            // Any failure here, such as an algorithm name the provider does not know, is logged
            // and yields an empty checksum.
            Mac mac = Mac.getInstance(hmac);
            mac.init(new SecretKeySpec(authKey.getBytes(StandardCharsets.UTF_8), hmac));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps each byte's leading zero, so the hex is twice the MAC length. For
                // example, a 32-byte MAC becomes 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            Logger.log("Checksum failed: " + e);
            return "";
        }
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The bitmap as a JPEG in Base64 without line breaks. */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the JPEG maximum; the whole image is held in memory before it is encoded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
