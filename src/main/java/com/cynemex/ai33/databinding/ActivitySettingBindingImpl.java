/*
 * Builds the settings binding from an inflated view tree. The two-argument constructor gathers
 * views into an array using the static id map, and the array constructor hands them to the parent
 * by slot. A single long flag then tracks whether a rebind is due: construction sets it, the
 * library's rebind clears it through executeBindings, and hasPendingBindings reports it.
 * executeBindings writes to no view.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duiyou.kailingte.R;

/**
 * Binding of the activity_setting layout. It has no variables and no binding
 * expressions, so it only looks up its views once.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1, so the binding counts as pending from the moment it exists. invalidateAll then
     * stores 1 and executeBindings stores 0.
     */
    public long pendingFlags = -1L;
    static {
        // Slot 0 is the root; the views with ids follow in layout order.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.formula, 1);
        viewIdMap.put(R.id.privacy, 2);
        viewIdMap.put(R.id.privacyOther, 3);
        viewIdMap.put(R.id.cancelAccount, 4);
        viewIdMap.put(R.id.login, 5);
        viewIdMap.put(R.id.logout, 6);
    }

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus the six mapped ids. If the inflated layout lacks one of
        // those ids, its slot stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken from their map slots, not in slot order. For example, cancelAccount
        // was put at 4, so bindings[4] fills the first view parameter, and formula at 1 fills the
        // second.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the library can return it for that view later.
        setRootTag(root);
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
