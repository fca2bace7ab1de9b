/*
 * Shows a first-launch onboarding pager of inflated slide layouts with dot indicators, skip and
 * next buttons, over an endlessly scrolling two-image background. The helper listeners in this
 * package read and change the package-visible fields here. The page listener calls addDots and
 * relabels the buttons. The click listeners call getRelativePage and launchAuthentication. The
 * animator listener moves the two background images bound by ButterKnife. Leaving through skip or
 * the last next clears the first-launch preference, so later launches go straight to
 * authentication.
 */
package com.fenmevel.smartorder.modules.welcome;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.modules.authentication.AuthenticationActivity;
import com.fenmevel.smartorder.utils.AppPreferences;

public class WelcomeActivity extends BaseActivity {

    ViewPager viewPager;
    Button skipButton;
    Button nextButton;
    @BindView(R.id.backgroundOne)
    ImageView mBackgroundOne;
    @BindView(R.id.backgroundTwo)
    ImageView mBackgroundTwo;

    private LinearLayout dotsLayout;
    private TextView[] dots;
    int[] slideLayouts;
    private WelcomeSlideAdapter adapter;
    private ValueAnimator mAnimator;
    /**
     * Built during field initialisation, before onCreate, and only registered on the pager once
     * the views exist.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user whose first-launch flag is already cleared is sent to authentication, and the
        // activity is finished.
        if (!AppPreferences.getInstance(context).isFirstTimeLaunch()) {
            launchAuthentication();
            finish();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_welcome);
        // Must follow setContentView so the two background image views can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);
        // The order here is the page order. The length drives the adapter count, the dot count and
        // the last-page tests in the listeners.
        slideLayouts = new int[]{
                R.layout.welcome_slide_one,
                R.layout.welcome_slide_three,
                R.layout.welcome_slide_two
        };
        // The first dot set is drawn by hand here because the page listener is not registered yet.
        addDots(0);

        setStatusBarTransparent();
        adapter = new WelcomeSlideAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        skipButton.setOnClickListener(new SkipClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        // Started last, once the background image views have been bound.
        startBackgroundAnimation();
    }

    /**
     * Rebuilds every dot from scratch on each call. All dots take the inactive colour at index
     * currentPage, and the selected dot then gets the active colour at that same index. Both
     * colour arrays therefore need at least as many entries as there are slides. Example: page 1
     * paints all three dots with inactive[1] and then dot 1 with active[1].
     */
    void addDots(int currentPage) {
        dots = new TextView[slideLayouts.length];
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("\u2022"));
            dots[i].setTextSize(20);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Offsets the pager's current index. The result can run past the last slide, so callers
     * compare it with the slide count.
     */
    int getRelativePage(int position) {
        return viewPager.getCurrentItem() + position;
    }

    /**
     * Clears the first-launch flag before leaving, so onCreate on a later launch skips the slides.
     */
    void launchAuthentication() {
        AppPreferences.getInstance(context).setFirstTimeLaunch(false);
        startActivity(new Intent(WelcomeActivity.this, AuthenticationActivity.class));
        finish();
    }


    private void startBackgroundAnimation() {
        // Each cycle animates from 0 to 1, moving the backgrounds exactly one image width over 20
        // seconds. It repeats forever, and linear interpolation keeps the speed constant across
        // each wrap.
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(20000L);
        mAnimator.addUpdateListener(new BackgroundAnimatorListener(this));
        mAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // Removing the listener and cancelling stop the infinite animator from touching the views
        // after the activity is gone.
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDestroy();
    }

    /**
     * Pages are plain inflated views. instantiateItem adds the view to the container and returns
     * it as the page key, isViewFromObject matches by identity, and destroyItem removes the view
     * again.
     */
    public class WelcomeSlideAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(slideLayouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return slideLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

}
