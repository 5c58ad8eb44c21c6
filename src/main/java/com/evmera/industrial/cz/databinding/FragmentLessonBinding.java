/*
 * Abstract binding for a layout with a custom tab layout and a FrameLayout. It holds a
 * LessonViewModel variable that no expression reads.
 */
package com.evmera.industrial.cz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmera.industrial.cz.lesson.LessonViewModel;

public abstract class FragmentLessonBinding extends ViewDataBinding {
    /**
     * Both views are found by id through the subclass's table, at slots 1 and 2.
     */
    @NonNull
    public final com.evmera.industrial.cz.view.TabLayoutLarge tlLabel;
    @NonNull
    public final android.widget.FrameLayout frame;
    /**
     * Assigned directly by setVariable; no binding pass reads it.
     */
    @Bindable
    protected LessonViewModel mVm;

    protected FragmentLessonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evmera.industrial.cz.view.TabLayoutLarge tlLabel
        , android.widget.FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tlLabel = tlLabel;
        this.frame = frame;
    }
}
