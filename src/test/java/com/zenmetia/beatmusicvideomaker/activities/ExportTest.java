/*
 * Checks the editor's export button with the subscription status at "0" and at "1". open() writes
 * the plain template straight into the resources folder, so the editor loads it without needing
 * the server, and export() clicks and idles the looper so the popup appears. The unpaid path goes
 * through the popup's cancel, premium and watch-ads choices; the paid path starts the render
 * screen at once. Either way the editor hands its drawable to the render screen through a static
 * field.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.ui.handlers.PreferenceStore;
import zenmetia.beatmusicvideomaker.R;

/** The editor's export button on an unpacked template, as status "0" and "1". */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    final Application app = RuntimeEnvironment.getApplication();

    EditActivity open() throws Exception {
        // The plain template is written where the editor looks for unpacked templates, so no
        // download is needed.
        EditActivityTest.template(new File(app.getFilesDir(), "Clip Studio/Resources/cat1_1_theme"), false);
        Intent intent = new Intent(app, EditActivity.class).putExtra("dLink", "http://127.0.0.1:8765/zenmetia/category_1/1_theme/cat1_1_theme.zip");
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // Runs the tasks the lifecycle posted, including loading the template.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    Dialog export(EditActivity activity) {
        activity.binding.exportButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void unpaidExportAsksFirstThenRendersAfterTheAdPath() throws Exception {
        EditActivity activity = open();
        Dialog popup = export(activity);
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.actionCancel).performClick();
        assertFalse(popup.isShowing());

        export(activity).findViewById(R.id.iv_premium).performClick();
        assertEquals(Purchesh_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        popup = export(activity);
        popup.findViewById(R.id.iv_watch_ads).performClick();
        // The last shown dialog is the ad-preparing progress dialog opened by the watch-ads
        // choice.
        ProgressDialog preparing = (ProgressDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        assertEquals("Preparing Video Ads..", shadowOf(preparing).getMessage().toString());
        shadowOf(Looper.getMainLooper()).idle();

        // The rewarded ad does not fill; the interstitial path sets layer image_0 and opens the render screen.
        assertFalse(preparing.isShowing());
        assertFalse(popup.isShowing());
        assertEquals(RenderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The static field holds the animation view's own drawable, not a copy.
        assertSame(activity.binding.animationView.getDrawable(), EditActivity.lastRenderDrawable);
        Bitmap img0 = EditActivity.drawableToBitmap(activity.getResources().getDrawable(R.drawable.img_0));
        // image_0 must match the bundled img_0 drawable pixel for pixel.
        assertTrue(img0.sameAs(EditActivity.lastRenderDrawable.getComposition().images.get("image_0").bitmap));
    }

    @Test
    public void paidExportRendersAtOnce() throws Exception {
        PreferenceStore.setSubscriptionStatus(app, "1");
        EditActivity activity = open();
        // The latest dialog is captured before the click; it is the same one afterwards, so no
        // popup was shown.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.binding.exportButton.performClick();

        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(RenderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertSame(activity.binding.animationView.getDrawable(), EditActivity.lastRenderDrawable);
    }
}
