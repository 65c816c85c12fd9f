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
 * The views of activity_edit. Some views are read under a second name: the panel toggles
 * (imagesPanelOpen/Close, textPanelOpen/Close, musicPanelOpen/Close), the panels (imagesPanel,
 * textPanel = txtsLayout, musicPanel), the preview swap (previewPlaceholder, previewContainer),
 * backButton, saveTextButton and imageList.
 */
public final class ActivityEditBinding {
    public final RelativeLayout rootView, actionbarLayout, imagesLayout, lottieLayout, musicInnerLayout, musicLayout,
            previewLayout, textsLayout, workingLayout;
    public final LottieAnimationView animationView, animationViewPreview;
    public final ImageView backImage, crownIcon, eyePreview, imagesIcon, imagesClose, musicAvatar, musicIcon, musicClose,
            playPauseButton, premiumIcon, textIcon, textsClose;
    public final LinearLayout bannerContainer, bottomActionLayout, buttonsLayout, exportButton, musicNameLayout;
    public final AppCompatButton changeMusicButton, removeMusicButton, selectMusicButton, textDoneButton;
    public final View firstView, secondView;
    public final SeekBar lottieSeek, musicSeek;
    public final TextView musicEndTime, musicName, musicStartTime, saveText;
    public final ProgressBar previewProgress;
    public final RecyclerView imagesRecycler, textsRecycler;
    public final EditText textEditText;

    public final ImageView backButton, imagesPanelOpen, imagesPanelClose, textPanelOpen, textPanelClose, musicPanelOpen,
            musicPanelClose;
    public final RelativeLayout imagesPanel, textPanel, txtsLayout, musicPanel, previewPlaceholder, previewContainer;
    public final AppCompatButton saveTextButton;
    public final RecyclerView imageList;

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
        this.rootView = rootView;
        this.actionbarLayout = actionbarLayout;
        this.animationView = animationView;
        this.animationViewPreview = animationViewPreview;
        this.backImage = backButton = backImage;
        this.bannerContainer = bannerContainer;
        this.bottomActionLayout = bottomActionLayout;
        this.buttonsLayout = buttonsLayout;
        this.changeMusicButton = changeMusicButton;
        this.crownIcon = crownIcon;
        this.exportButton = exportButton;
        this.eyePreview = eyePreview;
        this.firstView = firstView;
        this.imagesIcon = imagesPanelOpen = imagesIcon;
        this.imagesClose = imagesPanelClose = imagesClose;
        this.imagesLayout = imagesPanel = imagesLayout;
        this.lottieLayout = lottieLayout;
        this.lottieSeek = lottieSeek;
        this.musicAvatar = musicAvatar;
        this.musicInnerLayout = musicInnerLayout;
        this.musicIcon = musicPanelOpen = musicIcon;
        this.musicLayout = musicPanel = musicLayout;
        this.musicNameLayout = musicNameLayout;
        this.musicClose = musicPanelClose = musicClose;
        this.musicSeek = musicSeek;
        this.musicEndTime = musicEndTime;
        this.musicName = musicName;
        this.musicStartTime = musicStartTime;
        this.playPauseButton = playPauseButton;
        this.previewLayout = previewContainer = previewLayout;
        this.premiumIcon = premiumIcon;
        this.previewProgress = previewProgress;
        this.removeMusicButton = removeMusicButton;
        this.imagesRecycler = imageList = imagesRecycler;
        this.textsRecycler = textsRecycler;
        this.saveText = saveText;
        this.secondView = secondView;
        this.selectMusicButton = selectMusicButton;
        this.textEditText = textEditText;
        this.textIcon = textPanelOpen = textIcon;
        this.textDoneButton = saveTextButton = textDoneButton;
        this.textsClose = textPanelClose = textsClose;
        this.textsLayout = textPanel = txtsLayout = textsLayout;
        this.workingLayout = previewPlaceholder = workingLayout;
    }
}
