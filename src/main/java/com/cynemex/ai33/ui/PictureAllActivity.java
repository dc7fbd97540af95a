/*
 * Lets the user pick images from the device's media folders and returns the choice to the caller.
 * init builds the folder-list helper first, then initView reads the intent extras, sets up the
 * grid and listeners, and loadData asks FileFilter for image directories. Each directory result is
 * flattened by refreshData into one file list, with previously chosen files marked selected before
 * the adapter is refreshed. Selection changes are mirrored into mSelectedList, and the done button
 * returns that list only when it holds exactly one image.
 */
package com.cynemex.ai33.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.VwActivityVideoPickBinding;
import com.cynemex.ai33.dialog.DialogImg;
import com.cynemex.ai33.util.pickvideo.FileFilter;
import com.cynemex.ai33.util.pickvideo.FolderListAdapter;
import com.cynemex.ai33.util.pickvideo.FolderListHelper;
import com.cynemex.ai33.util.pickvideo.VideoPickAdapter;
import com.cynemex.ai33.util.pickvideo.beans.Directory;
import com.cynemex.ai33.util.pickvideo.beans.ImageFile;
import com.cynemex.ai33.util.pickvideo.callback.FilterResultCallback;
import com.cynemex.ai33.util.pickvideo.callback.OnSelectStateListener;
import com.cynemex.ai33.util.pickvideo.itemDecoration.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import v1.ToastUtil;

public class PictureAllActivity extends BaseActivity<VwActivityVideoPickBinding> {

    /**
     * Static, so the column count read from the intent in initView is shared by every instance and
     * stays set after this screen closes.
     */
    public static int COLUMN_NUMBER = 3;

    private List<Directory<ImageFile>> mAll;
    private VideoPickAdapter mAdapter;
    private ArrayList<ImageFile> mList;
    private int mMaxNumber;
    private int mFlag = -1;
    private int mCurrentNumber = 0;
    public boolean isNeedFolderList = true;
    private ArrayList<ImageFile> mSelectedList = new ArrayList<>();
    public FolderListHelper mFolderHelper;

    private void initView() {
        viewBinding.backLayout.setOnClickListener(view -> finish());
        // Files already chosen by the caller are preselected, and their count seeds
        // mCurrentNumber.
        mList = getIntent().getParcelableArrayListExtra("ParcelableArrayList");
        if (mList != null && mList.size() > 0) {
            mSelectedList.addAll(mList);
            mCurrentNumber = mList.size();
        }

        // Extra keys are used as they stand: "MISNOTCOMELOCAL" becomes mMaxNumber (default 1) and
        // "MaxNumber" becomes the column count (default 3).
        mMaxNumber = getIntent().getIntExtra("MISNOTCOMELOCAL", 1);
        mTagPT = getIntent().getIntExtra("mTagPT", 0);
        COLUMN_NUMBER = getIntent().getIntExtra("MaxNumber", 3);
        mFlag = getIntent().getIntExtra("NUMBER_FLAG", -1);
        final GridLayoutManager manager = new GridLayoutManager(this, COLUMN_NUMBER);
        viewBinding.videoRecyclerView.setLayoutManager(manager);
        viewBinding.videoRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        // The adapter and its listeners are only created when NUMBER_FLAG is absent or -1;
        // loadData and folder clicks check the same condition.
        if (mFlag == -1) {
            mAdapter = new VideoPickAdapter(this, false, mMaxNumber);
            viewBinding.videoRecyclerView.setAdapter(mAdapter);
            if (mList != null && mList.size() > 0) {
                // Tells the adapter how many files are already chosen before the user taps
                // anything.
                mAdapter.setCurrentNumber(mCurrentNumber);
            }
            mAdapter.setOnSelectStateListener(new OnSelectStateListener<ImageFile>() {
                @Override
                public void OnSelectStateChanged(boolean state, ImageFile file) {
                    // Keeps mSelectedList and mCurrentNumber in step with the adapter; remove
                    // relies on ImageFile equality to find the file.
                    if (state) {
                        mSelectedList.add(file);
                        mCurrentNumber++;
                    } else {
                        mSelectedList.remove(file);
                        mCurrentNumber--;
                    }
                }

                @Override
                public void onPreview(boolean state, ImageFile file) {
                    // Opens a full-image preview rather than changing selection.
                    dialogImg = DialogImg.newInstance();
                    dialogImg.setImagePath(file.getPath());
                    dialogImg.show(getSupportFragmentManager(), "rvVideoPick");
                }
            });
        }
        viewBinding.doneLayout.setOnClickListener(view -> {
            Intent result = new Intent();
            // Exactly one image is accepted: with none, or with two preselected through the
            // intent, a toast asks for a picture and the screen stays open.
            if (mSelectedList.size() != 1) {
                ToastUtil.show(this, "请选择图片");
                return;
            }
            result.putParcelableArrayListExtra("ResultPickVideo", mSelectedList);
            setResult(Activity.RESULT_OK, result);
            finish();
        });
        if (isNeedFolderList) {
            viewBinding.folderText.setText("全部");
            // The "全部" entry built in loadData has no path, so an empty path shows every directory
            // again; any other entry is matched by path against mAll and only that directory is
            // shown.
            mFolderHelper.setFolderListListener(new FolderListAdapter.FolderListListener() {
                @Override
                public void onFolderListClick(Directory directory) {
                    mFolderHelper.toggle(viewBinding.toolbar);
                    viewBinding.folderText.setText(directory.getName());
                    if (mFlag == -1) {
                        if (!TextUtils.isEmpty(directory.getPath())) {
                            for (Directory dir : mAll) {
                                if (dir.getPath().equals(directory.getPath())) {
                                    List<Directory<ImageFile>> matched = new ArrayList<>();
                                    matched.add(dir);
                                    refreshData(matched);
                                    break;
                                }
                            }
                        } else {
                            refreshData(mAll);
                        }
                    }
                }
            });
        }
    }

    private void loadData() {
        if (mFlag == -1) {
            FileFilter.getImages(this, new FilterResultCallback<ImageFile>() {
                @Override
                public void onResult(List<Directory<ImageFile>> directories) {
                    viewBinding.progressBar.setVisibility(View.GONE);
                    if (isNeedFolderList) {
                        // A "全部" directory carrying only a name is put first, ahead of the real
                        // folders.
                        ArrayList<Directory> list = new ArrayList<>();
                        Directory all = new Directory();
                        all.setName("全部");
                        list.add(all);
                        list.addAll(directories);
                        mFolderHelper.fillData(list);
                    }
                    // mAll keeps the full result so folder clicks can filter it later.
                    mAll = directories;
                    refreshData(directories);
                }
            });
        }
    }

    private void refreshData(List<Directory<ImageFile>> directories) {
        // Flattens the files of the given directories in order, then flags each selected file
        // found by indexOf, which uses ImageFile equality; e.g. selected [a] against [b, a, c]
        // marks index 1.
        List<ImageFile> list = new ArrayList<>();
        for (Directory<ImageFile> d : directories) {
            list.addAll(d.getFiles());
        }
        for (ImageFile selectedFile : mSelectedList) {
            int index = list.indexOf(selectedFile);
            if (index != -1) {
                list.get(index).setSelected(true);
            }
        }
        // Reapplies mMaxNumber and hands the merged list to the adapter.
        mAdapter.setMaxNumber(mMaxNumber);
        mAdapter.refresh(list);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.vw_activity_video_pick;
    }

    @Override
    public void init() {
        // The helper must exist and be initialised before initView registers its listener, and
        // loadData comes last because its callback uses both the helper and the adapter.
        mFolderHelper = new FolderListHelper();
        mFolderHelper.initFolderListView(this);
        initView();
        loadData();
    }

    public int mTagPT;
    /**
     * Preview dialog opened from onPreview; replaced on each preview.
     */
    public DialogImg dialogImg;
}
