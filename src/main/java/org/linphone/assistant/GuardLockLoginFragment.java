/*
 * Shows a username and password form and, when both are filled, hands them to the host activity's
 * genericLogIn with a domain read from resources, UDP transport, an empty display name and a null
 * prefix. onCreateView turns on the action bar's up button and onDestroy turns it off again.
 * onDestroy uses the activity reference stored in onCreateView, so it relies on onCreateView
 * having run first.
 */
package org.linphone.assistant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import org.linphone.R;
import org.linphone.core.LinphoneAddress;

/**
 * A simple {@link Fragment} subclass.
 */
public class GuardLockLoginFragment extends Fragment {
    private GuardLockAssistantActivity mActivity;
    private TextInputEditText mUsername, mPassword;
    private Button mLoginBtn;

    public GuardLockLoginFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mActivity = (GuardLockAssistantActivity) getActivity();

        // getSupportActionBar() is checked on each use because the activity may have no action
        // bar, and then the up-button setup is skipped.
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        View view = inflater.inflate(R.layout.assistant_login_guardlock, container, false);

        mUsername = view.findViewById(R.id.assistant_username);
        mPassword = view.findViewById(R.id.assistant_password);
        mLoginBtn = view.findViewById(R.id.assistant_login_btn);

        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = mUsername.getText().toString();
                String password = mPassword.getText().toString();
                String displayName = "";
                String prefix = null;

                // Both fields must be non-empty; a single space counts as filled because nothing
                // is trimmed, while an empty field shows a toast instead of logging in.
                if (!username.isEmpty() && !password.isEmpty()) {
                    // The domain comes from string resources, so the user enters only the name
                    // part of the account.
                    String domain = getString(R.string.guardlock_domain);
                    LinphoneAddress.TransportType transport = LinphoneAddress.TransportType.
                            LinphoneTransportUdp;

                    mActivity.genericLogIn(username, displayName, password, prefix, domain, transport);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.first_launch_no_login_password),
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // Undoes the up-button settings made in onCreateView so the next screen does not keep a
        // back arrow it never asked for.
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            mActivity.getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        super.onDestroy();
    }
}
