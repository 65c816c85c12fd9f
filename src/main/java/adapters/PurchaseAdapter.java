/*
 * Adapter that owns its own plan list, filled by setPlans from f_2's refresh, and the index of the
 * chosen plan. Tiles are plain TextViews built in code and weighted to share a row's width.
 * Binding colors the tile at selected differently, and a tap moves selected and passes the old and
 * new indices to d.
 */
package adapters;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * SubscriptionActivity's list of plans: one tile per plan with its title and price; a tap
 * chooses the plan.
 */
public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.PlanHolder> {
    public final List<SkuDetails> plans = new ArrayList<>();
    /**
     * Index into plans of the chosen tile; setPlans resets it to 0, so the first plan starts out
     * chosen.
     */
    public int selected;

    public void setPlans(List<SkuDetails> newPlans) {
        // The list is refilled in place rather than replaced, which keeps the field final and
        // leaves the caller's list free to change without touching the tiles.
        plans.clear();
        plans.addAll(newPlans);
        selected = 0;
        a.b();
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public PlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tile = new TextView(parent.getContext());
        tile.setGravity(Gravity.CENTER);
        tile.setTextSize(18);
        tile.setTextColor(0xFF212121);
        // setPadding takes pixels and setTextSize as called takes scaled pixels, so the padding
        // does not grow with screen density.
        tile.setPadding(16, 32, 16, 32);
        // Width 0 with weight 1 asks a weighted LinearLayout parent for an equal share, which is a
        // third each for three tiles.
        tile.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return new PlanHolder(tile);
    }

    @Override
    public void onBindViewHolder(PlanHolder holder, final int position) {
        SkuDetails plan = plans.get(position);
        TextView tile = (TextView) holder.itemView;
        tile.setText(plan.b.optString("title") + "\n" + plan.a());
        tile.setBackgroundColor(position == selected ? 0xFFFFC107 : 0xFFE0E0E0);
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old index is saved before selected changes so d gets both indices; tapping
                // the tile that is already chosen passes the same index twice.
                int previous = selected;
                selected = position;
                d(previous);
                d(position);
            }
        });
    }

    public static class PlanHolder extends RecyclerView.ViewHolder {
        public PlanHolder(View itemView) {
            super(itemView);
        }
    }
}
