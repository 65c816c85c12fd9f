/*
 * Adapter for a flat theme list on an Activity. Each row shows a numbered name built from its
 * position, a crown for premium themes while the stored subscription status is "0", and a touch
 * handler. ItemTouchListener receives this adapter, whose activity and themes fields
 * ThemeDownloadTask later reads to open EditActivity.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.handlers.ItemTouchListener;
import app.ui.handlers.PreferenceStore;
import model.ThemeItem;

import zenmetia.beatmusicvideomaker.R;

/**
 * SeeAllActivity's themes; a tap goes through ItemTouchListener, and premium themes show their
 * crown to status "0".
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    /**
     * Used as the inflater context, for strings and preferences, and by ThemeDownloadTask to start
     * the editor.
     */
    public final Activity activity;
    public final ArrayList<ThemeItem> themes;

    public ThemeAdapter(Activity activity, ArrayList<ThemeItem> themes) {
        this.activity = activity;
        this.themes = themes;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        // Names come from the row number, not the ThemeItem, so position 0 shows theme_name filled
        // with 1.
        holder.nameView.setText(activity.getString(R.string.theme_name, position + 1));
        // Both conditions must hold. A premium theme under any status other than "0" (in any case)
        // shows no crown, and a non-premium theme never does. The status is read from preferences
        // on every bind.
        boolean crowned = themes.get(position).premium && PreferenceStore.getSubscriptionStatus(activity).equalsIgnoreCase("0");
        holder.crownView.setVisibility(crowned ? View.VISIBLE : View.GONE);
        // Set again on every bind so the listener carries the current position for this recycled
        // holder.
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
