/*
 * Adapter over a list of strings given by the caller, where the row at selectedIndex is drawn with
 * the blue drawable and white text and the other rows with the dark drawable and grey text. A tap
 * moves the selection, redraws the old and the new row, and passes the new index to the
 * DialogMenuMain.MenuCallback if one is set.
 */
package com.cynemex.ai33.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.dialog.DialogMenuMain;

import java.util.List;

/**
 * Rows of sample prompts, one of them selected; a tap selects the row and reports its index.
 */
public class StrAdapter extends RecyclerView.Adapter<StrAdapter.Holder> {

    private final Context context;
    private final List<String> list;
    /**
     * Starts from the constructor argument and is not checked against the list size.
     */
    private int selectedIndex;
    private DialogMenuMain.MenuCallback callback;

    public StrAdapter(Context context, List<String> list, int selectedIndex) {
        this.context = context;
        this.list = list;
        this.selectedIndex = selectedIndex;
    }

    public void setCallback(DialogMenuMain.MenuCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_str, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        boolean selected = position == selectedIndex;
        holder.text.setText(list.get(position));
        holder.text.setBackgroundResource(selected ? R.drawable.selected_027bfc_btn6dp : R.drawable.selected_131822_btn6dp);
        holder.text.setTextColor(selected ? Color.parseColor("#FFFFFF") : Color.parseColor("#7F838E"));
        holder.text.setOnClickListener(v -> {
            int old = selectedIndex;
            // The position is read at tap time, so it stays correct after rows move. Tapping the
            // row that is already selected redraws it and reports the same index again.
            selectedIndex = holder.getBindingAdapterPosition();
            notifyItemChanged(old);
            notifyItemChanged(selectedIndex);
            // With no callback set, the highlight still moves, but nobody hears of the choice.
            if (callback != null) callback.onItemSelected(selectedIndex);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.tvStr);
        }
    }
}
