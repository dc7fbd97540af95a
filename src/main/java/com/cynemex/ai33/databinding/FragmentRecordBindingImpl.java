/*
 * Concrete binding for the FragmentRecordBinding layout, which holds one included child layout
 * whose binding sits in the empty field. mapBindings gathers views into an 11-slot array using
 * viewIdMap and includedLayouts, and the constructor casts them into the superclass fields. The
 * child is registered as a contained binding, and invalidation, pending checks, the lifecycle
 * owner and execution are all passed on to it. pendingFlags uses 0x1 for a change reported by the
 * child and 0x2 for a full invalidation.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duiyou.kailingte.R;

public class FragmentRecordBindingImpl extends FragmentRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    @NonNull
    public final android.widget.RelativeLayout rootLayout3;

    public long pendingFlags;
    static {
        // Sized to the 11 binding slots so any slot can carry include entries.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1 holds one include of empty_layout, whose binding goes to slot 2,
        // while slot 1 itself becomes rootLayout3.
        includedLayouts.setIncludes(1, new String[]{"empty_layout"}, new int[]{2}, new int[]{R.layout.empty_layout});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.btCancel, 3);
        viewIdMap.put(R.id.mTitle, 4);
        viewIdMap.put(R.id.btnSelectAll, 5);
        viewIdMap.put(R.id.recyclerView, 6);
        viewIdMap.put(R.id.llLoading, 7);
        viewIdMap.put(R.id.progress_bar, 8);
        viewIdMap.put(R.id.btDelete, 9);
        viewIdMap.put(R.id.tvDeleteCount, 10);
    }

    public FragmentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    public FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is the included empty binding, watched through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.cynemex.ai33.databinding.EmptyLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            );
        // -1 sets every bit until invalidateAll narrows it to 0x2.
        this.pendingFlags  = -1;
        // Makes this binding the child's container, so a rebind the child requests is run through
        // this binding.
        setContainedBinding(this.empty);
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout3.setTag(null);
        // rvRoot came from slot 0, the root, and its tag is cleared before setRootTag stores this
        // binding on the root.
        this.rvRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x2L;
        }
        // The child is invalidated too, so both are dirty before the single requestRebind.
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Checked after this lock is released, so the child's state is read without holding this
        // binding's lock.
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the child observes data with the same lifecycle.
        empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the empty binding, and no other local id is registered.
                return onEmptyLayoutChanged((com.cynemex.ai33.databinding.EmptyLayoutBinding) object, fieldId);
            }
        }
        return false;
    }

    // Marks the included empty layout dirty when any of its fields changes
    public final boolean onEmptyLayoutChanged(com.cynemex.ai33.databinding.EmptyLayoutBinding EmptyLayout, int fieldId) {
        // Only fieldId 0 marks this binding dirty; for example, with pendingFlags at 0 it becomes
        // 0x1, and hasPendingBindings returns true until executeBindings clears it, while any
        // other id returns false and leaves the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        pendingFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
        // The child's bindings run here, after this binding's flags are cleared.
        executeBindingsOn(empty);
    }
}
