/*
 * Handles the settings response body. Every field must parse before any ad setup or navigation
 * happens: a JSONException shows the network dialog and returns early. On success, Mobile Ads and
 * AdManager are started and SplashNavigator is posted to the main looper.
 */
package splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.zenmetia.beatmusicvideomaker.Splash;
import com.zenmetia.beatmusicvideomaker.activities.AdManager;
import com.zenmetia.beatmusicvideomaker.activities.Home;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.ui.handlers.PreferenceStore;
import com.android.volley.Response;
import model.CategoryItem;
import model.ThemeItem;

/**
 * Stores the settings document, starts the ads and hands on to SplashNavigator.
 */
public class SplashSuccessListener implements Response.Listener<String> {
    public final Splash splash;

    public SplashSuccessListener(Splash splash) {
        this.splash = splash;
    }

    /**
     * The ad ids and the template base url go to the "mysession" preferences, the ad-pacing limit
     * to PreferenceStore, and the categories to Home. A document that is not the expected JSON ends
     * in the network dialog.
     */
    @Override
    public void onResponse(String response) {
        try {
            JSONObject settings = new JSONObject(response);
            SharedPreferences.Editor editor = splash.getSharedPreferences("mysession", Context.MODE_PRIVATE).edit();
            // A missing key throws before apply, so the editor's changes are dropped and none of
            // the five strings are saved.
            for (String key : new String[]{"url", "admobbanner", "admobinterstitial", "admobnative", "admobrewardads"}) {
                editor.putString(key, settings.getString(key));
            }
            editor.apply();
            // Runs after apply, so if this key is missing, the five strings are already stored
            // even though the dialog is shown.
            PreferenceStore.setStaticTimeStamp(splash, settings.getString("saveStaticCurrentTimeStamp"));
            ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();
            JSONArray categoryArray = settings.getJSONArray("categories");
            // Each category needs id, name, size and a themes array; one malformed entry aborts
            // the whole parse and Home.categories keeps its previous value.
            for (int i = 0; i < categoryArray.length(); i++) {
                JSONObject categoryJson = categoryArray.getJSONObject(i);
                CategoryItem category = new CategoryItem();
                category.id = categoryJson.getInt("id");
                category.name = categoryJson.getString("name");
                category.size = categoryJson.getInt("size");
                JSONArray themeArray = categoryJson.getJSONArray("themes");
                for (int j = 0; j < themeArray.length(); j++) {
                    ThemeItem theme = new ThemeItem();
                    // Each theme element must be an object with a string link and a boolean
                    // premium, or the parse fails.
                    theme.link = themeArray.getJSONObject(j).getString("link");
                    theme.premium = themeArray.getJSONObject(j).getBoolean("premium");
                    category.themes.add(theme);
                }
                categories.add(category);
            }
            // Assigned only after every category has parsed, so Home never receives a partial
            // list.
            Home.categories = categories;
        } catch (JSONException e) {
            splash.showNetworkDialog();
            return;
        }
        com.google.android.gms.ads.MobileAds.initialize(splash, new EmptyCallback(this));
        AdManager.getInstance().init(splash);
        // Posting runs navigation on a later turn of the main loop, after this callback has
        // returned.
        new Handler(Looper.getMainLooper()).post(new SplashNavigator(this));
    }
}
