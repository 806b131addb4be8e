/*
 * Runs a spinning-image pick. The start button starts a repeating Y-axis flip of a round
 * restaurant image that swaps between two pictures on every turn. A second tap on the button, or a
 * tap on the image, stops it. The animating flag is shared between the click handler and the
 * animator listener: stopping only clears the flag, and the animator cancels itself at its next
 * repeat.
 */
package com.solbenor.gcm.app.activity.etc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.BaseActivity;
import com.solbenor.gcm.app.view.CircularImageView;
import com.solbenor.gcm.network.RequestManager;

public class CrapShootActivity extends BaseActivity implements View.OnClickListener {
    /**
     * True from the start tap until a stop tap; the animator listener reads it on each repeat to
     * decide whether to keep going.
     */
    private boolean animating = false;
    /**
     * Tracks which of the two images is showing; it flips at each repeat.
     */
    private boolean showFirstImage = true;

    /**
     * Image position captured before spinning and restored on each repeat.
     */
    private int savedLeft;
    private int savedTop;

    private CircularImageView restaurantImage;
    private AppCompatButton startButton;

    private ObjectAnimator rotateAnimator;

    public static void createInstance(Activity caller) {
        Intent intent = new Intent(caller, CrapShootActivity.class);

        caller.startActivity(intent);
    }

    public CrapShootActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crapshoot);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.getSupportActionBar().setTitle(getString(R.string.answer_set_eat_season_one));

        restaurantImage = (CircularImageView) findViewById(R.id.crapshoot_restaurant_image);
        startButton = (AppCompatButton) findViewById(R.id.start_end_button);

        restaurantImage.setOnClickListener(this);
        startButton.setOnClickListener(this);

        restaurantImage.setImageUrl("http://img1.example/restaurants/812/74182059056c6fd9f08ad6.png", RequestManager.getInstance(this).getImageLoader());
    }

    @Override
    public void onClick(View v) {
        if(v == restaurantImage) {
            if(animating) {
                animating = false;
                startButton.setText(getString(R.string.go_restaurant));
                setupToolbar();
            }
        } else if(v == startButton) {
            if(!animating) {
                savedLeft = restaurantImage.getLeft();
                savedTop = restaurantImage.getTop();
                // Each cycle turns the image from 0 to 180 degrees in 300 ms and then restarts,
                // repeating until the animator is cancelled.
                rotateAnimator = ObjectAnimator.ofFloat(restaurantImage, "rotationY", 0, 180);
                rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
                rotateAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // Puts the image back at its saved place before each new turn.
                        restaurantImage.setLeft(savedLeft);
                        restaurantImage.setTop(savedTop);

                        // A stop only clears the flag, so the spin ends here at the next repeat,
                        // up to 300 ms after the tap.
                        if(!animating) {
                            animation.cancel();
                            return;
                        }

                        if(showFirstImage) {
                            restaurantImage.setImageUrl("http://img2.example/restaurants/15183/24956134756c6c93be91f7.png", RequestManager.getInstance(CrapShootActivity.this).getImageLoader());
                            showFirstImage = false;
                        } else {
                            restaurantImage.setImageUrl("http://img1.example/restaurants/812/74182059056c6fd9f08ad6.png", RequestManager.getInstance(CrapShootActivity.this).getImageLoader());
                            showFirstImage = true;
                        }
                    }
                });
                rotateAnimator.setDuration(300);
                rotateAnimator.setInterpolator(new LinearInterpolator());
                rotateAnimator.start();

                startButton.setText(getString(R.string.stop_intactly));

                animating = true;
            } else {
                animating = false;
                startButton.setText(getString(R.string.go_restaurant));
                setupToolbar();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the repeat callback from firing and loading images after the activity
        // is gone.
        if(rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        animating = false;
        super.onDestroy();
    }

    private void setupToolbar() {
    }
}
