package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (run by start.sh, not by the normal test run): launches the manifest's launcher
 * activity, or the component in -Dstart.component with the extras in -Dstart.extras
 * ("key=value key=value"; whole numbers and true/false become int and boolean extras), lets the
 * main looper run in real time, follows each activity started and saves a screenshot of each
 * screen (and of a dialog left showing) into target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp", shadows = {com.android.providers.media.MediaScannerHost.class, com.android.providers.media.MediaImagesHost.class})
public class Start {
    static final String PACKAGE = "com.zenmetia.beatmusicvideomaker";
    final File screens = new File(System.getProperty("start.screens", "target/screens"));
    int shots;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        for (File old : screens.listFiles()) {
            old.delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        com.android.providers.media.MediaScannerHost.register();
        // The host's media: Robolectric's player needs to be told a source exists (here, 60 s long);
        // the storage permission is granted as a person allowing the request would.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String component = System.getProperty("start.component", "");
        Intent intent;
        if (component.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, component.startsWith(".") ? PACKAGE + component : component);
        }
        if (!System.getProperty("start.action", "").isEmpty()) {
            intent.setAction(System.getProperty("start.action"));
        }
        // The host binds the app's services: each declared service answers a bind with its binder.
        for (android.content.pm.ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_SERVICES).services) {
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, info.name), service.onBind(new Intent()));
        }
        for (String pair : System.getProperty("start.extras", "").trim().split("\\s+")) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
                if (value.matches("-?\\d{1,9}")) {
                    intent.putExtra(key, Integer.parseInt(value));
                } else if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        System.out.println("start: " + intent);
        ActivityController<? extends Activity> current = null;
        if (Service.class.isAssignableFrom(type)) {
            Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1);
        } else {
            current = open(intent);
        }
        long quietSince = System.currentTimeMillis(), end = quietSince + 90_000;
        while (System.currentTimeMillis() - quietSince < 6_000 && System.currentTimeMillis() < end) {
            run(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                // A system screen (consent, chooser): the host answers it as a person allowing would.
                System.out.println("start: the host answers " + next);
                org.robolectric.shadows.ShadowActivity.IntentForResult forResult = current == null ? null : shadowOf(current.get()).getNextStartedActivityForResult();
                if (forResult != null) {
                    shadowOf(current.get()).receiveResult(forResult.intent, Activity.RESULT_OK, new Intent());
                }
            } else if (next != null) {
                System.out.println("start: followed " + next);
                if (current != null) {
                    current.pause().stop();
                }
                current = open(next);
                quietSince = System.currentTimeMillis();
            }
        }
        if (current != null) {
            save(current.get().getWindow().getDecorView(), current.get().getClass().getSimpleName() + "_end");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && current != null) {
            save(dialog.getWindow().getDecorView(), current.get().getClass().getSimpleName() + "_dialog");
        }
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            if (item.type >= android.util.Log.INFO && item.tag.matches("VpnStateService|mobile-ffmpeg|.*Service")) {
                System.out.println("start: log " + item.tag + ": " + item.msg);
            }
        }
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            System.out.println("start: broadcast " + broadcast + " " + broadcast.getExtras());
        }
        for (String name : new String[]{"mysession", PACKAGE, "DATA"}) {
            System.out.println("start: preferences " + name + " " + app.getSharedPreferences(name, 0).getAll());
        }
        System.out.println("start: screenshots in " + screens.getAbsolutePath());
    }

    ActivityController<? extends Activity> open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        save(controller.get().getWindow().getDecorView(), type.getSimpleName());
        return controller;
    }

    /** Lets queued and delayed main-thread work run while real time passes (network answers). */
    static void run(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    void save(View view, String name) throws Exception {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d_%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: screen " + file.getName());
    }
}
