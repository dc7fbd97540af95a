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

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the word-art textures of one tab. The chosen texture is kept by its name (selectedName,
 * null until the user taps one), so it stays marked while the tabs swap the list; the index and
 * type the screen passes are its starting tab, which carries no choice yet.
 */
public class TextStyleAdapter extends RecyclerView.Adapter<TextStyleAdapter.Holder> {

    private final Context context;
    private final List<CreativeDefaultBean> list = new ArrayList<>();
    /**
     * The field is public, so a screen can preset the choice. Null marks no texture.
     */
    public String selectedName;
    private OnItemClickListener listener;

    public TextStyleAdapter(Context context, List<CreativeDefaultBean> list, int selectedIndex, int type) {
        this.context = context;
        // The given list is copied, so later changes by the caller do not show until setData.
        this.list.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows another tab's textures; the choice made on any tab stays. */
    public void setData(List<CreativeDefaultBean> list, int type) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_text_style, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CreativeDefaultBean bean = list.get(position);
        // Textures are matched by title, so titles must be non-null. Two textures with the same
        // title would both show as chosen.
        boolean selected = bean.title.equals(selectedName);
        holder.icon.setImageResource(bean.icon);
        holder.frame.setBackgroundColor(selected ? Color.parseColor("#027BFC") : Color.TRANSPARENT);
        holder.title.setText(bean.title);
        holder.title.setTextColor(selected ? Color.parseColor("#FFFFFF") : Color.parseColor("#7F838E"));
        holder.itemView.setOnClickListener(v -> {
            selectedName = bean.title;
            // The whole grid is redrawn, because the previous choice's row may lie on another tab
            // or be unknown.
            notifyDataSetChanged();
            if (listener != null) listener.onItemClick(bean.title);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String title);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View frame;
        final ImageView icon;
        final TextView title;

        Holder(View view) {
            super(view);
            frame = view.findViewById(R.id.flTextStyle);
            icon = view.findViewById(R.id.ivTextStyle);
            title = view.findViewById(R.id.tvTextStyle);
        }
    }
}
