/*
 * Sets up the logged-in host screen, fills the action bar menu and swaps fragments into
 * frame_container for the chosen item. A fragment can take over Back by registering a listener,
 * which stays in charge until it is cleared. An app-wide lifecycle callback is registered in
 * onCreate and removed in onDestroy. It counts started activities, so a return from the background
 * can route through LoginActivity.
 */
package in.co.dravelin.mobileapp.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.payee.AccountTransactionFragment;
import app.payee.FeedbackFragment;
import app.payee.HomeFragment;
import app.payee.NotificationFragment;
import app.payee.ProfileFragment;
import app.utils.AppConfig;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.databinding.ActivityDashboardBinding;

import java.util.HashSet;
import java.util.Set;

/**
 * Host of the logged-in screens: HomeFragment first in frame_container, the action bar that the
 * fragments title, and a menu for the screens no tile opens.
 */
public class DashboardActivity extends SecurityBreachCheckActivity {

    /** A fragment that handles Back itself while it is shown. */
    public interface BackStackListener {
        /**
         * Called in place of the default Back handling.
         */
        void onFragmentPopped();
    }

    /**
     * Item ids given to menu.add and matched in onOptionsItemSelected; they must stay distinct.
     */
    private static final int MENU_NOTIFICATIONS = 1;
    private static final int MENU_PROFILE = 2;
    private static final int MENU_FEEDBACK = 3;
    private static final int MENU_TRANSACTIONS = 4;
    private static final int MENU_LOGOUT = 5;

    public ActivityDashboardBinding binding;
    /**
     * Holds at most one listener; a later set replaces the earlier one.
     */
    private BackStackListener backStackListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        setSupportActionBar(binding.toolbar);
        // Registered on the Application, so it sees the starts and stops of every activity in the
        // app, not only this one.
        getApplication().registerActivityLifecycleCallbacks(reLogin);
        if (savedInstanceState == null) {
            AppConfig.replaceFragment(new HomeFragment(), getSupportFragmentManager(), R.id.frame_container, false, null);
        }
    }

    @Override
    public void onDestroy() {
        // The Application keeps registered callbacks, and this one refers to the activity, so it
        // is removed here.
        getApplication().unregisterActivityLifecycleCallbacks(reLogin);
        super.onDestroy();
    }

    public void setBackStackListener(BackStackListener listener) {
        backStackListener = listener;
    }

    public void clearBackStackListener() {
        // Until this runs, Back never reaches the default handling.
        backStackListener = null;
    }

    @Override
    public void onBackPressed() {
        if (backStackListener != null) {
            backStackListener.onFragmentPopped();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items are shown in the order they are added.
        menu.add(Menu.NONE, MENU_NOTIFICATIONS, Menu.NONE, "Notifications");
        menu.add(Menu.NONE, MENU_PROFILE, Menu.NONE, "Profile");
        menu.add(Menu.NONE, MENU_FEEDBACK, Menu.NONE, "Feedback");
        menu.add(Menu.NONE, MENU_TRANSACTIONS, Menu.NONE, "Transaction history");
        menu.add(Menu.NONE, MENU_LOGOUT, Menu.NONE, "Log out");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case MENU_NOTIFICATIONS:
                fragment = new NotificationFragment();
                break;
            case MENU_PROFILE:
                fragment = new ProfileFragment();
                break;
            case MENU_FEEDBACK:
                fragment = new FeedbackFragment();
                break;
            case MENU_TRANSACTIONS:
                fragment = new AccountTransactionFragment();
                break;
            // Only logout leaves the activity; the other items replace the fragment and stay here.
            case MENU_LOGOUT:
                // The session key is dropped; the next login gets a new one.
                AppConfig.publicKey = AppConfig.encryptionKey;
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                return true;
            default:
                // Ids not in this menu go to the default handling.
                return super.onOptionsItemSelected(item);
        }
        AppConfig.replaceFragment(fragment, getSupportFragmentManager(), R.id.frame_container, true, null);
        return true;
    }

    /**
     * While the dashboard lives the user is logged in: when the app comes back from the background
     * and the login screen is not open, LoginActivity asks for the PIN and then returns here.
     */
    private final Application.ActivityLifecycleCallbacks reLogin = new Application.ActivityLifecycleCallbacks() {
        // Activities between onActivityStarted and onActivityStopped. Only those started after
        // registration are tracked.
        private final Set<Activity> started = new HashSet<>();
        // Set when the last tracked activity stops for a reason other than a configuration change.
        private boolean inBackground;

        @Override
        public void onActivityStarted(Activity activity) {
            // Fires only for the first start after the app went to the background. Example: Home
            // stops the dashboard, which leaves the set empty and inBackground true. On return,
            // the dashboard's start sees both and opens LoginActivity, whose own start then finds
            // the set non-empty.
            if (started.isEmpty() && inBackground && !AppConfig.loginScreenOpen) {
                activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("isFromBackground", true));
            }
            inBackground = false;
            started.add(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // remove returns false for an activity started before registration, so its stop is
            // ignored. A rotation stops the activity with isChangingConfigurations true, so the
            // recreation does not count as a return.
            if (started.remove(activity) && started.isEmpty() && !activity.isChangingConfigurations()) {
                inBackground = true;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
