/*
 * Keeps the main screen's selected tab both as a radio button id and as a pager index, converting
 * between them through one ordered id list. Each ReplyCommand translates in one direction. The
 * index direction also sets the flag that MainActivity watches for the status bar.
 */
package com.evmera.industrial.cz.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.basic.library.base.BaseViewModel;
import com.basic.library.command.ReplyCommand;
import com.evmera.industrial.cz.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class MainViewModel extends BaseViewModel {
    private ObservableField<Integer> selectedTabId;
    private ArrayList<Integer> tabIds;
    private ObservableField<Integer> selectedIndex;
    private ObservableField<Boolean> isMyTabSelected;

    public MainViewModel(@NonNull Application application) {
        super(application);

        // List position is the pager index: 0 lesson, 1 industrial, 2 my, the same order as
        // MainPagerAdapter's pages.
        this.tabIds = new ArrayList<>(Arrays.asList(
                R.id.rb_main_lesson,
                R.id.rb_main_indust,
                R.id.rb_main_my
        ));
        // Both start on the industrial tab at index 1, so id and index agree before any event
        // arrives.
        this.selectedIndex = new ObservableField<>(1);
        this.selectedTabId = new ObservableField<>(R.id.rb_main_indust);
        this.isMyTabSelected = new ObservableField<>(false);

    }
    
    /**
     * An id not in the list makes indexOf return -1.
     */
    private ReplyCommand<Integer> tabIdObserver = new ReplyCommand<>(integer -> selectedIndex.set(tabIds.indexOf(integer)));

    private ReplyCommand<Integer> tabIndexObserver = new ReplyCommand<>(integer -> {
        selectedTabId.set(tabIds.get(integer));
        // Only index 2, the my tab, sets the flag. Comparing the Integer with an int unboxes it,
        // so a null index would throw.
        isMyTabSelected.set(integer == 2);
    });

    public ObservableField<Integer> getSelectedTabId() {
        return selectedTabId;
    }

    public ObservableField<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public ObservableField<Boolean> getMyTabSelected() {
        return isMyTabSelected;
    }

    public ReplyCommand<Integer> getTabIdObserver() {
        return tabIdObserver;
    }

    public ReplyCommand<Integer> getTabIndexObserver() {
        return tabIndexObserver;
    }
}
