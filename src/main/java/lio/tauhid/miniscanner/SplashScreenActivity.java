/*
 * Routes each launch by the "id" value in "my_shared_pref". A value of 1, written when onboarding
 * finishes, opens LoadingActivity. Any other value, including an absent one that reads as 0, opens
 * SliderActivity. finish() then drops the splash screen from the back stack.
 */
package lio.tauhid.miniscanner;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class SplashScreenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        SharedPreferences pref = getSharedPreferences("my_shared_pref",MODE_PRIVATE);
        Intent intent;
        if(pref.getInt("id",0) == 1){
            intent = new Intent(this, LoadingActivity.class);
        }
        else {
            intent = new Intent(this, SliderActivity.class);
        }

        startActivity(intent);
        finish();
    }
}
