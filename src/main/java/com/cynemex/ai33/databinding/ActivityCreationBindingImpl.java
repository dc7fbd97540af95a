/*
 * Builds the prompt generator screen's view holder. mapBindings walks the layout once into a
 * 19-slot array. The constructor casts slots 1 to 18 into the base class's fields and keeps slot 0
 * as the root layout. From then on the only state is a dirty flag: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duiyou.kailingte.R;

/**
 * Binding of the activity_creation layout. It has no variables and no binding
 * expressions, so it only looks up its views once.
 */
public class ActivityCreationBindingImpl extends ActivityCreationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * -1 marks every bit dirty. This initializer runs right after the super call, so the
     * invalidateAll at the end of the constructor narrows it to bit 0 before anyone can read it.
     */
    public long pendingFlags = -1L;
    static {
        // Slot 0 is the root; the views with ids follow in layout order.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.tvHistory, 2);
        viewIdMap.put(R.id.tvQuestion, 3);
        viewIdMap.put(R.id.llInput, 4);
        viewIdMap.put(R.id.etContent, 5);
        viewIdMap.put(R.id.tvCount, 6);
        viewIdMap.put(R.id.tvClear, 7);
        viewIdMap.put(R.id.llLanguage, 8);
        viewIdMap.put(R.id.tvChinese, 9);
        viewIdMap.put(R.id.tvEnglish, 10);
        viewIdMap.put(R.id.llLoading, 11);
        viewIdMap.put(R.id.llResult, 12);
        viewIdMap.put(R.id.tvResult, 13);
        viewIdMap.put(R.id.tvCopy, 14);
        viewIdMap.put(R.id.tvShare, 15);
        viewIdMap.put(R.id.tvUse, 16);
        viewIdMap.put(R.id.tvGenerate, 17);
        viewIdMap.put(R.id.adContainer, 18);
    }

    public ActivityCreationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root plus the 18 ids mapped above, so adding a view id to the map means
        // raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }

    public ActivityCreationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order. For
        // example, slot 18 (adContainer) goes first, slot 5 (etContent) second and slot 1 (ivBack)
        // third. The base class then stores each one under its short field name, such as
        // adContainer as a and etContent as b.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since no variable or observed field needs a bit of its own.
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
        // The layout declares no variables, so the value is dropped for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. Afterward hasPendingBindings returns false
            // until invalidateAll runs again.
            pendingFlags = 0;
        }
    }
}
