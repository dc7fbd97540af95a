/*
 * Binds a flat list of strings in which even positions hold short prompts and the following odd
 * positions hold their expanded versions. Each cell shows its label above its text.
 */
package com.cynemex.ai33.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duiyou.kailingte.R;

import java.util.List;

/**
 * Cells of the beginner guide: the list holds pairs (short prompt, expanded prompt), shown side by
 * side in a two-column grid with a label saying which is which.
 */
public class DataListNewHandAdapter extends RecyclerView.Adapter<DataListNewHandAdapter.Holder> {
    private final Context context;
    private final List<String> list;

    public DataListNewHandAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_new_hand, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The label comes only from parity. For example, position 4 is labelled 简单描述 and position
        // 5 is labelled 详细描述. A list of odd length leaves its last short prompt without an
        // expanded partner.
        holder.tvLabel.setText(position % 2 == 0 ? "简单描述" : "详细描述");
        holder.tvPrompt.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvLabel;
        final TextView tvPrompt;

        Holder(View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tvLabel);
            tvPrompt = itemView.findViewById(R.id.tvPrompt);
        }
    }
}
