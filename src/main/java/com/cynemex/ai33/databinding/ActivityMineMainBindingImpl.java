/*
 * Builds the mine tab binding from its inflated tree. The public constructor has the library
 * collect the 15 identified views into a 16-slot array using viewIds. The second constructor
 * passes each slot to the base class's one-letter parameter and keeps the NestedScrollView root as
 * scrollView. The binding state is just mDirtyFlags, which invalidateAll sets to 1,
 * hasPendingBindings reports and executeBindings clears.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View lookup for the mine tab layout. The ids name the views; the fields keep the one-letter names
 * the fragment uses. No variables and no expressions, so binding only resets the dirty state.
 */
public class ActivityMineMainBindingImpl extends ActivityMineMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 15 match the bindings[n] casts in the constructor below; slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Slots run in layout order, from mineCard at 1 to mineSetting at 15.
        viewIds.put(com.duiyou.kailingte.R.id.mineCard, 1);
        viewIds.put(com.duiyou.kailingte.R.id.mineAvatar, 2);
        viewIds.put(com.duiyou.kailingte.R.id.mineUserName, 3);
        viewIds.put(com.duiyou.kailingte.R.id.mineLoginHint, 4);
        viewIds.put(com.duiyou.kailingte.R.id.mineVipBadge, 5);
        viewIds.put(com.duiyou.kailingte.R.id.mineLogin, 6);
        viewIds.put(com.duiyou.kailingte.R.id.mineUpgrade, 7);
        viewIds.put(com.duiyou.kailingte.R.id.mineCreation, 8);
        viewIds.put(com.duiyou.kailingte.R.id.mineNewHand, 9);
        viewIds.put(com.duiyou.kailingte.R.id.mineShare, 10);
        viewIds.put(com.duiyou.kailingte.R.id.mineFeedback, 11);
        viewIds.put(com.duiyou.kailingte.R.id.mineAbout, 12);
        viewIds.put(com.duiyou.kailingte.R.id.mineAgreement, 13);
        viewIds.put(com.duiyou.kailingte.R.id.minePrivacy, 14);
        viewIds.put(com.duiyou.kailingte.R.id.mineSetting, 15);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * 16 is one more than the largest slot, 15, so a new id needs both a new slot and a larger
     * count.
     */
    public ActivityMineMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus ids 1 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }
    /**
     * The one-letter parameters are in alphabetical order while the slots follow layout order,
     * hence the jumps: a takes slot 13 (mineAgreement), b slot 14 (minePrivacy), c slot 10
     * (mineShare), and so on to o at slot 3 (mineUserName). Eight parameters are RelativeLayouts
     * and four are TextViews, so a swapped index within either group compiles and binds the wrong
     * view.
     */
    public ActivityMineMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );

        // The layout's root must be a NestedScrollView for this cast; slot 0 holds the root view
        // passed to the first constructor.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single flag this binding uses.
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
            // No view is written; clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
