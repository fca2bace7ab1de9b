package com.fenmevel.smartorder.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.network.ApiClient;
import app.repository.ClientRepository;

import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.stub.SmartOrderServer;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.Md5Utils;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Base of the app's tests: the stand-in server on a free loopback port when a test asks for it, and
 * the process-wide singletons (preferences, database helper) dropped after each test, since a
 * Robolectric test gets a new application each time.
 */
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {

    /** The seeded active consumer of the stand-in server. */
    protected static final String LOGIN = "22123456";
    protected static final String PASSWORD = "ola2026";

    protected SmartOrderServer server;

    /** Starts the stand-in server and points the app at it. */
    protected SmartOrderServer startServer() {
        server = SmartOrderServer.start(0);
        System.setProperty("smartorder.baseUrl", server.getBaseUrl());
        return server;
    }

    /**
     * Runs the main looper, moving its clock on by steps of 100 ms, until the condition holds
     * (network answers come back on it, and screens close after their delays).
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @After
    public void resetSingletons() throws Exception {
        if (server != null) {
            server.stop();
            System.clearProperty("smartorder.baseUrl");
        }
        set(OpenHelperManager.class, "helperClass", null);
        set(OpenHelperManager.class, "helper", null);
        set(OpenHelperManager.class, "instanceCount", 0);
        set(AppPreferences.class, "instance", null);
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
