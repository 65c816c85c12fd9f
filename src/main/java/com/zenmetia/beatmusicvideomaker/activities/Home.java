package com.zenmetia.beatmusicvideomaker.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import l6.r_2;

import q7.by0;
import q7.c2_2;
import q7.gy0;
import q7.i4_2;
import q7.ix0;
import q7.l2_2;
import q7.n8_2;
import q7.nl;
import q7.p01;
import q7.px0;
import q7.q01;
import q7.s4_2;
import q7.uy0;

import app.ui.handlers.HomeAdCallback;
import app.ui.handlers.HomeDialogDismissListener;
import app.ui.handlers.HomeExitClickListener;
import app.ui.handlers.HomeNativeAdLoader;
import app.ui.handlers.ItemTouchListener;
import app.ui.handlers.PreferenceStore;

import model.CategoryItem;
import model.ThemeItem;
import nativeads.NativeAdItem;

import zenmetia.beatmusicvideomaker.R;

/**
 * Lists the categories Splash kept from the settings, each with its themes. Back asks before
 * leaving the app.
 */
public class Home extends j.h_2 {

    public static final int ZERO = 0;

    /**
     * Set by SplashSuccessListener from the settings document.
     */
    public static ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();

    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        prefs = getSharedPreferences("mysession", MODE_PRIVATE);
        RecyclerView categoryList = findViewById(R.id.categoryList);
        categoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        categoryList.setAdapter(new CategoryAdapter(this, categories));
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Says there is no network; trying again shows it once more while the network is still away.
     */
    public void showNetworkDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(R.string.no_network_title);
        dialog.setMessage(getString(R.string.no_network_message));
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.try_again), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (!isNetworkAvailable()) {
                    showNetworkDialog();
                }
            }
        });
        dialog.show();
    }

    /**
     * The exit dialog, with a native ad slot for status "0" (hidden otherwise): Cancel keeps Home,
     * Exit leaves the app.
     */
    @Override
    public void onBackPressed() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        l6.c_2 adLoader = null;
        View dialogView = inflater.inflate(R.layout.exit_homescreen, null);
        TextView btnCancel = dialogView.findViewById(R.id.btnCancel);
        TextView btnExit = dialogView.findViewById(R.id.btnExit);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        dialog.getWindow().setLayout(display.getWidth() * 6 / 7, display.getHeight() * 4 / 5);
        final UnifiedNativeAdView adView = dialogView.findViewById(R.id.ad_view);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        String admobnative = prefs.getString("admobnative", "");
        com.google.android.gms.common.internal.g_2.i(this, "context cannot be null");
        nl adClient = gy0.j.b;
        n8_2 adapterFactory = new n8_2();
        uy0 loaderBuilder = (uy0) new by0(adClient, this, admobnative, adapterFactory, 1).b(this, false);
        try {
            loaderBuilder.U4(new s4_2(new HomeNativeAdLoader(this, adView)));
        } catch (RemoteException e) {
            r.b_2.l("Failed to add google native ad listener", e);
        }
        try {
            loaderBuilder.U2(new ix0(new HomeAdCallback(this)));
        } catch (RemoteException e) {
            r.b_2.l("Failed to set AdListener.", e);
        }
        o6.d_2.a_2 optionsBuilder = new o6.d_2.a_2();
        r_2.a_2 videoOptionsBuilder = new r_2.a_2();
        videoOptionsBuilder.a = true;
        optionsBuilder.e = videoOptionsBuilder.a();
        optionsBuilder.g = true;
        try {
            loaderBuilder.J1(new c2_2(optionsBuilder.a()));
        } catch (RemoteException e) {
            r.b_2.l("Failed to specify native ad options", e);
        }
        try {
            adLoader = new l6.c_2(this, loaderBuilder.X4());
        } catch (RemoteException e) {
            r.b_2.j("Failed to build AdLoader.", e);
        }
        if (PreferenceStore.getSubscriptionStatus(this).equalsIgnoreCase("0")) {
            try {
                adLoader.b.x2(px0.a(adLoader.a, new q01(new p01())));
            } catch (RemoteException e) {
                r.b_2.j("Failed to load ad.", e);
            }
        } else {
            adView.setVisibility(View.GONE);
        }
        btnCancel.setOnClickListener(new HomeDialogDismissListener(dialog));
        btnExit.setOnClickListener(new HomeExitClickListener(this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Fills the exit dialog's native ad view with a loaded ad, as the edit screen does.
     */
    public static void populateAdView(Home home, NativeAdItem nativeAd, UnifiedNativeAdView adView) {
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
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.e().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * One row per category: its name, "See all" (CategoryClickListener) and its themes.
     */
    public static class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        public final Home home;
        public final ArrayList<CategoryItem> items;

        public CategoryAdapter(Home home, ArrayList<CategoryItem> items) {
            this.home = home;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryViewHolder(LayoutInflater.from(home).inflate(R.layout.item_category, parent, false));
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            CategoryItem item = items.get(position);
            holder.nameView.setText(item.name);
            holder.seeAllView.setOnClickListener(new CategoryClickListener(this, position));
            holder.themeList.setLayoutManager(new LinearLayoutManager(home, RecyclerView.HORIZONTAL, false));
            holder.themeList.setAdapter(new ThemeListAdapter(home, item.id, item.themes));
        }

        public static class CategoryViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;
            public final TextView seeAllView;
            public final RecyclerView themeList;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.categoryName);
                seeAllView = itemView.findViewById(R.id.seeAll);
                themeList = itemView.findViewById(R.id.themeList);
            }
        }
    }

    /**
     * The themes of one category; a tap goes through ItemTouchListener, and premium themes show
     * their crown to status "0".
     */
    public static class ThemeListAdapter extends RecyclerView.Adapter<ThemeListAdapter.ThemeViewHolder> {
        public final Home home;
        public final int categoryId;
        public final ArrayList<ThemeItem> themes;

        public ThemeListAdapter(Home home, int categoryId, ArrayList<ThemeItem> themes) {
            this.home = home;
            this.categoryId = categoryId;
            this.themes = themes;
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }

        @Override
        public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThemeViewHolder(LayoutInflater.from(home).inflate(R.layout.item_theme, parent, false));
        }

        @Override
        public void onBindViewHolder(ThemeViewHolder holder, int position) {
            holder.nameView.setText(home.getString(R.string.theme_name, position + 1));
            boolean crowned = themes.get(position).premium && PreferenceStore.getSubscriptionStatus(home).equalsIgnoreCase("0");
            holder.crownView.setVisibility(crowned ? View.VISIBLE : View.GONE);
            holder.itemView.setOnTouchListener(new ItemTouchListener(this, holder, position));
        }

        public static class ThemeViewHolder extends RecyclerView.ViewHolder {
            public final ImageView crownView;
            public final TextView nameView;

            public ThemeViewHolder(View itemView) {
                super(itemView);
                crownView = itemView.findViewById(R.id.crownView);
                nameView = itemView.findViewById(R.id.themeName);
            }
        }
    }
}
