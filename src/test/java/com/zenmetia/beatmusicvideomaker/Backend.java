/*
 * Test helpers. serve() binds a one-path HTTP server on port 8765, the port SETTINGS points the
 * app at. runUntil pumps Robolectric's paused main looper alongside real time, so network answers
 * from other threads get delivered. awaitStarted and launchToHome build on it, and only one server
 * can hold the port at a time.
 */
package com.zenmetia.beatmusicvideomaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: an in-process backend server on 127.0.0.1:8765 and a real-time main looper. */
public class Backend {
    /**
     * The settings body gives the url of this same server, the ad ids, a stored limit of "2", two
     * themes for Love with the second premium, and one theme for Party.
     */
    public static final String SETTINGS = "{\"url\":\"http://127.0.0.1:8765\",\"admobbanner\":\"b1\","
            + "\"admobinterstitial\":\"i1\",\"admobnative\":\"n1\",\"admobrewardads\":\"r1\","
            + "\"saveStaticCurrentTimeStamp\":\"2\",\"categories\":["
            + "{\"id\":1,\"name\":\"Love\",\"size\":2,\"themes\":[{\"link\":\"zip11\",\"premium\":false},"
            + "{\"link\":\"zip12\",\"premium\":true}]},"
            + "{\"id\":2,\"name\":\"Party\",\"size\":1,\"themes\":[{\"link\":\"zip21\",\"premium\":false}]}]}";

    public static HttpServer serve() throws Exception {
        return serve("/settings.json", 200, SETTINGS);
    }

    public static HttpServer serve(String path, int status, String body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, so bodies with non-ASCII text are sent whole.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Runs the main looper in small real-time steps until done, for at most 30 s. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // The condition is checked before each step, so a condition that already holds returns
        // without sleeping. Each step sleeps 50 ms of real time and then advances the looper 50
        // ms, and 600 steps give the 30 s limit.
        for (int i = 0; i < 600 && !(ok = done.getAsBoolean()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(ok);
    }

    /** Runs the main looper until an activity is started and returns its intent. */
    public static Intent awaitStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the array keeps it to be returned.
        runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Launches Splash against the server and returns the intent it opens Home with. */
    public static Intent launchToHome() throws InterruptedException {
        Robolectric.buildActivity(Splash.class).setup();
        return awaitStarted();
    }
}
