/*
 * Binds a fragment layout whose views are found once by id and handed to the FragmentMainBinding
 * superclass, with no variables or observable fields bound. The static viewIdMap tells
 * ViewDataBinding.mapBindings which slot of a 29-element array each view id goes into, and the
 * three-argument constructor casts those slots into the superclass fields. pendingFlags holds the
 * dirty state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the object's lock.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duiyou.kailingte.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Starting at -1 sets every bit, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long pendingFlags = -1L;
    static {
            // Slots 1 to 28 are each used once, and each number must match its cast in the
            // constructor, or the wrong view is stored or a ClassCastException is thrown.
            viewIdMap.put(R.id.linClickSDHH, 1);
            viewIdMap.put(R.id.linClickSheYing, 2);
            viewIdMap.put(R.id.linGf, 3);
            viewIdMap.put(R.id.linClickSM, 4);
            viewIdMap.put(R.id.linCH, 5);
            viewIdMap.put(R.id.relClickChongHui, 6);
            viewIdMap.put(R.id.imgal, 7);
            viewIdMap.put(R.id.tvalg3, 8);
            viewIdMap.put(R.id.linWzwl, 9);
            viewIdMap.put(R.id.linNewHand, 10);
            viewIdMap.put(R.id.click1, 11);
            viewIdMap.put(R.id.click2, 12);
            viewIdMap.put(R.id.click3, 13);
            viewIdMap.put(R.id.click5, 14);
            viewIdMap.put(R.id.click4, 15);
            viewIdMap.put(R.id.click6, 16);
            viewIdMap.put(R.id.click7, 17);
            viewIdMap.put(R.id.click8, 18);
            viewIdMap.put(R.id.click9, 19);
            viewIdMap.put(R.id.click10, 20);
            viewIdMap.put(R.id.click11, 21);
            viewIdMap.put(R.id.click12, 22);
            viewIdMap.put(R.id.click13, 23);
            viewIdMap.put(R.id.click14, 24);
            viewIdMap.put(R.id.clickclick15, 25);
            viewIdMap.put(R.id.click16, 26);
            viewIdMap.put(R.id.click17, 27);
            viewIdMap.put(R.id.click18, 28);
    }

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, the root at 0 plus the 28 mapped ids, so it must stay larger than
        // the highest value in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includedLayouts, viewIdMap));
    }

    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not the slot numbers; the
        // 0 is the local field count, since nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the view's tag left from mapping, before setRootTag stores this binding on the
        // root so it can be looked up from the view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs once before the
        // first draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, so a plain assignment covers the full
                // set.
                pendingFlags = 0x1L;
        }
        // Called outside the lock, and requestRebind schedules the work instead of binding right
        // away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every variable id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only clears the flags, after which
            // hasPendingBindings returns false.
            pendingFlags = 0;
        }
    }
}
