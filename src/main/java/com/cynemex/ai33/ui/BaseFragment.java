package com.cynemex.ai33.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import ads.AdControl;

/**
 * Base of the app's fragments: inflates the data-bound layout that initContentView names, then
 * calls initData() once the view exists. Fragments that return true from useEventBus are EventBus
 * subscribers while their view exists; those that return true from useAdControl get an
 * adControl.
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    public V viewBinding;
    public View rootView;
    public AdControl adControl;

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** Runs once the view, viewBinding and rootView exist; subclasses fill the screen here. */
    public void initData() {
    }

    public boolean useEventBus() {
        return false;
    }

    public boolean useAdControl() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        viewBinding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        rootView = viewBinding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, so a fragment that gets its view back from the back
        // stack gets a new adControl.
        if (useAdControl()) {
            adControl = new AdControl();
        }
        // Registering here and unregistering in onDestroyView means a fragment whose view is gone
        // receives no events. It registers again when the view returns.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    /** Closes the loading dialog of the hosting screen. */
    public void hideLoadDialog() {
        // getActivity() is null once detached. The instanceof test then fails and nothing happens.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).hideLoadDialog();
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
