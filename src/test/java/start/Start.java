/*
 * Everything runs inside one JUnit test. start() prepares the host: media provider, pictures,
 * music and service bindings. It then builds the first intent and alternates scripted taps with
 * settle(). settle() owns the stack of ActivityControllers: in 100 ms steps it pushes each in-app
 * activity that is started, pops finished ones while passing back their results, and answers
 * intents aimed at other packages itself. tap(), find() and save() act on the top of that stack,
 * or on the latest dialog while it shows. shots numbers every screenshot so the files sort in the
 * order they were taken.
 */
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
    // Prefix for a component given as ".Name" in start.component.
    static final String PACKAGE = "com.zenmetia.beatmusicvideomaker";
    // Defaults to target/screens unless start.screens names another folder.
    final File screens = new File(System.getProperty("start.screens", "target/screens"));
    // Incremented before each save, so the first screenshot is numbered 01.
    int shots;
    /** The track a person picks in the host's audio picker (-Dstart.music), once it is in the media provider. */
    android.net.Uri music;
    // The head of the deque is the screen in front; push, peek and pop all work at the head.
    final java.util.ArrayDeque<ActivityController<? extends Activity>> stack = new java.util.ArrayDeque<>();

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        // Screenshots left by an earlier run are deleted, so the folder only holds this run's
        // files.
        for (File old : screens.listFiles()) {
            old.delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        com.android.providers.media.MediaProvider media = com.android.providers.media.MediaScannerHost.register();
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
        // The device's music: -Dstart.music names a track that is copied to the Music folder and
        // scanned into the media provider, with its real duration for the host's player.
        File track = new File(System.getProperty("start.music", "-"));
        if (track.isFile()) {
            File copy = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MUSIC), track.getName());
            copy.getParentFile().mkdirs();
            java.nio.file.Files.copy(track.toPath(), copy.toPath());
            // scan_file returns the new media Uri under EXTRA_STREAM; it is kept to answer audio
            // picks.
            music = media.call("scan_file", copy.getPath(), null).getParcelable(Intent.EXTRA_STREAM);
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", copy.getPath()).start();
            // ffprobe prints seconds, so 183.42 becomes 183420 ms for the player's media info.
            int millis = (int) (Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim()) * 1000);
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app, music), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(millis, 0));
        }
        String component = System.getProperty("start.component", "");
        Intent intent;
        if (component.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            // A leading dot is resolved against PACKAGE, so ".Home" becomes PACKAGE followed by
            // ".Home"; any other value is taken as a full class name.
            intent = new Intent().setClassName(app, component.startsWith(".") ? PACKAGE + component : component);
        }
        if (!System.getProperty("start.action", "").isEmpty()) {
            intent.setAction(System.getProperty("start.action"));
        }
        // The host binds the app's services: each declared service answers a bind with its binder.
        for (android.content.pm.ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_SERVICES).services) {
            // Each service class named in the manifest is created so that its binder can answer
            // binds.
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, info.name), service.onBind(new Intent()));
        }
        // An empty property splits to a single empty string, which has no "=" and is skipped.
        for (String pair : System.getProperty("start.extras", "").trim().split("\\s+")) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
                // One to nine digits, with an optional minus, always fit in an int. So "42"
                // becomes an int extra, while a ten-digit number stays a string.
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
        // A service target is created and given one start command instead of being pushed as a
        // screen.
        if (Service.class.isAssignableFrom(type)) {
            Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1);
        } else {
            stack.push(open(intent));
        }
        // The first screen settles before any tap is made.
        settle();
        // Taps, as a person would make them: -Dstart.taps="idname idname:2 @text back id=text ..." (the n-th
        // view with that id, the view showing that text, Back, typing into a field; "_" is a space).
        for (String tap : System.getProperty("start.taps", "").trim().split("\\s+")) {
            if (!tap.isEmpty()) {
                tap(tap);
                settle();
                if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                    System.out.println("start: " + stack.peek().get().getClass().getSimpleName() + " finished");
                }
            }
        }
        // The screen left on top after the last tap is saved once more with the suffix _end.
        if (!stack.isEmpty()) {
            save(stack.peek().get().getWindow().getDecorView(), stack.peek().get().getClass().getSimpleName() + "_end");
        }
        saveDialog();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            // Only INFO and higher entries whose tag matches the pattern are echoed.
            if (item.type >= android.util.Log.INFO && item.tag.matches("VpnStateService|mobile-ffmpeg|.*Service")) {
                System.out.println("start: log " + item.tag + ": " + item.msg);
            }
        }
        if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("start: last toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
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
            // Files.copy without options stops with an exception if a file of that name is already
            // in screens.
            java.nio.file.Files.copy(video.toPath(), new File(screens, video.getName()).toPath());
            System.out.println("start: video " + video.getName());
        }
        System.out.println("start: screenshots in " + screens.getAbsolutePath());
    }

    /** Lets the app run until it is quiet, following the screens it opens and the ones it closes. */
    void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The loop ends after 6 s without change or after 90 s in total, whichever comes first.
        long quietSince = System.currentTimeMillis(), end = quietSince + 90_000;
        Bitmap shown = null;
        for (int step = 0; System.currentTimeMillis() - quietSince < 6_000 && System.currentTimeMillis() < end; step++) {
            // The screen is drawn every tenth step, about once a second; a picture that differs
            // from the last one restarts the quiet timer.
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
            // A finished screen is popped only while another remains below it; the last one stays
            // on the stack.
            if (current != null && current.get().isFinishing() && stack.size() > 1) {
                // A finished screen's result goes back to the screen that started it, as the host does.
                stack.pop();
                // The controller's intent is the one the parent started, so the result is
                // delivered against it.
                Intent started = current.getIntent();
                int resultCode = shadowOf(current.get()).getResultCode();
                Intent data = shadowOf(current.get()).getResultIntent();
                current.pause().stop().destroy();
                ActivityController<? extends Activity> back = stack.peek();
                // Only a parent that started this screen for a result receives one.
                if (shadowOf(back.get()).peekNextStartedActivityForResult() != null) {
                    shadowOf(back.get()).receiveResult(started, resultCode, data);
                }
                // The parent was stopped when the child opened, so it is restarted and resumed,
                // and its screen is saved again.
                back.restart().resume();
                System.out.println("start: back to " + back.get().getClass().getSimpleName() + " with result " + resultCode);
                save(back.get().getWindow().getDecorView(), back.get().getClass().getSimpleName());
                quietSince = System.currentTimeMillis();
                continue;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent without a component, or for another package, is treated as a system screen
            // and never opened.
            if (next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                // A system screen (consent, chooser, audio picker): the host answers it as a person
                // allowing would, and an audio pick with the track given in -Dstart.music.
                System.out.println("start: the host answers " + next);
                org.robolectric.shadows.ShadowActivity.IntentForResult forResult = current == null ? null : shadowOf(current.get()).getNextStartedActivityForResult();
                // An audio pick is an ACTION_PICK whose data Uri contains "/audio/".
                boolean audioPick = Intent.ACTION_PICK.equals(next.getAction()) && String.valueOf(next.getData()).contains("/audio/");
                if (forResult != null) {
                    // Only a request made for a result is answered. An audio pick gets the scanned
                    // music Uri when there is one; anything else gets an empty Intent.
                    shadowOf(current.get()).receiveResult(forResult.intent, Activity.RESULT_OK, audioPick && music != null ? new Intent().setData(music) : new Intent());
                }
            } else if (next != null) {
                System.out.println("start: followed " + next);
                if (current != null) {
                    // A screen that finished while starting the next one is dropped; otherwise it
                    // stays below the new one, paused and stopped.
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

    /**
     * In the showing dialog, else on the screen: "back" presses Back; "id=text" types the text into
     * the field with that id; "idname" or "@text" touches the view with that id name (the app's,
     * else Android's) or showing that text, down and up.
     */
    void tap(String tap) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog takes the tap only while it is showing; otherwise the top screen does.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : stack.peek().get().getWindow().getDecorView();
        System.out.println("start: tap " + tap);
        if (tap.equals("back")) {
            root.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            run(200);
            saveDialog();
            return;
        }
        // With "=" the tap types text, and the id comes before it. Otherwise ":" separates the id
        // from an index, so "save:2" splits into "save" and "2".
        String[] parts = tap.split(tap.contains("=") ? "=" : ":", 2);
        // For "@text" taps, the leading "@" is dropped and underscores become spaces.
        String text = parts[0].substring(1).replace('_', ' ');
        int appId = root.getResources().getIdentifier(parts[0], "id", RuntimeEnvironment.getApplication().getPackageName());
        // An id name the app does not know falls back to Android's ids; if neither knows it, id
        // stays 0.
        int id = appId != 0 ? appId : root.getResources().getIdentifier(parts[0], "id", "android");
        java.util.List<View> found = new java.util.ArrayList<>();
        find(root, parts[0].startsWith("@") ? view -> view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text) : view -> view.getId() == id, found);
        // "save:2" picks the third match in tree order; typing and a tap without an index use the
        // first.
        int index = parts.length > 1 && !tap.contains("=") ? Integer.parseInt(parts[1]) : 0;
        if (index >= found.size()) {
            throw new IllegalStateException("start: no view " + tap);
        }
        View view = found.get(index);
        if (tap.contains("=")) {
            // Typing, as the keyboard does into a focused field: the field's text becomes the typed text.
            view.requestFocus();
            ((android.widget.TextView) view).setText(parts[1].replace('_', ' '));
            run(200);
            return;
        }
        // The touch goes to the window at the view's centre, so it reaches whichever view handles it.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates, e.g. a view at (10, 100) that is 80x40
        // gives (50, 120).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms after the down event, which makes a short touch rather than a
        // long press.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        run(200);
        saveDialog();
    }

    // Collects matches depth first, each parent before its children; the index in a tap counts in
    // this order.
    static void find(View view, java.util.function.Predicate<View> wanted, java.util.List<View> found) {
        if (wanted.test(view)) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                find(((android.view.ViewGroup) view).getChildAt(i), wanted, found);
            }
        }
    }

    // Saves the latest dialog only while it shows, and only when there is a screen to name it
    // after.
    void saveDialog() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && !stack.isEmpty()) {
            save(dialog.getWindow().getDecorView(), stack.peek().get().getClass().getSimpleName() + "_dialog");
        }
    }

    // Builds the activity named by the intent through setup(), idles the main looper and saves its
    // first screenshot.
    ActivityController<? extends Activity> open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        save(controller.get().getWindow().getDecorView(), type.getSimpleName());
        return controller;
    }

    /** Lets queued and delayed main-thread work run while real time passes (network answers). */
    static void run(long millis) throws InterruptedException {
        // Sleeping first lets background threads answer in real time; the main looper's clock then
        // advances by the same amount.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // A view that has not been laid out has zero size, so at least 1x1 is drawn, because
    // createBitmap rejects a zero dimension.
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    void save(View view, String name) throws Exception {
        if (view.getWidth() == 0) {
            // A view that has not been laid out gets exactly 320 px of width and at most 470 px of
            // height before it is drawn.
            view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = draw(view);
        // For example, the third save of Home writes 03_Home.png.
        File file = new File(screens, String.format("%02d_%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: screen " + file.getName());
    }
}
