/*
 * Binds a fragment layout's views to typed fields through the Android data binding library, with
 * no variables or expressions. mapBindings fills 16 slots from the view tree using viewIds. The
 * second constructor casts slots 1 to 15 for the superclass and keeps slot 0 as rootLayout.
 * invalidateAll marks the binding dirty, and executeBindings only clears that flag, so
 * hasPendingBindings is true just until the first pass.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAiDrawingResultBindingImpl extends FragmentAiDrawingResultBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // IDs map to slots 1 to 15, and slot 0 is the root, so mapBindings is asked for 16 slots.
        // For example, progress_bar lands in slot 6 and is cast to ProgressBar, and llShare lands
        // in slot 3 and is cast to ImageView.
        viewIds.put(com.duiyou.kailingte.R.id.imgClickFinish, 1);
        viewIds.put(com.duiyou.kailingte.R.id.mTitle, 2);
        viewIds.put(com.duiyou.kailingte.R.id.llShare, 3);
        viewIds.put(com.duiyou.kailingte.R.id.imgSet, 4);
        viewIds.put(com.duiyou.kailingte.R.id.llLoading, 5);
        viewIds.put(com.duiyou.kailingte.R.id.progress_bar, 6);
        viewIds.put(com.duiyou.kailingte.R.id.llError, 7);
        viewIds.put(com.duiyou.kailingte.R.id.tvAgain, 8);
        viewIds.put(com.duiyou.kailingte.R.id.tvErrorText, 9);
        viewIds.put(com.duiyou.kailingte.R.id.tvTime, 10);
        viewIds.put(com.duiyou.kailingte.R.id.llSaveContainer, 11);
        viewIds.put(com.duiyou.kailingte.R.id.llDelete, 12);
        viewIds.put(com.duiyou.kailingte.R.id.llSave, 13);
        viewIds.put(com.duiyou.kailingte.R.id.tvFinish, 14);
        viewIds.put(com.duiyou.kailingte.R.id.adLayout, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentAiDrawingResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }
    public FragmentAiDrawingResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The arguments follow the superclass parameter order, which
        // starts with slot 15 (adLayout); a view of another class in any slot makes its cast
        // throw.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (com.github.siyamed.shapeimageview.RoundedImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after rootLayout is assigned. It also
        // overwrites the all-ones initial mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Only clears the flag, since no view value comes from an expression. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
