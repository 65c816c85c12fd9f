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
    final java.util.ArrayDeque<ActivityController<? extends Activity>> stack = new java.util.ArrayDeque<>();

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
        // The device's pictures: -Dstart.pictures names a folder whose images are copied there.
        File[] pictures = new File(System.getProperty("start.pictures", "-")).listFiles();
        for (File picture : pictures == null ? new File[0] : pictures) {
            File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            java.nio.file.Files.copy(picture.toPath(), new File(dir, picture.getName()).toPath());
        }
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
        if (Service.class.isAssignableFrom(type)) {
            Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1);
        } else {
            stack.push(open(intent));
        }
        settle();
        // Taps, as a person would make them: -Dstart.taps="idname idname:2 ..." (the n-th view with that id).
        for (String tap : System.getProperty("start.taps", "").trim().split("\\s+")) {
            if (!tap.isEmpty()) {
                tap(tap);
                settle();
            }
        }
        if (!stack.isEmpty()) {
            save(stack.peek().get().getWindow().getDecorView(), stack.peek().get().getClass().getSimpleName() + "_end");
        }
        saveDialog();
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
        // The videos the app made are kept beside the screenshots.
        File[] videos = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS), "ClipStudio/Videos").listFiles();
        for (File video : videos == null ? new File[0] : videos) {
            java.nio.file.Files.copy(video.toPath(), new File(screens, video.getName()).toPath());
            System.out.println("start: video " + video.getName());
        }
        System.out.println("start: screenshots in " + screens.getAbsolutePath());
    }

    /** Lets the app run until it is quiet, following the screens it opens and the ones it closes. */
    void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long quietSince = System.currentTimeMillis(), end = quietSince + 90_000;
        Bitmap shown = null;
        for (int step = 0; System.currentTimeMillis() - quietSince < 6_000 && System.currentTimeMillis() < end; step++) {
            if (step % 10 == 0 && !stack.isEmpty()) {
                // A screen that still changes (a progress bar, a download) is not quiet yet.
                Bitmap now = draw(stack.peek().get().getWindow().getDecorView());
                if (shown != null && !now.sameAs(shown)) {
                    quietSince = System.currentTimeMillis();
                }
                shown = now;
            }
            run(100);
            ActivityController<? extends Activity> current = stack.peek();
            if (current != null && current.get().isFinishing() && stack.size() > 1) {
                // A finished screen's result goes back to the screen that started it, as the host does.
                stack.pop();
                Intent started = current.getIntent();
                int resultCode = shadowOf(current.get()).getResultCode();
                Intent data = shadowOf(current.get()).getResultIntent();
                current.pause().stop().destroy();
                ActivityController<? extends Activity> back = stack.peek();
                if (shadowOf(back.get()).peekNextStartedActivityForResult() != null) {
                    shadowOf(back.get()).receiveResult(started, resultCode, data);
                }
                back.restart().resume();
                System.out.println("start: back to " + back.get().getClass().getSimpleName() + " with result " + resultCode);
                save(back.get().getWindow().getDecorView(), back.get().getClass().getSimpleName());
                quietSince = System.currentTimeMillis();
                continue;
            }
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
                    if (current.get().isFinishing()) {
                        stack.pop();
                    }
                    current.pause().stop();
                }
                stack.push(open(next));
                quietSince = System.currentTimeMillis();
            }
        }
    }

    /** Touches the view (in the showing dialog, else on the screen) with that id name, down and up. */
    void tap(String tap) throws Exception {
        String[] parts = tap.split(":");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : stack.peek().get().getWindow().getDecorView();
        int id = root.getResources().getIdentifier(parts[0], "id", RuntimeEnvironment.getApplication().getPackageName());
        java.util.List<View> found = new java.util.ArrayList<>();
        find(root, id, found);
        int index = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        if (index >= found.size()) {
            throw new IllegalStateException("start: no view " + tap);
        }
        View view = found.get(index);
        System.out.println("start: tap " + tap);
        // The touch goes to the window at the view's centre, so it reaches whichever view handles it.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        run(200);
        saveDialog();
    }

    static void find(View view, int id, java.util.List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                find(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    void saveDialog() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && !stack.isEmpty()) {
            save(dialog.getWindow().getDecorView(), stack.peek().get().getClass().getSimpleName() + "_dialog");
        }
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

    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    void save(View view, String name) throws Exception {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = draw(view);
        File file = new File(screens, String.format("%02d_%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: screen " + file.getName());
    }
}
