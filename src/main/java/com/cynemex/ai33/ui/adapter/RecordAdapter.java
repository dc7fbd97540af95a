/*
 * The adapter keeps its own copies. list holds the beans on screen and selected holds the ticked
 * ones, both matched through DrawBean equality. setList replaces the shown beans and drops ticks
 * for beans that are gone, and leaving edit mode clears every tick. A delete flow reads
 * getSelectedList, removes those drawings from storage, then calls removeSelected. Every change
 * redraws the whole list, except a single tick toggle, which redraws one row.
 */
package com.cynemex.ai33.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.duiyou.kailingte.R;
import com.cynemex.ai33.entity.DrawBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The stored drawings as cards (picture and title). Outside edit mode a tap opens the drawing; in
 * edit mode a tap ticks or unticks it, and the ticked ones can be selected all at once, read and
 * removed.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {

    private final List<DrawBean> list = new ArrayList<>();
    /**
     * Holds only beans taken from list; contains and remove below go through equals.
     */
    private final List<DrawBean> selected = new ArrayList<>();
    private boolean editMode;
    private OnItemListener listener;

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    public void setList(List<DrawBean> records) {
        list.clear();
        list.addAll(records);
        // retainAll keeps only the ticks that still match a bean in the new list, so a tick cannot
        // outlive its drawing.
        selected.retainAll(list);
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) selected.clear();
        notifyDataSetChanged();
    }

    public void selectAll() {
        selected.clear();
        selected.addAll(list);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    public List<DrawBean> getSelectedList() {
        // Returns a copy, so the caller can go through it while removeSelected changes the
        // internal lists.
        return new ArrayList<>(selected);
    }

    /** Drops the ticked drawings from the list (the caller has deleted them from the store). */
    public void removeSelected() {
        // removeAll drops every shown bean equal to a ticked one.
        list.removeAll(selected);
        selected.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DrawBean bean = list.get(position);
        String path = bean.getImagePath();
        // The image source is chosen in this order: the local imagePath if that file exists, then
        // imageUrl, then the drawable res when it is non-zero.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) path = bean.getImageUrl();
        if (!TextUtils.isEmpty(path)) {
            Glide.with(holder.image).load(path).into(holder.image);
        } else if (bean.getRes() != 0) {
            holder.image.setImageResource(bean.getRes());
        }
        // The content is joined after the title with "·" when it is non-empty; for example, title
        // 猫 and content 水彩 give 猫·水彩.
        holder.title.setText(TextUtils.isEmpty(bean.getContent()) ? bean.getTitle() : bean.getTitle() + "·" + bean.getContent());
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.check.setImageResource(selected.contains(bean) ? R.mipmap.check_c : R.mipmap.check_n);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            // NO_POSITION means the row is being removed, so the tap is ignored.
            if (pos == RecyclerView.NO_POSITION) return;
            if (editMode) {
                // remove returns false when the bean was not ticked, and then it is added, so each
                // tap toggles the tick.
                if (!selected.remove(bean)) selected.add(bean);
                notifyItemChanged(pos);
                if (listener != null) listener.onSelectChanged(pos);
            } else if (listener != null) {
                listener.onItemClick(v, pos, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemListener {
        void onItemClick(View view, int position, DrawBean data);

        void onSelectChanged(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView check;
        final TextView title;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.ivImage);
            check = view.findViewById(R.id.ivCheck);
            title = view.findViewById(R.id.tvTitle);
        }
    }
}
