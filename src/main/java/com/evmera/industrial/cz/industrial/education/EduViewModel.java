/*
 * Holds the selection state for a two-button switch, keeping both a button id and an index as
 * observable fields.
 */
package com.evmera.industrial.cz.industrial.education;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.basic.library.base.BaseViewModel;
import com.basic.library.command.ReplyCommand;
import com.evmera.industrial.cz.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class EduViewModel extends BaseViewModel {

    /**
     * Position in this list is the index: 0 is rb_edu_l and 1 is rb_edu_r.
     */
    private ArrayList<Integer> tabIds = new ArrayList<>(Arrays.asList(R.id.rb_edu_l, R.id.rb_edu_r));

    private ObservableField<Integer> selectedIndex = new ObservableField<>(0);
    private ObservableField<Integer> selectedId = new ObservableField<>(R.id.rb_edu_l);

    /**
     * Maps a button id to its index; an id not in tabIds gives -1.
     */
    private ReplyCommand<Integer> leftCommand = new ReplyCommand<>(it -> selectedIndex.set(tabIds.indexOf(it)));
    /**
     * Maps an index back to an id; any value but 0 or 1 throws IndexOutOfBoundsException.
     */
    private ReplyCommand<Integer> rightCommand = new ReplyCommand<>(it -> selectedId.set(tabIds.get(it)));

    public EduViewModel(Application application) {
        super(application);
    }

    public final ObservableField<Integer> getSelectedId() {
        return selectedId;
    }

    public final ObservableField<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public final ReplyCommand<Integer> getLeftCommand() {
        return leftCommand;
    }

    public final ReplyCommand<Integer> getRightCommand() {
        return rightCommand;
    }

}
