/*
 * Hosts the account assistant: it shows the init fragment first, swaps in the login fragment when
 * openLoginFragment is called, and genericLogIn saves the entered account to default shared
 * preferences and closes the activity.
 */
package org.linphone.assistant;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import org.linphone.core.LinphoneAddress;

public class GuardLockAssistantActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new GuardLockInitFragment()).commit();
        }
    }

    public void openLoginFragment() {
        // The back-stack entry lets back or up pop the login fragment and return to the init
        // fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new GuardLockLoginFragment())
                .addToBackStack(null).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back, and returning true marks the press as handled.
        onBackPressed();
        return true;
    }

    public void genericLogIn(String username, String displayName, String password, String prefix,
                             String domain, LinphoneAddress.TransportType transport) {
        // The transport is stored by its enum constant name, for example "LinphoneTransportUdp",
        // and apply updates the in-memory preferences at once while writing to disk in the
        // background.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("username", username)
                .putString("display_name", displayName)
                .putString("password", password)
                .putString("prefix", prefix)
                .putString("domain", domain)
                .putString("transport", transport.name())
                .apply();
        finish();
    }
}
