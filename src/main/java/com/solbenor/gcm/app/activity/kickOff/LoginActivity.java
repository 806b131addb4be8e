/*
 * Binds activity_login to a LoginViewModel that does all of the sign-in work. The activity only
 * forwards to it what it needs from the screen: the results of the sign-in SDKs' own screens, and
 * teardown. The view model keeps this activity so that it can set the result and finish it.
 */
package com.solbenor.gcm.app.activity.kickOff;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.BaseActivity;
import com.solbenor.gcm.app.activity.kickOff.viewmodel.LoginViewModel;
import com.solbenor.gcm.databinding.ActivityLoginBinding;

/**
 * Sign-in. Opened for a result (REQ_CODE_LOGIN); answers RESULT_OK once the user is signed in and
 * stored.
 */
public class LoginActivity extends BaseActivity {
    public static final int REQ_CODE_LOGIN = 1001;

    private LoginViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        viewModel = new LoginViewModel(this);
        binding.setViewModel(viewModel);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Kakao and Facebook sign-in screens report back through here, and the view model hands
        // the result to whichever SDK claims it.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Runs before super so that the Kakao session callback is removed and any pending request
        // is disposed while the activity still exists.
        viewModel.onDestroy();
        super.onDestroy();
    }
}
