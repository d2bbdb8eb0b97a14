/*
 * Robolectric tests drive the assistant only through its views: they launch it, click the shared
 * login button, fill in the fields and then read the default shared preferences. JUnit creates a
 * new instance for each test, so the field initialisers build a fresh, fully set-up activity every
 * time.
 */
package org.linphone.assistant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GuardLockAssistantActivityTest {
    private final Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    /**
     * setup runs create, start and resume, so the init fragment is already attached, and
     * cloneFilter keeps only the action and category of the launch intent.
     */
    private final GuardLockAssistantActivity activity =
            Robolectric.buildActivity(GuardLockAssistantActivity.class, launch.cloneFilter()).setup().get();

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private void openLogin() {
        view(R.id.assistant_login_btn).performClick();
        // A fragment commit runs later on the main looper, so idling it makes the login views
        // findable.
        shadowOf(activity.getMainLooper()).idle();
    }

    /**
     * The same button id serves both screens: the first click opens login and the second submits.
     * The whole preference map is returned, so an empty map means nothing was saved.
     */
    private Map<String, ?> logIn(String username, String password) {
        openLogin();
        view(R.id.assistant_username).setText(username);
        view(R.id.assistant_password).setText(password);
        view(R.id.assistant_login_btn).performClick();
        return PreferenceManager.getDefaultSharedPreferences(activity).getAll();
    }

    @Test
    public void launcherOpensStartScreen() {
        // Checks that the manifest routes the launcher intent to this activity.
        assertEquals(activity.getClass().getName(),
                activity.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        assertNotNull(view(R.id.assistant_signup_btn));
    }

    @Test
    public void logInOpensLoginScreen() {
        openLogin();
        assertNotNull(view(R.id.assistant_username));
    }

    @Test
    public void logInSavesAccountAndFinishes() {
        Map<String, ?> account = logIn("alice", "secret");
        assertEquals("secret", account.get("password"));
        assertEquals(activity.getString(R.string.guardlock_domain), account.get("domain"));
        // The expected value is the enum constant name stored by genericLogIn.
        assertEquals("LinphoneTransportUdp", account.get("transport"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingPasswordOnlyWarns() {
        // An empty password must leave the preferences empty and show a toast instead.
        assertTrue(logIn("alice", "").isEmpty());
        assertEquals(activity.getString(R.string.first_launch_no_login_password),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upArrowReturnsToStartScreenAndTurnsOff() {
        openLogin();
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertNotNull(view(R.id.assistant_signup_btn));
        // With the back stack now empty, a second up press is expected to go unhandled.
        assertFalse(shadowOf(activity).clickMenuItem(android.R.id.home));
    }
}
