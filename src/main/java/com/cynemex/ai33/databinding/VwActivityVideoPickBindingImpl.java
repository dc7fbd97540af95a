/*
 * Concrete binding that maps 11 view ids into slots 1 to 11 of a 12-slot array, with the root
 * RelativeLayout in slot 0, and casts them into the superclass fields. There are no includes or
 * bound variables. pendingFlags alone records whether a rebind is owed: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duiyou.kailingte.R;

public class VwActivityVideoPickBindingImpl extends VwActivityVideoPickBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public long pendingFlags;
    static {
        // No include tags are tracked, so the mapping step receives null.
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Each number is a slot in the array read by the second constructor, so the map and the
        // casts must change together.
        viewIdMap.put(R.id.tb_pick, 1);
        viewIdMap.put(R.id.rl_back, 2);
        viewIdMap.put(R.id.mTitle, 3);
        viewIdMap.put(R.id.ll_folder, 4);
        viewIdMap.put(R.id.tv_folder, 5);
        viewIdMap.put(R.id.iv_folder, 6);
        viewIdMap.put(R.id.rv_top_divider, 7);
        viewIdMap.put(R.id.rv_video_pick, 8);
        viewIdMap.put(R.id.pb_video_pick, 9);
        viewIdMap.put(R.id.relalg3, 10);
        viewIdMap.put(R.id.rl_done, 11);
    }

    public VwActivityVideoPickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover the root plus 11 mapped ids, the highest of which is 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    public VwActivityVideoPickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, and slot 7 is kept as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // -1 marks every bit dirty until invalidateAll sets it to 0x1.
        this.pendingFlags  = -1;
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit this binding uses.
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the dirty flag is reset, as there are no expressions to evaluate.
            pendingFlags = 0;
        }
    }
}
