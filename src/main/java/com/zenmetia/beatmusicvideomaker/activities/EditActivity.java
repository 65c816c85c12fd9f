/*
 * Runs the template editor screen. It loads a Lottie animation template from the app's files
 * directory, or downloads and unzips the template first when no unpacked copy exists, and then
 * lets the user replace images through a multi-image picker and a cropper, edit texts, pick or
 * remove music, preview the animation and start the export. A template folder holds data.json, an
 * images folder, a font path, img.txt and, optionally, text.txt and music.mp3. The reuse path in
 * onCreate and unzipResources both parse these into imageNames, imageSizes, imageFiles, textLines
 * and textItems, and the adapters and the picker and crop results index these by position. Static
 * fields such as audioPath, useAudioFile, previewTime and lastRenderDrawable carry state to the
 * export branch of onActivityResult and to RenderActivity, and the subscription value from
 * PreferenceStore decides where ads and interstitial gates apply.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.arthenica.mobileffmpeg.Config;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.f0_2;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.Single;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import l6.l_2;
import l6.r_2;

import m2.m_2;
import m2.n_2;
import m2.w_2;

import q7.by0;
import q7.c2_2;
import q7.gy0;
import q7.i4_2;
import q7.ix0;
import q7.l2_2;
import q7.n8_2;
import q7.nl;
import q7.p01;
import q7.pe;
import q7.px0;
import q7.q01;
import q7.s4_2;
import q7.uy0;

import model.ImageSize;
import model.TextItem;
import adapters.ImageAdapter;
import adapters.TextAdapter;
import app.ui.handlers.DialogDismissClickListener;
import app.ui.handlers.EditDialogClickListener;
import app.ui.handlers.EditEncodeListener;
import app.ui.handlers.EditExitClickListener;
import app.ui.handlers.EditNativeAdLoader;
import app.ui.handlers.EditRenderLogListener;
import app.ui.handlers.EditAdCallback;
import app.ui.handlers.PreferenceStore;

import listeners.ImageCropListener;
import listeners.ImagePickListener;
import listeners.TextSelectListener;

import databinding.ActivityEditBinding;

import zenmetia.beatmusicvideomaker.R;

/**
 * ImageAdapter receives this activity in two listener positions and TextAdapter in one, so taps on
 * list items call back into the methods here.
 */
public class EditActivity extends j.h_2 implements ImagePickListener, ImageCropListener, TextSelectListener {

    /**
     * Second animation view, used only for the full-screen preview. The eye button copies the main
     * view's composition into it, and loadLottieAnimation gives it the same font delegate, so
     * template text shows in the template font there too.
     */
    public LottieAnimationView previewAnimation;

    /**
     * Video path read only by the export branch of onActivityResult (request 1111). It is either
     * merged with the cut music or handed straight to FinalActivity.
     */
    public static String sourceVideoPath = "";
    /**
     * Arguments of the audio cut in request 1111: previewTime is the -ss start and clipDuration is
     * the -t length. The music seek bar rewrites previewTime as 00:minutes:seconds, so 75000 ms
     * becomes 00:1:15.
     */
    public static String clipDuration = "0", previewTime = "00:00:00";
    /**
     * Name of the last file written by DownloadResourcesTask. unzipResources takes the part before
     * its first dot as projectName, so neon.zip selects resourcesDir/neon/.
     */
    public String downloadedFileName = null;
    public ImageAdapter imageAdapter;
    /**
     * Image layer files by list position. addImage inserts into this list, and a crop result
     * replaces the entry at selectedIndex.
     */
    public ArrayList<File> imageFiles;
    /**
     * addImage keeps this equal to imageFiles.size(). openImagePicker configures the picker with
     * this one number, and a picker result with fewer images than this is ignored.
     */
    public int imageCount = 0;
    /**
     * selectedIndex is the list position being cropped. cropTargetIndex is that position's img.txt
     * name parsed as a number and builds the image_N key. targetWidth and targetHeight are the
     * layer size from imageSizes. startCrop and loadScaledBitmap both overwrite the target size,
     * and the crop result is scaled with whichever of them ran last.
     */
    public int selectedIndex = 0, cropTargetIndex = 0, targetWidth, targetHeight;
    public TextAdapter textAdapter;
    public ProgressDialog downloadDialog;
    /**
     * resourcesDir ends in a slash and holds one folder per template, named after the downloaded
     * file up to its first dot. projectName is that folder name and is set only after an unzip.
     */
    public String resourcesDir, projectName;
    /**
     * storyDir is the download folder. downloadedFile is reset to null when a download fails, and
     * onPostExecute uses that to choose between unpacking and the no-network message.
     */
    public File storyDir, downloadedFile;
    /**
     * Public Documents/ClipStudio/Videos folder. Export output files are named there with the
     * current time in milliseconds.
     */
    public static File videosDir;
    public MediaPlayer mediaPlayer;
    /**
     * Layer names from img.txt, one per record and in the same order as imageSizes. Each name is
     * the file suffix in img_<name>.jpg and, in startCrop, the number in the image_N key.
     */
    public ArrayList<String> imageNames;
    public ArrayList<TextItem> textItems;
    /**
     * Chooses the export branch in request 1111. It turns true when a template's music.mp3 or a
     * picked track (request 123) is loaded, and false after Remove Music.
     */
    public static boolean useAudioFile = false;
    /**
     * Index of the text item that the edit field writes into; onTextSelected moves it.
     */
    public int textCount = 0;
    /**
     * Pieces of text.txt as read. textItems is built from the same split, so textLines[i] and
     * textItems.get(i) pair the unedited string with its edited text when the save button builds
     * the text delegate.
     */
    public String[] textLines;
    public static String audioPath;
    /**
     * Drawable of the main animation view, stored just before RenderActivity is started.
     */
    public static n_2 lastRenderDrawable;
    public ArrayList<ImageSize> imageSizes;
    public static ProgressBar loadingBar;
    /**
     * Set once an update of the main animation reports a fraction of exactly 1, and nothing here
     * clears it. The preview opens only after that; before it, a Please Wait toast is shown.
     */
    public boolean animationFinished = false;
    public ActivityEditBinding binding;
    /**
     * Private preferences named mysession. The banner, rewarded and native ad unit ids are read
     * from it, each defaulting to an empty string.
     */
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Full-screen window. FLAG_SECURE makes the system treat the window content as secure,
        // which keeps it out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Inflated with no parent. The root becomes the content view only after every required
        // child has been checked.
        View view = getLayoutInflater().inflate(R.layout.activity_edit, null, false);
        // Every child view of the layout is required; the first missing one is reported by id
        int missingId;
        // Any break missing jumps past the binding to the throw below, while break bound skips the
        // throw once all children were found.
        bound:
        {
            missing:
            {
                missingId = R.id.actionbar_layout;
                RelativeLayout actionbarLayout = (RelativeLayout) i.m_2.c(view, missingId);
                if (actionbarLayout == null) break missing;
                missingId = R.id.animationView;
                LottieAnimationView animationView = (LottieAnimationView) i.m_2.c(view, missingId);
                if (animationView == null) break missing;
                missingId = R.id.animationViewPreview;
                LottieAnimationView animationViewPreview = (LottieAnimationView) i.m_2.c(view, missingId);
                if (animationViewPreview == null) break missing;
                missingId = R.id.backimage;
                ImageView backImage = (ImageView) i.m_2.c(view, missingId);
                if (backImage == null) break missing;
                missingId = R.id.banner_container;
                LinearLayout bannerContainer = (LinearLayout) i.m_2.c(view, missingId);
                if (bannerContainer == null) break missing;
                missingId = R.id.bottom_action_ll;
                LinearLayout bottomActionLayout = (LinearLayout) i.m_2.c(view, missingId);
                if (bottomActionLayout == null) break missing;
                missingId = R.id.btns_layout;
                LinearLayout buttonsLayout = (LinearLayout) i.m_2.c(view, missingId);
                if (buttonsLayout == null) break missing;
                missingId = R.id.changemusicbtn;
                AppCompatButton changeMusicButton = (AppCompatButton) i.m_2.c(view, missingId);
                if (changeMusicButton == null) break missing;
                missingId = R.id.crown_iv;
                ImageView crownIcon = (ImageView) i.m_2.c(view, missingId);
                if (crownIcon == null) break missing;
                missingId = R.id.exportbtn;
                LinearLayout exportButton = (LinearLayout) i.m_2.c(view, missingId);
                if (exportButton == null) break missing;
                missingId = R.id.eye_preview;
                ImageView eyePreview = (ImageView) i.m_2.c(view, missingId);
                if (eyePreview == null) break missing;
                missingId = R.id.firstview;
                View firstView = i.m_2.c(view, missingId);
                if (firstView == null) break missing;
                missingId = R.id.images_iv;
                ImageView imagesIcon = (ImageView) i.m_2.c(view, missingId);
                if (imagesIcon == null) break missing;
                missingId = R.id.img_rv_close;
                ImageView imagesClose = (ImageView) i.m_2.c(view, missingId);
                if (imagesClose == null) break missing;
                missingId = R.id.imgs_ll;
                RelativeLayout imagesLayout = (RelativeLayout) i.m_2.c(view, missingId);
                if (imagesLayout == null) break missing;
                missingId = R.id.lotti_rl;
                RelativeLayout lottieLayout = (RelativeLayout) i.m_2.c(view, missingId);
                if (lottieLayout == null) break missing;
                missingId = R.id.lottieSeek;
                SeekBar lottieSeek = (SeekBar) i.m_2.c(view, missingId);
                if (lottieSeek == null) break missing;
                missingId = R.id.music_avatar;
                ImageView musicAvatar = (ImageView) i.m_2.c(view, missingId);
                if (musicAvatar == null) break missing;
                missingId = R.id.music_inner_rl;
                RelativeLayout musicInnerLayout = (RelativeLayout) i.m_2.c(view, missingId);
                if (musicInnerLayout == null) break missing;
                missingId = R.id.music_iv;
                ImageView musicIcon = (ImageView) i.m_2.c(view, missingId);
                if (musicIcon == null) break missing;
                missingId = R.id.music_ll;
                RelativeLayout musicLayout = (RelativeLayout) i.m_2.c(view, missingId);
                if (musicLayout == null) break missing;
                missingId = R.id.music_name_layout;
                LinearLayout musicNameLayout = (LinearLayout) i.m_2.c(view, missingId);
                if (musicNameLayout == null) break missing;
                missingId = R.id.music_rv_close;
                ImageView musicClose = (ImageView) i.m_2.c(view, missingId);
                if (musicClose == null) break missing;
                missingId = R.id.musicSeek;
                SeekBar musicSeek = (SeekBar) i.m_2.c(view, missingId);
                if (musicSeek == null) break missing;
                missingId = R.id.musicendtime;
                TextView musicEndTime = (TextView) i.m_2.c(view, missingId);
                if (musicEndTime == null) break missing;
                missingId = R.id.musicname;
                TextView musicName = (TextView) i.m_2.c(view, missingId);
                if (musicName == null) break missing;
                missingId = R.id.musicstarttime;
                TextView musicStartTime = (TextView) i.m_2.c(view, missingId);
                if (musicStartTime == null) break missing;
                missingId = R.id.play_pause_btn;
                ImageView playPauseButton = (ImageView) i.m_2.c(view, missingId);
                if (playPauseButton == null) break missing;
                missingId = R.id.preivew_rl;
                RelativeLayout previewLayout = (RelativeLayout) i.m_2.c(view, missingId);
                if (previewLayout == null) break missing;
                missingId = R.id.premum_iv;
                ImageView premiumIcon = (ImageView) i.m_2.c(view, missingId);
                if (premiumIcon == null) break missing;
                missingId = R.id.progressBarPreview;
                ProgressBar previewProgress = (ProgressBar) i.m_2.c(view, missingId);
                if (previewProgress == null) break missing;
                missingId = R.id.removemusicbtn;
                AppCompatButton removeMusicButton = (AppCompatButton) i.m_2.c(view, missingId);
                if (removeMusicButton == null) break missing;
                missingId = R.id.rv_imgs_list;
                RecyclerView imagesRecycler = (RecyclerView) i.m_2.c(view, missingId);
                if (imagesRecycler == null) break missing;
                missingId = R.id.rvtxtslist;
                RecyclerView textsRecycler = (RecyclerView) i.m_2.c(view, missingId);
                if (textsRecycler == null) break missing;
                missingId = R.id.save_tv;
                TextView saveText = (TextView) i.m_2.c(view, missingId);
                if (saveText == null) break missing;
                missingId = R.id.second_view;
                View secondView = i.m_2.c(view, missingId);
                if (secondView == null) break missing;
                missingId = R.id.selectmusicbtn;
                AppCompatButton selectMusicButton = (AppCompatButton) i.m_2.c(view, missingId);
                if (selectMusicButton == null) break missing;
                missingId = R.id.textET;
                EditText textEditText = (EditText) i.m_2.c(view, missingId);
                if (textEditText == null) break missing;
                missingId = R.id.text_iv;
                ImageView textIcon = (ImageView) i.m_2.c(view, missingId);
                if (textIcon == null) break missing;
                missingId = R.id.textdonebtn;
                AppCompatButton textDoneButton = (AppCompatButton) i.m_2.c(view, missingId);
                if (textDoneButton == null) break missing;
                missingId = R.id.txt_rv_close;
                ImageView textsClose = (ImageView) i.m_2.c(view, missingId);
                if (textsClose == null) break missing;
                missingId = R.id.txts_ll;
                RelativeLayout textsLayout = (RelativeLayout) i.m_2.c(view, missingId);
                if (textsLayout == null) break missing;
                missingId = R.id.working_rl;
                RelativeLayout workingLayout = (RelativeLayout) i.m_2.c(view, missingId);
                if (workingLayout == null) break missing;

                // The root must be a RelativeLayout. The binding takes it and each found child in
                // the order they were checked.
                binding = new ActivityEditBinding((RelativeLayout) view, actionbarLayout, animationView,
                        animationViewPreview, backImage, bannerContainer, bottomActionLayout, buttonsLayout,
                        changeMusicButton, crownIcon, exportButton, eyePreview, firstView, imagesIcon,
                        imagesClose, imagesLayout, lottieLayout, lottieSeek, musicAvatar, musicInnerLayout,
                        musicIcon, musicLayout, musicNameLayout, musicClose, musicSeek, musicEndTime,
                        musicName, musicStartTime, playPauseButton, previewLayout, premiumIcon,
                        previewProgress, removeMusicButton, imagesRecycler, textsRecycler, saveText,
                        secondView, selectMusicButton, textEditText, textIcon, textDoneButton, textsClose,
                        textsLayout, workingLayout);
                break bound;
            }
            // getResourceName reports the id as package:id/name, so the message names the missing
            // view, for example the musicSeek id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(view);

        // Looked up after setContentView, because before it the activity has no view tree to
        // search.
        previewAnimation = findViewById(R.id.animationViewPreview);

        prefs = getSharedPreferences("mysession", MODE_PRIVATE);
        l6.g_2 mAdViewbanner = new l6.g_2(this);
        //ads for banner
        mAdViewbanner.setAdSize(l6.e_2.h);
        // The ad unit id comes from prefs and is empty when none was stored.
        mAdViewbanner.setAdUnitId(prefs.getString("admobbanner", ""));
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Old children are removed so that the container holds only this banner.
        adContainer.removeAllViews();
        adContainer.addView(mAdViewbanner);
        // Only the value "0" (compared ignoring case) counts as not subscribed: then the banner
        // request is made and the premium crown is shown. Any other value hides both. The same
        // test gates export, preview, text saving and the exit-dialog ad below.
        if (PreferenceStore.getSubscriptionStatus(EditActivity.this).equalsIgnoreCase("0")) {
            l6.d_2.a_2 adBuilder = new l6.d_2.a_2();
            l6.d_2 adRequest = new l6.d_2(adBuilder);
            // start loading ads here...
            mAdViewbanner.a(adRequest);
            binding.premiumIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            // skip loading ads here...
            adContainer.setVisibility(View.GONE);
            binding.premiumIcon.setVisibility(View.GONE);
        }

        // The lists are created here because the template loading further down fills them by
        // index.
        imageFiles = new ArrayList<>();
        mediaPlayer = new MediaPlayer();
        imageNames = new ArrayList<>();
        new n_2();
        textItems = new ArrayList<>();
        imageSizes = new ArrayList<>();
        loadingBar = new ProgressBar(EditActivity.this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DownloadDialogueStyle);

        // Template folders live under the app's private files directory, apart from the exported
        // videos.
        resourcesDir = getFilesDir().getAbsolutePath() + "/Clip Studio/Resources/";
        storyDir = new File(getFilesDir().getAbsolutePath() + "/Clip Studio/");
        // mkdir creates only the last level, which is enough because the files directory itself
        // exists.
        if (!storyDir.exists()) {
            storyDir.mkdir();
        }

        // mkdir fails both when the folder exists and when a parent is missing. The mkdirs
        // fallback creates missing parents, for example Documents/ClipStudio and then Videos.
        videosDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/ClipStudio/Videos");
        if (!videosDir.mkdir()) {
            videosDir.mkdirs();
        }

        String dLink = getIntent().getStringExtra("dLink");
        // The "dLink" extra is required (a null value throws here). An empty link loads nothing. A
        // template already unpacked under resourcesDir, with its img.txt, is reused without
        // downloading.
        if (!dLink.isEmpty()) {
            Log.d("fileLink", dLink);
            // A link whose path ends in /neon.zip gives fileName neon.zip and removeHash[0] neon,
            // so the template is looked for in resourcesDir/neon/.
            String fileName = getFileNameFromUrl(dLink);
            String[] removeHash = fileName.split("\\.");
            String resourceDir = resourcesDir + removeHash[0] + "/";
            File actualResourceDir = new File(resourceDir);
            // The folder counts as unpacked only when it is a directory and img.txt is a regular
            // file inside it. Otherwise the whole template is downloaded again.
            if (actualResourceDir.exists() && actualResourceDir.isDirectory() && new File(resourceDir + "img.txt").isFile()) {
                // The animation is loaded before the layers are listed; the image delegate set
                // there reads the images folder straight from disk.
                loadLottieAnimation(binding.animationView, resourcesDir + removeHash[0] + "/images/", resourcesDir + removeHash[0] + "/data.json", resourcesDir + removeHash[0] + "/font/");

                String imgPath = resourcesDir + removeHash[0] + "/img.txt";
                File imgFile = new File(imgPath);
                FileInputStream fis = null;
                // img.txt was checked just above, so the stream normally opens; a
                // FileNotFoundException is only logged.
                try {
                    fis = new FileInputStream(imgFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                InputStreamReader isr = new InputStreamReader(fis);
                BufferedReader bufferedReader = new BufferedReader(isr);
                StringBuilder sb = new StringBuilder();
                String line = null;
                // Lines are appended without a separator, so an img.txt split across several lines
                // parses as one string.
                while (true) {
                    try {
                        if (!((line = bufferedReader.readLine()) != null)) break;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sb.append(line);
                }
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // img.txt holds records separated by |, each in the form name#a_b. For example,
                // 0#720_1280|1#1080_1080 gives the names 0 and 1 and ImageSize objects built from
                // 720 and 1280 and from 1080 and 1080. A record without # or _ throws
                // ArrayIndexOutOfBoundsException here.
                String[] imgs = sb.toString().split("\\|");
                for (int i = 0; i < imgs.length; ++i) {
                    String[] img_hw = imgs[i].split("#");
                    // Adding at index i to an empty list appends, so position i in imageNames and
                    // imageSizes refers to the same record.
                    imageNames.add(i, img_hw[0]);
                    String[] hw = img_hw[1].split("_");
                    imageSizes.add(i, new ImageSize(hw[0], hw[1]));
                }
                // Each layer's file is images/img_<name>.jpg. An exception for one layer is
                // logged, and the loop moves on to the next layer.
                for (int i = 0; i < imageNames.size(); ++i) {
                    try {
                        String fl = resourcesDir + removeHash[0] + "/images/img_" + imageNames.get(i) + ".jpg";
                        File file = new File(fl);
                        addImage(i, file);
                    } catch (Exception e) {
                        Log.d("filenotfound", e.getMessage());
                    }
                }

                // With no text.txt, the text panel and its open button are hidden in the else
                // branch.
                if (fileExists(resourcesDir + removeHash[0], "/text.txt")) {
                    binding.txtsLayout.setVisibility(View.VISIBLE);
                    binding.textPanelOpen.setVisibility(View.VISIBLE);

                    String txtPath = resourcesDir + removeHash[0] + "/text.txt";
                    File txtFile = new File(txtPath);
                    FileInputStream txtFis = null;
                    try {
                        txtFis = new FileInputStream(txtFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    InputStreamReader isrtxt = new InputStreamReader(txtFis);
                    BufferedReader bufreader = new BufferedReader(isrtxt);
                    StringBuilder txsb = new StringBuilder();
                    String txtline = null;
                    while (true) {
                        try {
                            if (!((txtline = bufreader.readLine()) != null)) break;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        txsb.append(txtline);
                    }
                    try {
                        bufreader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Each |-separated piece becomes one TextItem that starts with its text as
                    // read; for example, HAPPY|BIRTHDAY gives two editable items.
                    textLines = txsb.toString().split("\\|");
                    for (int i = 0; i < textLines.length; ++i) {
                        Log.d("texts", textLines[i]);
                        String text = textLines[i];
                        TextItem textItem = new TextItem(text);
                        textItems.add(textItem);
                    }
                    // A one-row grid laid out horizontally, so the items scroll sideways. The
                    // image list uses the same layout.
                    GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1, RecyclerView.HORIZONTAL, false);
                    textAdapter = new TextAdapter(textItems, getApplicationContext(), this);
                    binding.textsRecycler.setAdapter(textAdapter);
                    binding.textsRecycler.setHasFixedSize(true);
                    binding.textsRecycler.setLayoutManager(layoutManager);
                    textAdapter.a.b();
                }
                else
                {
                    binding.txtsLayout.setVisibility(View.GONE);
                    binding.textPanelOpen.setVisibility(View.GONE);
                }

                if (fileExists(resourcesDir + removeHash[0], "/music.mp3")) {
                    // prepareMusic sets audioPath and useAudioFile, so the export merges this
                    // track. Without the file, the Select Music button is shown instead.
                    prepareMusic(resourcesDir + removeHash[0] + "/music.mp3");
                } else {
                    binding.musicNameLayout.setVisibility(View.GONE);
                    binding.selectMusicButton.setVisibility(View.VISIBLE);
                }

                // The animation progress bar is shown only once a template has loaded.
                binding.lottieSeek.setVisibility(View.VISIBLE);
            } else {
                // The template is not unpacked yet: the task downloads it into storyDir and
                // unpacks it into resourcesDir when it finishes.
                new DownloadResourcesTask().execute(dLink);
            }
        }

        // Each change writes the whole field into the item at textCount and calls the adapter's
        // d() with that position. This depends on textItems and textAdapter having been built from
        // text.txt. setText in onTextSelected also fires this listener, writing the item's own
        // text back unchanged.
        binding.textEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textItems.get(textCount).text = s.toString();
                textAdapter.d(textCount);
            }

            public void afterTextChanged(Editable s) {

            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.imagesPanelOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imagesPanel.setVisibility(View.VISIBLE);
            }
        });
        binding.textPanelOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.textPanel.setVisibility(View.VISIBLE);
            }
        });
        binding.imagesPanelClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imagesPanel.setVisibility(View.GONE);
            }
        });
        binding.textPanelClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.textPanel.setVisibility(View.GONE);
            }
        });
        // Tapping the animation calls its g(), shows the play button and pauses the music if it is
        // playing. The play button reverses this: it calls i(), hides itself and starts the music.
        binding.animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.animationView.g();
                binding.playPauseButton.setVisibility(View.VISIBLE);
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
        });
        binding.playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.animationView.i();
                binding.playPauseButton.setVisibility(View.GONE);
                mediaPlayer.start();
            }
        });
        binding.musicPanelOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.musicPanel.setVisibility(View.VISIBLE);
            }
        });
        binding.musicPanelClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.musicPanel.setVisibility(View.GONE);
            }
        });


        // Both bars run from 0 to 1000, so an animated fraction maps directly; a fraction of 0.25
        // becomes progress 250.
        binding.lottieSeek.setMax(1000);
        binding.previewProgress.setMax(1000);

        // Update listener registered through the view's internal fields. The seek bar follows the
        // fraction. Because the tests are exact, animationFinished turns true only on an update
        // that reports exactly 1.
        binding.animationView.m.h.f.add(
                new ValueAnimator.AnimatorUpdateListener()
                {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        if (animation.getAnimatedFraction() == 0) {
                            Log.d("lottiProgr", "started");
                        } else if (animation.getAnimatedFraction() == 1) {
                            Log.d("lottiProgr", "end");
                            animationFinished = true;
                        }
                        float progress = 1000 * animation.getAnimatedFraction();
                        binding.lottieSeek.setProgress((int) progress);
                    }
                }

        );

        // reset returns the player to its idle state and clears the track. With useAudioFile
        // false, the export skips the audio cut; audioPath keeps its old value but is not read on
        // that branch.
        binding.removeMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.reset();
                useAudioFile = false;
                binding.musicNameLayout.setVisibility(View.GONE);
                binding.selectMusicButton.setVisibility(View.VISIBLE);
            }
        });
        // Opens the system audio picker over external media; the choice comes back as request 123.
        binding.selectMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.animationView.g();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 123);
            }
        });
        // The player is reset first because MediaPlayer accepts setDataSource only in its idle
        // state, and request 123 sets a new source on this same player.
        binding.changeMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.animationView.g();
                mediaPlayer.reset();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 123);
            }
        });

        // Progress is in milliseconds, because the music results set the maximum to the track
        // duration. 75000 gives 75 s, which is 1 minute with 15 s left over, shown as 1:15. Values
        // below ten are not zero-padded, so 65000 shows 1:5.
        binding.musicSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaPlayer != null) {

                    long position = progress;
                    long sec = TimeUnit.MILLISECONDS.toSeconds(position);
                    long min = TimeUnit.SECONDS.toMinutes(sec);
                    sec = sec - (min * 60);
                    binding.musicStartTime.setText(min + ":" + sec);

                    previewTime = "00:" + min + ":" + sec;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens once, when the finger lifts, rather than on every progress
                // change while dragging.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(binding.musicSeek.getProgress());
                }
            }
        });

        // Export first stops the animation and the music. Unsubscribed users then get a dialog to
        // subscribe or watch a rewarded ad; subscribed users go straight to RenderActivity.
        binding.exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.animationView.g();
                binding.playPauseButton.setVisibility(View.VISIBLE);
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }


                if (PreferenceStore.getSubscriptionStatus(EditActivity.this).equalsIgnoreCase("0")) {
                    AlertDialog dialog = new AlertDialog.Builder(EditActivity.this).create();
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.before_save_popup, null);
                    ImageView cancel = dialogView.findViewById(R.id.actionCancel);
                    ImageView premium = dialogView.findViewById(R.id.iv_premium);
                    ImageView ivWatchAds = dialogView.findViewById(R.id.iv_watch_ads);
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    int width = display.getWidth();
                    int height = display.getHeight();
                    // The dialog window is sized to 2/7 of the display width and 4/5 of its
                    // height; a 2400x1080 display gives 685x864 with integer division.
                    dialog.getWindow().setLayout(width * 2 / 7, height * 4 / 5);
                    cancel.setOnClickListener(new DialogDismissClickListener(dialog));
                    premium.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(EditActivity.this, Purchesh_Activity.class));
                        }
                    });
                    ivWatchAds.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This progress dialog cannot be cancelled; it stays until the load
                            // callback below reaches j or k, both of which cancel it.
                            final ProgressDialog progressDialog = new ProgressDialog(EditActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Preparing Video Ads..");
                            progressDialog.show();
                            p01 requestBuilder = new p01();
                            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                            q01 adRequest = new q01(requestBuilder);
                            // Rewarded ad unit id from prefs, empty when unset.
                            String admobrewardads = prefs.getString("admobrewardads", "");
                            // In j, the error is logged, the stored rewarded ad is cleared and the
                            // progress dialog is closed. The export then still goes ahead, after
                            // an interstitial for unsubscribed users. In k, the received object is
                            // stored in AdManager.rewardedAd and shown with a RewardListener built
                            // from this callback.
                            b7.b_2 rewardCallback = new b7.b_2() {
                                @Override
                                public void j(l_2 loadError) {
                                    Log.d("@@@", loadError.toString());
                                    AdManager.rewardedAd = null;
                                    progressDialog.cancel();

                                    if (PreferenceStore.getSubscriptionStatus(EditActivity.this).equalsIgnoreCase("0")) {
                                        AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                                            @Override
                                            public void onAdClosed() {
                                                // Closing the interstitial resets the shared counter
                                                // to 1. The preview and text-save buttons advance
                                                // this same counter.
                                                PreferenceStore.setCurrentTimeStamp(EditActivity.this, "1");
                                                dialog.dismiss();
                                                binding.premiumIcon.setVisibility(View.GONE);
                                                // Before rendering, the image_0 key gets the bundled
                                                // img_0 drawable converted to a bitmap. Then h() and
                                                // g() are called on the view, the music is stopped,
                                                // and the view's drawable is kept in
                                                // lastRenderDrawable.
                                                binding.animationView.j("image_0", drawableToBitmap(getResources().getDrawable(R.drawable.img_0)));
                                                binding.animationView.h();
                                                binding.animationView.g();
                                                if (mediaPlayer.isPlaying()) {
                                                    mediaPlayer.stop();
                                                }
                                                lastRenderDrawable = (n_2) binding.animationView.getDrawable();
                                                startActivity(new Intent(EditActivity.this, RenderActivity.class));
                                            }
                                        });
                                    } else {
                                        // The same render hand-off without the interstitial, taken
                                        // when the subscription value is no longer "0" by the time
                                        // the load reports back.
                                        dialog.dismiss();
                                        binding.premiumIcon.setVisibility(View.GONE);
                                        binding.animationView.j("image_0", drawableToBitmap(getResources().getDrawable(R.drawable.img_0)));
                                        binding.animationView.h();
                                        binding.animationView.g();
                                        if (mediaPlayer.isPlaying()) {
                                            mediaPlayer.stop();
                                        }
                                        lastRenderDrawable = (n_2) binding.animationView.getDrawable();
                                        startActivity(new Intent(EditActivity.this, RenderActivity.class));

                                    }
                                }

                                @Override
                                public void k(Object ad) {
                                    AdManager.rewardedAd = (b7.a_2) ad;

                                    Log.d("@@@", "Ad was loaded.");
                                    progressDialog.cancel();
                                    if (AdManager.rewardedAd != null) {
                                        AdManager.rewardedAd.a(EditActivity.this, new RewardListener(this));
                                    }
                                }


                            };
                            com.google.android.gms.common.internal.g_2.i(admobrewardads, "AdUnitId cannot be null.");
                            f0_2 rewardedAd = new f0_2(EditActivity.this, admobrewardads);
                            try {
                                rewardedAd.a.d2(px0.a(rewardedAd.b, adRequest), new pe(rewardCallback, rewardedAd));
                            } catch (RemoteException e) {
                                r.b_2.o("#007 Could not call remote method.", e);
                            }
                        }
                    });
                    // The dialog closes only through its own buttons; neither back nor an outside
                    // touch dismisses it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setView(dialogView);
                    dialog.show();
                } else {

                    // Subscribed export has no dialog and no image_0 replacement: h() and g() are
                    // called, the music is stopped and the drawable is kept for RenderActivity.
                    binding.premiumIcon.setVisibility(View.GONE);
                    binding.animationView.h();
                    binding.animationView.g();
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    lastRenderDrawable = (n_2) binding.animationView.getDrawable();
                    startActivity(new Intent(EditActivity.this, RenderActivity.class));

                }
            }
        });


        // Mirrors the preview's fraction on previewProgress (0 to 1000). When the preview reaches
        // fraction 1, it is hidden and the placeholder shows again.
        ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = 1000 * animation.getAnimatedFraction();
                binding.previewProgress.setProgress((int) progress);
                if (animation.getAnimatedFraction() == 1.0) {
                    binding.previewPlaceholder.setVisibility(View.VISIBLE);
                    binding.previewContainer.setVisibility(View.GONE);
                }
            }
        };

        previewAnimation.m.h.f.add(listener);
        binding.eyePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For unsubscribed users, preview taps are counted in a string kept by
                // PreferenceStore. When the count equals the stored static value, an interstitial
                // runs first and the count goes back to 1; otherwise the count is incremented.
                // With a static value of 3, taps at counts 1 and 2 raise it to 2 and 3, and the
                // next tap shows the ad.
                if (PreferenceStore.getSubscriptionStatus(EditActivity.this).equalsIgnoreCase("0")) {

                    if (PreferenceStore.getCurrentTimeStamp(EditActivity.this).equalsIgnoreCase(PreferenceStore.getStaticTimeStamp(EditActivity.this))) {
                        AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                PreferenceStore.setCurrentTimeStamp(EditActivity.this, "1");

                                if (animationFinished) {
                                    binding.previewPlaceholder.setVisibility(View.GONE);
                                    binding.previewContainer.setVisibility(View.VISIBLE);
                                    // The preview gets the main view's composition, so it shows
                                    // the current images and texts. Tapping before
                                    // animationFinished only shows a toast.
                                    previewAnimation.setComposition(binding.animationView.getComposition());
                                    previewAnimation.h();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {
                        int count = Integer.parseInt(PreferenceStore.getCurrentTimeStamp(EditActivity.this));
                        count += 1;
                        PreferenceStore.setCurrentTimeStamp(EditActivity.this, count + "");

                        if (animationFinished) {
                            binding.previewPlaceholder.setVisibility(View.GONE);
                            binding.previewContainer.setVisibility(View.VISIBLE);
                            previewAnimation.setComposition(binding.animationView.getComposition());
                            previewAnimation.h();
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                        }
                    }


                } else {
                    if (animationFinished) {
                        binding.previewPlaceholder.setVisibility(View.GONE);
                        binding.previewContainer.setVisibility(View.VISIBLE);
                        previewAnimation.setComposition(binding.animationView.getComposition());
                        previewAnimation.h();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Tapping the preview closes it, brings back the placeholder and calls the preview's c().
        previewAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.previewPlaceholder.setVisibility(View.VISIBLE);
                binding.previewContainer.setVisibility(View.GONE);
                previewAnimation.c();
            }
        });
        // The crown opens the purchase screen for unsubscribed users; everyone else gets a
        // congratulation toast.
        binding.premiumIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceStore.getSubscriptionStatus(EditActivity.this).equalsIgnoreCase("0")) {
                    startActivity(new Intent(EditActivity.this, Purchesh_Activity.class));
                } else {
                    Toast.makeText(EditActivity.this, "Congrats! You are Premium Users", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Applies the edited texts. A new delegate for the main view receives each line of
        // textLines with its current text, and then h() is called on the view. Unsubscribed users
        // share the preview's counter and may see an interstitial first.
        binding.saveTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceStore.getSubscriptionStatus(EditActivity.this).equalsIgnoreCase("0")) {
                    if (PreferenceStore.getCurrentTimeStamp(EditActivity.this).equalsIgnoreCase(PreferenceStore.getStaticTimeStamp(EditActivity.this))) {
                        AdManager.getInstance().showInterstitial(new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                PreferenceStore.setCurrentTimeStamp(EditActivity.this, "1");
                                m2.a0_2 delegate = new m2.a0_2(binding.animationView);
                                // textLines and textItems come from the same split, so index i is
                                // valid in both; the delegate is set on the view again on every
                                // pass.
                                for (int i = 0; i < textLines.length; ++i) {
                                    delegate.a(textLines[i], textItems.get(i).text);
                                    binding.animationView.setTextDelegate(delegate);
                                }
                                binding.animationView.h();
                            }
                        });
                        // The return keeps the h() call at the end of the listener from running
                        // before the ad closes; the ad's close callback applies the texts and
                        // calls h() instead.
                        return;
                    } else {
                        int count = Integer.parseInt(PreferenceStore.getCurrentTimeStamp(EditActivity.this));
                        count += 1;
                        PreferenceStore.setCurrentTimeStamp(EditActivity.this, count + "");
                        m2.a0_2 delegate = new m2.a0_2(binding.animationView);
                        for (int i = 0; i < textLines.length; ++i) {
                            delegate.a(textLines[i], textItems.get(i).text);
                            binding.animationView.setTextDelegate(delegate);
                        }
                    }

                } else {
                    m2.a0_2 delegate = new m2.a0_2(binding.animationView);
                    for (int i = 0; i < textLines.length; ++i) {
                        delegate.a(textLines[i], textItems.get(i).text);
                        binding.animationView.setTextDelegate(delegate);
                    }
                }

                binding.animationView.h();
            }
        });

    }

    /**
     * Opens the cropper for the image at list position index, locked to that layer's aspect ratio.
     * selectedIndex, cropTargetIndex and the target size are kept in fields because request 203 in
     * onActivityResult needs them to place and scale the result.
     */
    public void startCrop(int index, String path) {
        selectedIndex = index;
        // The layer name from img.txt has to be numeric, or parseInt throws NumberFormatException.
        // It becomes the N in the image_N key that the cropped bitmap is stored under.
        cropTargetIndex = Integer.parseInt(imageNames.get(index));
        Uri source = Uri.fromFile(new File(path));
        targetWidth = Integer.parseInt(imageSizes.get(selectedIndex).width);
        targetHeight = Integer.parseInt(imageSizes.get(selectedIndex).height);
        // The stored width and height are reduced by their greatest common divisor: 720 and 1280
        // have a gcd of 80 and give 9 and 16, written to the options' r and s.
        int gcd = BigInteger.valueOf(targetWidth).gcd(BigInteger.valueOf(targetHeight)).intValue();
        com.theartofdev.edmodo.cropper.e_2 cropOptions = new com.theartofdev.edmodo.cropper.e_2();
        cropOptions.i = CropImageView.d_2.ON;
        int r = targetWidth / gcd;
        int g = targetHeight / gcd;
        cropOptions.r = r;
        cropOptions.s = g;
        cropOptions.q = true;
        cropOptions.b();
        cropOptions.b();
        Intent intent = new Intent();
        intent.setClass(this, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", source);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        // The result comes back as request 203.
        startActivityForResult(intent, 203);
    }

    /**
     * Loads a template animation from disk into mAnimation. Unless both the JSON file and the
     * image folder exist, it only logs an error. Images are decoded on request from the folder,
     * and font requests on both mAnimation and previewAnimation go to fontPath. The JSON stream
     * and a listener are handed to the m2 classes; when the listener's a() receives a composition,
     * it is set on the view and h() is called.
     */
    public void loadLottieAnimation(LottieAnimationView mAnimation, String imageAssetsFolder, String jsonPath, String fontPath) {


        File dir = new File(imageAssetsFolder);
        File jsonFile = new File(jsonPath);
        FileInputStream fis = null;
        try {
            if (jsonFile.exists())
                fis = new FileInputStream(jsonFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (fis != null && dir.exists()) {
            String imagePath = dir.getAbsolutePath();
            mAnimation.setImageAssetDelegate(new m2.b_2() {
                @Override
                public Bitmap a(com.airbnb.lottie.LottieImageAsset asset) {
                    // Each asset is decoded from the folder when it is requested; BitmapFactory
                    // returns null for a file it cannot read.
                    return BitmapFactory.decodeFile(imagePath + "/" + asset.fileName);
                }
            });

            mAnimation.setFontAssetDelegate(new m2.a_2() {
                @Override
                public Typeface a(String fontFamily) {
                    // The family name is ignored: every font request loads the typeface from
                    // fontPath.
                    return Typeface.createFromFile(fontPath);
                }
            });
            previewAnimation.setFontAssetDelegate(new m2.a_2() {
                @Override
                public Typeface a(String fontFamily) {
                    return Typeface.createFromFile(fontPath);
                }
            });

            w_2 compositionListener = new w_2() {
                @Override
                public void a(Object composition) {
                    mAnimation.setComposition((com.airbnb.lottie.LottieComposition) composition);
                    mAnimation.h();
                }
            };
            m2.h_2 loadedRes = new m2.h_2(compositionListener, null);
            m2.i_2.a(null, new m_2(fis, null)).b(loadedRes);
        } else {
            Log.e("lottieUtils", "Animation resource does not exist");
        }
    }

    /**
     * Unpacks the downloaded zip into unzipDirectory, then loads the template the same way as the
     * reuse path in onCreate, from resourcesDir plus the downloaded name up to its first dot. The
     * zip must therefore hold a top folder with that name: neon.zip is read back from
     * resourcesDir/neon/. Here a missing img.txt or text.txt throws IOException, which is only
     * logged and skips every later step, including deleting the zip. It runs on the main thread,
     * from onPostExecute.
     */
    public void unzipResources(String zipPath, String unzipDirectory) {

        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipPath);
            Enumeration<? extends ZipEntry> zipFileEntries = zipFile.entries();
            File destDir = new File(unzipDirectory);
            // mkdirs creates the whole destination path, including Clip Studio/Resources on first
            // use.
            destDir.mkdirs();
            while (zipFileEntries.hasMoreElements()) {


                ZipEntry entry = (ZipEntry) zipFileEntries.nextElement();
                String currentEntry = entry.getName();

                if (entry.isDirectory()) {
                    currentEntry = entry.getName();
                    // Directory entries end with a slash, which is cut off before the folder is
                    // created.
                    currentEntry = currentEntry.substring(0, currentEntry.length() - 1);
                    File folder = resolveEntry(destDir, currentEntry);
                    folder.mkdirs();
                    continue;
                }
                // Parent folders are created for both separator styles, so images\img_0.jpg and
                // images/img_0.jpg each get an images folder first.
                int currPos = currentEntry.lastIndexOf("\\");
                if (currPos != -1) {
                    File folder = resolveEntry(destDir, currentEntry.substring(0, currPos));
                    folder.mkdirs();
                }
                int index = currentEntry.lastIndexOf("/");
                if (index != -1) {
                    File folder = resolveEntry(destDir, currentEntry.substring(0, index));
                    folder.mkdirs();
                }
                // resolveEntry checks every folder and file created here, so any entry that
                // resolves outside destDir throws and stops the unpack.
                File destFile = resolveEntry(destDir, entry.getName());
                InputStream is = zipFile.getInputStream(entry);
                FileOutputStream fos = new FileOutputStream(destFile);
                int curr;
                // Copied in 1 KB chunks, writing only the number of bytes read each time.
                byte[] buffer = new byte[1024];
                while ((curr = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, curr);
                }
                fos.flush();
                fos.close();
                is.close();
            }
            // projectName comes from downloadedFileName, not from the zip's contents, so the zip's
            // top folder has to match it.
            projectName = downloadedFileName.split("\\.")[0];
            loadLottieAnimation(binding.animationView, resourcesDir + projectName + "/images/", resourcesDir + projectName + "/data.json", resourcesDir + projectName + "/font/");

            String imgPath = resourcesDir + projectName + "/img.txt";
            File imgFile = new File(imgPath);
            FileInputStream fis = new FileInputStream(imgFile);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            String[] imgs = sb.toString().split("\\|");
            for (int i = 0; i < imgs.length; ++i) {
                String[] img_hw = imgs[i].split("#");
                imageNames.add(i, img_hw[0]);
                String[] hw = img_hw[1].split("_");
                imageSizes.add(i, new ImageSize(hw[0], hw[1]));
            }
            for (int i = 0; i < imageNames.size(); ++i) {
                String fl = resourcesDir + projectName + "/images/img_" + imageNames.get(i) + ".jpg";
                File file = new File(fl);
                addImage(i, file);
            }

            if (fileExists(resourcesDir + projectName, "/text.txt")) {
                binding.txtsLayout.setVisibility(View.VISIBLE);
                binding.textPanelOpen.setVisibility(View.VISIBLE);

                String txtPath = resourcesDir + projectName + "/text.txt";
                File txtFile = new File(txtPath);
                FileInputStream txtFis = new FileInputStream(txtFile);
                InputStreamReader isrtxt = new InputStreamReader(txtFis);
                BufferedReader bufreader = new BufferedReader(isrtxt);
                StringBuilder txsb = new StringBuilder();
                String txtline;
                while ((txtline = bufreader.readLine()) != null) {
                    txsb.append(txtline);
                }
                bufreader.close();
                textLines = txsb.toString().split("\\|");
                for (int i = 0; i < textLines.length; ++i) {
                    Log.d("texts", textLines[i]);
                    TextItem textItem = new TextItem(textLines[i]);
                    textItems.add(textItem);

                }
                GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1, RecyclerView.HORIZONTAL, false);
                textAdapter = new TextAdapter(textItems, getApplicationContext(), this);
                binding.textsRecycler.setAdapter(textAdapter);
                binding.textsRecycler.setHasFixedSize(true);
                binding.textsRecycler.setLayoutManager(layoutManager);
                textAdapter.a.b();
            }
            else
            {
                binding.txtsLayout.setVisibility(View.GONE);
                binding.textPanelOpen.setVisibility(View.GONE);
            }


            if (fileExists(resourcesDir + projectName, "/music.mp3")) {
                prepareMusic(resourcesDir + projectName + "/music.mp3");
            } else {
                binding.musicNameLayout.setVisibility(View.GONE);
                binding.selectMusicButton.setVisibility(View.VISIBLE);
            }

            // The archive is deleted only after the whole template has loaded; for a plain file,
            // deleteRecursively simply deletes it.
            deleteRecursively(new File(zipPath));

            binding.lottieSeek.setVisibility(View.VISIBLE);

        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns baseDir/name after checking, on canonical paths where .. and symbolic links are
     * resolved, that the target is baseDir itself or lies under it. For base /x/Resources, the
     * entry ../y resolves to /x/y and throws IOException. The separator in the prefix test also
     * rejects /x/Resources2/a, which a plain startsWith on the base path would accept.
     */
    private static File resolveEntry(File baseDir, String name) throws IOException {
        File target = new File(baseDir, name);
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Entry outside target directory: " + name);
        }
        return target;
    }

    /**
     * Deletes a file or a folder tree depth first, children before their folder, because
     * File.delete fails on a non-empty directory. A missing path is ignored, and a folder whose
     * listing is empty or null is deleted directly. Failed deletes are not reported.
     */
    public static void deleteRecursively(File path) {
        if (!path.exists())
            return;
        if (path.isDirectory()) {
            File[] children = path.listFiles();
            if (children == null || children.length == 0) {
                path.delete();
                return;
            }
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        path.delete();
    }

    /**
     * Returns a new bitmap rotated clockwise by degrees, with filtering. For 90 or 270 the width
     * and height swap, so a 4000x3000 photo becomes 3000x4000.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Starts the multi-image picker sized to the template. imageCount goes into the builder's A
     * and x and into both messages, so one number N is asked for. The builder holds the activity
     * only through a WeakReference, and ImageSelectionCallback is its listener.
     */
    @Override
    public void openImagePicker(int index, File file) {
        imagepicker.ImagePickerBuilder pickerBuilder = new imagepicker.ImagePickerBuilder(new WeakReference<>(this));
        pickerBuilder.k = false;
        pickerBuilder.h = mb.c_2.IMAGE;
        pickerBuilder.A = imageCount;
        pickerBuilder.B = "Please select " + imageCount + " images";
        pickerBuilder.x = imageCount;
        pickerBuilder.y = "you can't select more than " + imageCount + " images";
        pickerBuilder.listener = new ImageSelectionCallback(this);
        pickerBuilder.g = mb.d_2.MULTI;
        // The context comes back out of the WeakReference; if it has already been cleared, nothing
        // opens.
        Context context = pickerBuilder.G.get();
        if (context != null) {
            // Ask for storage permission before the picker opens
            qa.c_2 permissionBuilder = new qa.c_2(context, null);
            permissionBuilder.b = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            qa.b_2 permission = new qa.b_2(permissionBuilder);
            // The permission request is wrapped in a Single; its success handler and error handler
            // each receive the builder, and the success handler also receives the context.
            Single.create(permission).subscribe(new imagepicker.ImagePickerPermissionHandler<>(pickerBuilder, context), new imagepicker.ImagePickerThrowableHandler<>(pickerBuilder));
        }
    }

    /**
     * A tapped text becomes the one the edit field changes, and the field shows it.
     */
    @Override
    public void onTextSelected(int position) {
        textCount = position;
        // setText also fires the text watcher, which writes the same text back into this item and
        // refreshes it.
        binding.textEditText.setText(textItems.get(position).text);
    }

    /**
     * The picker's listener; ImagePickerResultHandler fills this activity's layers with the chosen images.
     */
    public static class ImageSelectionCallback implements lb.a_2 {
        public final EditActivity activity;

        public ImageSelectionCallback(EditActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Loads the image at uri upright and fills the layer size of imageSizes[indx] with it,
     * center-cropped. The EXIF orientation is read from uri's path, so uri has to point at a file.
     * The scale is the larger of the two ratios, so the image covers the target and the overflow
     * is cut evenly. For example, 1000x500 into 720x1280 gives ratios 0.72 and 2.56, so the image
     * is drawn at 2560x1280 with a left inset of -920, keeping the middle 720 columns. This also
     * overwrites targetWidth and targetHeight.
     */
    public Bitmap loadScaledBitmap(Uri uri, int indx) throws IOException {
        ExifInterface exif = new ExifInterface(uri.getPath());
        int orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);
        Bitmap rotatedBitmap = null;
        // Only the 90, 180 and 270 rotations are corrected; mirrored orientations and missing tags
        // load as stored.
        switch (orientation) {

            case ExifInterface.ORIENTATION_ROTATE_90:
                rotatedBitmap = rotateBitmap(MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri), 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                rotatedBitmap = rotateBitmap(MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri), 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                rotatedBitmap = rotateBitmap(MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri), 270);
                break;

            case ExifInterface.ORIENTATION_NORMAL:
            default:
                rotatedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                break;
        }
        Bitmap imageBitmap = rotatedBitmap;
        targetHeight = Integer.parseInt(imageSizes.get(indx).height);
        targetWidth = Integer.parseInt(imageSizes.get(indx).width);
        // The output has the exact target size and takes the pixel config of the decoded image.
        Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight, imageBitmap.getConfig());
        final float smallestWidth = imageBitmap.getWidth();
        final float smallestHeight = imageBitmap.getHeight();
        final float widthRatio = targetWidth / smallestWidth;
        final float heightRatio = targetHeight / smallestHeight;
        final float scale = Math.max(widthRatio, heightRatio);
        final float newWidth = scale * smallestWidth;
        final float newHeight = scale * smallestHeight;
        final float leftInset = (targetWidth - newWidth) / 2;
        final float topInset = (targetHeight - newHeight) / 2;
        final RectF targetRect = new RectF(leftInset, topInset, leftInset + newWidth, topInset + newHeight);
        final Canvas canvas = new Canvas(targetBitmap);
        canvas.drawBitmap(imageBitmap, null, targetRect, null);
        return targetBitmap;
    }

    /**
     * Dispatches on request code: 1111 is the export, 136 the picked images, 203 the crop, and 99
     * and 123 are music. The tests are separate if statements, and each code matches only one of
     * them.
     */
    @SuppressLint("Range")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1111) {
            // Output names use the current time. The .mp3 receives the audio cut, and both paths
            // go with the video path to EditEncodeListener.
            String outputFile = videosDir.toString() + "/" + System.currentTimeMillis() + "output1.mp4";
            String audioFilePath = videosDir.toString() + "/" + System.currentTimeMillis() + "output1.mp3";
            File audioFile = new File(audioFilePath);
            if (useAudioFile) {
                // Cuts the music from previewTime for clipDuration into audioFilePath; previewTime
                // 00:1:15 with clipDuration 30 gives the 30 s that start at 1:15.
                String[] mergeAudio = new String[]{"-ss", previewTime, "-i", audioPath, "-t", clipDuration, audioFilePath};
                String videoTag = sourceVideoPath;
                String audioTag = audioFile.getAbsolutePath();
                // The AV_LOG_DEBUG level goes to Config.c and an EditRenderLogListener into
                // Config.a before the run starts.
                Config.c(com.arthenica.mobileffmpeg.a_2.AV_LOG_DEBUG);
                Config.a = new EditRenderLogListener(EditActivity.this);
                try {
                    ffmpeg.FFmpegRunner.executeAsync(mergeAudio, new EditEncodeListener(this, videoTag, audioTag, outputFile));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Tag", "printStackTrace ");
                }
            } else {
                // Without music the source video is used as it is: FinalActivity gets its file Uri
                // under VIDEO, and this screen closes.
                Intent intent = new Intent(getApplicationContext(), FinalActivity.class);
                intent.putExtra("VIDEO", Uri.fromFile(new File(sourceVideoPath)));
                startActivity(intent);
                finish();
            }
        }
        // The picker result is a list of Uris under extra_result_selection, and a list shorter
        // than imageCount changes nothing. Otherwise image i is loaded, passed through
        // extractThumbnail at its own size (so it is not resized) and given to the view under
        // image_i, followed by h().
        if (requestCode == 136 && data != null) {
            Log.d("$$$", "Inside result");
            List<Uri> imageList = data.getParcelableArrayListExtra("extra_result_selection");
            if (imageList.size() < imageCount) {
                imageList.size();
            } else {
                ArrayList<File> images = new ArrayList<>();
                for (int i = 0; i < imageList.size(); ++i) {
                    String p = getRealPath(imageList.get(i));
                    images.add(new File(p));
                    try {
                        ExifInterface exif = new ExifInterface(p);
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        binding.animationView.j("image_" + i, ThumbnailUtils.extractThumbnail(loadBitmap(imageList.get(i)), loadBitmap(imageList.get(i)).getWidth(), loadBitmap(imageList.get(i)).getHeight()));

                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("$$$", e.getMessage());
                    }
                    binding.animationView.h();
                }

                // A new adapter over the picked files replaces what the list shows; imageFiles is
                // not changed here.
                GridLayoutManager LayoutManager = new GridLayoutManager(getApplicationContext(), 1, RecyclerView.HORIZONTAL, false);
                binding.imagesRecycler.setLayoutManager(LayoutManager);
                imageAdapter = new ImageAdapter(this, images, this, this);
                imageAdapter.a.b();
                binding.imagesRecycler.setAdapter(imageAdapter);

                imageList.clear();
            }
        }
        // Crop result. On RESULT_OK, the cropped file replaces entry selectedIndex, and its bitmap
        // is scaled to exactly targetWidth by targetHeight, each axis separately; a 900x1600 crop
        // for a 720x1280 layer scales by 0.8 both ways. The crop was locked to that aspect ratio
        // in startCrop, so the two factors differ only by rounding. The bitmap is stored under
        // image_<cropTargetIndex>.
        if (requestCode == 203) {
            CropImageView.b_2 result = null;
            if (data != null) {
                result = (com.theartofdev.edmodo.cropper.d_2.a_2) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            if (resultCode == RESULT_OK) {
                Uri uri = result.g;
                imageFiles.set(selectedIndex, new File(uri.getPath()));
                try {
                    InputStream istr = getContentResolver().openInputStream(uri);
                    Bitmap bitmap = BitmapFactory.decodeStream(istr);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale((float) targetWidth / width, (float) targetHeight / height);
                    Bitmap scaled_bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    istr.close();
                    binding.animationView.j("image_" + cropTargetIndex, scaled_bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                imageAdapter.a.b();
            }
        }

        // Request 99 loads a track the same way as 123 below but leaves audioPath and useAudioFile
        // unchanged, so the export does not use it. The end time is shown as mm:ss: 185000 ms is 3
        // minutes and 5 s, shown as 03:05.
        if (requestCode == 99) {
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                try {
                    mediaPlayer.setDataSource(getApplicationContext(), uri);
                    mediaPlayer.prepare();
                    int duration = mediaPlayer.getDuration();
                    String time = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
                    binding.musicEndTime.setText(time);
                    binding.musicName.setText(getDisplayName(uri));
                    binding.musicSeek.setMax(duration);
                    binding.musicSeek.setProgress(0);
                    binding.animationView.h();

                    binding.selectMusicButton.setVisibility(View.GONE);
                    binding.playPauseButton.setVisibility(View.GONE);
                    binding.musicNameLayout.setVisibility(View.VISIBLE);
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        }

        // Music picked from the media library. The track's file path (the DATA column) is stored
        // on every API level. audioPath is later the input for the export cut, and
        // useAudioFile switches the export to that path.
        if (requestCode == 123) {
            if (data != null) {
                Uri uri = data.getData();
                // A Uri whose type the resolver cannot tell is ignored, as is a query that returns
                // no rows.
                if (getContentResolver().getType(uri) != null) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        audioPath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                        cursor.close();
                        try {

                            useAudioFile = true;
                            mediaPlayer.setDataSource(getApplicationContext(), uri);
                            mediaPlayer.prepare();
                            int duration = mediaPlayer.getDuration();
                            String time = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
                            binding.musicEndTime.setText(time);
                            binding.musicName.setText(getDisplayName(uri));
                            // The seek bar's maximum is the duration in milliseconds, which the
                            // music seek listener relies on when it formats and seeks.
                            binding.musicSeek.setMax(duration);
                            binding.musicSeek.setProgress(0);
                            binding.animationView.h();

                            binding.selectMusicButton.setVisibility(View.GONE);
                            binding.playPauseButton.setVisibility(View.GONE);
                            binding.musicNameLayout.setVisibility(View.VISIBLE);
                            mediaPlayer.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns the DISPLAY_NAME of the first row for uri, or an empty string when there is no
     * cursor or no row. The cursor is closed in the finally block. The column is the shared
     * _display_name, so it serves audio Uris as well.
     */
    @SuppressLint("Range")
    public String getDisplayName(Uri uri) {
        String result = "";
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DISPLAY_NAME},
                null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Decodes the full image through the content resolver, with no scaling.
     */
    public final Bitmap loadBitmap(Uri uri) throws IOException {
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                getContentResolver(), uri
        );
        return bitmap;
    }

    /**
     * Inserts file at index in imageFiles, then replaces the list's layout manager and adapter
     * with new ones over imageFiles and updates imageCount. It is called once per layer while a
     * template loads, so the adapter is rebuilt each time. index must not exceed the current size,
     * or add throws IndexOutOfBoundsException.
     */
    public final void addImage(int index, File file) {
        File[] lists = file.listFiles();
        imageFiles.add(index, file);
        GridLayoutManager LayoutManager = new GridLayoutManager(getApplicationContext(), 1, RecyclerView.HORIZONTAL, false);
        binding.imagesRecycler.setLayoutManager(LayoutManager);
        imageAdapter = new ImageAdapter(this, imageFiles, this, this);
        binding.imagesRecycler.setAdapter(imageAdapter);
        imageCount = imageFiles.size();
    }

    /**
     * Turns a content Uri into a file path taken from the DATA column of its first row; with no
     * cursor, the Uri's own path is returned. The cursor needs a row that has that column.
     */
    public final String getRealPath(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri,
                null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();

            int index =
                    cursor.getColumnIndex
                            (MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(index);
            cursor.close();
            return path;
        }
    }

    /**
     * Returns the last segment of the URL path, so a path ending in /t/neon.zip gives neon.zip. A
     * malformed URL gives the current time in milliseconds followed by .mp4.
     */
    public String getFileNameFromUrl(String url) {
        try {
            URL uri = new URL(url);
            File file = new File(uri.getPath());
            return file.getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis() + ".mp4";
    }

    /**
     * Checks path + "/" + file. A leading slash in file, as in "/text.txt", doubles the separator,
     * which java.io.File collapses.
     */
    public static boolean fileExists(String path, String file) {
        return new File(path + "/" + file).exists();
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn onto a new ARGB_8888
     * bitmap of its intrinsic size, with 1 used for a side that is zero or unknown; the intrinsic
     * size is -1 for drawables without one.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1, drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Loads the file at src into the shared player, loops it and starts it. It records the file as
     * the export audio through audioPath and useAudioFile, which are set before loading. Errors
     * from setDataSource and prepare show a toast without stopping the method. The end time is
     * shown as mm:ss, and the name shown is the file name, such as music.mp3 for a template track.
     */
    public final void prepareMusic(String src) {

        audioPath = src;
        useAudioFile = true;
        final String path = src;
        File file = new File(path);
        final Uri uri = Uri.fromFile(file);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(getApplicationContext(), uri);
        } catch (IllegalArgumentException | IllegalStateException | SecurityException e) {
            Toast.makeText(getApplicationContext(), "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            mediaPlayer.prepare();
        } catch (IllegalStateException | IOException e) {
            Toast.makeText(getApplicationContext(), "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
        }
        int duration = mediaPlayer.getDuration();
        String time = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
        binding.musicName.setText(file.getName());
        binding.musicEndTime.setText(time);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    /**
     * Shows the exit dialog instead of leaving at once; Cancel and Discard get
     * EditDialogClickListener and EditExitClickListener. A native ad loader is also built for the
     * dialog's ad view, with loaded ads going to EditNativeAdLoader. The request is sent only for
     * unsubscribed users; otherwise the ad view is hidden. Outside touches do not close the
     * dialog, but it stays cancelable, so back closes it.
     */
    @Override
    public void onBackPressed() {

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        l6.c_2 adLoader = null;
        View dialogView = inflater.inflate(R.layout.exit_editorscreen, null);
        TextView btnCancel = dialogView.findViewById(R.id.btnCancel);
        TextView btnDiscard = dialogView.findViewById(R.id.btnDiscard);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Sized to 6/7 of the display width and 4/5 of its height; 2400x1080 gives 2057x864 with
        // integer division.
        dialog.getWindow().setLayout(width * 6 / 7, height * 4 / 5);
        // Each child view is registered with the ad view so that populateAdView can read it back
        // and fill it.
        final UnifiedNativeAdView adView = dialogView.findViewById(R.id.ad_view);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        // Native ad unit id from prefs, empty when unset.
        String admobnative = prefs.getString("admobnative", "");
        com.google.android.gms.common.internal.g_2.i(this, "context cannot be null");
        nl adClient = gy0.j.b;
        n8_2 adapterFactory = new n8_2();
        uy0 loaderBuilder = (uy0) new by0(adClient, this, admobnative, adapterFactory, 1).b(this, false);
        EditNativeAdLoader nativeAdLoader = new EditNativeAdLoader(this, adView);
        try {
            loaderBuilder.U4(new s4_2(nativeAdLoader));
        } catch (RemoteException e) {
            r.b_2.l("Failed to add google native ad listener", e);
        }
        EditAdCallback adCallback = new EditAdCallback(this);
        try {
            loaderBuilder.U2(new ix0(adCallback));
        } catch (RemoteException e) {
            r.b_2.l("Failed to set AdListener.", e);
        }
        o6.d_2.a_2 optionsBuilder = new o6.d_2.a_2();
        r_2.a_2 videoOptionsBuilder = new r_2.a_2();
        videoOptionsBuilder.a = true;
        optionsBuilder.e = videoOptionsBuilder.a();
        optionsBuilder.g = true;
        o6.d_2 nativeAdOptions = optionsBuilder.a();
        try {
            loaderBuilder.J1(new c2_2(nativeAdOptions));
        } catch (RemoteException e) {
            r.b_2.l("Failed to specify native ad options", e);
        }
        try {
            adLoader = new l6.c_2(this, loaderBuilder.X4());
        } catch (RemoteException e) {
            r.b_2.j("Failed to build AdLoader.", e);
        }
        if (PreferenceStore.getSubscriptionStatus(EditActivity.this).equalsIgnoreCase("0")) {
            p01 requestBuilder = new p01();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            q01 adRequest = new q01(requestBuilder);
            try {
                adLoader.b.x2(px0.a(adLoader.a, adRequest));
            } catch (RemoteException e) {
                r.b_2.j("Failed to load ad.", e);
            }
        } else {
            adView.setVisibility(View.GONE);
        }
        btnCancel.setOnClickListener(new EditDialogClickListener(this, dialog));
        btnDiscard.setOnClickListener(new EditExitClickListener(this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Releases the player and sets it to null; the music seek listener checks for null, so a late
     * progress event leaves the player alone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Fills the dialog's native ad view from nativeAd: the headline, body and call-to-action
     * texts, the icon, the media and the star rating. The ad is handed to the view last, after
     * every child is filled. A missing icon removes the icon view (GONE), while a missing rating
     * only hides the stars (INVISIBLE) and keeps their space. nativeAd must be an i4_2 for the
     * icon cast.
     */
    public static void populateAdView(EditActivity activity, nativeads.NativeAdItem nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        ((TextView) adView.getBodyView()).setText(nativeAd.a());
        ((Button) adView.getCallToActionView()).setText(nativeAd.b());

        l2_2 icon = ((i4_2) nativeAd).c;
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.getMediaView().setMediaContent(nativeAd.d());
        if (nativeAd.e() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.e().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Downloads each given URL into the story folder with a progress dialog, then unpacks the last
     * file on the main thread. A failure is logged, its partial file deleted, and the screen says
     * that there is no network.
     */
    public class DownloadResourcesTask extends AsyncTask<String, String, String> {
        /**
         * Runs off the main thread. Each URL's file name comes from getFileNameFromUrl, and the
         * file is written into Clip Studio under the files directory; downloadedFile and
         * downloadedFileName point at the latest one.
         */
        @Override
        public String doInBackground(String... f_url) {
            int count;
            try {
                for (int i = 0; i < f_url.length; i++) {

                    URL url = new URL(f_url[i]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // Content length in bytes, used as the denominator of the progress percentage.
                    int lengthOfFile = connection.getContentLength();
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    downloadedFile = new File(getFilesDir().getAbsolutePath() + "/Clip Studio/" + getFileNameFromUrl(f_url[i]));
                    downloadedFileName = downloadedFile.getName();
                    // Both streams are closed when the copy ends, and also when it fails midway.
                    try (input; OutputStream output = new FileOutputStream(downloadedFile)) {
                        byte[] data = new byte[1024];
                        long total = 0;
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // Percent done from the bytes so far; 512 of 2048 bytes gives 25. The
                            // string is parsed back into a number in onProgressUpdate.
                            publishProgress("" + (int) ((total * 100) / lengthOfFile));
                            output.write(data, 0, count);
                        }
                        output.flush();
                    }
                    // The finished file is passed to the media scanner, and MediaScanListener
                    // receives the scan result.
                    MediaScannerConnection.scanFile(EditActivity.this, new String[]{downloadedFile.toString()}, null, new MediaScanListener(this));

                }
            } catch (Exception e) {
                Log.e("CHK: ", e.getMessage());
                // A failed download leaves nothing to unpack: its partial file is deleted.
                if (downloadedFile != null) {
                    downloadedFile.delete();
                    downloadedFile = null;
                }
            }

            // onPostExecute decides from downloadedFile, not from this return value.
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Horizontal 0 to 100 dialog that cannot be cancelled, shown on the main thread before
            // the download starts.
            downloadDialog = new ProgressDialog(EditActivity.this, R.style.DownloadDialogueStyle);
            downloadDialog.setMessage("Downloading Resources");
            downloadDialog.setIndeterminate(false);
            downloadDialog.setMax(100);
            downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloadDialog.setCancelable(false);
            downloadDialog.show();
        }

        @Override
        public void onProgressUpdate(String... progress) {
            downloadDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String file_url) {
            // Acts only while the dialog is showing. A downloaded file is unpacked here on the
            // main thread into resourcesDir, and a failed download (downloadedFile null) gives the
            // no-network toast.
            if (downloadDialog.isShowing()) {
                downloadDialog.dismiss();
                if (downloadedFile != null) {
                    unzipResources(downloadedFile.getPath(), resourcesDir);
                } else {
                    Toast.makeText(EditActivity.this, R.string.no_network_message, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
