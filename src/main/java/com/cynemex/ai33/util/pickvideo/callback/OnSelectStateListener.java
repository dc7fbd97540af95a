package com.cynemex.ai33.util.pickvideo.callback;

/**
 * OnSelectStateChanged reports a picture being selected (true) or unselected (false); onPreview
 * reports a request to look at the picture full size.
 */
public interface OnSelectStateListener<T> {
    /**
     * state is the new selection. It is called only when the selection actually changed.
     */
    void OnSelectStateChanged(boolean state, T file);

    void onPreview(boolean state, T file);
}
