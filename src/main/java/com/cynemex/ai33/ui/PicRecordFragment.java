/*
 * Shows the user's saved drawing records in a two-column staggered grid, with a manage mode for
 * selecting and deleting several records at once. initData reads the edit flag, builds the adapter
 * through initRecyclerView, wires the empty-state, manage, cancel and delete buttons, then creates
 * a DrawRecordLoader whose callbacks switch between the loading layout, the grid and the empty
 * view. onResume calls reloadRecords each time the fragment resumes, so the grid is refilled after
 * returning from other screens. The selectAllButton's label also holds the selection state: its
 * click handler branches on the current text, and every path that changes the selection rewrites
 * that text and the delete count.
 */
package com.cynemex.ai33.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.database.DbHelper;
import com.cynemex.ai33.databinding.FragmentRecordBinding;
import com.cynemex.ai33.dialog.PublicDialog;
import com.cynemex.ai33.entity.DrawBean;
import com.cynemex.ai33.entity.EventRefresh;
import com.cynemex.ai33.entity.IDialogCallBack;
import com.cynemex.ai33.net.CacheUtils;
import com.cynemex.ai33.ui.adapter.RecordAdapter;
import com.cynemex.ai33.util.DrawRecordLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PicRecordFragment extends BaseFragment<FragmentRecordBinding> {
    /**
     * Edit flag read from the arguments in initData; initRecyclerView passes it to the adapter as
     * the starting edit mode.
     */
    public boolean isEdit;
    public RecordAdapter recordAdapter;
    public DrawRecordLoader recordLoader;

    /**
     * Stores the flag in the argument bundle under "isEdit" so it comes back with the fragment;
     * initData reads it with false as the default.
     */
    public static PicRecordFragment newInstance(boolean isEdit) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        PicRecordFragment fragment = new PicRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Must run before initRecyclerView below, which hands isEdit to the adapter; a fragment
        // created without arguments keeps isEdit false.
        if (getArguments() != null)
            isEdit = getArguments().getBoolean("isEdit", false);

        // Button inside the empty-state include: with no stored user name it opens the login
        // screen, otherwise it posts an OPEN_DRAWING_TAB event over EventBus for a subscriber
        // elsewhere to handle.
        rootView.findViewById(R.id.emptyInclude).findViewById(R.id.tvGo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(requireActivity(), LoginActivity.class));
                } else {
                    EventBus.getDefault().post(new EventRefresh(EventRefresh.OPEN_DRAWING_TAB));
                }
            }
        });
        // Creates recordAdapter, which every listener below and the loader callbacks dereference,
        // so it has to exist before any of them can fire.
        initRecyclerView();
        // Cancel leaves edit mode and restores the "管理" label, which the select-all handler reads
        // as the idle state.
        viewBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordAdapter.setEditMode(false);
                viewBinding.selectAllButton.setText("管理");
                viewBinding.cancelButton.setVisibility(View.GONE);
                viewBinding.deleteButton.setVisibility(View.GONE);
            }
        });

        viewBinding.selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three-way cycle driven by the label text: "管理" enters edit mode with an empty
                // selection, "全选" selects every item and shows the delete button with the count,
                // and any other text, such as "反选" or the "非全选" set after a delete, clears the
                // selection and returns the label to "全选".
                if (viewBinding.selectAllButton.getText().toString().equals("管理")) {
                    recordAdapter.clearSelection();
                    recordAdapter.setEditMode(true);
                    viewBinding.selectAllButton.setText("全选");
                    viewBinding.cancelButton.setVisibility(View.VISIBLE);
                    viewBinding.deleteButton.setVisibility(View.GONE);
                } else if (viewBinding.selectAllButton.getText().toString().equals("全选")) {
                    viewBinding.selectAllButton.setText("反选");
                    recordAdapter.selectAll();
                    viewBinding.deleteCountText.setText("删除（已选" + recordAdapter.getSelectedList().size() + "条）");
                    viewBinding.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.selectAllButton.setText("全选");
                    recordAdapter.clearSelection();
                    viewBinding.deleteCountText.setText("删除");
                    viewBinding.deleteButton.setVisibility(View.GONE);
                }
            }
        });
        // 删除按钮点击事件
        viewBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected no confirmation dialog is shown.
                if (recordAdapter.getSelectedList().isEmpty()) return;

                PublicDialog deleteDialog = PublicDialog.newInstance(22);
                deleteDialog.setCallback(new IDialogCallBack() {
                    @Override
                    public void ok(String message) {
                        // 确认删除所有选中项
                        onConfirmDelete();

                        // Visibility is recomputed from the adapter after removal: if 3 items were
                        // shown and all 3 deleted, getItemCount is 0, so the grid hides, the empty
                        // view shows and the manage controls are reset to idle and hidden.
                        viewBinding.recyclerView.setVisibility(recordAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        rootView.findViewById(R.id.emptyInclude).setVisibility(recordAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

                        if (recordAdapter.getItemCount() == 0) {
                            recordAdapter.setEditMode(false);
                            viewBinding.selectAllButton.setText("管理");
                            viewBinding.cancelButton.setVisibility(View.GONE);
                            viewBinding.deleteButton.setVisibility(View.GONE);
                            viewBinding.selectAllButton.setVisibility(View.GONE);
                        } else {
                            // With items left, the label, count text and delete button are rebuilt
                            // from whatever selection the adapter still reports.
                            viewBinding.selectAllButton.setText(recordAdapter.getSelectedList().size() == recordAdapter.getItemCount() ? "非全选" : "全选");
                            viewBinding.deleteCountText.setText("删除（已选" + recordAdapter.getSelectedList().size() + "条）");
                            viewBinding.deleteButton.setVisibility(recordAdapter.getSelectedList().isEmpty() ? View.GONE : View.VISIBLE);
                            viewBinding.selectAllButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
                deleteDialog.show(getChildFragmentManager(), "PublicDialog22");

            }
        });

        // 历史加载
        recordLoader = new DrawRecordLoader(new DrawRecordLoader.LoadCallback() {
            // onLoading shows only the loading layout; each callback wraps its view work in
            // try/catch so an exception there is printed instead of propagating back into the
            // loader.
            @Override
            public void onLoading() {
                try {
                    viewBinding.loadingLayout.setVisibility(View.VISIBLE);
                    viewBinding.recyclerView.setVisibility(View.GONE);
                    rootView.findViewById(R.id.emptyInclude).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // No records: shows the empty view and forces the manage controls back to their idle,
            // hidden state so an edit mode from before the reload does not remain.
            @Override
            public void onEmpty() {
                try {
                    rootView.findViewById(R.id.emptyInclude).setVisibility(View.VISIBLE);
                    viewBinding.loadingLayout.setVisibility(View.GONE);
                    viewBinding.recyclerView.setVisibility(View.GONE);

                    recordAdapter.setEditMode(false);
                    viewBinding.selectAllButton.setText("管理");
                    viewBinding.cancelButton.setVisibility(View.GONE);
                    viewBinding.deleteButton.setVisibility(View.GONE);
                    viewBinding.selectAllButton.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoaded(List<DrawBean> list) {
                try {
                    // setList hands the new records to the adapter; the delete button then follows
                    // whatever selection the adapter reports afterwards.
                    recordAdapter.setList(list);
                    viewBinding.deleteButton.setVisibility(recordAdapter.getSelectedList().isEmpty() ? View.GONE : View.VISIBLE);
                    viewBinding.recyclerView.setVisibility(recordAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    rootView.findViewById(R.id.emptyInclude).setVisibility(recordAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    // A loaded but empty list is handled like onEmpty, hiding the grid and the
                    // manage controls; otherwise only the manage button is made visible.
                    if (recordAdapter.getItemCount() == 0) {
                        recordAdapter.setEditMode(false);
                        viewBinding.selectAllButton.setText("管理");
                        viewBinding.cancelButton.setVisibility(View.GONE);
                        viewBinding.deleteButton.setVisibility(View.GONE);
                        viewBinding.selectAllButton.setVisibility(View.GONE);
                    } else {
                        viewBinding.selectAllButton.setVisibility(View.VISIBLE);
                    }

                    // The loading layout is hidden last, once the grid or the empty view has been
                    // chosen.
                    viewBinding.loadingLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 删除所选项目
    public final void onConfirmDelete() {
        // 从数据库中删除选中项
        DbHelper.deleteDrawRecords(recordAdapter.getSelectedList());
        // 更新 UI
        recordAdapter.removeSelected();
    }

    // 初始化 RecyclerView 和适配器
    public final void initRecyclerView() {
        // A new adapter is built on every call and set on the grid at the end, so the listeners
        // below always talk to the adapter the grid shows.
        recordAdapter = new RecordAdapter();
        viewBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two vertical columns; the staggered manager lets cells of different heights pack without
        // aligning into rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        // Starting edit mode comes from the isEdit argument; the manage button labels are not
        // touched here.
        recordAdapter.setEditMode(isEdit);
        viewBinding.recyclerView.setAdapter(recordAdapter);
        recordAdapter.setOnItemListener(new RecordAdapter.OnItemListener() {
            @Override
            public void onItemClick(View view, int position, DrawBean data) {
                // Opens the drawing screen for the tapped record, passing the bean, the constant 1
                // and the record's title.
                DrawingActivity.startIntent(requireActivity(), data, 1, data.getTitle());
            }

            @Override
            public void onSelectChanged(int position) {
                // Runs after one item's selection flips: when the selected count equals the item
                // count the label becomes "反选", so the next click clears; e.g. 2 of 5 selected
                // gives "全选", "删除（已选2条）" and a visible delete button.
                viewBinding.selectAllButton.setText(recordAdapter.getSelectedList().size() == recordAdapter.getItemCount() ? "反选" : "全选");
                viewBinding.deleteCountText.setText("删除（已选" + recordAdapter.getSelectedList().size() + "条）");
                viewBinding.deleteButton.setVisibility(recordAdapter.getSelectedList().isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Only triggers the loader; results arrive through the LoadCallback set up in initData.
     */
    public final void reloadRecords() {
        recordLoader.load();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from reloading, including recordLoader not yet being assigned, is printed
        // rather than ending the resume.
        try {
            reloadRecords();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_record;
    }

}
