/*
 * Builds the folder popup once, lets the screen fill it and forwards folder picks.
 * initFolderListView must run first, since it creates the adapter and popup that
 * setFolderListListener, fillData and toggle use. When the context is an activity that holds both
 * ll_folder and tb_pick, the folder button is wired to open and close the popup below the toolbar.
 */
package com.cynemex.ai33.util.pickvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.util.pickvideo.beans.Directory;

import java.util.List;

/**
 * The folder drop-down of the picker: a popup list under the toolbar. In a picker screen the
 * folder button (ll_folder) opens and closes it.
 */
public class FolderListHelper {

    private PopupWindow popupWindow;
    private FolderListAdapter adapter;

    public void initFolderListView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.vw_layout_folder_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_folder);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FolderListAdapter(context);
        recyclerView.setAdapter(adapter);
        // Full width, and only as tall as its content needs; any height limit comes from the
        // inflated layout.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#181D28")));
        // A touch outside the popup dismisses it.
        popupWindow.setOutsideTouchable(true);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            View folderButton = activity.findViewById(R.id.ll_folder);
            View toolbar = activity.findViewById(R.id.tb_pick);
            // If either view is missing, nothing is wired, and the screen has to call toggle
            // itself with an anchor of its choice.
            if (folderButton != null && toolbar != null) folderButton.setOnClickListener(v -> toggle(toolbar));
        }
    }

    public void setFolderListListener(FolderListAdapter.FolderListListener listener) {
        adapter.setListener(listener);
    }

    public void fillData(List<Directory> list) {
        adapter.refresh(list);
    }

    public void toggle(View anchor) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }
}
