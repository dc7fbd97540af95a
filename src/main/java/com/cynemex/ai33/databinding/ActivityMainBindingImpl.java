/*
 * Creates the main screen binding from its inflated view tree. The first constructor has the base
 * library collect the 23 identified views into a 24-slot array keyed by viewIds. The second casts
 * them into the base class fields and keeps the FrameLayout root as rootLayout. The layout has no
 * variables, so mDirtyFlags is the only binding state: invalidateAll sets it to 1 and schedules a
 * rebind, hasPendingBindings reports whether it is nonzero and executeBindings clears it.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View lookup for the main screen layout. It has no variables and no expressions, so binding only
 * resets the dirty state.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 23 match the bindings[n] casts in the constructor below; slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Slots follow layout order: the pager first, then the tab views with btnCreate at 8
        // between tabs 2 and 3, then the create menu overlay from slot 15 on.
        viewIds.put(com.duiyou.kailingte.R.id.viewPager, 1);
        viewIds.put(com.duiyou.kailingte.R.id.layoutTab1, 2);
        viewIds.put(com.duiyou.kailingte.R.id.ivTab1, 3);
        viewIds.put(com.duiyou.kailingte.R.id.tvTab1, 4);
        viewIds.put(com.duiyou.kailingte.R.id.layoutTab2, 5);
        viewIds.put(com.duiyou.kailingte.R.id.ivTab2, 6);
        viewIds.put(com.duiyou.kailingte.R.id.tvTab2, 7);
        viewIds.put(com.duiyou.kailingte.R.id.btnCreate, 8);
        viewIds.put(com.duiyou.kailingte.R.id.layoutTab3, 9);
        viewIds.put(com.duiyou.kailingte.R.id.ivTab3, 10);
        viewIds.put(com.duiyou.kailingte.R.id.tvTab3, 11);
        viewIds.put(com.duiyou.kailingte.R.id.layoutTab4, 12);
        viewIds.put(com.duiyou.kailingte.R.id.ivTab4, 13);
        viewIds.put(com.duiyou.kailingte.R.id.tvTab4, 14);
        viewIds.put(com.duiyou.kailingte.R.id.layoutCreateMenu, 15);
        viewIds.put(com.duiyou.kailingte.R.id.layoutCreateMenuContent, 16);
        viewIds.put(com.duiyou.kailingte.R.id.menuMode1, 17);
        viewIds.put(com.duiyou.kailingte.R.id.menuMode2, 18);
        viewIds.put(com.duiyou.kailingte.R.id.menuMode3, 19);
        viewIds.put(com.duiyou.kailingte.R.id.menuMode4, 20);
        viewIds.put(com.duiyou.kailingte.R.id.menuMode5, 21);
        viewIds.put(com.duiyou.kailingte.R.id.menuMode6, 22);
        viewIds.put(com.duiyou.kailingte.R.id.btnCloseCreateMenu, 23);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * 24 must stay one more than the largest slot, btnCloseCreateMenu's 23, so adding an id to
     * viewIds means raising it.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root plus ids 1 through 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includedLayouts, viewIds));
    }
    /**
     * The first argument is slot 23 because btnCloseCreateMenu sorts first among the base
     * parameters. Each cast has to match both the real widget in that slot and the parameter's
     * type, or construction fails with ClassCastException.
     */
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );

        // Slot 0 is the root passed in, so rootLayout and root are the same FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing this tag and then calling setRootTag stores this binding on the root view,
        // which is where the library looks when asked for the binding of a view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers run after super() returns, so the all-ones start value is
                // already set when the constructor gets here, and it is replaced by 1.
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
        // Accepts any id without storing anything; the layout declares no variables.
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
            // No view is updated. Clearing the flag makes hasPendingBindings return false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
