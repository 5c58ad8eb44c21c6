package com.dorlalin.imageSelector.ui;

public final class MultiImageSelectFragment1Kt {
    public static final MultiImageSelectFragment1.ShowFileListener getShowFileListener() {
        return showFileListener;
    }

    public static final void setShowFileListener(MultiImageSelectFragment1.ShowFileListener showFileListener) {
        MultiImageSelectFragment1Kt.showFileListener = showFileListener;
    }

    /**
     * One listener shared process-wide; setting another replaces it, and setting null clears it.
     */
    private static MultiImageSelectFragment1.ShowFileListener showFileListener;
}
