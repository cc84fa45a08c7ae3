/*
 * Shows a three-page onboarding slider in a ViewPager, with a row of dots marking the current page
 * and Skip and Next buttons. Paging updates the dots and button labels through pageChangeListener.
 * Both buttons end in finishOnboarding, which stores id = 1 in "my_shared_pref".
 * SplashScreenActivity reads that flag so the slider is not shown on later launches.
 */
package lio.tauhid.miniscanner;

import android.app.Activity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SliderActivity extends Activity {

    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public Button skipButton,nextButton;

    //array of 3 slides
    public int[] slideLayouts = {
            R.layout.slide1,
            R.layout.slide2,
            R.layout.slide3
    };

    /**
     * On slide 0, current becomes 1, which is below 3, so the pager moves to slide 1. On slide 2,
     * current becomes 3, which is not below 3, so onboarding ends.
     */
    public void btnNextClick(View view) {
        //check if the item is last
        int current = viewPager.getCurrentItem() + 1;
        if (current < slideLayouts.length) {
            // move to next slide
            viewPager.setCurrentItem(current);
        } else {
            //on the last slide finish onboarding
            finishOnboarding();
        }
    }

    /**
     * Shows the progress bar, saves the flag with apply(), which writes asynchronously, and opens
     * MainActivity with a slide transition. finish() then removes the slider from the back stack.
     */
    public final void finishOnboarding(){
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        SharedPreferences pref = getSharedPreferences("my_shared_pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("id",1);
        editor.apply();
        Intent mainActivity = new Intent(this,MainActivity.class);
        startActivity(mainActivity);
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out);
        finish();
    }

    public void btnSkipClick(View view) {
        //after skip clicked save value in sharedpref and move to main activity
        finishOnboarding();
    }

    //page change listener
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onPageSelected(int position) {
            drawDots(position);
            // The last page (index 2) turns Next into Start and hides Skip. The else branch
            // restores both, because the user can swipe back from the last page.
            if (position == slideLayouts.length - 1) {
                nextButton.setText("Start");
                skipButton.setVisibility(View.GONE);
            } else {
                nextButton.setText("Next");
                skipButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) { }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    };

    /**
     * Rebuilds every dot on each call, and removeAllViews keeps old dots from piling up.
     * selectedPosition must lie within 0 to slideLayouts.length - 1.
     */
    public final void drawDots(int selectedPosition) {
        TextView[] dots;
        dots = new TextView[slideLayouts.length];
        dotsLayout.removeAllViews();

        for (int i=0; i<dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(50);
            dots[i].setTextColor(getResources().getColor(R.color.primary_light2));
            dotsLayout.addView(dots[i]);
        }
        // Guards against an empty slide array, where no dot exists to highlight.
        if (dots.length > 0) {
            dots[selectedPosition].setTextColor(Color.WHITE);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, which is why the window setup comes
        // first.
        super.onCreate(savedInstanceState);

        //hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //hide notification bar
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_slider);

        //initialize views
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);

        //draw dots for the first time
        drawDots(0);

        //slider adapter
        SliderPagerAdapter sliderPagerAdapter = new SliderPagerAdapter();
        // The listener is added only after the adapter, so the first page's dots come from the
        // explicit drawDots(0) call above.
        viewPager.setAdapter(sliderPagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }


    /**
     * Inflates each slide on demand with attachToRoot false and adds it to the container by hand.
     * The slide view itself is returned as the page key, so isViewFromObject compares by identity
     * and destroyItem removes that same view.
     */
    public class SliderPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View slide = LayoutInflater.from(SliderActivity.this).inflate(slideLayouts[position], container, false);
            container.addView(slide);
            return slide;
        }

        @Override
        public int getCount() {
            return slideLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
