/*
 * Builds the text style picker's binding from an inflated tree. The static map places the four
 * tabs, the list, cancel, confirm and the ad container in slots 1 to 8. The array constructor
 * reorders those slots into the parent's parameters, and a flag records a pending rebind that
 * executeBindings clears.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duiyou.kailingte.R;

/**
 * Binding of the activity_text_style layout. It has no variables and no binding
 * expressions, so it only looks up its views once.
 */
public class ActivityTextStyleBindingImpl extends ActivityTextStyleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Read and written only under this object's lock; it holds -1 until the constructor's
     * invalidateAll stores 1.
     */
    public long pendingFlags = -1L;
    static {
        // Slot 0 is the root; the views with ids follow in layout order.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tvTab1, 1);
        viewIdMap.put(R.id.tvTab2, 2);
        viewIdMap.put(R.id.tvTab3, 3);
        viewIdMap.put(R.id.tvTab4, 4);
        viewIdMap.put(R.id.recyclerView, 5);
        viewIdMap.put(R.id.tvCancel, 6);
        viewIdMap.put(R.id.tvConfirm, 7);
        viewIdMap.put(R.id.adContainer, 8);
    }

    public ActivityTextStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus eight ids. A slot stays null when its id is absent from
        // the inflated layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    public ActivityTextStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: tvCancel was put at 6, so bindings[6] is the third view argument and
        // ends up in the back field. tvTab1 at slot 1 is the fifth argument.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 always holds the root, so a root that is not a LinearLayout throws
        // ClassCastException here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every final field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
