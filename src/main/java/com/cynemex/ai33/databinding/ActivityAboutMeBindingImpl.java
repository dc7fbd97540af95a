/*
 * Finds the about screen's views once and then tracks only a dirty flag. The constructor has
 * mapBindings fill a five-slot array, passes slots 1 to 4 to the base class, and then marks itself
 * dirty and requests a rebind. executeBindings only clears the flag because nothing in the layout
 * is bound.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duiyou.kailingte.R;

/**
 * activity_about_me: the root is slot 0, the views with ids take slots 1 to 4; nothing is bound by
 * expressions.
 */
public class ActivityAboutMeBindingImpl extends ActivityAboutMeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    public long pendingFlags;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Each value is the array slot that mapBindings fills for that id, and the constructor
        // reads slot 1 as tvAppName, slot 2 as tvCompany and so on.
        viewIdMap.put(R.id.tvAppName, 1);
        viewIdMap.put(R.id.tvCompany, 2);
        viewIdMap.put(R.id.tvKefu, 3);
        viewIdMap.put(R.id.tvVersion, 4);
    }

    public ActivityAboutMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ActivityAboutMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // -1 sets every bit, and invalidateAll narrows it to bit 0 on the next line but two.
        this.pendingFlags = -1;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone stands for the whole layout, since no variable needs its own bit.
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so the value is dropped for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only marks the binding clean, after which hasPendingBindings returns false
            // until invalidateAll runs again.
            pendingFlags = 0;
        }
    }
}
