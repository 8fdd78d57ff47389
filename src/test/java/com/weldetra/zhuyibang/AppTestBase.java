package com.weldetra.zhuyibang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubBroker;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against stubs/server and its MQTT broker: the URL settings of
 * UrlConfig point at them before EasApplication starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;
    protected static StubBroker broker;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        broker = server.startBroker(0, 0);
        pointAt(server.baseUrl(), broker.wsUrl());
        if (Boolean.getBoolean("app.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The app keeps some dialogs in static fields: close what a test left open, as a person would. */
    @After
    public void closeDialogs() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) d.dismiss();
        }
    }

    /** The setting: every web and MQTT address of UrlConfig at this machine. */
    public static void pointAt(String base, String mqtt) {
        UrlConfig.prodWebUrl = UrlConfig.webBaseUrl = UrlConfig.uatWebUrl = base;
        UrlConfig.baseUrl = UrlConfig.devBaseUrl = UrlConfig.uatBaseUrl = base;
        UrlConfig.prodMqttUrl = UrlConfig.devMqttUrl = UrlConfig.uatMqttUrl = mqtt;
    }

    /** Runs the main looper (and its delayed messages) until the condition holds or 30 s pass (room for slow machines). */
    protected static boolean waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < end) {
            main.idle();
            if (done.getAsBoolean()) return true;
            main.idleFor(java.time.Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
        return done.getAsBoolean();
    }

    /** A tap: ButterKnife's listeners take one click until the main looper has run again. */
    protected static void click(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity that the app starts, and takes it off the list; null if none. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the latest toast (the app's CustomToast shows its text in its own view), or null. */
    protected static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : t.getView() != null ? texts(t.getView()) : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** All the text that a view tree shows, for assertions and for the start's print-out. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) b.append(t).append(" | ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), b);
        }
    }
}
