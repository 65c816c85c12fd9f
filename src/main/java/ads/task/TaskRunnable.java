/*
 * Packs many small deferred actions into one Runnable. Each constructor fixes a task number and
 * stores two inputs as untyped objects, and run() switches on that number to cast them back and do
 * the work. The actions include forwarding maps and JSON to event sinks, reporting media track
 * metadata, piping a length-prefixed byte array to a stream, completing or chaining task results,
 * notifying listener sets, releasing resources and lazily building a session object. The
 * runnable's own fields are final, so any locking it needs is taken on the objects it was given.
 * Several actions catch their failures and log, report or pass them on, so these never escape
 * run().
 */
package ads.task;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.a8_2;
import com.google.android.gms.internal.ads.b5_2;
import com.google.android.gms.internal.ads.id_2;
import com.google.android.gms.internal.ads.l5_2;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.ads.q4_2;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.r0_2;
import com.google.android.gms.internal.ads.s0_2;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.th;
import com.google.android.gms.internal.ads.u6_2;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.gms.internal.ads.zzaqa;
import com.google.android.play.core.assetpacks.AssetPackState;

import assetpack.AssetPackListenerRegistry;
import assetpack.PackCallbackArgs;
import assetpack.PackCallbackHolder;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.json.JSONObject;

import app.ads.bridge.DispatchHolder;

import adcore.AdComponent;
import adcore.AdLoadHolder;
import adcore.AdLoaderBuilder;
import adcore.AdRequestInfo;
import adcore.AdSizeOption;
import adcore.AppSettings;
import adcore.AudioSource;
import adcore.ByteBlock;
import adcore.ByteBlockOutput;
import adcore.ChannelPipe;
import adcore.DescriptionBuilder;
import adcore.EventEmitter;
import adcore.EventPayload;
import adcore.FeatureFlags;
import adcore.Flag;
import adcore.MediaFormatInfo;
import adcore.MediaListenerHolder;
import adcore.MetadataSink;
import adcore.NotifyTarget;
import adcore.QueueItem;
import adcore.RemoteConverter;
import adcore.RemoteHandle;
import adcore.RemoteService;
import adcore.RenderContext;
import adcore.ResolvedFuture;
import adcore.ResourceOwner;
import adcore.ResourceRegistry;
import adcore.ResourceReleaser;
import adcore.ResultWrapper;
import adcore.ServiceConfig;
import adcore.SinkRefHolder;
import adcore.SlotAccumulator;
import adcore.ToStringSpec;
import adcore.VideoSource;
import adcore.ViewBinder;
import adcore.ViewUpdater;
import adcore.WebSink;

import common.IntPair;
import events.BusEvent;
import events.EventSubscriber;
import listeners.ListenerRegistry;
import listeners.StateListener;
import logging.Logger;
import options.CallbackOption;
import overlay.OverlayLauncher;
import results.ResultHolder;
import results.ResultListener;
import results.ResultValue;
import services.AppServices;
import session.SessionBinder;
import tasks.ContinuationTask;
import tasks.TaskContinuation;
import tasks.TaskException;
import tasks.TaskExecutorHolder;
import tasks.TaskHandle;
import tasks.TaskSource;
import tasks.TaskStateHolder;
import wrapper.RequestParams;

public final class TaskRunnable implements Runnable {
    /** Selects which task {@link #run()} performs; set by the constructor used. */
    public final int taskType;
    /**
     * The two inputs of the task. Which constructor parameter goes into which field differs from
     * one constructor to the next, so run() must cast each field to the type its taskType expects;
     * a mismatched pair fails with ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;

    public TaskRunnable(ContinuationTask continuationTask, TaskHandle task) {
        this.taskType = 24;
        this.firstArg = continuationTask;
        this.secondArg = task;
    }

    /**
     * Hands the finished task's result to the holder's callback. The callback is read and called
     * under the holder's lock, so a callback that another thread removes under the same lock is
     * never called after removal.
     */
    private void handleTaskResult() {
        synchronized (((TaskStateHolder) this.firstArg).lock) {
            if (((TaskStateHolder) this.firstArg).callback != null) {
                ((TaskStateHolder) this.firstArg).callback.onResult(((TaskHandle) this.secondArg).getResult());
            }
        }
    }

    private void handlePackStateResult() {
        // The registry arrives in secondArg and the state in firstArg, the reverse of their order
        // in the constructor's parameter list.
        ListenerRegistry registry = (AssetPackListenerRegistry) this.secondArg;
        AssetPackState assetPackState = (AssetPackState) this.firstArg;
        synchronized (registry) {
            // Iterates over a snapshot, so a listener that adds or removes listeners during its
            // callback does not break the loop with ConcurrentModificationException. Because the
            // snapshot is a set, a listener that is present twice is still called only once.
            Iterator it = new HashSet(registry.listeners).iterator();
            while (it.hasNext()) {
                StateListener listener = (StateListener) it.next();
                listener.onStateUpdate(assetPackState);
            }
        }
    }

    /**
     * Same pattern as handleTaskResult: the listener is checked and invoked while holding the
     * holder's lock, and the result is fetched inside that lock.
     */
    private void handleResultListener() {
        synchronized (((ResultHolder) this.firstArg).lock) {
            if ((ResultListener) ((ResultHolder) this.firstArg).listener != null) {
                ((ResultListener) ((ResultHolder) this.firstArg).listener).onResult(((ResultValue) this.secondArg).getResult());
            }
        }
    }

    @Override
    public void run() {
        // Each case number matches exactly one constructor. Any value without its own case, which
        // in practice is 29, falls to the default branch.
        switch (this.taskType) {
            case 1: {
                com.google.android.gms.internal.ads.q_2 owner = (com.google.android.gms.internal.ads.q_2) this.secondArg;
                owner.f.b((String) this.firstArg);
                return;
            }
            case 2:
                try {
                    ((RemoteService) ((RemoteHandle) this.firstArg).remote).sendRequest(RemoteConverter.convert((RequestParams) this.secondArg));
                } catch (RemoteException e) {
                    // A failed remote call is logged and swallowed, so run() returns normally and
                    // the request is dropped.
                    Logger.warn("#007 Could not call remote method.", e);
                }
                return;
            case 3: {
                OverlayLauncher launcher = AppServices.components.overlay;
                OverlayLauncher.launch(((zzaqa) this.firstArg).a, (AdOverlayInfoParcel) this.secondArg, true);
                return;
            }
            case 4: {
                OutputStream outputStream = (OutputStream) this.secondArg;
                byte[] bArr = (byte[]) this.firstArg;
                DataOutputStream dataOutputStream = null;
                try {
                    dataOutputStream = new DataOutputStream(outputStream);
                    // Length-prefixed framing: writeInt writes four big-endian bytes. A 1000-byte
                    // array therefore produces 1004 bytes on the stream, the value 1000 followed
                    // by the payload, which lets the reader know exactly how much to read.
                    dataOutputStream.writeInt(bArr.length);
                    dataOutputStream.write(bArr);
                } catch (IOException e) {
                    Logger.error("Error transporting the ad response", e);
                    // Besides the log line, the IOException is reported with a fixed tag naming
                    // this pipe step.
                    com.google.android.gms.internal.ads.n0_2 reporter = AppServices.components.errorReporter;
                    com.google.android.gms.internal.ads.b0_2.d(reporter.e, reporter.f)
                            .b(e, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // Close the wrapping stream if it was created, otherwise the raw one; errors are ignored.
                    try {
                        // Closing the DataOutputStream also closes the stream it wraps. Closing
                        // only one of them avoids closing the raw stream twice, and the raw stream
                        // is still closed when the wrapper was never created.
                        if (dataOutputStream != null) {
                            dataOutputStream.close();
                        } else if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
                return;
            }
            case 5: {
                com.google.android.gms.internal.ads.h0_2 imageHolder = (com.google.android.gms.internal.ads.h0_2) this.secondArg;
                Bitmap bitmap = (Bitmap) this.firstArg;
                Objects.requireNonNull(imageHolder);
                // This local is not read again in this case.
                ByteBlock byteBlock = ByteBlock.EMPTY;
                ByteBlockOutput byteBlockOutput = new ByteBlockOutput();
                // The quality argument is ignored for PNG, which is lossless, so 0 does not
                // degrade the image.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteBlockOutput);
                // The new image entry is built and attached to the shared builder while holding
                // the holder's lock, so concurrent runs add their images one at a time. The same
                // check-and-reset on a builder precedes every field write on it.
                synchronized (imageHolder.i) {
                    id_2.b_2 builder = imageHolder.a;
                    id_2.b_2 newBuilder = ud.f_2.B();
                    ByteBlock byteBlock2 = byteBlockOutput.toByteBlock();
                    if (newBuilder.h) {
                        newBuilder.n();
                        newBuilder.h = false;
                    }
                    ud.f_2.A((ud.f_2) newBuilder.g, byteBlock2);
                    if (newBuilder.h) {
                        newBuilder.n();
                        newBuilder.h = false;
                    }
                    ud.f_2.z((ud.f_2) newBuilder.g, "image/png");
                    ud.f_2.a_2 kind = ud.f_2.a_2.TYPE_CREATIVE;
                    if (newBuilder.h) {
                        newBuilder.n();
                        newBuilder.h = false;
                    }
                    ud.f_2.y((ud.f_2) newBuilder.g, kind);
                    ud.f_2 imageAsset = (ud.f_2) (id_2) newBuilder.j();
                    if (builder.h) {
                        builder.n();
                        builder.h = false;
                    }
                    ud.B((ud) builder.g, imageAsset);
                }
                return;
            }
            case 6: {
                MediaListenerHolder mediaListenerHolder = (MediaListenerHolder) this.firstArg;
                MediaPlayer mediaPlayer = (MediaPlayer) this.secondArg;
                Map<Integer, String> states = MediaListenerHolder.stateNames;
                Objects.requireNonNull(mediaListenerHolder);
                Flag<Boolean> flag = FeatureFlags.METADATA_EVENTS;
                // Metadata is gathered only when the feature flag is on, an event sink is attached
                // and a player was given. Otherwise the code goes straight to the video listener
                // notification below.
                if (AppSettings.INSTANCE.flagStore.get(flag).booleanValue() && mediaListenerHolder.eventSink != null && mediaPlayer != null) {
                    // The track list can be null. In that case nothing is reported, but the video
                    // listener is still notified.
                    MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                    if (trackInfo != null) {
                        HashMap hashMap = new HashMap();
                        int length = trackInfo.length;
                        for (int i = 0; i < length; i++) {
                            MediaPlayer.TrackInfo trackInfo2 = trackInfo[i];
                            if (trackInfo2 != null) {
                                int trackType = trackInfo2.getTrackType();
                                // MediaPlayer track type 1 is video and 2 is audio. Other tracks,
                                // such as subtitles, are skipped. Keys from a later track of the
                                // same type overwrite earlier ones, so with two audio tracks the
                                // last one's mime type wins.
                                if (trackType != 1) {
                                    if (trackType != 2) {
                                        continue;
                                    } else {
                                        MediaFormat format = trackInfo2.getFormat();
                                        if (format != null) {
                                            if (format.containsKey("mime")) {
                                                hashMap.put("audioMime", format.getString("mime"));
                                            }
                                            // The codecs-string format key only exists from API
                                            // level 30, so older devices never report a codec.
                                            if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                                hashMap.put("audioCodec", format.getString("codecs-string"));
                                            }
                                        }
                                    }
                                } else {
                                    MediaFormat format2 = trackInfo2.getFormat();
                                    if (format2 != null) {
                                        if (format2.containsKey("frame-rate")) {
                                            // The frame rate may be stored as a float or as an
                                            // int, and MediaFormat.getFloat throws
                                            // ClassCastException for an int value. The fallback
                                            // reads it as an int instead, so 30 is reported as
                                            // "30" rather than "30.0".
                                            try {
                                                hashMap.put("frameRate", String.valueOf(format2.getFloat("frame-rate")));
                                            } catch (ClassCastException unused) {
                                                hashMap.put("frameRate", String.valueOf(format2.getInteger("frame-rate")));
                                            }
                                        }
                                        if (format2.containsKey("bitrate")) {
                                            Integer valueOf = Integer.valueOf(format2.getInteger("bitrate"));
                                            // Besides being reported, the bitrate is remembered on
                                            // the holder; a later video track with a bitrate
                                            // replaces it.
                                            mediaListenerHolder.lastBitrate = valueOf;
                                            hashMap.put("bitRate", String.valueOf(valueOf));
                                        }
                                        if (format2.containsKey("width") && format2.containsKey("height")) {
                                            int integer = format2.getInteger("width");
                                            int integer2 = format2.getInteger("height");
                                            // Capacity 23 fits two ints of up to 11 characters
                                            // each, sign included, plus the separator. A 1920 by
                                            // 1080 track yields "1920x1080".
                                            StringBuilder sb = new StringBuilder(23);
                                            sb.append(integer);
                                            sb.append("x");
                                            sb.append(integer2);
                                            hashMap.put("resolution", sb.toString());
                                        }
                                        if (format2.containsKey("mime")) {
                                            hashMap.put("videoMime", format2.getString("mime"));
                                        }
                                        if (Build.VERSION.SDK_INT >= 30 && format2.containsKey("codecs-string")) {
                                            hashMap.put("videoCodec", format2.getString("codecs-string"));
                                        }
                                    }
                                }
                            }
                        }
                        // An empty map means no known keys were found, and in that case no event
                        // is sent at all.
                        if (!hashMap.isEmpty()) {
                            mediaListenerHolder.eventSink.sendEvent("onMetadataEvent", hashMap);
                        }
                    }
                }
                // The video listener is notified whether or not metadata was sent.
                s0_2 videoListener = ((MediaListenerHolder) this.firstArg).videoListener;
                if (videoListener != null) {
                    ((t0_2) videoListener).i();
                }
                return;
            }
            case 7:
                ((WebSink) this.secondArg).sendEvent("onGcacheInfoEvent", (Map) this.firstArg);
                return;
            case 8:
                ((a1_2) this.secondArg).f.sendEvent("pubVideoCmd", (Map) this.firstArg);
                return;
            case 9:
                ((ViewUpdater) this.secondArg).sink.post("AFMA_updateActiveView", (JSONObject) this.firstArg);
                return;
            case 10: {
                NotifyTarget notifyTarget = (NotifyTarget) this.secondArg;
                Object obj = this.firstArg;
                try {
                    notifyTarget.dispatch(obj);
                } catch (Throwable th) {
                    AppServices.components.errorReporter.c(th, "EventEmitter.notify");
                    Logger.debug("Event emitter exception.", th);
                }
                return;
            }
            case 11:
                ((EventEmitter) this.secondArg).emit((EventPayload) this.firstArg);
                return;
            case 12: {
                ViewBinder viewBinder = (ViewBinder) this.secondArg;
                // The flag only records whether a container view was supplied. The container
                // itself is not used further.
                boolean hasContainer = ((ViewGroup) this.firstArg) != null;
                if (viewBinder.viewState.getTarget() != null) {
                    // Kinds 1 and 2 are sent as their own number. Kind 6 sends state "2" and then
                    // "1", in that order. Any other kind, or a missing target, sends nothing.
                    if (2 == viewBinder.viewState.getKind() || 1 == viewBinder.viewState.getKind()) {
                        viewBinder.updater.setState(viewBinder.binding.adId, String.valueOf(viewBinder.viewState.getKind()), hasContainer);
                    } else if (6 == viewBinder.viewState.getKind()) {
                        viewBinder.updater.setState(viewBinder.binding.adId, "2", hasContainer);
                        viewBinder.updater.setState(viewBinder.binding.adId, "1", hasContainer);
                    }
                }
                return;
            }
            case 13: {
                r0_2 callback = (r0_2) this.firstArg;
                String value = ((com.google.android.gms.ads.internal.util.g_2) AppServices.components.errorReporter.f()).i().f;
                // TextUtils.isEmpty is true for both null and "", so either case goes to the
                // failure path with a bare Exception and never to the success path.
                if (!TextUtils.isEmpty(value)) {
                    callback.b(value);
                } else {
                    callback.c(new Exception());
                }
                return;
            }
            case 14: {
                q4_2 queueOwner = (q4_2) this.secondArg;
                AdSizeOption[] adSizeOptionArr = (AdSizeOption[]) this.firstArg;
                Objects.requireNonNull(queueOwner);
                // Only the first array element is used, and a null first element means nothing is
                // queued. An empty array would throw ArrayIndexOutOfBoundsException here.
                if (adSizeOptionArr[0] != null) {
                    q5_2 readyQueue = queueOwner.j;
                    ResultWrapper wrapped = z7_2.q(adSizeOptionArr[0]);
                    synchronized (readyQueue) {
                        // addFirst puts the wrapped option ahead of entries already queued. The
                        // deque is changed only while holding its monitor.
                        readyQueue.a.addFirst(wrapped);
                    }
                }
                return;
            }
            case 15:
                ((b5_2) ((AdLoadHolder) this.secondArg).loader).d.a0((AdRequestInfo) this.firstArg);
                return;
            case 16:
                ((l5_2) ((AdLoadHolder) this.secondArg).loader).d.a0((AdRequestInfo) this.firstArg);
                return;
            case 17: {
                Future future = (Future) this.secondArg;
                Throwable failure;
                // A future that already knows its failure is propagated without waiting on it.
                if (!(future instanceof ResolvedFuture) || (failure = ((ResolvedFuture) future).getFailure()) == null) {
                    Object result;
                    try {
                        // When the future has no known failure, its value is fetched. An
                        // ExecutionException is unwrapped so the first argument receives the real
                        // cause. Runtime exceptions and Errors are passed on as they are, and a
                        // value goes to the success call.
                        result = z7_2.m((Future) this.secondArg);
                    } catch (ExecutionException e) {
                        ((a8_2) this.firstArg).w(e.getCause());
                        return;
                    } catch (RuntimeException | Error e) {
                        ((a8_2) this.firstArg).w(e);
                        return;
                    }
                    ((a8_2) this.firstArg).b(result);
                    return;
                }
                ((a8_2) this.firstArg).w(failure);
                return;
            }
            case 18: {
                AudioSource audioSource = (AudioSource) ((DispatchHolder) this.firstArg).secondary;
                MediaFormatInfo mediaFormatInfo = (MediaFormatInfo) this.secondArg;
                // The sink reference can yield null, for example when it no longer points at
                // anything, and then nothing is sent.
                MetadataSink sink = (WebSink) ((SinkRefHolder) audioSource).sinkRef.get();
                Flag<Boolean> flag = FeatureFlags.METADATA_EVENTS;
                // Unlike the MediaPlayer case, these keys are copied straight from the format info
                // without checking them, so a null field is sent as a null map value.
                if (AppSettings.INSTANCE.flagStore.get(flag).booleanValue() && sink != null && mediaFormatInfo != null) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("audioMime", mediaFormatInfo.containerMimeType);
                    hashMap.put("audioSampleMime", mediaFormatInfo.sampleMimeType);
                    hashMap.put("audioCodec", mediaFormatInfo.codecs);
                    sink.sendEvent("onMetadataEvent", hashMap);
                }
                return;
            }
            case 19: {
                ResourceOwner resourceOwner = (ResourceOwner) this.secondArg;
                // The owner's releaser is released at most once: it is nulled right afterwards, so
                // running this task again skips the step. Every entry in the registry is then
                // released by position, each time the task runs.
                ResourceReleaser resourceReleaser = resourceOwner.releaser;
                if (resourceReleaser != null) {
                    resourceReleaser.release();
                    resourceOwner.releaser = null;
                }
                int size = ((ResourceRegistry) this.firstArg).entries.size();
                for (int i = 0; i < size; i++) {
                    ((ResourceRegistry) this.firstArg).entries.valueAt(i).release();
                }
                return;
            }
            case 20:
                try {
                    ((ChannelPipe) this.firstArg).queue.put((QueueItem) this.secondArg);
                } catch (InterruptedException unused) {
                    // Catching InterruptedException clears the thread's interrupt flag; setting it
                    // again lets code further up the stack see the interruption. The item is not
                    // queued in that case.
                    Thread.currentThread().interrupt();
                }
                return;
            case 21: {
                VideoSource videoSource = (VideoSource) ((DispatchHolder) this.firstArg).secondary;
                MediaFormatInfo mediaFormatInfo = (MediaFormatInfo) this.secondArg;
                MetadataSink sink = (WebSink) ((SinkRefHolder) videoSource).sinkRef.get();
                Flag<Boolean> flag = FeatureFlags.METADATA_EVENTS;
                if (AppSettings.INSTANCE.flagStore.get(flag).booleanValue() && sink != null && mediaFormatInfo != null) {
                    HashMap hashMap = new HashMap();
                    // The frame rate and bitrate are always included, even when they are zero. A
                    // 1280 by 720 format gives the resolution "1280x720".
                    hashMap.put("frameRate", String.valueOf(mediaFormatInfo.frameRate));
                    hashMap.put("bitRate", String.valueOf(mediaFormatInfo.bitrate));
                    int width = mediaFormatInfo.width;
                    int height = mediaFormatInfo.height;
                    hashMap.put("resolution", new StringBuilder(23).append(width).append("x").append(height).toString());
                    hashMap.put("videoMime", mediaFormatInfo.containerMimeType);
                    hashMap.put("videoSampleMime", mediaFormatInfo.sampleMimeType);
                    hashMap.put("videoCodec", mediaFormatInfo.codecs);
                    sink.sendEvent("onMetadataEvent", hashMap);
                }
                return;
            }
            case 22: {
                qf fetchTask = (qf) this.firstArg;
                View view = (View) this.secondArg;
                Objects.requireNonNull(fetchTask);
                try {
                    nf content = new nf(fetchTask.k, fetchTask.l, fetchTask.m, fetchTask.n, fetchTask.o, fetchTask.p, fetchTask.q, fetchTask.t);
                    Context context = AppServices.components.contextProvider.getContext();
                    // The tag check runs only when a context is available and the task's tag value
                    // is non-empty. The resource name of the tag key comes from a feature flag and
                    // is resolved as an id in the app's own package.
                    if (context != null && !TextUtils.isEmpty(fetchTask.r_3)) {
                        Resources resources = context.getResources();
                        Flag<String> tagIdFlag = FeatureFlags.CONTENT_TAG_ID;
                        String tag = (String) view.getTag(resources.getIdentifier(AppSettings.INSTANCE.flagStore.get(tagIdFlag), "id",
                                context.getPackageName()));
                        // Views tagged with the configured value are skipped.
                        if (tag != null && tag.equals(fetchTask.r_3)) {
                            return;
                        }
                    }
                    // Content is queued only when at least one of the two counts is non-zero. It
                    // is queued directly when the second count is non-zero. When the second count
                    // is zero, it is queued only if its own k field is non-zero and an equal entry
                    // is not already queued. For example, counts (3, 0) with k of 5 and no equal
                    // entry queued adds the content, while counts (0, 2) adds it without the
                    // duplicate check.
                    IntPair counts = fetchTask.a(view, content);
                    content.d();
                    if (counts.first != 0 || counts.second != 0) {
                        int second = counts.second;
                        if (second != 0 || content.k != 0) {
                            if (second == 0) {
                                mf contentQueue = fetchTask.i;
                                boolean alreadyQueued;
                                // The duplicate lookup is made while holding the queue's lock, but
                                // the add below happens after that lock is released.
                                synchronized (contentQueue.a) {
                                    alreadyQueued = ((List) contentQueue.c).contains(content);
                                }
                                if (alreadyQueued) {
                                    return;
                                }
                            }
                            fetchTask.i.d(content);
                        }
                    }
                } catch (Exception e) {
                    Logger.error("Exception in fetchContentOnUIThread", e);
                    com.google.android.gms.internal.ads.n0_2 reporter = AppServices.components.errorReporter;
                    com.google.android.gms.internal.ads.b0_2.d(reporter.e, reporter.f).b(e, "ContentFetchTask.fetchContent");
                }
                return;
            }
            case 23: {
                th adSlot = (th) this.secondArg;
                Context context = (Context) this.firstArg;
                synchronized (adSlot.b) {
                    // Lazy, one-time setup: the null check and assignment share the slot's lock,
                    // so when two runs race only one session is built. Later runs find it already
                    // set and do nothing.
                    if (adSlot.f == null) {
                        SlotAccumulator slotAccumulator = new SlotAccumulator();
                        ServiceConfig serviceConfig = AppSettings.INSTANCE.serviceConfig;
                        AdComponent adComponent = (AdComponent) new AdLoaderBuilder(serviceConfig, context, slotAccumulator).build(context, false);
                        adSlot.f = new SessionBinder(context, adComponent);
                    }
                }
                return;
            }
            case 24: {
                TaskHandle nextTask;
                try {
                    // Runs the user continuation on the finished task, which must return the next
                    // task to wait on.
                    nextTask = (TaskHandle) ((TaskContinuation) ((ContinuationTask) this.firstArg).continuation).then((TaskHandle) this.secondArg);
                } catch (TaskException e) {
                    TaskSource source = ((ContinuationTask) this.firstArg).source;
                    // A TaskException is unwrapped, so the task source receives its cause when
                    // that cause is an Exception. Otherwise, when the cause is null or an Error,
                    // the wrapper itself is used.
                    if (e.getCause() instanceof Exception) {
                        source.trySetException((Exception) e.getCause());
                    } else {
                        source.trySetException(e);
                    }
                    return;
                } catch (Exception e) {
                    ((ContinuationTask) this.firstArg).source.trySetException(e);
                    return;
                }
                // A null next task is treated as a failure of the continuation rather than
                // chaining nothing.
                if (nextTask == null) {
                    ((ContinuationTask) this.firstArg).setException(new NullPointerException("Continuation returned null"));
                } else {
                    Executor executor = TaskExecutorHolder.executor;
                    // The continuation task registers as complete, failure and success listener on
                    // the next task. All three callbacks run on the shared executor, which ties
                    // the outcome of the next task back to the continuation.
                    nextTask.addCompleteListener(executor, (ContinuationTask) this.firstArg);
                    nextTask.addFailureListener(executor, (ContinuationTask) this.firstArg);
                    nextTask.addSuccessListener(executor, (ContinuationTask) this.firstArg);
                }
                return;
            }
            case 25:
                handleTaskResult();
                return;
            case 26:
                handlePackStateResult();
                return;
            case 27: {
                PackCallbackHolder packCallbackHolder = (PackCallbackHolder) this.secondArg;
                PackCallbackArgs packCallbackArgs = (PackCallbackArgs) this.firstArg;
                // Unpacks the arguments and passes session id, pack name and extra value to the
                // handler, in that order.
                packCallbackHolder.handler.handle(packCallbackArgs.sessionId, packCallbackArgs.packName, packCallbackArgs.extra);
                return;
            }
            case 28:
                handleResultListener();
                return;
            // Reached by the (Map.Entry, BusEvent) constructor. The entry's key is the subscriber,
            // and its value is not used here.
            default: {
                Map.Entry entry = (Map.Entry) this.secondArg;
                BusEvent event = (BusEvent) this.firstArg;
                ((EventSubscriber) entry.getKey()).onEvent(event);
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only task 17 gets a custom description. It appends a node holding the result target to
        // the builder's chain and moves the chain's tail to it. Every other task uses Object's
        // default toString.
        if (this.taskType != 17) {
            return super.toString();
        }
        DescriptionBuilder descriptionBuilder = new DescriptionBuilder(TaskRunnable.class.getSimpleName(), (ToStringSpec) null);
        a8_2 target = (a8_2) this.firstArg;
        u6_2 valueNode = new u6_2(null);
        ((u6_2) descriptionBuilder.tail).b = valueNode;
        descriptionBuilder.tail = valueNode;
        valueNode.a = target;
        return descriptionBuilder.toString();
    }

    /**
     * Builds task 25, which delivers the task's result to the holder's callback.
     */
    public TaskRunnable(TaskStateHolder taskStateHolder, TaskHandle task) {
        this.taskType = 25;
        this.firstArg = taskStateHolder;
        this.secondArg = task;
    }

    /**
     * Builds task 1. The owner is stored in secondArg and the string payload in firstArg.
     */
    public TaskRunnable(com.google.android.gms.internal.ads.q_2 owner, String payload) {
        this.taskType = 1;
        this.secondArg = owner;
        this.firstArg = payload;
    }

    /**
     * Builds task 3, which launches an overlay from the first argument's field and the parcel.
     */
    public TaskRunnable(zzaqa zzaqa, AdOverlayInfoParcel adOverlayInfoParcel) {
        this.taskType = 3;
        this.firstArg = zzaqa;
        this.secondArg = adOverlayInfoParcel;
    }

    /**
     * Builds task 5, which encodes the bitmap as PNG and adds it to the holder's builder.
     */
    public TaskRunnable(com.google.android.gms.internal.ads.h0_2 imageHolder, Bitmap bitmap) {
        this.taskType = 5;
        this.secondArg = imageHolder;
        this.firstArg = bitmap;
    }

    /**
     * Builds task 8, which sends the map as a "pubVideoCmd" event.
     */
    public TaskRunnable(a1_2 webViewHolder, Map map) {
        this.taskType = 8;
        this.secondArg = webViewHolder;
        this.firstArg = map;
    }

    /**
     * Builds task 14; only the first element of the array is ever read.
     */
    public TaskRunnable(q4_2 queueOwner, AdSizeOption[] adSizeOptionArr) {
        this.taskType = 14;
        this.secondArg = queueOwner;
        this.firstArg = adSizeOptionArr;
    }

    /**
     * Builds task 22, the content fetch for one view.
     */
    public TaskRunnable(qf fetchTask, View view) {
        this.taskType = 22;
        this.firstArg = fetchTask;
        this.secondArg = view;
    }

    /**
     * Builds task 23, the one-time session setup for the slot.
     */
    public TaskRunnable(th adSlot, Context context) {
        this.taskType = 23;
        this.secondArg = adSlot;
        this.firstArg = context;
    }

    /**
     * Builds task 26, which broadcasts the pack state to a snapshot of the registry's listeners.
     */
    public TaskRunnable(AssetPackListenerRegistry registry, AssetPackState assetPackState) {
        this.taskType = 26;
        this.secondArg = registry;
        this.firstArg = assetPackState;
    }

    /**
     * Builds task 27, which forwards the callback arguments to the holder's handler.
     */
    public TaskRunnable(PackCallbackHolder packCallbackHolder, PackCallbackArgs packCallbackArgs) {
        this.taskType = 27;
        this.secondArg = packCallbackHolder;
        this.firstArg = packCallbackArgs;
    }

    /**
     * Builds task 4: the byte array is written with a length prefix, and the stream is closed
     * afterwards even if writing fails.
     */
    public TaskRunnable(OutputStream outputStream, byte[] bArr) {
        this.taskType = 4;
        this.secondArg = outputStream;
        this.firstArg = bArr;
    }

    /**
     * Builds task 29, which has no case of its own and is handled by the default branch.
     */
    public TaskRunnable(Map.Entry entry, BusEvent event) {
        this.taskType = 29;
        this.secondArg = entry;
        this.firstArg = event;
    }

    /**
     * Builds task 17, which forwards the future's value or failure to the result setter and is the
     * only task with a custom toString.
     */
    public TaskRunnable(Future future, a8_2 resultSetter) {
        this.taskType = 17;
        this.secondArg = future;
        this.firstArg = resultSetter;
    }

    /**
     * Builds task 18, the audio metadata report.
     */
    public TaskRunnable(DispatchHolder dispatchHolder, MediaFormatInfo mediaFormatInfo) {
        this.taskType = 18;
        this.firstArg = dispatchHolder;
        this.secondArg = mediaFormatInfo;
    }

    /**
     * Takes the same inputs as the two-argument overload but selects task 21, the video metadata
     * report.
     */
    public TaskRunnable(DispatchHolder dispatchHolder, MediaFormatInfo mediaFormatInfo, CallbackOption callbackOption) {
        this.taskType = 21;
        this.firstArg = dispatchHolder;
        this.secondArg = mediaFormatInfo;
    }

    /**
     * Builds task 28, which delivers the value's result to the holder's listener under the
     * holder's lock.
     */
    public TaskRunnable(ResultHolder resultHolder, ResultValue resultValue) {
        this.taskType = 28;
        this.firstArg = resultHolder;
        this.secondArg = resultValue;
    }

    /**
     * Builds task 6, which reports metadata read from the player's tracks and then notifies the
     * video listener.
     */
    public TaskRunnable(MediaListenerHolder mediaListenerHolder, MediaPlayer mediaPlayer) {
        this.taskType = 6;
        this.firstArg = mediaListenerHolder;
        this.secondArg = mediaPlayer;
    }

    /**
     * Builds task 7, which sends the map as an "onGcacheInfoEvent" event.
     */
    public TaskRunnable(WebSink webSink, Map map) {
        this.taskType = 7;
        this.secondArg = webSink;
        this.firstArg = map;
    }

    /**
     * Builds task 15, which passes the request info to the loader cast to one loader type.
     */
    public TaskRunnable(AdLoadHolder adLoadHolder, AdRequestInfo adRequestInfo) {
        this.taskType = 15;
        this.secondArg = adLoadHolder;
        this.firstArg = adRequestInfo;
    }

    /**
     * Takes the same inputs as the two-argument overload but selects task 16, which casts the
     * loader to a different type.
     */
    public TaskRunnable(AdLoadHolder adLoadHolder, AdRequestInfo adRequestInfo, CallbackOption callbackOption) {
        this.taskType = 16;
        this.secondArg = adLoadHolder;
        this.firstArg = adRequestInfo;
    }

    /**
     * Builds task 9, which posts the JSON to the updater's sink as "AFMA_updateActiveView".
     */
    public TaskRunnable(ViewUpdater viewUpdater, JSONObject jSONObject) {
        this.taskType = 9;
        this.secondArg = viewUpdater;
        this.firstArg = jSONObject;
    }

    /**
     * Builds task 2, which converts the request parameters and sends them to the remote service.
     */
    public TaskRunnable(RemoteHandle handle, RequestParams requestParams) {
        this.taskType = 2;
        this.firstArg = handle;
        this.secondArg = requestParams;
    }

    /**
     * Builds task 10, which dispatches the object and catches anything it throws.
     */
    public TaskRunnable(NotifyTarget notifyTarget, Object obj) {
        this.taskType = 10;
        this.secondArg = notifyTarget;
        this.firstArg = obj;
    }

    /**
     * Builds task 11, which emits the payload without catching failures.
     */
    public TaskRunnable(EventEmitter eventEmitter, EventPayload eventPayload) {
        this.taskType = 11;
        this.secondArg = eventEmitter;
        this.firstArg = eventPayload;
    }

    /**
     * Builds task 12; a null view group is allowed and is reported as having no container.
     */
    public TaskRunnable(ViewBinder viewBinder, ViewGroup viewGroup) {
        this.taskType = 12;
        this.secondArg = viewBinder;
        this.firstArg = viewGroup;
    }

    /**
     * Builds task 13, which reports a value or an exception to the callback.
     */
    public TaskRunnable(RenderContext renderContext, r0_2 callback) {
        this.taskType = 13;
        this.secondArg = renderContext;
        this.firstArg = callback;
    }

    /**
     * Builds task 20, which puts the item on the pipe's queue.
     */
    public TaskRunnable(ChannelPipe channelPipe, QueueItem queueItem) {
        this.taskType = 20;
        this.firstArg = channelPipe;
        this.secondArg = queueItem;
    }

    /**
     * Builds task 19, which releases the owner's releaser once and then every registry entry.
     */
    public TaskRunnable(ResourceRegistry registry, ResourceOwner resourceOwner) {
        this.taskType = 19;
        this.firstArg = registry;
        this.secondArg = resourceOwner;
    }
}
