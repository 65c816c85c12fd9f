/*
 * Adapter over the editor's shared TextItem list, with one inflated TextView per item. Binding
 * sets the item's text and a click that reports only the row's position, not the item, to the
 * TextSelectListener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import listeners.TextSelectListener;
import model.TextItem;
import zenmetia.beatmusicvideomaker.R;

/**
 * The editor's texts: each shows its current text; tapping one selects it for editing.
 */
public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextViewHolder> {
    /**
     * The caller's list is held rather than copied, so edited text shows only after its row is
     * rebound.
     */
    public final ArrayList<TextItem> items;
    public final TextSelectListener listener;

    public TextAdapter(ArrayList<TextItem> items, Context context, TextSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires item_text's root view to be a TextView, and the holder keeps that root
        // as its text view.
        return new TextViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        holder.text.setText(items.get(position).text);
        // position is captured at bind time, so a click reports the index the row had at its last
        // bind.
        holder.text.setOnClickListener(v -> listener.onTextSelected(position));
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public TextViewHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
