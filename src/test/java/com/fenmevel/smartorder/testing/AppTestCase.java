/*
 * Gives each test a fixed lifecycle: before it, the app's base URL points at a loopback port with
 * no listener; startServer replaces that with the test server; after it, resetSingletons stops the
 * server, clears the property and, by reflection, closes and forgets the static database helper,
 * the preferences instance and FileProvider's folder cache, so nothing from one test's application
 * reaches the next. The shared steps build on each other: signInAndSync starts the server before
 * signIn makes its web-service call, and synchronize runs once a client is stored. Everything that
 * waits runs the paused main looper through waitFor, and the gesture helpers measure and lay out
 * views by hand, because layout passes only happen when the looper runs.
 */
package com.fenmevel.smartorder.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.network.ApiClient;
import app.repository.ClientRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.modules.synchronization.SynchronizeActivity;
import com.fenmevel.smartorder.stub.SmartOrderServer;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.Md5Utils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Base of the app's tests: the stand-in server on a free loopback port when a test asks for it, and
 * the process-wide singletons (preferences, database helper) dropped after each test, since a
 * Robolectric test gets a new application each time. Also the steps and view gestures several tests
 * share (sign-in, sync, drawer, spinner, list rows, pull to refresh); a subclass must not declare a
 * member with the same signature.
 */
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowLegacyStorageRequest.class)
public abstract class AppTestCase {

    /** The seeded active consumer of the stand-in server. */
    protected static final String LOGIN = "22123456";
    /**
     * The plain password; signIn sends and stores only its MD5 hash.
     */
    protected static final String PASSWORD = "ola2026";

    /**
     * Null until startServer runs; resetSingletons only stops the server when this is set.
     */
    protected SmartOrderServer server;

    /** Points the app at a loopback port where nothing listens until a test starts the server. */
    @Before
    public void pointAtNoServer() {
        // Set before every test, so a test that never starts the server gets connection failures
        // rather than an address left by an earlier test.
        System.setProperty("smartorder.baseUrl", "http://127.0.0.1:9");
    }

    /** Starts the stand-in server and points the app at it. */
    protected SmartOrderServer startServer() {
        // Port 0 asks for any free port; getBaseUrl then carries the address actually in use.
        server = SmartOrderServer.start(0);
        System.setProperty("smartorder.baseUrl", server.getBaseUrl());
        return server;
    }

    /**
     * Signs the seeded active consumer in through the app's own web-service call and stores it as
     * AuthenticationResultTask does (client table, preferences, last user, user type).
     */
    protected Client signIn() throws Exception {
        // Retrofit's execute() is synchronous, so the answer is back before the next line with no
        // looper to run; body() is null when the server answers with an error status.
        Client client = new Client(ApiClient.createService().authenticateConsommateurFinal(
                LOGIN, Md5Utils.md5(PASSWORD), 2, "OLA_GO_A_V.1.0.8", "not_found").execute().body());
        // The client keeps the same MD5 hash that the sign-in sent.
        client.setPasswd(Md5Utils.md5(PASSWORD));
        return signIn(client);
    }

    /** Stores a client built by the test (no server needed) as {@link #signIn()} does. */
    protected static Client signIn(Client client) {
        Context context = RuntimeEnvironment.getApplication();
        // Stores the client both as a table row and in the preferences, with its id as the last
        // user and its type, so screens that read either source find it.
        new ClientRepository(context).save(client);
        AppPreferences preferences = AppPreferences.getInstance(context);
        preferences.saveClient(client);
        preferences.setLastUserId(client.getId());
        preferences.setUserType(client.getType());
        return client;
    }

    /** Gives the device a camera app that answers ACTION_IMAGE_CAPTURE. */
    protected static void installCamera() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // With the camera feature on and a ResolveInfo registered, a lookup of
        // ACTION_IMAGE_CAPTURE finds an activity; Robolectric only records the intent when the app
        // starts it.
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(pm).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Starts MainAcivity and opens a drawer item; returns the screen it shows. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T openFromDrawer(int menuItem) {
        // Each call builds a new MainAcivity run through resume, so the drawer menu exists before
        // the item action.
        MainAcivity main = Robolectric.buildActivity(MainAcivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nvView)).getMenu().performIdentifierAction(menuItem, 0);
        // The fragment transaction started by the drawer item is committed on the main looper;
        // without this idle, findFragmentById would still give the old content or null.
        shadowOf(Looper.getMainLooper()).idle();
        // Unchecked: a T that does not match the shown fragment throws ClassCastException where
        // the caller assigns it, and null comes back when flContent holds no fragment.
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Starts the server, signs in and runs the synchronisation the sign-in leads to; images can load on the screens after. */
    protected void signInAndSync() throws Exception {
        // Order matters: the server must be up and the base URL set before signIn's call, and
        // Picasso needs its provider before the synchronised screens load images.
        startServer();
        Robolectric.setupContentProvider(PicassoProvider.class);
        signIn();
        synchronize();
    }

    /** Runs SynchronizeActivity (what the sign-in and the launch lead to) until it finishes; returns the intent it starts. */
    protected static Intent synchronize() throws Exception {
        SynchronizeActivity sync = Robolectric.buildActivity(SynchronizeActivity.class).setup().get();
        // Waits at most ten seconds of real time for the activity to finish.
        waitFor(sync::isFinishing);
        // The first intent the activity started that nobody has taken yet, or null when it started
        // none.
        return shadowOf(sync).getNextStartedActivity();
    }

    /** Picks the entry with this label, as a tap in the spinner's drop-down (which leaves out the shown entry) does. */
    protected static void select(MaterialSpinner spinner, String label) {
        // The drop-down leaves out the entry already shown, so searching it for that label would
        // fail; nothing needs doing then.
        if (label.equals(spinner.getText().toString())) return;
        spinner.expand();
        ListView list = spinner.getListView();
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            // Items are matched by their String.valueOf form, so the label must equal what each
            // item's toString gives.
            if (label.equals(String.valueOf(list.getAdapter().getItem(p)))) {
                // The click goes through the list's item listener as a tap would, and the
                // assertion checks that the spinner took the new label.
                shadowOf(list).performItemClick(p);
                assertEquals(label, spinner.getText().toString());
                return;
            }
        }
        // Reached only when no entry in the drop-down has this label.
        fail("no entry " + label);
    }

    /** The list with its rows laid out at its own size, as the next frame would. */
    protected static RecyclerView laidOut(RecyclerView list) {
        // Uses the list's current size; a list that was never laid out is 0 by 0 and gets no rows,
        // which is why texts() forces a size instead.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list;
    }

    /** The texts of view {@code id} in every row, the list laid out on 720 x 4000 px first (it may not have a size yet). */
    protected static List<String> texts(RecyclerView list, int id) {
        // 720 px is 360 dp at xhdpi, the width the test qualifiers give. Only rows that fit in the
        // 4000 px height are bound, so with rows 100 px tall at most 40 come back.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<String> texts = new ArrayList<>();
        for (int row = 0; row < list.getChildCount(); row++) {
            // A row without this view id gives a NullPointerException, and a view that is not a
            // TextView gives a ClassCastException.
            texts.add(((TextView) list.getChildAt(row).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** A finger tap on a row of the list, through the list's touch listeners. */
    protected static void tap(RecyclerView list, int position) {
        // scrollToPosition only records the target; the layout in laidOut brings the row into
        // view, and findViewByPosition gives null if it is still not shown.
        list.scrollToPosition(position);
        View row = laidOut(list).getLayoutManager().findViewByPosition(position);
        // The row's edges are relative to the list, which is the frame that dispatchTouchEvent on
        // the list expects, so this is the row's centre.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 10 ms apart at the same point count as a tap, well under the long-press
        // delay.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The end of a pull gesture: the layout shows its spinner and calls its listener. */
    protected static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        // The listener sits in a private field with no getter, and setRefreshing(true) shows the
        // spinner without calling it, so the listener is fetched by reflection and called
        // directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * Runs the main looper, moving its clock on by steps of 100 ms, until the condition holds
     * (network answers come back on it, and screens close after their delays).
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is wall time, not looper time. The condition is checked before any idling,
        // so one that already holds returns at once.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep lets background threads, such as network calls, post their results;
            // each round then moves the looper clock on 100 ms, so a 2 s screen delay takes about
            // 20 rounds.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @After
    public void resetSingletons() throws Exception {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("smartorder.baseUrl");
        // OpenHelperManager keeps one helper, its class and a use count in static fields; the
        // helper's database is closed and all three are cleared, so the next test's new
        // application gets a helper of its own instead of one bound to this test's context.
        Field helper = OpenHelperManager.class.getDeclaredField("helper");
        helper.setAccessible(true);
        if (helper.get(null) != null) {
            ((OrmLiteSqliteOpenHelper) helper.get(null)).close();
        }
        set(OpenHelperManager.class, "helperClass", null);
        set(OpenHelperManager.class, "helper", null);
        set(OpenHelperManager.class, "instanceCount", 0);
        set(AppPreferences.class, "instance", null);
        // FileProvider caches the folders it serves, made under this test's application folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Only for static fields, since the target is null. getDeclaredField sees only fields the
     * class itself declares, and throws NoSuchFieldException when the name is not there.
     */
    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
