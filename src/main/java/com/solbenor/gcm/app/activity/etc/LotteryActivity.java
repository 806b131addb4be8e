/*
 * Hosts a scratch-card game for one gamble id. It binds the layout to a ScratchLotteryViewModel,
 * which also listens for the card being revealed, and gives it the id before calling its onCreate.
 * Touch handlers turn the surrounding container's scrolling off while the card is still being
 * scratched and back on for touches on the container. A return from login asks the view model to
 * refresh the user.
 */
package com.solbenor.gcm.app.activity.etc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.BaseActivity;
import com.solbenor.gcm.app.activity.etc.scratch.ScratchLotteryViewModel;
import com.solbenor.gcm.app.activity.kickOff.LoginActivity;
import com.solbenor.gcm.databinding.LotteryBinding;
import com.solbenor.gcm.util.AnalyticsLogger;

public class LotteryActivity extends BaseActivity {
    /**
     * The gamble id travels in the extra_gamble_id extra that onCreate reads.
     */
    public static void createInstance(Context context, String gambleId) {
        Intent intent = new Intent(context, LotteryActivity.class);
        intent.putExtra("extra_gamble_id", gambleId);

        context.startActivity(intent);
    }

    private LotteryBinding binding;
    private ScratchLotteryViewModel viewModel;

    public LotteryActivity() {
        super();

        // The view model exists from construction, before onCreate binds it to the layout.
        viewModel = new ScratchLotteryViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String gambleId = "";

        Intent intent = getIntent();
        if(intent != null) {
            gambleId = intent.getStringExtra("extra_gamble_id");
        }

        // A missing or empty id leaves no game to show, so the activity asks to finish.
        if(TextUtils.isEmpty(gambleId)) finish();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lottery);
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.lotteryGame.setRevealListener(viewModel);

        binding.lotteryGame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the card is unrevealed, touches on it freeze the container's scrolling so
                // a scratch stroke is not taken as a scroll; returning false lets the card still
                // handle the touch.
                if(!binding.lotteryGame.isRevealed()) {
                    binding.lotteryContainer.setEnableScrolling(false);
                }

                return false;
            }
        });

        binding.lotteryContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the container turns scrolling back on.
                binding.lotteryContainer.setEnableScrolling(true);

                return false;
            }
        });

        viewModel.setGambleId(gambleId);
        viewModel.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Logged on every start, so coming back to the screen counts as a new page view.
        AnalyticsLogger.Companion.getInstance().sendPageView(getString(R.string.page_view_gamble));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == LoginActivity.REQ_CODE_LOGIN) {
            // Any result from the login screen, cancelled or not, triggers a user refresh.
            viewModel.refreshUser();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
