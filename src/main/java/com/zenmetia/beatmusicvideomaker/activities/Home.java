/*
 * onCreate binds the static categories list to a vertical RecyclerView of CategoryAdapter rows,
 * and each row nests a horizontal ThemeListAdapter for that category's themes. Theme rows hand
 * touches to ItemTouchListener, and See all hands the row position to CategoryClickListener. Back
 * opens an exit dialog sized from the display, with a native ad loaded into it and its buttons
 * handled by HomeDialogDismissListener and HomeExitClickListener.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;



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


    /**
     * Set by SplashSuccessListener from the settings document.
     */
    public static ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();

    /**
     * The "mysession" preferences, opened in onCreate and not read anywhere else in this class.
     */
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        prefs = getSharedPreferences("mysession", MODE_PRIVATE);
        RecyclerView categoryList = findViewById(R.id.categoryList);
        categoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter holds the static list itself, so categories must be filled before Home is
        // created; entries added later show only after a notify.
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
                // AlertDialog buttons dismiss the dialog, so once the network is back the tap just
                // closes it and nothing is reloaded.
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
        View dialogView = inflater.inflate(R.layout.exit_homescreen, null);
        TextView btnCancel = dialogView.findViewById(R.id.btnCancel);
        TextView btnExit = dialogView.findViewById(R.id.btnExit);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Integer math on the default display: a 1080x2340 screen gives 1080*6/7 = 925 by 2340*4/5
        // = 1872 pixels.
        dialog.getWindow().setLayout(display.getWidth() * 6 / 7, display.getHeight() * 4 / 5);
        final UnifiedNativeAdView adView = dialogView.findViewById(R.id.ad_view);
        // A new native ad is requested on every Back press, into this dialog's own ad view.
        AdManager.loadNativeAd(this, adView, new HomeNativeAdLoader(this, adView), new HomeAdCallback(this));
        // Both listeners get the dialog so they can close it, and Exit also gets Home.
        btnCancel.setOnClickListener(new HomeDialogDismissListener(dialog));
        btnExit.setOnClickListener(new HomeExitClickListener(this, dialog));
        // Touches outside do not close the dialog, but Back still does because the dialog stays
        // cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Fills the exit dialog's native ad view with a loaded ad, as the edit screen does.
     */
    public static void populateAdView(Home home, NativeAdItem nativeAd, UnifiedNativeAdView adView) {
        // home is not passed on; null takes the first argument's place.
        EditActivity.populateAdView(null, nativeAd, adView);
    }

    /**
     * One row per category: its name, "See all" (CategoryClickListener) and its themes.
     */
    public static class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        public final Home home;
        /**
         * Home's static list, held by reference.
         */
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
            // The listener gets this adapter and the row position, not the item.
            holder.seeAllView.setOnClickListener(new CategoryClickListener(this, position));
            // A new layout manager and adapter are set on each bind, so a recycled row's inner
            // list is rebuilt for its new category.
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
        /**
         * Stored from the category's id at construction; this class's own methods do not read it.
         */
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
            // Numbered by position within this category, so each category's first theme shows
            // theme_name filled with 1.
            holder.nameView.setText(home.getString(R.string.theme_name, position + 1));
            // The same rule as ThemeAdapter: premium and status "0", ignoring case, with the
            // status read on each bind.
            boolean crowned = themes.get(position).premium && PreferenceStore.getSubscriptionStatus(home).equalsIgnoreCase("0");
            holder.crownView.setVisibility(crowned ? View.VISIBLE : View.GONE);
            // Set again on every bind so a recycled holder carries its current position.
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
