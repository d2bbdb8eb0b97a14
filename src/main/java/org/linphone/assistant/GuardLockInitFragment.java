/*
 * Builds the first screen of the assistant from a layout with sign-up and login buttons and wires
 * the login button to ask the host activity to open the login screen. The fragment keeps the host
 * activity cast to GuardLockAssistantActivity so the click handler can call back into it.
 */
package org.linphone.assistant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.linphone.R;

public class GuardLockInitFragment extends Fragment {
    private GuardLockAssistantActivity mActivity;

    @Override
    @Nullable
    public View onCreateView
            (LayoutInflater inflater, @Nullable ViewGroup container,
             @Nullable Bundle savedInstanceState) {
        // The cast requires the fragment to be hosted by a GuardLockAssistantActivity; any other
        // host throws ClassCastException here, before the view is inflated.
        mActivity = (GuardLockAssistantActivity) getActivity();

        View view = inflater.inflate(R.layout.assistant_guardlock_init, container, false);

        Button signUpBtn = view.findViewById(R.id.assistant_signup_btn);
        Button loginBtn = view.findViewById(R.id.assistant_login_btn);

        signUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching screens is left to the host activity, so this fragment holds no
                // navigation state of its own.
                mActivity.openLoginFragment();
            }
        });

        return view;
    }
}
