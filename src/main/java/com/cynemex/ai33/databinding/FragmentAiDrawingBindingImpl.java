/*
 * Binds one fragment layout's views to typed fields through the Android data binding library, with
 * no layout variables or binding expressions. The static viewIds table maps each resource ID to a
 * slot in an Object array. The one-argument constructor has mapBindings walk the view tree under
 * root and fill 124 slots. The second constructor casts each slot to its widget type, hands the
 * views to the superclass and keeps slot 0 as the root layout. Construction then calls
 * invalidateAll, which sets mDirtyFlags and requests a rebind; executeBindings later only clears
 * those flags.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAiDrawingBindingImpl extends FragmentAiDrawingBinding {

    /**
     * Null because the layout has no included layouts with bindings of their own, so mapBindings
     * builds no nested bindings and the slots hold only the root and the views found through
     * viewIds.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps a resource ID to a slot index for mapBindings. Slot 0 is kept for the root layout, so
     * entries start at 1. Every index must stay below 124, the size passed to mapBindings, and two
     * IDs sharing an index would compete for one slot.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Example: the view whose ID is relAlgWindow is stored in bindings[1], which the second
        // constructor casts to RelativeLayout before passing it to the superclass.
        viewIds.put(com.duiyou.kailingte.R.id.relAlgWindow, 1);
        viewIds.put(com.duiyou.kailingte.R.id.tvClickTopMenu, 2);
        viewIds.put(com.duiyou.kailingte.R.id.imgRightBar, 3);
        viewIds.put(com.duiyou.kailingte.R.id.netScrollView, 4);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleWenZiFengGe, 5);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleWenZiFengGe2, 6);
        viewIds.put(com.duiyou.kailingte.R.id.linClickReferenceWenZiFengGe, 7);
        viewIds.put(com.duiyou.kailingte.R.id.imgSetWenZiFengGe, 8);
        viewIds.put(com.duiyou.kailingte.R.id.tvTextStyle, 9);
        viewIds.put(com.duiyou.kailingte.R.id.imgVisibleArrowWZ, 10);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleWenZiNeiRong, 11);
        viewIds.put(com.duiyou.kailingte.R.id.linWenZiNeiRong, 12);
        // Slot 13 is later cast to AppCompatEditText, not TextView. The view found under this ID
        // must be that class or a subclass, or the cast in the super call throws
        // ClassCastException.
        viewIds.put(com.duiyou.kailingte.R.id.tvHintWenZiNeiRong, 13);
        viewIds.put(com.duiyou.kailingte.R.id.tvNumWenZiNeiRong, 14);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleXiangSiTuXiang, 15);
        viewIds.put(com.duiyou.kailingte.R.id.linClickReferenceXiangSiTuXiang, 16);
        viewIds.put(com.duiyou.kailingte.R.id.linClickReferenceXiangSiTuXiang2, 17);
        viewIds.put(com.duiyou.kailingte.R.id.imgXiangSiTuXiangSet, 18);
        viewIds.put(com.duiyou.kailingte.R.id.ivAddDeleteXiangSiTuXiangSet, 19);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleXiangSiTuXiang2, 20);
        viewIds.put(com.duiyou.kailingte.R.id.tvXiangSiTuXiangSet, 21);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleXiangSiTuXiang3, 22);
        viewIds.put(com.duiyou.kailingte.R.id.etRemarkXiangSiTuXiang, 23);
        viewIds.put(com.duiyou.kailingte.R.id.linRWCHRoot, 24);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleChongHui, 25);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleChongHui2, 26);
        viewIds.put(com.duiyou.kailingte.R.id.linClickReferenceChongHui, 27);
        viewIds.put(com.duiyou.kailingte.R.id.linClickReferenceChongHui2, 28);
        viewIds.put(com.duiyou.kailingte.R.id.imgChongHuiSet, 29);
        viewIds.put(com.duiyou.kailingte.R.id.ivAddDeleteChongHui, 30);
        viewIds.put(com.duiyou.kailingte.R.id.linChongHui4, 31);
        // recyclerView2 takes slot 32 and recyclerView takes slot 54. The super call passes slot
        // 54 before slot 32, so argument order follows the superclass parameters rather than slot
        // numbers.
        viewIds.put(com.duiyou.kailingte.R.id.recyclerView2, 32);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleChongHui3, 33);
        viewIds.put(com.duiyou.kailingte.R.id.tvChongHuiSet, 34);
        viewIds.put(com.duiyou.kailingte.R.id.linSDHHBar, 35);
        viewIds.put(com.duiyou.kailingte.R.id.tvSD_bar1, 36);
        viewIds.put(com.duiyou.kailingte.R.id.tvSD_bar2, 37);
        viewIds.put(com.duiyou.kailingte.R.id.tvSD_bar3, 38);
        viewIds.put(com.duiyou.kailingte.R.id.tvSD_bar4, 39);
        viewIds.put(com.duiyou.kailingte.R.id.tvSD_bar5, 40);
        viewIds.put(com.duiyou.kailingte.R.id.linInput1, 41);
        viewIds.put(com.duiyou.kailingte.R.id.etRemark, 42);
        viewIds.put(com.duiyou.kailingte.R.id.llClear, 43);
        viewIds.put(com.duiyou.kailingte.R.id.tvN, 44);
        viewIds.put(com.duiyou.kailingte.R.id.linInput1_Hint, 45);
        viewIds.put(com.duiyou.kailingte.R.id.tvClickSl, 46);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleTST, 47);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleTST2, 48);
        viewIds.put(com.duiyou.kailingte.R.id.linTST, 49);
        viewIds.put(com.duiyou.kailingte.R.id.linTST2, 50);
        viewIds.put(com.duiyou.kailingte.R.id.ivCompareTST, 51);
        viewIds.put(com.duiyou.kailingte.R.id.ivAddDeleteTST, 52);
        viewIds.put(com.duiyou.kailingte.R.id.linFgmx, 53);
        viewIds.put(com.duiyou.kailingte.R.id.recyclerView, 54);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleCkt, 55);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleCkt2, 56);
        viewIds.put(com.duiyou.kailingte.R.id.linClickReference, 57);
        viewIds.put(com.duiyou.kailingte.R.id.linClickReference2, 58);
        viewIds.put(com.duiyou.kailingte.R.id.ivCompare, 59);
        viewIds.put(com.duiyou.kailingte.R.id.ivAddDelete, 60);
        viewIds.put(com.duiyou.kailingte.R.id.tvCkContext, 61);
        viewIds.put(com.duiyou.kailingte.R.id.tvCkStyle, 62);
        viewIds.put(com.duiyou.kailingte.R.id.stoke_width_seekbarZYD, 63);
        viewIds.put(com.duiyou.kailingte.R.id.tvNum0, 64);
        viewIds.put(com.duiyou.kailingte.R.id.tvProgressValue, 65);
        viewIds.put(com.duiyou.kailingte.R.id.tvNum1, 66);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleBXCXDC, 67);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleBXCXDC2, 68);
        viewIds.put(com.duiyou.kailingte.R.id.etRemark2, 69);
        viewIds.put(com.duiyou.kailingte.R.id.tvN2, 70);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleFZMSSC, 71);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleFZMSSC2, 72);
        viewIds.put(com.duiyou.kailingte.R.id.etRemarkFZMSSC, 73);
        viewIds.put(com.duiyou.kailingte.R.id.tvNFZMSSC, 74);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleBiLi, 75);
        viewIds.put(com.duiyou.kailingte.R.id.linVisibleBiLi2, 76);
        viewIds.put(com.duiyou.kailingte.R.id.lin1, 77);
        // Slots 78, 81 and 84 (tv1Root, tv1Root2, tv1Root3) are cast to RelativeLayout in the
        // super call, while their neighbouring slots are cast to LinearLayout or TextView.
        viewIds.put(com.duiyou.kailingte.R.id.tv1Root, 78);
        viewIds.put(com.duiyou.kailingte.R.id.tv1_1, 79);
        viewIds.put(com.duiyou.kailingte.R.id.lin2, 80);
        viewIds.put(com.duiyou.kailingte.R.id.tv1Root2, 81);
        viewIds.put(com.duiyou.kailingte.R.id.tv2_2, 82);
        viewIds.put(com.duiyou.kailingte.R.id.lin3, 83);
        viewIds.put(com.duiyou.kailingte.R.id.tv1Root3, 84);
        viewIds.put(com.duiyou.kailingte.R.id.tv3_3, 85);
        viewIds.put(com.duiyou.kailingte.R.id.linTuPianBeiJing, 86);
        viewIds.put(com.duiyou.kailingte.R.id.linTuPianBeiJing2, 87);
        viewIds.put(com.duiyou.kailingte.R.id.tv1TuPianBeiJing, 88);
        viewIds.put(com.duiyou.kailingte.R.id.tv2TuPianBeiJing, 89);
        viewIds.put(com.duiyou.kailingte.R.id.linHeight, 90);
        viewIds.put(com.duiyou.kailingte.R.id.imgNotify, 91);
        viewIds.put(com.duiyou.kailingte.R.id.linHeightRoot, 92);
        viewIds.put(com.duiyou.kailingte.R.id.linXSC, 93);
        viewIds.put(com.duiyou.kailingte.R.id.tvHint1, 94);
        viewIds.put(com.duiyou.kailingte.R.id.tvDel1, 95);
        viewIds.put(com.duiyou.kailingte.R.id.tvDel2, 96);
        viewIds.put(com.duiyou.kailingte.R.id.tvDel3, 97);
        viewIds.put(com.duiyou.kailingte.R.id.imgArrowHeight1, 98);
        viewIds.put(com.duiyou.kailingte.R.id.linYsj, 99);
        viewIds.put(com.duiyou.kailingte.R.id.tvHintYsj1, 100);
        viewIds.put(com.duiyou.kailingte.R.id.tvDelYsj1, 101);
        viewIds.put(com.duiyou.kailingte.R.id.imgArrowHeightYsj1, 102);
        viewIds.put(com.duiyou.kailingte.R.id.linHeightMs, 103);
        viewIds.put(com.duiyou.kailingte.R.id.imgNotifyFzms, 104);
        viewIds.put(com.duiyou.kailingte.R.id.linAuxiliaryRoot, 105);
        viewIds.put(com.duiyou.kailingte.R.id.linYsjSJ, 106);
        viewIds.put(com.duiyou.kailingte.R.id.tvHintSJ1, 107);
        viewIds.put(com.duiyou.kailingte.R.id.tvDelSJ1, 108);
        viewIds.put(com.duiyou.kailingte.R.id.imgArrowHeightSJ1, 109);
        viewIds.put(com.duiyou.kailingte.R.id.linJt, 110);
        viewIds.put(com.duiyou.kailingte.R.id.tvHintJT, 111);
        viewIds.put(com.duiyou.kailingte.R.id.tvDelJT, 112);
        viewIds.put(com.duiyou.kailingte.R.id.imgArrowHeightJt, 113);
        viewIds.put(com.duiyou.kailingte.R.id.linDG, 114);
        viewIds.put(com.duiyou.kailingte.R.id.tvHintDG, 115);
        viewIds.put(com.duiyou.kailingte.R.id.tvDelDG, 116);
        viewIds.put(com.duiyou.kailingte.R.id.imgArrowHeightDG, 117);
        viewIds.put(com.duiyou.kailingte.R.id.tv1, 118);
        viewIds.put(com.duiyou.kailingte.R.id.tv2, 119);
        viewIds.put(com.duiyou.kailingte.R.id.tv3, 120);
        viewIds.put(com.duiyou.kailingte.R.id.tv4, 121);
        viewIds.put(com.duiyou.kailingte.R.id.tvCommitNet, 122);
        // This is the last and highest entry, slot 123, which is why mapBindings is asked for 124
        // slots (0 through 123). Adding a view means giving it the next index, raising that size,
        // and adding a matching cast in the super call.
        viewIds.put(com.duiyou.kailingte.R.id.adLinearLayout, 123);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout2;

    /**
     * mapBindings fills a 124-slot array from root's view tree, using viewIds to place each view,
     * and the three-argument constructor then consumes that array.
     */
    public FragmentAiDrawingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 124, includedLayouts, viewIds));
    }
    /**
     * Takes an already filled array, so each cast below depends on viewIds having placed the view
     * at the index used here. A slot left null because no view carried that ID is passed on as
     * null, since casting null never throws.
     */
    public FragmentAiDrawingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. There are none, which fits onFieldChange
        // always returning false. The casts that follow are in the superclass's parameter order,
        // starting with slot 123 (adLinearLayout) and slot 42 (etRemark).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[123]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[42]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[69]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[73]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.ImageView) bindings[117]
            , (android.widget.ImageView) bindings[113]
            , (android.widget.ImageView) bindings[109]
            , (android.widget.ImageView) bindings[102]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[104]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[105]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[114]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[106]
            , (android.widget.TextView) bindings[43]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.SeekBar) bindings[63]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[79]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.RelativeLayout) bindings[81]
            , (android.widget.RelativeLayout) bindings[84]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[120]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[107]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            );

        // Slot 0 is the layout root that mapBindings finds without a viewIds entry. It is not
        // passed to the superclass, so it is kept here in rootLayout2.
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root. setRootTag then
        // attaches this binding to root, so the binding can be looked up from the view later.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Must come last, so that the first rebind is requested only after every field is
        // assigned. It also replaces the all-ones value that mDirtyFlags gets from its initializer
        // with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags, because executeBindings may clear it on the thread
        // that performs the rebind.
        synchronized(this) {
                // Sets only bit 0, the single flag this binding uses. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 0x1, so this returns true. After
            // executeBindings sets it to 0, it returns false until invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when mDirtyFlags is 0, meaning the last executeBindings has run and nothing
        // has invalidated the binding since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored. The method returns true for any
        // variableId and ignores variable, including null.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change to any object never marks this binding dirty or
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every dirty bit without touching any view, because the layout has no
            // expressions to apply. The views keep whatever values are set on them directly
            // through the binding's fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
