/*
 * Adapter over a list owned by the caller, where selectedIndex marks the one highlighted position.
 * That position gets a blue frame and a white title; the others get a transparent frame and a grey
 * title. Taps and selectItem take the same path: redraw the old and the new position, then
 * optionally tell the listener.
 */
package com.cynemex.ai33.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.entity.CreativeDefaultBean;

import java.util.List;

/**
 * Grid of styles (picture and title) with one selected. A tap, like selectItem(i, true), selects
 * the style and reports it through onItemClick and onSelected.
 */
public class CreativeStyleAdapter extends RecyclerView.Adapter<CreativeStyleAdapter.Holder> {

    private final Context context;
    private final List<CreativeDefaultBean> list;
    /**
     * Not checked against the list size, so an out-of-range value simply highlights nothing.
     */
    private int selectedIndex;
    private OnItemClickListener listener;

    public CreativeStyleAdapter(Context context, List<CreativeDefaultBean> list, int selectedIndex) {
        this.context = context;
        this.list = list;
        this.selectedIndex = selectedIndex;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the style at index; with notify the listener hears of it as of a tap.
     */
    public void selectItem(int index, boolean notify) {
        int old = selectedIndex;
        selectedIndex = index;
        // Both the previous and the new position are redrawn, so the old highlight clears.
        // Selecting the current index again only redraws that one row twice.
        notifyItemChanged(old);
        notifyItemChanged(index);
        // Calls onItemClick and then onSelected, with the same index. With notify set to false,
        // only the highlight changes.
        if (notify && listener != null) {
            listener.onItemClick(index);
            listener.onSelected(index);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_creative_style, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CreativeDefaultBean bean = list.get(position);
        boolean selected = position == selectedIndex;
        holder.icon.setImageResource(bean.icon);
        holder.frame.setBackgroundColor(selected ? Color.parseColor("#027BFC") : Color.TRANSPARENT);
        holder.title.setText(bean.title);
        holder.title.setTextColor(selected ? Color.parseColor("#FFFFFF") : Color.parseColor("#7F838E"));
        // The position is read when the tap happens, not when the row is bound, so it follows rows
        // that have moved since binding.
        holder.itemView.setOnClickListener(v -> selectItem(holder.getBindingAdapterPosition(), true));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int index);

        void onSelected(int index);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View frame;
        final ImageView icon;
        final TextView title;

        Holder(View view) {
            super(view);
            frame = view.findViewById(R.id.flStyleIcon);
            icon = view.findViewById(R.id.ivStyleIcon);
            title = view.findViewById(R.id.tvStyleTitle);
        }
    }
}
