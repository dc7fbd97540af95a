/*
 * Binds a fragment layout's views to typed fields through the Android data binding library, with
 * no variables or expressions. mapBindings fills 10 slots from the view tree using viewIds. The
 * second constructor casts slots 1 to 9 for the superclass and keeps slot 0 as rootLayout.
 * invalidateAll then marks the binding dirty until executeBindings clears the flag.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAiDrawingHistoryBindingImpl extends FragmentAiDrawingHistoryBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // IDs map to slots 1 to 9, and slot 0 is the root, so the array size passed to mapBindings
        // is 10. For example, imgSet lands in slot 4 and is cast to RoundedImageView.
        viewIds.put(com.duiyou.kailingte.R.id.imgClickFinish, 1);
        viewIds.put(com.duiyou.kailingte.R.id.titileTime, 2);
        viewIds.put(com.duiyou.kailingte.R.id.tvGo, 3);
        viewIds.put(com.duiyou.kailingte.R.id.imgSet, 4);
        viewIds.put(com.duiyou.kailingte.R.id.llSaveContainer, 5);
        viewIds.put(com.duiyou.kailingte.R.id.llDelete, 6);
        viewIds.put(com.duiyou.kailingte.R.id.llShare, 7);
        viewIds.put(com.duiyou.kailingte.R.id.llSave, 8);
        viewIds.put(com.duiyou.kailingte.R.id.adLayout, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentAiDrawingHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }
    public FragmentAiDrawingHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The casts follow the superclass parameter order, which
        // starts with slot 9 (adLayout), not with slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.github.siyamed.shapeimageview.RoundedImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after rootLayout is set. It also
        // replaces the all-ones initial mDirtyFlags with 0x1.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
