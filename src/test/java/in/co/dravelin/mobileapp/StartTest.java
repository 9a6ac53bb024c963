package in.co.dravelin.mobileapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bank.BankServer;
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
        Activity first = AppDriver.start("0000aaaa1111bbbb");
        assertEquals(RegisterActivity.class, first.getClass());
    }

    @Test
    public void versionTheBankNoLongerServesReachesUpdate() {
        AppDriver.device(AppDriver.REGISTERED_DEVICE);
        BankServer.setting("minAppVersion", "9.0");
        Activity first = AppDriver.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(UpdateApplication.class, first.getClass());
    }
}
