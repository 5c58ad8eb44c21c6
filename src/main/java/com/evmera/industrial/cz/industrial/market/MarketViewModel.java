/*
 * Keeps the selected page, the checked radio button and the title of a three-page market screen in
 * step. labels and rbIds are parallel lists indexed by page position, and index 0 is the starting
 * state. A radio check goes through rbListener and sets currentItem; a page change goes through
 * indexListener and sets both currentRbId and currentTitle.
 */
package com.evmera.industrial.cz.industrial.market;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.basic.library.base.BaseViewModel;
import com.basic.library.command.ReplyCommand;
import com.evmera.industrial.cz.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;

public final class MarketViewModel extends BaseViewModel {

    /**
     * Parallel to rbIds: position i holds the title for page i.
     */
    private String labels[]={"标准分类","检验检测","分级认证"};
    private final ArrayList<Integer> rbIds = new ArrayList<>(Arrays.asList(R.id.rb_market_1, R.id.rb_market_2, R.id.rb_market_3));

    private ObservableField<Integer> currentItem = new ObservableField<>(0);
    /**
     * Field initializers run in declaration order, so currentItem must be declared above these two
     * fields, which read it.
     */
    private ObservableField<String> currentTitle = new ObservableField<>(labels[currentItem.get()]);
    private ObservableField<Integer> currentRbId = new ObservableField<>(rbIds.get(currentItem.get()));

    // radio button checked -> page index
    private ReplyCommand<Integer> rbListener = new ReplyCommand<>((Integer t) -> {
        syncIndexFromRb(MarketViewModel.this,t);
    });

    // page index changed -> radio button and title
    private ReplyCommand<Integer> indexListener = new ReplyCommand<>( (Integer index) -> {
        syncRbFromIndex(MarketViewModel.this,index);
    });


    private static final void syncIndexFromRb(MarketViewModel marketViewModel, Integer t) {
        // indexOf gives -1 for an id not in rbIds, and that -1 is stored as the current item as it
        // is.
        marketViewModel.getCurrentItem().set(marketViewModel.rbIds.indexOf(t));
    }

    private static final void syncRbFromIndex(MarketViewModel marketViewModel, @NotNull Integer it) {
        // For example, index 2 sets rb_market_3 and labels[2]. An index outside 0..2 throws from
        // rbIds.get before either field changes.
        marketViewModel.getCurrentRbId().set(marketViewModel.rbIds.get(it).intValue());
        marketViewModel.getCurrentTitle().set(marketViewModel.labels[it]);
    }


    public MarketViewModel(@NotNull Application application) {
        super(application);
    }

    public final ObservableField<Integer> getCurrentRbId() {
        return currentRbId;
    }

    public final ObservableField<Integer> getCurrentItem() {
        return currentItem;
    }


    public final ReplyCommand<Integer> getRbListener() {
        return rbListener;
    }


    public final ReplyCommand<Integer> getIndexListener() {
        return indexListener;
    }

    public final ObservableField<String> getCurrentTitle() {
        return currentTitle;
    }
}
