/*
 * Acts as a multi-purpose holder whose int kind selects one of many unrelated roles. Each
 * constructor sets kind and fills two untyped slots, primary and secondary, and each interface
 * method casts those slots back to the types that constructor stored. The roles include building
 * composite or tracked data streams, posting decoder and video events to a Handler, detecting the
 * device CPU architecture from native libraries and Build fields, sending JSON events to a view,
 * pair equality, Base64 buffering and forwarding callbacks. A method works only on an instance
 * built by the matching constructor, and on any other kind it fails at a cast or on a null slot.
 * Several methods switch on kind to choose between two roles that share one interface method.
 */
package app.ads.bridge;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64OutputStream;
import android.util.Log;

import com.google.android.gms.internal.ads.a8_2;
import com.google.android.gms.internal.ads.af;
import com.google.android.gms.internal.ads.j7_2;
import com.google.android.gms.internal.ads.r_2;
import com.google.android.gms.internal.ads.w0_2;
import com.google.android.gms.internal.ads.x0_2;
import com.google.android.gms.internal.ads.y5_2;
import com.google.android.gms.internal.ads.z5_2;

import assets.PackEntry;
import assets.PackRegistry;
import assets.ValueSupplier;

import dispatch.ContextLink;
import dispatch.EventTask;
import dispatch.LinkHandler;
import dispatch.LinkObserver;
import dispatch.RequestTask;

import ads.task.TaskRunnable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import adcore.AdEventListener;
import adcore.AdExecutors;
import adcore.ByteArraySource;
import adcore.CallResult;
import adcore.CompositeStream;
import adcore.DataStream;
import adcore.DatabaseOperation;
import adcore.DecoderEventTask;
import adcore.DecoderInitTask;
import adcore.DecoderListener;
import adcore.DecoderStats;
import adcore.EngineHandle;
import adcore.EventLogger;
import adcore.EventRecorder;
import adcore.FailedRequest;
import adcore.FailureListener;
import adcore.HtmlBridge;
import adcore.LifecycleListener;
import adcore.ListenerCall;
import adcore.ListenerEntry;
import adcore.ListenerTarget;
import adcore.LoadError;
import adcore.LoadFailureListener;
import adcore.MessageChannel;
import adcore.NameSource;
import adcore.PageHost;
import adcore.PendingCall;
import adcore.PendingResult;
import adcore.RemoteSink;
import adcore.RemoteSource;
import adcore.RequestConfig;
import adcore.ResponseInfo;
import adcore.ServiceHost;
import adcore.SizeChangeTask;
import adcore.SqlStore;
import adcore.StreamFactory;
import adcore.StreamProvider;
import adcore.SuppressedHelper;
import adcore.TaskExecutor;
import adcore.TaskGraph;
import adcore.TaskStep;
import adcore.TaskTag;
import adcore.TrackFormat;
import adcore.TrackedStream;
import adcore.VideoListener;
import adcore.VisibilityListener;

import bitmap.BitmapWrapper;

import callback.ResultCallback;

import encoding.EncodeOptions;
import encoding.ResultEncoder;

import log.AdLog;

import pool.BitmapCache;

import range.Endpoint;

import resource.ResourceHolder;

import support.InitToken;

import text.StringBuilders;

import util.ValuePair;

/**
 * Implements many unrelated interfaces so one class can be handed to each kind of consumer; which
 * interface methods make sense depends on the kind chosen at construction.
 */
public class DispatchHolder implements ResultEncoder, LoadFailureListener, DatabaseOperation,
        com.google.android.gms.ads.mediation.b_2, MessageChannel, StreamFactory, a8_2, EventRecorder, ListenerCall,
        VisibilityListener, ValueSupplier {
   // Selects which role this instance plays and how primary/secondary are interpreted.
   public int kind;
   /**
    * First slot, whose runtime type depends on kind: for example a Context for kind 20, a Handler
    * for kinds 22 and 23, a w0_2 view for kind 8, and an EngineHandle for kind 6.
    */
   public Object primary;
   /**
    * Second slot, for example the z5_2 reporter for kind 20 or the listener for kinds 22 and 23;
    * several methods check it for null before using either slot.
    */
   public Object secondary;

   /**
    * Only kinds 24 and 26 allocate slot contents here; any other kind passed in, such as 1, leaves
    * both slots null.
    */
   public DispatchHolder(int kind, InitToken holder) {
      this.kind = kind;
      switch (kind) {
         case 24:
            // The Base64 stream writes into this 4096-byte initial buffer, which is why toString
            // for kind 24 closes secondary before reading the text from primary.
            this.primary = new ByteArrayOutputStream(4096);
            this.secondary = new Base64OutputStream((ByteArrayOutputStream)this.primary, 10);
            break;
         case 26:
            // Initial capacity 16 and load factor 0.75 are the usual map defaults, with a
            // concurrency level of 10; secondary gets a ReferenceQueue alongside it.
            this.primary = new ConcurrentHashMap(16, 0.75F, 10);
            this.secondary = new ReferenceQueue();
      }

   }

   /**
    * Architecture-detection role: the Context finds the app's lib directory and the z5_2 reporter,
    * which may be null, receives diagnostics.
    */
   public DispatchHolder(Context context, z5_2 reporter) {
      this.kind = 20;
      this.primary = context;
      this.secondary = reporter;
   }

   /**
    * primary is assigned before the ContextLink is built from this holder.
    */
   public DispatchHolder(Context context, LinkHandler handler, LinkObserver observer) {
      this.kind = 2;
      this.primary = context;
      this.secondary = new ContextLink(this, handler, observer);
   }

   /**
    * A Handler is required only when a listener exists: with a null listener the handler is
    * dropped and every post method skips posting, while a listener with a null handler throws
    * NullPointerException here rather than at post time.
    */
   public DispatchHolder(Handler handler, DecoderListener listener) {
      this.kind = 22;
      Handler target;
      if (listener != null) {
         target = Objects.requireNonNull(handler);
      } else {
         target = null;
      }

      this.primary = target;
      this.secondary = listener;
   }

   /**
    * Same handler rule for the video listener; postDisplayMetrics and the default branches of the
    * post methods use this pair.
    */
   public DispatchHolder(Handler handler, VideoListener listener) {
      this.kind = 23;
      Handler target;
      if (listener != null) {
         target = Objects.requireNonNull(handler);
      } else {
         target = null;
      }

      this.primary = target;
      this.secondary = listener;
   }

   /**
    * Exactly one slot ends up non-null: a platform IMessenger binder becomes a Messenger in
    * primary, and the compat descriptor is wrapped into secondary. Any other descriptor, including
    * null, is logged and rejected with RemoteException.
    */
   public DispatchHolder(IBinder binder) throws RemoteException {
      this.kind = 28;
      String descriptor = binder.getInterfaceDescriptor();
      if ("android.os.IMessenger".equals(descriptor)) {
         this.primary = new Messenger(binder);
         this.secondary = null;
      } else {
         if ("com.google.android.gms.iid.IMessengerCompat".equals(descriptor)) {
            this.secondary = new com.google.firebase.iid.i_2(binder);
            this.primary = null;
         } else {
            // String.valueOf turns a null descriptor into "null", so the length and the message
            // still work in that case.
            StringBuilder message = new StringBuilder(String.valueOf(descriptor).length() + 28);
            message.append("Invalid interface descriptor: ");
            message.append(descriptor);
            Log.w("MessengerIpcClient", message.toString());
            throw new RemoteException();
         }
      }
   }

   public DispatchHolder(com.google.android.gms.ads.a_2 request, Bundle extras) {
      this.kind = 5;
      this.primary = request;
      this.secondary = extras;
   }

   /**
    * The slots are swapped relative to the parameter order: the engine goes in primary and its
    * state in secondary, which run() relies on.
    */
   public DispatchHolder(r_2 engineState, EngineHandle engine) {
      this.kind = 6;
      this.secondary = engineState;
      this.primary = engine;
   }

   /**
    * Uses an empty action, so dispatchError sends "" as its action.
    */
   public DispatchHolder(w0_2 view) {
      this(view, "");
   }

   /**
    * View-event role; the dispatch methods send JSON to this view, and the action is attached only
    * to onError events.
    */
   public DispatchHolder(w0_2 view, String action) {
      this.kind = 8;
      this.primary = view;
      this.secondary = action;
   }

   /**
    * Used by selectLatest; names limits which registry entries are considered.
    */
   public DispatchHolder(PackRegistry registry, List names) {
      this.kind = 27;
      this.primary = registry;
      this.secondary = names;
   }

   /**
    * Used by toString to render a JSON range from the two endpoints.
    */
   public DispatchHolder(Endpoint from, Endpoint to) {
      this.kind = 29;
      this.primary = from;
      this.secondary = to;
   }

   public DispatchHolder(String name, Bundle params) {
      this.kind = 9;
      this.primary = name;
      this.secondary = params;
   }

   /**
    * Used by onLoadFailed, which logs this URL and then hands null to the callback.
    */
   public DispatchHolder(String url, ResultCallback callback) {
      this.kind = 4;
      this.primary = url;
      this.secondary = callback;
   }

   public DispatchHolder(RemoteSink sink, RemoteSource source) {
      this.kind = 7;
      this.primary = sink;
      this.secondary = source;
   }

   /**
    * Used by createStream's kind 10 branch to open a named tracked stream.
    */
   public DispatchHolder(StreamProvider provider, String streamName) {
      this.kind = 10;
      this.primary = provider;
      this.secondary = streamName;
   }

   /**
    * Slots are swapped: the callback goes in primary and the pending call in secondary, matching b
    * and w.
    */
   public DispatchHolder(PendingCall call, a8_2 callback) {
      this.kind = 12;
      this.secondary = call;
      this.primary = callback;
   }

   /**
    * Stores the host with no view.
    */
   public DispatchHolder(ServiceHost host) {
      this(host, null);
   }

   public DispatchHolder(ServiceHost host, w0_2 view) {
      this.kind = 13;
      this.primary = host;
      this.secondary = view;
   }

   /**
    * Used by onWindowReady's kind 14 branch; params must supply the message id.
    */
   public DispatchHolder(HtmlBridge bridge, Map params) {
      this.kind = 14;
      this.primary = bridge;
      this.secondary = params;
   }

   /**
    * Used by onWindowReady's default branch.
    */
   public DispatchHolder(PageHost host, w0_2 view) {
      this.kind = 17;
      this.primary = host;
      this.secondary = view;
   }

   /**
    * Used by apply to run this statement on a database passed in later.
    */
   public DispatchHolder(SqlStore store, String statement) {
      this.kind = 16;
      this.primary = store;
      this.secondary = statement;
   }

   /**
    * Used by the default branch of b to hand both values to the result view.
    */
   public DispatchHolder(RequestConfig config, ResponseInfo response) {
      this.kind = 15;
      this.primary = config;
      this.secondary = response;
   }

   /**
    * The graph goes in secondary and the input in primary, the order in which buildCall and
    * submitCallable pass them to TaskStep.
    */
   public DispatchHolder(TaskGraph graph, Object input, TaskTag tag) {
      this.kind = 18;
      this.secondary = graph;
      this.primary = input;
   }

   public DispatchHolder(FailedRequest request, Throwable error) {
      this.kind = 19;
      this.primary = request;
      this.secondary = error;
   }

   /**
    * Used by createStream's default branch to put these bytes in front of the factory's stream.
    */
   public DispatchHolder(StreamFactory factory, byte[] data) {
      this.kind = 11;
      this.primary = factory;
      this.secondary = data;
   }

   /**
    * The name is fetched once, here; on RemoteException it is logged and null is stored, so
    * toString for kind 25 then returns null.
    */
   public DispatchHolder(NameSource source) {
      this.kind = 25;
      this.secondary = source;
      String name;
      try {
         name = source.getName();
      } catch (RemoteException e) {
         AdLog.error("", e);
         name = null;
      }

      this.primary = name;
   }

   /**
    * Used by encode, which wraps bitmaps with this cache before delegating to the encoder.
    */
   public DispatchHolder(BitmapCache cache, ResultEncoder encoder) {
      this.kind = 3;
      this.primary = cache;
      this.secondary = encoder;
   }

   /**
    * Wraps an already pending result in a TaskStep with TaskGraph.EMPTY and no dependencies;
    * submitCallable differs only in first submitting the callable to the executor and wrapping the
    * pending result it returns.
    */
   public <O extends Object> TaskStep buildCall(PendingResult<O> result) {
      return new TaskStep((TaskGraph)this.secondary, this.primary, TaskGraph.EMPTY, Collections.emptyList(), result);
   }

   public <O extends Object> TaskStep submitCallable(Callable<O> callable, TaskExecutor executor) {
      return new TaskStep((TaskGraph)this.secondary, this.primary, TaskGraph.EMPTY, Collections.emptyList(), executor.submit(callable));
   }

   @Override
   public DataStream createStream() {
      // Kind 10 opens a tracked stream for a named source, and any other kind builds a composite
      // of the stored bytes and a fresh stream from the wrapped factory.
      switch (this.kind) {
         case 10:
            StreamProvider provider = (StreamProvider)this.primary;
            String streamName = (String)this.secondary;
            Objects.requireNonNull(provider);
            StreamProvider listener;
            // A detached provider is not passed as the stream's listener, so only attached
            // providers are handed the stream's listener slot.
            if (provider.config.detached) {
               listener = null;
            } else {
               listener = provider;
            }

            TrackedStream stream = new TrackedStream(streamName, listener, provider.config.connectTimeout, provider.config.readTimeout, provider.config.followRedirects);
            // The provider's list holds only a weak reference, so it does not by itself keep the
            // stream reachable.
            provider.openStreams.add(new WeakReference(stream));
            return stream;
         default:
            StreamFactory factory = (StreamFactory)this.primary;
            byte[] data = (byte[])this.secondary;
            // A new upstream is requested on each call, and data must be non-null because its
            // length is read.
            DataStream upstream = factory.createStream();
            ByteArraySource source = new ByteArraySource(data);
            return new CompositeStream(source, data.length, upstream);
      }
   }

   @Override
   public boolean encode(Object data, File file, EncodeOptions options) {
      // data must be a ResourceHolder whose get() returns a BitmapDrawable; its bitmap is wrapped
      // with the cache from primary and passed to the encoder in secondary with the same file and
      // options.
      ResourceHolder resource = (ResourceHolder)data;
      return ((ResultEncoder)this.secondary).encode(new BitmapWrapper(((BitmapDrawable)resource.get()).getBitmap(), (BitmapCache)this.primary), file, options);
   }

   @Override
   public com.bumptech.glide.load.c_2 getEncoder(EncodeOptions options) {
      // Delegates unchanged to the wrapped encoder.
      return ((ResultEncoder)this.secondary).getEncoder(options);
   }

   /**
    * Both wrap methods return an immutable single-entry set pairing the target with the default
    * executor; they differ only in the declared listener type.
    */
   public Set<ListenerEntry<LifecycleListener>> wrapAsLifecycleSet(ListenerTarget target) {
      TaskExecutor executor = AdExecutors.DEFAULT;
      return Collections.singleton(new ListenerEntry(target, executor));
   }

   public Set<ListenerEntry<AdEventListener>> wrapAsSet(ListenerTarget target) {
      TaskExecutor executor = AdExecutors.DEFAULT;
      return Collections.singleton(new ListenerEntry(target, executor));
   }

   /**
    * JSONObject.put rejects a NaN or infinite density with JSONException, which is logged and the
    * event is not sent; for example 1080, 1920, 1080, 1800, 2.5, 0 yields width 1080 through
    * rotation 0 in one object.
    */
   public void dispatchScreenInfo(int width, int height, int maxWidth, int maxHeight, float density, int rotation) {
      try {
         JSONObject info = new JSONObject();
         info = info.put("width", width).put("height", height).put("maxSizeWidth", maxWidth).put("maxSizeHeight", maxHeight).put("density", (double)density).put("rotation", rotation);
         ((w0_2)this.primary).F("onScreenInfoChanged", info);
      } catch (JSONException e) {
         AdLog.error("Error occurred while obtaining screen information.", e);
      }
   }

   public void postDisplayMetrics(int width, int height, int rotation, float pixelRatio) {
      // With no listener nothing is posted; otherwise SizeChangeTask runs later on the handler's
      // thread, not the caller's.
      if ((VideoListener)this.secondary != null) {
         ((Handler)this.primary).post(new SizeChangeTask(this, width, height, rotation, pixelRatio));
      }

   }

   /**
    * Kind 22 posts to the decoder listener and any other kind to the video listener; the trailing
    * 1 here versus 0 in postEvent is the only difference between the two video tasks.
    */
   public void postRequest(DecoderStats stats) {
      switch (this.kind) {
         case 22:
            if ((DecoderListener)this.secondary != null) {
               ((Handler)this.primary).post(new RequestTask(this, stats));
            }
            break;
         default:
            if ((VideoListener)this.secondary != null) {
               ((Handler)this.primary).post(new DecoderEventTask(this, stats, 1));
            }
      }

   }

   /**
    * Same routing as postRequest, with the kind 22 branch using an EventTask instead of a
    * RequestTask.
    */
   public void postEvent(DecoderStats stats) {
      switch (this.kind) {
         case 22:
            if ((DecoderListener)this.secondary != null) {
               ((Handler)this.primary).post(new EventTask(this, stats));
            }
            break;
         default:
            if ((VideoListener)this.secondary != null) {
               ((Handler)this.primary).post(new DecoderEventTask(this, stats, 0));
            }
      }

   }

   /**
    * The extra null byte[] argument only selects the other constructor of the same task class, the
    * one used for the video listener.
    */
   public void postCallback(TrackFormat format) {
      switch (this.kind) {
         case 22:
            if ((DecoderListener)this.secondary != null) {
               ((Handler)this.primary).post(new TaskRunnable(this, format));
            }
            break;
         default:
            if ((VideoListener)this.secondary != null) {
               ((Handler)this.primary).post(new TaskRunnable(this, format, (byte[])null));
            }
      }

   }

   /**
    * Same routing; the null byte[] again only picks the DecoderInitTask constructor used for the
    * video listener.
    */
   public void reportProgress(String name, long startTime, long duration) {
      switch (this.kind) {
         case 22:
            if ((DecoderListener)this.secondary != null) {
               ((Handler)this.primary).post(new DecoderInitTask(this, name, startTime, duration));
            }
            break;
         default:
            if ((VideoListener)this.secondary != null) {
               ((Handler)this.primary).post(new DecoderInitTask(this, name, startTime, duration, (byte[])null));
            }
      }

   }

   /**
    * Tries three sources in order: os.arch if it is one of the two listed names, then the first
    * entry of Build.SUPPORTED_ABIS read by reflection, then Build.CPU_ABI. For example, os.arch
    * "aarch64" with SUPPORTED_ABIS {"arm64-v8a","armeabi-v7a"} returns "arm64-v8a".
    */
   public String detectAbi() {
      final HashSet<String> knownArchs = new HashSet<>(Arrays.asList(new String[]{"i686", "armv71"}));
      String arch = System.getProperty("os.arch");
      if (!TextUtils.isEmpty(arch) && knownArchs.contains(arch)) {
         return arch;
      } else {
         try {
            Field abiField = Build.class.getField("SUPPORTED_ABIS");
            // The field is static, so it is read with a null instance.
            String[] abis = (String[])abiField.get((Object)null);
            // A null or empty array falls through to the CPU_ABI fallback instead of returning.
            if (abis != null && abis.length > 0) {
               return abis[0];
            }
         } catch (NoSuchFieldException | IllegalAccessException e) {
            // Reflection failures are reported only when a reporter exists, then detection
            // continues with the Build fields.
            z5_2 reporter = (z5_2)this.secondary;
            if (reporter != null) {
               reporter.a(2024, 0L, e);
            }
         }

         // CPU_ABI2 is returned only when CPU_ABI is null.
         if (Build.CPU_ABI != null) {
            return Build.CPU_ABI;
         } else {
            return Build.CPU_ABI2;
         }
      }
   }

   /**
    * Builds a semicolon-separated diagnostic string and sends it with the reporter's e method
    * under code 4007; nothing happens without a reporter.
    */
   public void logArchInfo(byte[] elfHeader, String debugInfo) {
      if ((z5_2)this.secondary == null) {
         return;
      } else {
         StringBuilder report = new StringBuilder();
         report.append("os.arch:");
         report.append(System.getProperty("os.arch"));
         report.append(";");

         // Both labelled paths append CPU_ABI and CPU_ABI2; they differ only in whether the
         // supported_abis part was added first. For example:
         // "os.arch:aarch64;supported_abis:[arm64-v8a, armeabi-v7a];CPU_ABI:arm64-v8a;CPU_ABI2:;".
         label37: {
            label45: {
               try {
                  Field abiField = Build.class.getField("SUPPORTED_ABIS");
                  String[] abis = (String[])abiField.get((Object)null);
                  if (abis != null) {
                     report.append("supported_abis:");
                     report.append(Arrays.toString((Object[])abis));
                     report.append(";");
                  }
               } catch (NoSuchFieldException | IllegalAccessException e) {
                  break label45;
               }

               report.append("CPU_ABI:");
               report.append(Build.CPU_ABI);
               report.append(";");
               report.append("CPU_ABI2:");
               report.append(Build.CPU_ABI2);
               report.append(";");
               break label37;
            }

            report.append("CPU_ABI:");
            report.append(Build.CPU_ABI);
            report.append(";");
            report.append("CPU_ABI2:");
            report.append(Build.CPU_ABI2);
            report.append(";");
         }

         // Arrays.toString prints the header as signed decimal bytes.
         if (elfHeader != null) {
            report.append("ELF:");
            report.append(Arrays.toString(elfHeader));
            report.append(";");
         }

         if (debugInfo != null) {
            report.append("dbg:");
            report.append(debugInfo);
            report.append(";");
         }

         ((z5_2)this.secondary).e(4007, report.toString());
      }
   }

   /**
    * The ELF result from the first native library wins whenever it is not UNKNOWN, even if it is
    * UNSUPPORTED; only a missing lib directory or missing .so file falls back to matching the ABI
    * string case-insensitively. The chosen value's name is then reported.
    */
   public af resolveArch() {
      af arch = af.UNSUPPORTED;
      af libArch = this.detectLibArch();
      if (libArch == af.UNKNOWN) {
         String abi = this.detectAbi();
         // An empty ABI is logged as "Empty dev arch" and the result stays UNSUPPORTED.
         if (TextUtils.isEmpty(abi)) {
            abi = "Empty dev arch";
            this.logArchInfo((byte[])null, abi);
         } else if (!abi.equalsIgnoreCase("i686") && !abi.equalsIgnoreCase("x86")) {
            if (abi.equalsIgnoreCase("x86_64")) {
               arch = af.X86_64;
            } else if (abi.equalsIgnoreCase("arm64-v8a")) {
               arch = af.ARM64;
            } else if (!abi.equalsIgnoreCase("armeabi-v7a") && !abi.equalsIgnoreCase("armv71")) {
               this.logArchInfo((byte[])null, abi);
            } else {
               arch = af.ARM7;
            }
         } else {
            arch = af.X86;
         }
      } else {
         arch = libArch;
      }

      // Reports the enum name, for example "ARM64", whichever path chose it.
      z5_2 reporter = (z5_2)this.secondary;
      if (reporter != null) {
         reporter.e(5018, arch.name());
      }

      return arch;
   }

   /**
    * Inspects the first library file in the app's dataDir/lib whose name passes the j7_2 filter;
    * flag 2 is Pattern.CASE_INSENSITIVE. It returns UNKNOWN when there is nothing to inspect and
    * UNSUPPORTED when a file is unreadable or of an unrecognised type.
    */
   public af detectLibArch() {
      af unknown = af.UNKNOWN;
      af unsupported = af.UNSUPPORTED;
      Context context = (Context)this.primary;
      File libDir = new File(new File(context.getApplicationInfo().dataDir), "lib");
      if (!libDir.exists()) {
         z5_2 reporter = (z5_2)this.secondary;
         if (reporter != null) {
            reporter.e(5017, "No lib/");
         }

         return unknown;
      } else {
         File[] libraries = libDir.listFiles(new j7_2(Pattern.compile(".*\\.so$", 2)));
         // A null listing or an empty one both reach the "No .so" report and return UNKNOWN.
         if (libraries != null) {
            if (libraries.length != 0) {
               try {
                  // Only the first entry is read; File.listFiles gives no ordering guarantee.
                  FileInputStream stream = new FileInputStream(libraries[0]);
                  af arch;

                  try {
                     // A single read call must return all 20 bytes, otherwise the result is
                     // UNSUPPORTED.
                     byte[] header = new byte[20];
                     if (stream.read(header) != 20) {
                        arch = unsupported;
                     } else {
                        byte[] machineBytes = new byte[2];
                        // Big-endian ELF files are treated as unsupported
                        if (header[5] == 2) {
                           this.logArchInfo(header, (String)null);
                           arch = unsupported;
                        } else {
                           // e_machine field of the ELF header, stored little-endian
                           machineBytes[0] = header[19];
                           // Putting byte 19 first makes the big-endian ByteBuffer read the
                           // little-endian value; for example byte 18 = 0xB7 and byte 19 = 0x00
                           // gives 0x00B7 = 183, which maps to ARM64.
                           machineBytes[1] = header[18];
                           short machine = ByteBuffer.wrap(machineBytes).getShort();
                           // Maps 3 to X86, 40 to ARM7, 62 to X86_64 and 183 to ARM64; any other
                           // value is logged with the header and yields UNSUPPORTED.
                           if (machine != 3) {
                              if (machine != 40) {
                                 if (machine != 62) {
                                    if (machine != 183) {
                                       this.logArchInfo(header, (String)null);
                                       arch = unsupported;
                                    } else {
                                       arch = af.ARM64;
                                    }
                                 } else {
                                    arch = af.X86_64;
                                 }
                              } else {
                                 arch = af.ARM7;
                              }
                           } else {
                              arch = af.X86;
                           }
                        }
                     }
                  } catch (Throwable error) {
                     // On any failure the stream is closed, a failure from close is attached as
                     // suppressed, and the original error is rethrown, so an IOException still
                     // reaches the outer handler.
                     try {
                        stream.close();
                     } catch (Throwable closeError) {
                        SuppressedHelper.INSTANCE.addSuppressed(error, closeError);
                     }

                     throw error;
                  }

                  // A failing close here also goes to the outer handler, so the detected arch is
                  // discarded and UNSUPPORTED is returned.
                  stream.close();
                  return arch;
               } catch (IOException e) {
                  // Opening, reading or closing errors are logged with their text as the debug
                  // info.
                  this.logArchInfo((byte[])null, e.toString());
               }

               return unsupported;
            }
         }

         z5_2 reporter = (z5_2)this.secondary;
         if (reporter != null) {
            reporter.e(5017, "No .so");
         }

         return unknown;
      }
   }

   @Override
   public void initAm(EventLogger logger) {
      // Logs an "am" event with the stored name and bundle.
      logger.logEvent("am", (String)this.primary, (Bundle)this.secondary);
   }

   @Override
   public void run() {
      // h is set to 1 and the engine released while holding the lock on the state's a field, so
      // code synchronized on that same object never sees one step without the other.
      synchronized(((r_2)this.secondary).a) {
         ((r_2)this.secondary).h = 1;
         AdLog.debug("Failed loading new engine. Marking new engine destroyable.");
         ((EngineHandle)this.primary).release();
      }
   }

   /**
    * True only for the four concrete architectures; UNKNOWN and UNSUPPORTED give false, and a null
    * argument makes the enum switch throw NullPointerException.
    */
   public static boolean isSupportedArch(af arch) {
      switch (arch) {
         case X86:
         case X86_64:
         case ARM64:
         case ARM7:
            return true;
         default:
            return false;
      }
   }

   @Override
   public boolean equals(Object other) {
      // Kind 1 compares against a ValuePair, not another holder; each component matches by
      // identity or equals, so both-null components match. For example, primary "a" and secondary
      // null equals a ValuePair of "a" and null.
      switch (this.kind) {
         case 1:
            boolean isPair = other instanceof ValuePair;
            boolean secondMatches = false;
            if (isPair) {
               isPair = false;
               ValuePair pair = (ValuePair)other;
               if (pair.first == this.primary || pair.first != null && pair.first.equals(this.primary)) {
                  if (pair.second == this.secondary || pair.second != null && pair.second.equals(this.secondary)) {
                     secondMatches = true;
                  }

                  isPair = secondMatches;
               }

               return isPair;
            }

            return false;
         default:
            return super.equals(other);
      }
   }

   @Override
   public int hashCode() {
      switch (this.kind) {
         case 1:
            // Null components hash as 0 and the two hashes are XORed, for example 5 ^ 3 = 6; equal
            // component hashes give 0.
            int secondHash = 0;
            int firstHash;
            if (this.primary == null) {
               firstHash = 0;
            } else {
               firstHash = this.primary.hashCode();
            }

            Object second = this.secondary;
            if (second != null) {
               secondHash = second.hashCode();
            }

            return firstHash ^ secondHash;
         default:
            return super.hashCode();
      }
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 1:
            // Produces, for example, "Pair{a b}", with null printed as "null".
            StringBuilder text = StringBuilders.startWith("Pair{");
            text.append(this.primary);
            text.append(" ");
            text.append(this.secondary);
            text.append("}");
            return text.toString();
         case 24:
            // Closing the Base64 stream first flushes its final block into the byte buffer, so the
            // text read afterwards is complete.
            try {
               ((Base64OutputStream)this.secondary).close();
            } catch (IOException e) {
               AdLog.error("HashManager: Unable to convert to Base64.", e);
            }

            String encoded;

            try {
               ((ByteArrayOutputStream)this.primary).close();
               // ByteArrayOutputStream.close has no effect, so the buffer remains readable;
               // toString decodes it with the platform default charset.
               encoded = ((ByteArrayOutputStream)this.primary).toString();
            } catch (IOException e) {
               AdLog.error("HashManager: Unable to convert to Base64.", e);
               // Both slots are cleared in the finally block on every path, so for kind 24
               // toString must be called only once per instance.
               encoded = "";
            } finally {
               this.primary = null;
               this.secondary = null;
            }

            return encoded;
         case 25:
            // Returns the name fetched at construction, or null if that fetch failed.
            return (String)this.primary;
         case 29:
            // Produces, for example, {"from":...,"to":...}; a JSONException is only printed, so a
            // partly filled object can be returned.
            JSONObject range = new JSONObject();

            try {
               range.put("from", ((Endpoint)this.primary).value());
               range.put("to", ((Endpoint)this.secondary).value());
            } catch (JSONException e) {
               e.printStackTrace();
            }

            return range.toString();
         default:
            return super.toString();
      }
   }

   @Override
   public void onWindowReady(boolean ready) {
      // The ready flag is not read by either branch.
      switch (this.kind) {
         case 14:
            HtmlBridge bridge = (HtmlBridge)this.primary;
            final Map params = (Map)this.secondary;
            Objects.requireNonNull(bridge);
            HashMap message = new HashMap();
            message.put("messageType", "htmlLoaded");
            // A params map without "id" sends a null id.
            message.put("id", (String)params.get("id"));
            bridge.channel.send("sendMessageToNativeJs", message);
            break;
         default:
            PageHost host = (PageHost)this.primary;
            w0_2 view = (w0_2)this.secondary;
            view.z0();
            ((x0_2)view.b0()).J();
      }
   }

   @Override
   public Object selectLatest() {
      // Keeps, for each requested name, the registry entry with the highest version; names absent
      // from the registry get no key. For example, entries A v1, A v3 and B v2 with names [A] give
      // {A: v3}.
      PackRegistry registry = (PackRegistry)this.primary;
      List names = (List)this.secondary;
      Objects.requireNonNull(registry);
      HashMap latest = new HashMap();
      Iterator iterator = registry.entries.values().iterator();

      while(iterator.hasNext()) {
         PackEntry entry = (PackEntry)iterator.next();
         String name = entry.descriptor.name;
         if (names.contains(name)) {
            PackEntry current = (PackEntry)latest.get(name);
            int currentVersion;
            if (current == null) {
               currentVersion = -1;
            } else {
               currentVersion = current.version;
            }

            // The comparison is strict, so among equal versions the first one iterated is kept,
            // and an entry with version -1 or lower is never chosen.
            if (currentVersion < entry.version) {
               latest.put(name, entry);
            }
         }
      }

      return latest;
   }

   @Override
   public void notifyListener(Object listener) {
      // The failed request's source is cast to y5_2 and passed with its detail and the stored
      // error.
      FailedRequest request = (FailedRequest)this.primary;
      Throwable error = (Throwable)this.secondary;
      ((FailureListener)listener).onFailure((y5_2)request.source, request.detail, error);
   }

   @Override
   public void b(Object result) {
      // Kind 12 clears the pending call before forwarding the result to the callback; other kinds
      // treat the result as a w0_2 and pass it the stored config and response.
      switch (this.kind) {
         case 12:
            CallResult callResult = (CallResult)result;
            PendingCall.clear((PendingCall)this.secondary);
            ((a8_2)this.primary).b(callResult);
            break;
         default:
            ((w0_2)result).w0((RequestConfig)this.primary, (ResponseInfo)this.secondary);
      }

   }

   @Override
   public void w(Throwable error) {
      // Only kind 12 acts, clearing the pending call before forwarding the error, as b does; other
      // kinds ignore the error.
      switch (this.kind) {
         case 12:
            PendingCall.clear((PendingCall)this.secondary);
            ((a8_2)this.primary).w(error);
      }

   }

   @Override
   public void onLoadFailed(LoadError error) {
      // Logs "Failed to load URL: " plus the URL, a newline and the error text, then completes the
      // callback with null.
      String url = (String)this.primary;
      String details = error.toString();
      StringBuilder message = new StringBuilder(details.length() + url.length() + 21);
      message.append("Failed to load URL: ");
      message.append(url);
      message.append("\n");
      message.append(details);
      AdLog.warn(message.toString());
      ((ResultCallback)this.secondary).onResult((String)null);
   }

   public void dispatchSizeChanged(int x, int y, int width, int height) {
      try {
         JSONObject size = new JSONObject();
         // For example 0, 100, 320, 50 sends {"x":0,"y":100,"width":320,"height":50} as
         // onSizeChanged.
         size = size.put("x", x).put("y", y).put("width", width).put("height", height);
         ((w0_2)this.primary).F("onSizeChanged", size);
      } catch (JSONException e) {
         AdLog.error("Error occurred while dispatching size change.", e);
      }

   }

   public void dispatchStateChange(String state) {
      try {
         JSONObject event = new JSONObject();
         // Sends the state as onStateChanged; JSONObject.put with a null state removes the key, so
         // the object is then empty.
         event = event.put("state", state);
         ((w0_2)this.primary).F("onStateChanged", event);
      } catch (JSONException e) {
         AdLog.error("Error occurred while dispatching state change.", e);
      }

   }

   public void dispatchError(String message) {
      try {
         // A null message drops the "message" key, since JSONObject.put with null removes the
         // mapping; the action is "" for the single-argument constructor.
         JSONObject event = (new JSONObject()).put("message", message).put("action", (String)this.secondary);
         w0_2 view = (w0_2)this.primary;
         // With no view the event is built and then dropped without error.
         if (view == null) {
            return;
         }

         view.F("onError", event);
      } catch (JSONException e) {
         AdLog.error("Error occurred while dispatching error event.", e);
      }

   }

   @Override
   public Object apply(Object database) {
      String statement = (String)this.secondary;
      // Runs the stored statement on the database passed in and always returns null.
      SqlStore.runStatement((SQLiteDatabase)database, statement);
      return null;
   }

   @Override
   public void sendMessage(String message) {
      // A RemoteException is logged and swallowed, so the caller is not told that the send failed.
      try {
         ((RemoteSink)this.primary).send(message);
      } catch (RemoteException e) {
         AdLog.error("", e);
      }

   }
}
