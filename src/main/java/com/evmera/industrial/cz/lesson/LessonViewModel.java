/*
 * View model for LessonFragment, adding nothing beyond BaseViewModel's Application constructor.
 */
package com.evmera.industrial.cz.lesson;

import android.app.Application;

import com.basic.library.base.BaseViewModel;

public final class LessonViewModel extends BaseViewModel {
    public LessonViewModel(Application application) {
        super(application);
    }
}
