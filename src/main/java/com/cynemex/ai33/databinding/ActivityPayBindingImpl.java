/*
 * Binds a layout with nine id views. The static table places them in slots 1 to 9, and mapBindings
 * fills a ten-slot array. The private constructor casts the slots into the base fields in the same
 * order. pendingFlags, guarded by the object lock, records whether a rebind is due, and
 * executeBindings clears it.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duiyou.kailingte.R;

/**
 * activity_pay: the root is slot 0, the views with ids take slots 1 to 9; nothing is bound by
 * expressions.
 */
public class ActivityPayBindingImpl extends ActivityPayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    /**
     * Has no initializer, so it reads 0 while the base constructor runs. The constructor sets it
     * to -1 right after super returns.
     */
    public long pendingFlags;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.planGroup, 1);
        viewIdMap.put(R.id.plan1, 2);
        viewIdMap.put(R.id.plan2, 3);
        viewIdMap.put(R.id.plan3, 4);
        viewIdMap.put(R.id.tvAgreement, 5);
        viewIdMap.put(R.id.tvPay, 6);
        viewIdMap.put(R.id.tvResult, 7);
        viewIdMap.put(R.id.tvState, 8);
        viewIdMap.put(R.id.tvUser, 9);
    }

    public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root in slot 0 plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    /**
     * Private, so the only way to build one is the two-argument constructor, which makes the array
     * with mapBindings.
     */
    private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // A nonzero value makes hasPendingBindings report true until the first executeBindings.
        // The invalidateAll call below then sets it to 1.
        this.pendingFlags = -1;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root is cast to LinearLayout only to clear its tag and is not stored. This call then
        // attaches the binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing, since this class has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing needs computing, so clearing the flag is all a rebind does.
            pendingFlags = 0;
        }
    }
}
