/*
 * Binds the creation result layout, which has nothing looked up but its root. mapBindings fills a
 * one-slot array and the root is kept as rootLayout. The only state is a dirty flag, which
 * invalidateAll sets and executeBindings clears.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the creation result layout. It has no variables and no expressions, so binding only resets the
 * dirty state.
 */
public class ActivityCreationResultBindingImpl extends ActivityCreationResultBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because no child view is looked up by id; only the root slot gets filled.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityCreationResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot: the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }
    public ActivityCreationResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed on, because the base class exposes none.
        super(bindingComponent, root, 0
            );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag's field initializer sets all ones, and it runs right after super even
            // though it is declared at the end of the class. The constructor's invalidateAll has
            // already narrowed it to 1 by the time this is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // There is nothing to apply, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
