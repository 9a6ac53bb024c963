package in.co.dravelin.mobileapp;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.payee.HomeFragment;
import in.co.dravelin.mobileapp.activity.DashboardActivity;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void loginOpensDashboardWithHomeTiles() {
        DashboardActivity dashboard = AppDriver.login();
        assertTrue(AppDriver.shown(dashboard, R.id.frame_container) instanceof HomeFragment);
        String text = AppDriver.text(dashboard.getWindow().getDecorView());
        assertTrue(text, text.contains("Fund Transfer"));
    }
}
