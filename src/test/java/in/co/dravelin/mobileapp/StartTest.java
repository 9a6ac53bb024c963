/*
 * Checks which screen the app start ends on for a registered device, an unregistered device id and
 * a raised bank minimum version, and checks that request and response bodies go over the network
 * encrypted. The first three tests differ only in the device id and server setting given before
 * launch, and each compares the class of the activity AppDriver reaches. The encryption test sends
 * one request through the app's ApiClient and checks the raw reply before and after decryption. It
 * then posts the same JSON, unencrypted, straight to the server with HttpURLConnection and expects
 * it to be turned away.
 */
package in.co.dravelin.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.utils.AppConfig;
import app.utils.ResponseDecryptor;
import bank.BankServer;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import in.co.dravelin.mobileapp.activity.LoginActivity;
import in.co.dravelin.mobileapp.activity.RegisterActivity;
import in.co.dravelin.mobileapp.activity.SplashActivity;
import in.co.dravelin.mobileapp.activity.UpdateApplication;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void registeredDeviceReachesLogin() {
        Activity first = AppDriver.start(AppDriver.REGISTERED_DEVICE);
        assertEquals(LoginActivity.class, first.getClass());
    }

    @Test
    public void unknownDeviceReachesRegister() {
        // This device id leads the start flow to registration instead of login.
        Activity first = AppDriver.start("0000aaaa1111bbbb");
        assertEquals(RegisterActivity.class, first.getClass());
    }

    @Test
    public void versionTheBankNoLongerServesReachesUpdate() {
        // device sets the id without launching, so the server setting can be changed before the
        // splash screen starts.
        AppDriver.device(AppDriver.REGISTERED_DEVICE);
        BankServer.setting("minAppVersion", "9.0");
        Activity first = AppDriver.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(UpdateApplication.class, first.getClass());
    }

    @Test
    public void bodiesOnTheWireAreEncrypted() throws Exception {
        Activity login = AppDriver.start(AppDriver.REGISTERED_DEVICE);
        String[] raw = new String[1];
        // REQ_REF_NUM 42 is a marker: it must not show in the raw reply, yet must come back as
        // "42" once the reply is decrypted.
        String request = "{\"function\":\"GetIMEICounter\",\"REQ_REF_NUM\":\"42\",\"parameter\":{\"ArgBankId\":\""
                + AppConfig.bankId + "\",\"ArgVersion\":\"" + AppConfig.appVersion + "\",\"ArgIMEI\":\"" + AppConfig.imei + "\"}}";
        ApiClient.getInstance().sendRequest(login, request, AppConfig.publicKey, AppConfig.liveConnectionId, AppConfig.authKey,
                AppConfig.apiVersionNumber, AppConfig.imei, AppConfig.checksum, AppConfig.deviceType, new ApiCallback<ResponseBody>(login) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // An IOException is stored as text so the wait still ends and the
                            // failure message shows the error.
                            raw[0] = response.body().string();
                        } catch (IOException e) {
                            raw[0] = e.toString();
                        }
                    }
                });
        AppDriver.await(() -> raw[0] != null);
        // The raw body is checked for the plain field name only; its encoded form is not examined.
        assertFalse(raw[0], raw[0].contains("REQ_REF_NUM"));
        assertEquals("42", new org.json.JSONObject(new ResponseDecryptor().decrypt(raw[0])).optString("REQ_REF_NUM"));

        // The server takes no plain request.
        HttpURLConnection plain = (HttpURLConnection) new URL(AppConfig.liveUrl + "api/request").openConnection();
        plain.setDoOutput(true);
        plain.setRequestProperty("LiveConnectionId", AppConfig.liveConnectionId);
        plain.setRequestProperty("AuthKey", AppConfig.authKey);
        plain.setRequestProperty("IMEI", AppConfig.imei);
        plain.setRequestProperty("Checksum", AppConfig.checksum);
        // Closing the stream finishes the upload before getResponseCode reads the reply, which
        // must be 400.
        try (OutputStream out = plain.getOutputStream()) {
            out.write(request.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(400, plain.getResponseCode());
    }
}
