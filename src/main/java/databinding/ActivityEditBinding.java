/*
 * Holds the editor screen's views in public final fields, which the constructor fills once, taking
 * one argument per view of the layout. Only the views the editor reads are kept. The other
 * arguments, such as the root, the action bar, the banner, the crown icon, the separators and the
 * preview animation, are accepted and dropped. Two fields share a view with another field, so a
 * change made through one name shows through the other.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of activity_edit that the editor reads. Some are read under another name than their
 * id: the panel toggles (imagesPanelOpen/Close, textPanelOpen/Close, musicPanelOpen/Close), the
 * panels (imagesPanel, textPanel = txtsLayout, musicPanel), the preview swap (previewPlaceholder,
 * previewContainer), backButton, saveTextButton and imageList (= imagesRecycler).
 */
public final class ActivityEditBinding {
    public final LottieAnimationView animationView;
    public final ImageView eyePreview, playPauseButton, premiumIcon;
    public final LinearLayout exportButton, musicNameLayout;
    public final AppCompatButton changeMusicButton, removeMusicButton, selectMusicButton;
    public final SeekBar lottieSeek, musicSeek;
    public final TextView musicEndTime, musicName, musicStartTime;
    public final ProgressBar previewProgress;
    public final RecyclerView imagesRecycler, textsRecycler;
    public final EditText textEditText;

    /**
     * These aliases are filled from arguments named after layout ids; the constructor shows which
     * argument each one takes.
     */
    public final ImageView backButton, imagesPanelOpen, imagesPanelClose, textPanelOpen, textPanelClose, musicPanelOpen,
            musicPanelClose;
    public final RelativeLayout imagesPanel, textPanel, txtsLayout, musicPanel, previewPlaceholder, previewContainer;
    public final AppCompatButton saveTextButton;
    public final RecyclerView imageList;

    /**
     * Callers must pass views in exactly this order. Many neighbouring parameters share a type
     * (ImageView, RelativeLayout, LinearLayout), so swapped arguments still compile and bind the
     * wrong view.
     */
    public ActivityEditBinding(RelativeLayout rootView, RelativeLayout actionbarLayout, LottieAnimationView animationView,
            LottieAnimationView animationViewPreview, ImageView backImage, LinearLayout bannerContainer,
            LinearLayout bottomActionLayout, LinearLayout buttonsLayout, AppCompatButton changeMusicButton,
            ImageView crownIcon, LinearLayout exportButton, ImageView eyePreview, View firstView, ImageView imagesIcon,
            ImageView imagesClose, RelativeLayout imagesLayout, RelativeLayout lottieLayout, SeekBar lottieSeek,
            ImageView musicAvatar, RelativeLayout musicInnerLayout, ImageView musicIcon, RelativeLayout musicLayout,
            LinearLayout musicNameLayout, ImageView musicClose, SeekBar musicSeek, TextView musicEndTime,
            TextView musicName, TextView musicStartTime, ImageView playPauseButton, RelativeLayout previewLayout,
            ImageView premiumIcon, ProgressBar previewProgress, AppCompatButton removeMusicButton,
            RecyclerView imagesRecycler, RecyclerView textsRecycler, TextView saveText, View secondView,
            AppCompatButton selectMusicButton, EditText textEditText, ImageView textIcon, AppCompatButton textDoneButton,
            ImageView textsClose, RelativeLayout textsLayout, RelativeLayout workingLayout) {
        this.animationView = animationView;
        this.eyePreview = eyePreview;
        this.playPauseButton = playPauseButton;
        this.premiumIcon = premiumIcon;
        this.exportButton = exportButton;
        this.musicNameLayout = musicNameLayout;
        this.changeMusicButton = changeMusicButton;
        this.removeMusicButton = removeMusicButton;
        this.selectMusicButton = selectMusicButton;
        this.lottieSeek = lottieSeek;
        this.musicSeek = musicSeek;
        this.musicEndTime = musicEndTime;
        this.musicName = musicName;
        this.musicStartTime = musicStartTime;
        this.previewProgress = previewProgress;
        // Chained assignment: imageList and imagesRecycler are the same RecyclerView, so an
        // adapter set through one is seen through both.
        this.imagesRecycler = imageList = imagesRecycler;
        this.textsRecycler = textsRecycler;
        this.textEditText = textEditText;
        // In each assignment from here on, the field name differs from the argument name, and this
        // pairing is the only link between them.
        backButton = backImage;
        imagesPanelOpen = imagesIcon;
        imagesPanelClose = imagesClose;
        textPanelOpen = textIcon;
        textPanelClose = textsClose;
        musicPanelOpen = musicIcon;
        musicPanelClose = musicClose;
        imagesPanel = imagesLayout;
        // textPanel and txtsLayout both refer to the textsLayout argument.
        textPanel = txtsLayout = textsLayout;
        musicPanel = musicLayout;
        // workingLayout becomes previewPlaceholder and previewLayout becomes previewContainer,
        // named for their roles when the preview is swapped in.
        previewPlaceholder = workingLayout;
        previewContainer = previewLayout;
        saveTextButton = textDoneButton;
    }
}
