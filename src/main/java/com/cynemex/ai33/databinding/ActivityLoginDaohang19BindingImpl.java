/*
 * Builds the login screen binding from an inflated view tree. The public constructor has the
 * library walk the tree into a 25-slot array using viewIdMap. The second constructor casts each
 * slot to its widget type, hands the views to the base constructor in its alphabetical order and
 * keeps slot 0 as the RelativeLayout root. With no variables, pendingFlags is the only binding
 * state: invalidateAll sets it to 1 and schedules a rebind, hasPendingBindings reports it and
 * executeBindings clears it without touching any view.
 */
package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.duiyou.kailingte.R;

/**
 * Binding of the activity_login_daohang19 layout. It has no variables and no binding
 * expressions, so it only looks up its views once.
 */
public class ActivityLoginDaohang19BindingImpl extends ActivityLoginDaohang19Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 1 before any binding
     * runs.
     */
    public long pendingFlags = -1L;
    static {
        // Slot 0 is the root; the views with ids follow in layout order.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.layoutEntry, 2);
        viewIdMap.put(R.id.tvClipText, 3);
        viewIdMap.put(R.id.layoutEntryButtons, 4);
        viewIdMap.put(R.id.btnToLogin, 5);
        viewIdMap.put(R.id.btnToRegister, 6);
        viewIdMap.put(R.id.layoutForm, 7);
        viewIdMap.put(R.id.tvUsernameLabel, 8);
        viewIdMap.put(R.id.etUsername, 9);
        viewIdMap.put(R.id.tvCodeLabel, 10);
        viewIdMap.put(R.id.layoutCode, 11);
        viewIdMap.put(R.id.etCode, 12);
        viewIdMap.put(R.id.tvSendCode, 13);
        viewIdMap.put(R.id.etPassword, 14);
        viewIdMap.put(R.id.tvPasswordConfirmLabel, 15);
        viewIdMap.put(R.id.layoutPasswordConfirm, 16);
        viewIdMap.put(R.id.etPasswordConfirm, 17);
        viewIdMap.put(R.id.tvForgetPassword, 18);
        viewIdMap.put(R.id.btnSubmit, 19);
        viewIdMap.put(R.id.layoutAgreement, 20);
        viewIdMap.put(R.id.layoutCheck, 21);
        viewIdMap.put(R.id.ivCheck, 22);
        viewIdMap.put(R.id.tvServiceAgreement, 23);
        viewIdMap.put(R.id.tvPrivacyPolicy, 24);
    }

    public ActivityLoginDaohang19BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the 24 mapped ids plus the root at slot 0; it has to stay one more than the
        // largest slot, which is tvPrivacyPolicy's 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, viewIdMap));
    }

    public ActivityLoginDaohang19BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow layout order while the parameters are alphabetical, so the indexes
        // jump: btnSubmit comes from 19, btnToLogin from 5 and btnToRegister from 6. A wrong index
        // of the same type compiles and binds the wrong view, while a wrong type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // The root of this layout is a RelativeLayout, unlike the LinearLayout roots of the
        // history and guide screens, so this cast has to change if the layout's root element does.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Returns true for any id and stores nothing, because the layout declares no variables.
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
            // Clearing the flag is the whole binding pass; no view is written.
            pendingFlags = 0;
        }
    }
}
