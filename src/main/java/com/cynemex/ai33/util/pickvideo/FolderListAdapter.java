/*
 * Shows folder rows in the drop-down list and reports a tap on a row to its listener. refresh
 * replaces the whole list and redraws every row. Each bound row shows the folder name, its file
 * count in parentheses and its first file as a centre-cropped cover loaded with Glide. Directory
 * is used here without a type argument, so the first file is checked to be an ImageFile before its
 * path is read.
 */
package com.cynemex.ai33.util.pickvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.duiyou.kailingte.R;
import com.cynemex.ai33.util.pickvideo.beans.Directory;
import com.cynemex.ai33.util.pickvideo.beans.ImageFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The folders of the drop-down: cover picture, name and number of pictures.
 */
public class FolderListAdapter extends RecyclerView.Adapter<FolderListAdapter.Holder> {

    private final Context context;
    /**
     * The adapter keeps its own list; refresh copies the given folders into it, so later changes
     * to the caller's list don't reach the rows until the next refresh.
     */
    private final List<Directory> list = new ArrayList<>();
    private FolderListListener listener;

    public FolderListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(FolderListListener listener) {
        this.listener = listener;
    }

    public void refresh(List<Directory> directories) {
        list.clear();
        list.addAll(directories);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.vw_layout_item_folder_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Directory directory = list.get(position);
        List<?> files = directory.getFiles();
        holder.title.setText(directory.getName());
        // An empty folder shows no count at all rather than "(0)".
        holder.count.setText(files.isEmpty() ? "" : "(" + files.size() + ")");
        // Only an ImageFile first entry supplies a cover; otherwise the image is cleared so a
        // recycled row doesn't keep another folder's cover.
        if (!files.isEmpty() && files.get(0) instanceof ImageFile) {
            Glide.with(context).load(((ImageFile) files.get(0)).getPath()).centerCrop().into(holder.cover);
        } else {
            holder.cover.setImageDrawable(null);
        }
        // The listener is read when the click happens, so a listener set after binding still
        // receives the tap.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onFolderListClick(directory);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface FolderListListener {
        void onFolderListClick(Directory directory);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView count;

        Holder(View view) {
            super(view);
            cover = view.findViewById(R.id.iv_folder_cover);
            title = view.findViewById(R.id.tv_folder_title);
            count = view.findViewById(R.id.tv_folder_count);
        }
    }
}
