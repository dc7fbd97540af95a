/*
 * Binds picture files into square grid cells and keeps a running count of selected pictures
 * against a maximum. The selected flag lives on each ImageFile, while currentNumber is the
 * adapter's own tally, which setCurrentNumber can overwrite. Each accepted tap flips the file's
 * flag, redraws that cell and tells the listener. A tap that would go past maxNumber only shows a
 * toast.
 */
package com.cynemex.ai33.util.pickvideo;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.duiyou.kailingte.R;
import com.cynemex.ai33.util.pickvideo.beans.ImageFile;
import com.cynemex.ai33.util.pickvideo.callback.OnSelectStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pictures to pick from. A tap selects or unselects a picture, up to the maximum count;
 * "预览" asks the listener to show it full size. The picker offers no camera cell.
 */
public class VideoPickAdapter extends RecyclerView.Adapter<VideoPickAdapter.Holder> {

    private final Context context;
    private final List<ImageFile> list = new ArrayList<>();
    private int maxNumber;
    /**
     * The count is not derived from the list, and refresh does not recount it, so whoever calls
     * refresh keeps it in step with the files' selected flags through setCurrentNumber.
     */
    private int currentNumber = 0;
    private OnSelectStateListener<ImageFile> listener;

    public VideoPickAdapter(Context context, boolean needCamera, int maxNumber) {
        this.context = context;
        this.maxNumber = maxNumber;
    }

    public void setCurrentNumber(int number) {
        currentNumber = number;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setOnSelectStateListener(OnSelectStateListener<ImageFile> listener) {
        this.listener = listener;
    }

    public void refresh(List<ImageFile> files) {
        list.clear();
        list.addAll(files);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vw_layout_item_video_pick, parent, false);
        // Cells are made square: the height is the screen width divided by the span count, e.g.
        // 1080 px over 3 spans gives 360 px. A layout manager that isn't a GridLayoutManager
        // counts as one span.
        RecyclerView.LayoutManager lm = ((RecyclerView) parent).getLayoutManager();
        int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = parent.getResources().getDisplayMetrics().widthPixels / span;
        view.setLayoutParams(params);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageFile file = list.get(position);
        Glide.with(context).load(file.getPath()).centerCrop().into(holder.thumbnail);
        showState(holder, file.isSelected());
        // One handler serves both the thumbnail and the check box, so a tap on either behaves the
        // same.
        View.OnClickListener toggle = v -> {
            if (file.isSelected()) {
                file.setSelected(false);
                currentNumber--;
            } else if (currentNumber >= maxNumber) {
                Toast.makeText(context, "最多只能选择" + maxNumber + "张", Toast.LENGTH_SHORT).show();
                return;
            } else {
                file.setSelected(true);
                currentNumber++;
            }
            // Only this cell's views are updated; no adapter notification is sent.
            showState(holder, file.isSelected());
            if (listener != null) listener.OnSelectStateChanged(file.isSelected(), file);
        };
        holder.thumbnail.setOnClickListener(toggle);
        holder.check.setOnClickListener(toggle);
        // Preview never changes the selection; it only passes the file's current state to the
        // listener.
        holder.preview.setOnClickListener(v -> {
            if (listener != null) listener.onPreview(file.isSelected(), file);
        });
    }

    private void showState(Holder holder, boolean selected) {
        holder.shadow.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // An unselected cell shows an empty check box on a translucent black background; a
        // selected one shows a tick on blue.
        holder.check.setText(selected ? "✓" : "");
        holder.check.setBackgroundColor(selected ? Color.parseColor("#027BFC") : Color.parseColor("#66000000"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final View shadow;
        final TextView check;
        final TextView preview;

        Holder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_thumbnail);
            shadow = view.findViewById(R.id.shadow);
            check = view.findViewById(R.id.cbx);
            preview = view.findViewById(R.id.tv_preview);
        }
    }
}
