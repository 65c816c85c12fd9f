/*
 * Drives the home and see-all screens against Backend.serve(), with a fresh server for each test
 * that is stopped afterwards, and builds Home from the intent Backend.launchToHome returns. The
 * served data gives a first category "Love" with two themes, the second of them marked with a
 * crown, and a second category "Party". Taps are sent as real down and up touch events, and next()
 * takes the next started activity from the application shadow and checks its class.
 * PreferenceStore holds the subscription status and the counter that theme taps move.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zenmetia.beatmusicvideomaker.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.handlers.PreferenceStore;
import zenmetia.beatmusicvideomaker.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Both placeholders take the same theme number, so String.format(ZIP, 2, 2) ends in
     * "/2_theme/cat1_2_theme.zip".
     */
    static final String ZIP = "http://127.0.0.1:8765/zenmetia/category_1/%d_theme/cat1_%d_theme.zip";
    final Context context = RuntimeEnvironment.getApplication();
    HttpServer server;
    Intent homeIntent;

    @Before
    public void launch() throws Exception {
        server = Backend.serve();
        homeIntent = Backend.launchToHome();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void listsCategoriesWithThemesAndCrowns() {
        RecyclerView categories = home().findViewById(R.id.categoryList);
        assertEquals(2, categories.getChildCount());
        assertEquals("Party", ((TextView) categories.getChildAt(1).findViewById(R.id.categoryName)).getText().toString());
        RecyclerView themes = categories.getChildAt(0).findViewById(R.id.themeList);
        assertEquals(2, themes.getChildCount());
        assertEquals(View.GONE, crown(themes, 0));
        assertEquals(View.VISIBLE, crown(themes, 1));
        PreferenceStore.setSubscriptionStatus(context, "1");
        // A freshly built Home reads status "1" and hides the crown on the second theme.
        assertEquals(View.GONE, crown(themes(home()), 1));
    }

    @Test
    public void tappingThemeOpensEditorOrPurchase() {
        Home home = home();
        RecyclerView themes = themes(home);
        // The free theme opens the editor with its zip link and sets the counter to "1"; the
        // crowned theme goes to purchase until the status is "1".
        tap(themes.getChildAt(0));
        Intent edit = next(EditActivity.class);
        assertEquals(String.format(ZIP, 1, 1), edit.getStringExtra("dLink"));
        assertEquals("1", PreferenceStore.getCurrentTimeStamp(context));
        tap(themes.getChildAt(1));
        next(Purchesh_Activity.class);
        PreferenceStore.setSubscriptionStatus(context, "1");
        tap(themes.getChildAt(1));
        assertEquals(String.format(ZIP, 2, 2), next(EditActivity.class).getStringExtra("dLink"));
        // With no active network, a tap shows a dialog and starts no screen.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(themes.getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void seeAllOpensCategoryWithItsThemes() {
        home().findViewById(R.id.seeAll).performClick();
        Intent intent = next(SeeAllActivity.class);
        assertEquals("Love", intent.getStringExtra("catName"));
        assertEquals(2, intent.getIntExtra("size", 0));
        assertEquals(1, intent.getIntExtra("catId", 0));
        // The themes reach the see-all screen through a static field as the very same list object.
        assertSame(Home.categories.get(0).themes, SeeAllActivity.themes);
    }

    @Test
    public void seeAllListsThemesAndOpensEditorOrPurchase() {
        SeeAllActivity seeAll = seeAll();
        assertEquals("Love", ((TextView) seeAll.findViewById(R.id.catTitle)).getText().toString());
        RecyclerView grid = seeAll.findViewById(R.id.themeGrid);
        assertEquals(View.VISIBLE, crown(grid, 1));
        tap(grid.getChildAt(0));
        // From the see-all grid the editor gets the link string "zip11", not the URL the home list
        // formats.
        assertEquals("zip11", next(EditActivity.class).getStringExtra("dLink"));
        tap(grid.getChildAt(1));
        next(Purchesh_Activity.class);
    }

    @Test
    public void backShowsExitDialogThatCancelsOrLeaves() {
        Home home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ad_view).getVisibility());
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(home.isFinishing());
        PreferenceStore.setSubscriptionStatus(context, "1");
        Home subscriber = home();
        subscriber.onBackPressed();
        // A subscriber's exit dialog hides the ad view.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ad_view).getVisibility());
    }

    /** Limit "2" from the settings: equal -> ad path and "1", below -> +1, status "1" -> no counting. */
    @Test
    public void pacingBranches() {
        RecyclerView grid = seeAll().findViewById(R.id.themeGrid);
        // Counter equal to the limit: the tap opens the editor and resets it to "1"; the next tap
        // raises it to "2".
        PreferenceStore.setCurrentTimeStamp(context, "2");
        tap(grid.getChildAt(0));
        assertEquals("zip11", next(EditActivity.class).getStringExtra("dLink"));
        assertEquals("1", PreferenceStore.getCurrentTimeStamp(context));
        tap(grid.getChildAt(0));
        next(EditActivity.class);
        assertEquals("2", PreferenceStore.getCurrentTimeStamp(context));
        // With status "1", neither a theme tap nor see-all changes the counter, which stays "2".
        PreferenceStore.setSubscriptionStatus(context, "1");
        tap(grid.getChildAt(1));
        next(EditActivity.class);
        home().findViewById(R.id.seeAll).performClick();
        next(SeeAllActivity.class);
        assertEquals("2", PreferenceStore.getCurrentTimeStamp(context));
    }

    Home home() {
        // Every call builds a new Home, so its lists reflect the preferences at that moment.
        return Robolectric.buildActivity(Home.class, homeIntent).setup().get();
    }

    SeeAllActivity seeAll() {
        home().findViewById(R.id.seeAll).performClick();
        return Robolectric.buildActivity(SeeAllActivity.class, next(SeeAllActivity.class)).setup().get();
    }

    static RecyclerView themes(Home home) {
        return ((RecyclerView) home.findViewById(R.id.categoryList)).getChildAt(0).findViewById(R.id.themeList);
    }

    static int crown(RecyclerView list, int position) {
        return list.getChildAt(position).findViewById(R.id.crownView).getVisibility();
    }

    static void tap(View view) {
        // A down at time 0 and an up 50 ms later at the same point, so listeners that watch touch
        // events, and not only click listeners, see the tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    Intent next(Class<?> screen) {
        // Throws if no screen was started, because the intent is then null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
