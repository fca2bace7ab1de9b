/*
 * Reaches the onboarding through the real launch path, splash then WelcomeActivity, and checks the
 * slide navigation and where it ends. onboarding asserts that the splash chose WelcomeActivity and
 * builds it with that same intent. nextScreen asserts that an activity finished and returns the
 * class it started. Leaving onboarding by Next or Skip must clear the first-launch flag.
 */
package com.fenmevel.smartorder.modules.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.modules.authentication.AuthenticationActivity;
import com.fenmevel.smartorder.modules.splashscreen.SplashScreenActivity;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.fenmevel.smartorder.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The onboarding shown on a first launch: three slides, Next / Skip, then the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The launcher activity, run until it hands over; returns the intent of the screen it opens. */
    private Intent launch() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        // The splash hands over asynchronously; no next activity is recorded until it finishes.
        waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    private WelcomeActivity onboarding() throws Exception {
        Intent intent = launch();
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    private static String nextScreen(Activity activity) {
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void nextWalksThroughThreeSlidesThenOpensSignIn() throws Exception {
        startServer();
        WelcomeActivity welcome = onboarding();
        assertEquals(3, welcome.viewPager.getAdapter().getCount());
        // One dot view per slide.
        assertEquals(3, welcome.<android.view.ViewGroup>findViewById(R.id.layoutDots).getChildCount());

        welcome.nextButton.performClick();
        assertEquals(1, welcome.viewPager.getCurrentItem());
        // On the middle slide the button still reads next and Skip stays visible.
        assertEquals(context.getString(R.string.next), welcome.nextButton.getText().toString());
        assertEquals(View.VISIBLE, welcome.skipButton.getVisibility());

        welcome.nextButton.performClick();
        assertEquals(2, welcome.viewPager.getCurrentItem());
        // On the last slide the label becomes start and Skip is hidden; nothing has finished yet.
        assertEquals(context.getString(R.string.start), welcome.nextButton.getText().toString());
        assertEquals(View.INVISIBLE, welcome.skipButton.getVisibility());
        assertFalse(welcome.isFinishing());

        // A click past the last slide opens sign-in and clears the first-launch flag.
        welcome.nextButton.performClick();
        assertEquals(AuthenticationActivity.class.getName(), nextScreen(welcome));
        assertFalse(AppPreferences.getInstance(context).isFirstTimeLaunch());
    }

    @Test
    public void skipOpensSignInAndLaterLaunchesLeaveOnboardingOut() throws Exception {
        startServer();
        WelcomeActivity welcome = onboarding();

        welcome.skipButton.performClick();
        assertEquals(AuthenticationActivity.class.getName(), nextScreen(welcome));

        // A second launch in the same test reaches sign-in directly, because skipping also cleared
        // the first-launch flag.
        assertEquals(AuthenticationActivity.class.getName(), launch().getComponent().getClassName());
    }
}
