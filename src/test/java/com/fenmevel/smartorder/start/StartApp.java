/*
 * Drives the app as a chain of screens: run() starts the launcher activity, then hands each
 * activity to next(), which polls the paused main looper through waitFor until that activity has
 * asked to start another with an explicit component, and builds that one with Robolectric. Every
 * screen then passes through show(), which lays out and draws the window's decor view into a
 * bitmap, saves it as a numbered PNG and prints the texts of its shown views. The steps must stay
 * in this order, since each next() only sees the intents started by the activity it is given, and
 * the screen counter numbers the files in the same order.
 */
package com.fenmevel.smartorder.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program the way its host does (README: the start command; its name keeps it out of
 * the normal test run). It starts the stand-in server on a free loopback port, points the app at
 * it, and runs the manifest's launcher activity through splash, onboarding and sign-in to the
 * main screen, writing a PNG of each screen to target/screens and printing its visible texts. The
 * login and password come from -Dlogin and -Dpassword, by default the seeded active consumer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    /**
     * Counts the screens saved so far; show() raises it before naming the file, so the first is
     * 1-splash.png, the second 2-welcome.png, and so on.
     */
    private int screen;

    @Test
    public void run() throws Exception {
        // Must come before the first activity: it replaces the dead loopback address set by
        // pointAtNoServer, so every call the screens make reaches the test server.
        startServer();
        // Robolectric does not create the manifest's content providers by itself; this one hands
        // Picasso its context, which image loading on the screens needs.
        Robolectric.setupContentProvider(PicassoProvider.class);
        System.out.println("stand-in server: " + server.getBaseUrl());

        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity; getLaunchIntentForPackage
        // gives null when there is none, and start() would then fail on it.
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show(splash, "splash");
        // Each next() returns only once the previous screen has started another, moving the looper
        // clock on so delayed steps such as a splash timer run; it gives up after ten seconds of
        // real time.
        Activity welcome = next(splash);
        show(welcome, "welcome");
        // Skipping onboarding makes the welcome screen start the sign-in screen that the next step
        // waits for.
        welcome.findViewById(R.id.btn_skip).performClick();
        Activity authentication = next(welcome);
        show(authentication, "sign-in");
        ((EditText) authentication.findViewById(R.id.activity_authentication_edt_login)).setText(System.getProperty("login", LOGIN));
        ((EditText) authentication.findViewById(R.id.activity_authentication_edt_password)).setText(System.getProperty("password", PASSWORD));
        // The sign-in goes over the network; next() keeps the looper running until the answer
        // comes back and the screen moves on.
        authentication.findViewById(R.id.activity_authentication_btn_authenticate).performClick();
        Activity synchronize = next(authentication);
        show(synchronize, "synchronisation");
        Activity main = next(synchronize);
        // Fails the run when synchronisation opens any screen other than the main one.
        assertTrue(main instanceof MainAcivity);
        show(main, "main");
    }

    /** Waits for the activity that the given one starts (passing over system requests), and starts it. */
    private Activity next(Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand out the intent, since a lambda may only
        // capture effectively final locals. getNextStartedActivity takes the intent off the queue,
        // so an intent without a component, such as an implicit system request, is dropped and
        // polling goes on to the next one.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return start(started[0]);
    }

    /** Starts the activity the intent names, as the host does. */
    private static Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed so the new activity reads its extras through getIntent(); setup()
        // takes it through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void show(Activity activity, String name) throws Exception {
        waitFor(() -> true);
        View decor = activity.getWindow().getDecorView();
        // Measures and lays out the decor again at the size it already has, so views changed since
        // the last layout pass are placed before drawing; a zero size would make createBitmap
        // below throw IllegalArgumentException.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in native graphics mode; otherwise
        // Robolectric does not rasterise the drawing.
        decor.draw(new Canvas(bitmap));
        // The folder can be moved with -Dscreens.dir; a relative path is taken from the working
        // directory, and mkdirs does nothing when the folder already exists.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, ++screen + "-" + name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + file);
        printTexts(decor);
        assertNotNull(file);
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and input fields are TextView subclasses, so their labels and typed text print
        // too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        // Depth first, in the order the layout holds the children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
