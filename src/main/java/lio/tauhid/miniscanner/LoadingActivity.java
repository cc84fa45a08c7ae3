/*
 * Splash screen that animates the app icon, title and subtitle, then after two seconds replaces
 * itself with MainActivity using a fade.
 */
package lio.tauhid.miniscanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingActivity extends Activity {

    //Creating variables
    public ImageView appIcon;
    public TextView titleText;
    public TextView subtitleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Location of layout file
        setContentView(R.layout.activity_loading);

        //Calling of layout elements
        appIcon = findViewById(R.id.ivIconApp);
        titleText = findViewById(R.id.tvTitleSplash);
        subtitleText = findViewById(R.id.tvSubtitleSplash);

        //Loading animation
        Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        AnimationUtils.loadAnimation(this, R.anim.rotate);


        appIcon.startAnimation(bounceAnim);

        titleText.setAlpha(0.f);
        // The title starts 500 pixels to the right and fully transparent, then slides in while
        // fading over 800 ms after a 300 ms delay, so it finishes at 1100 ms.
        titleText.setTranslationX(500);
        titleText.animate().alpha(1.f).translationX(0).setDuration(800).setStartDelay(300).start();

        subtitleText.setAlpha(0.f);
        subtitleText.setTranslationX(500);
        // The subtitle repeats this 300 ms later and finishes at 1400 ms; both animations end
        // before the switch at 2000 ms.
        subtitleText.animate().alpha(1.f).translationX(0).setDuration(800).setStartDelay(600).start();

        //Action after splash screen
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // Finishing takes the splash off the back stack, so going back from MainActivity
                // does not return here. Calling overridePendingTransition right after finish swaps
                // the default animation for a fade.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }, 2000);
    }

}
