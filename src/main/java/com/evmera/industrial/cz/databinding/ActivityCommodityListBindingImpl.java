/*
 * Connects a MarketViewModel to a drawer layout that holds a search text view, an image, a
 * swipe-refresh list and two included bindings: a translucent title bar and the drawer panel. It
 * watches three things: the view model's loading-state field in slot 0, its keyword field in slot
 * 1, and the drawer binding in slot 2. Each change ORs a bit into mDirtyFlags and triggers a
 * rebind. executeBindings takes a snapshot of the flags, reads again only the values whose bits
 * are set, pushes them into the views, and finally runs both child bindings. Text typed into
 * searchEdit flows back into the keyword field through textInverseListener, which makes the search
 * text two-way.
 */
package com.evmera.industrial.cz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.binding.refresh.SwipeRefreshBindings;
import com.basic.library.binding.view.ViewBindings;
import com.basic.library.binding.viewadapter.recyclerview.DividerFactory;
import com.basic.library.binding.viewadapter.recyclerview.ViewAdapter;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.command.ReplyCommand;
import com.basic.library.databinding.BaseTitlebarTranLightBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.shop.category.list.MarketViewModel;

public class ActivityCommodityListBindingImpl extends ActivityCommodityListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots: 0 is the DrawerLayout root, which includes the drawer panel at slot 7; 1 is
    // the inner LinearLayout, which includes the title bar at slot 6; 2 to 5 are tagged views; 8
    // to 11 are the buttons found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
            new String[] {"drawer_qc"},
            new int[] {7},
            new int[] {R.layout.drawer_qc});
    sIncludes.setIncludes(1, 
            new String[] {"base_titlebar_tran_light"},
            new int[] {6},
            new int[] {R.layout.base_titlebar_tran_light});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTime, 8);
    sViewsWithIds.put(R.id.tvMinimum, 9);
    sViewsWithIds.put(R.id.tvPrice, 10);
    sViewsWithIds.put(R.id.tvFilter, 11);
  }

  @NonNull
  private final LinearLayout linearLayout;
  @Nullable
  private final BaseTitlebarTranLightBinding titlebarTran;
  @NonNull
  private final RecyclerView recyclerView;

  // Inverse Binding Event Handlers
  private InverseBindingListener textInverseListener = new InverseBindingListener() {
    // When either the view model or its keyword field is null, the typed text is dropped, so edits
    // made before a view model is set are not stored anywhere.
    @Override
    public void onChange() {
      // writes the edited text back into marketViewModel.searchText
      String searchText = TextViewBindingAdapter.getTextString(searchEdit);
      MarketViewModel marketViewModel = ActivityCommodityListBindingImpl.this.marketViewModel;
      if (marketViewModel != null) {
        ObservableField<String> marketViewModelSearchText = marketViewModel.getKeyword();
        if (marketViewModelSearchText != null) {
          // Setting the field notifies the slot 1 observer, which sets bit 0x2, so the next pass
          // writes this same text back into searchEdit and updates the image visibility.
          marketViewModelSearchText.set(searchText);
        }
      }
    }
  };

  public ActivityCommodityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills twelve slots from the root's tags and ids; the private constructor unpacks
    // them by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityCommodityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 matches the three cases in onFieldChange.
    super(bindingComponent, root, 3
        , (DrawerLayout) bindings[0]
        , (DrawerQcBinding) bindings[7]
        , (ImageView) bindings[3]
        , (SwipeRefreshLayout) bindings[4]
        , (MaterialButton) bindings[11]
        , (MaterialButton) bindings[9]
        , (MaterialButton) bindings[10]
        , (TextView) bindings[2]
        , (MaterialButton) bindings[8]
        );
    // Clears the tags that mapBindings used, on every mapped view that carried one.
    this.drawerLayout.setTag(null);
    setContainedBinding(this.drawerQc);
    this.imageView.setTag(null);
    this.linearLayout = (LinearLayout) bindings[1];
    this.linearLayout.setTag(null);
    // The title bar has no field in the parent class, so it is kept here and registered as a child
    // like the drawer panel.
    this.titlebarTran = (BaseTitlebarTranLightBinding) bindings[6];
    setContainedBinding(this.titlebarTran);
    this.recyclerView = (RecyclerView) bindings[5];
    this.recyclerView.setTag(null);
    this.swipeRefresh.setTag(null);
    this.searchEdit.setTag(null);
    setRootTag(root);
    // Makes the first pass run every block, including the one-time 0x10 setup of the divider and
    // text watcher.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titlebarTran.setLifecycleOwner(lifecycleOwner);
    drawerQc.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 0x10.
   */
  private long mDirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-refresh bit; every mask tested in executeBindings includes it, so a full
      // refresh runs every block.
      mDirtyFlags = 0x10L;
    }
    titlebarTran.invalidateAll();
    drawerQc.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts, even when this binding's own flags are
    // zero.
    if (titlebarTran.hasPendingBindings()) {
      return true;
    }
    if (drawerQc.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setMarketViewModel((MarketViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setMarketViewModel(@Nullable MarketViewModel MarketViewModel) {
    this.marketViewModel = MarketViewModel;
    synchronized(this) {
      // Bit 0x8 marks the view model as replaced; it is part of every read-and-apply mask except
      // the one-time 0x10 block.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 1 match the updateRegistration calls in executeBindings; slot 2 is the drawer
    // panel.
    switch (localFieldId) {
      case 0 :
        return onRefreshingChanged((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onSearchTextChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onDrawerQcChanged((DrawerQcBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler sets only its own bit for a whole-object change (BR._all) and returns true to
   * request a rebind; any other field id is ignored.
   */
  private boolean onRefreshingChanged(ObservableField<Boolean> Refreshing, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onSearchTextChanged(ObservableField<String> SearchText, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onDrawerQcChanged(DrawerQcBinding DrawerQc, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          // Bit 0x4 is in none of the masks in executeBindings; it keeps hasPendingBindings true
          // until the next pass clears it.
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the snapshot and resetting under the lock keeps bits set by another thread during
    // this pass for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MarketViewModel marketViewModel = this.marketViewModel;
    ReplyCommand<Integer> marketViewModelGoSearch = null;
    boolean marketViewModelRefreshingGet = false;
    String marketViewModelSearchTextGet = null;
    int marketViewModelSearchTextEmptyGoneVisible = 0;
    MSimpleClickListener marketViewModelGetClickListener = null;
    BaseQuickAdapter.RequestLoadMoreListener marketViewModelGetLoadMoreListener = null;
    SwipeRefreshLayout.OnRefreshListener marketViewModelGetRefreshListener = null;
    MyBaseQuickAdapter marketViewModelGetAdapter = null;

    // 0x1b is the union of the three read blocks below (0x18, 0x19 and 0x1a), so a drawer-only
    // change (0x4) reads nothing again.
    if ((dirtyFlags & 0x1bL) != 0) {
      // The listeners, the command and the adapter depend only on the view model reference, so
      // they are read again only when it is replaced (0x8) or on a full refresh (0x10).
      if ((dirtyFlags & 0x18L) != 0) {
        // With a null view model all five values stay null, and the click, refresh and list
        // bindings below receive nulls.
        if (marketViewModel != null) {
          // read marketViewModel.clickListener
          marketViewModelGetClickListener = marketViewModel.getItemClickListener();
          // read marketViewModel.goSearch
          marketViewModelGoSearch = marketViewModel.pageChangeCommand;
          // read marketViewModel.loadMoreListener
          marketViewModelGetLoadMoreListener = marketViewModel.getLoadMoreListener();
          // read marketViewModel.refreshListener
          marketViewModelGetRefreshListener = marketViewModel.getRefreshListener();
          // read marketViewModel.adapter
          marketViewModelGetAdapter = marketViewModel.getAdapter();
        }
      }
      // 0x19 stands for a loading-state change (0x1), a view model change (0x8) or a full refresh
      // (0x10).
      if ((dirtyFlags & 0x19L) != 0) {
        ObservableField<Boolean> marketViewModelRefreshing = null;
        if (marketViewModel != null) {
          // read marketViewModel.refreshing
          marketViewModelRefreshing = marketViewModel.getLoadingState();
        }
        // Moves the slot 0 observer onto the current field, so later set() calls on that field
        // reach onRefreshingChanged; passing null just clears the slot.
        updateRegistration(0, marketViewModelRefreshing);

        // read androidx.databinding.ViewDataBinding.safeUnbox(marketViewModel.refreshing.get())
        marketViewModelRefreshingGet = ViewDataBinding.safeUnbox(marketViewModelRefreshing != null ? marketViewModelRefreshing.get() : null);
      }
      // 0x1a stands for a keyword change (0x2), a view model change or a full refresh.
      if ((dirtyFlags & 0x1aL) != 0) {
        ObservableField<String> marketViewModelSearchText = null;
        if (marketViewModel != null) {
          // read marketViewModel.searchText
          marketViewModelSearchText = marketViewModel.getKeyword();
        }
        // Moves the slot 1 observer onto the current keyword field, the same way slot 0 follows
        // the loading state.
        updateRegistration(1, marketViewModelSearchText);

        if (marketViewModelSearchText != null) {
          // read marketViewModel.searchText.get()
          marketViewModelSearchTextGet = marketViewModelSearchText.get();
        }

        // A null keyword counts as not empty. For example, null gives false and VISIBLE, "" gives
        // true and GONE, and "ab" gives false and VISIBLE.
        boolean marketViewModelSearchTextEmpty = false;
        if (marketViewModelSearchTextGet != null) {
          // read marketViewModel.searchText.get().isEmpty()
          marketViewModelSearchTextEmpty = marketViewModelSearchTextGet.isEmpty();
        }
        // Records the emptiness result only in the local copy of the flags: 0x40 for empty, 0x20
        // for not empty.
        if ((dirtyFlags & 0x1aL) != 0) {
          if (marketViewModelSearchTextEmpty) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }

        // read marketViewModel.searchText.get().isEmpty() ? View.GONE : View.VISIBLE
        marketViewModelSearchTextEmptyGoneVisible = marketViewModelSearchTextEmpty ? View.GONE : View.VISIBLE;
      }
    }

    // Re-attaches every handler that comes from the view model whenever it is replaced; the same
    // pageChangeCommand is bound as the click action of both the image and searchEdit.
    if ((dirtyFlags & 0x18L) != 0) {
            drawerQc.setViewModel(marketViewModel);
            ViewBindings.bindClick(imageView, marketViewModelGoSearch, false, 0);
            titlebarTran.setViewModel(marketViewModel);
            // The list gets a linear layout manager, the item-click listener and the load-more
            // listener; the other two listener slots are passed null.
            ViewAdapter.bindRecyclerView(recyclerView, marketViewModelGetAdapter, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(), null, marketViewModelGetClickListener, null, marketViewModelGetLoadMoreListener);
            SwipeRefreshBindings.bindOnRefresh(swipeRefresh, marketViewModelGetRefreshListener);
            ViewBindings.bindClick(searchEdit, marketViewModelGoSearch, false, 0);
    }

    // Visibility and text both follow the keyword, so the image hides whenever the keyword is
    // empty.
    if ((dirtyFlags & 0x1aL) != 0) {
            imageView.setVisibility(marketViewModelSearchTextEmptyGoneVisible);
            TextViewBindingAdapter.setText(searchEdit, marketViewModelSearchTextGet);
    }

    // Runs only on a full refresh, because the divider and the TextWatcher that feeds
    // textInverseListener depend on no value from the view model.
    if ((dirtyFlags & 0x10L) != 0) {
            ViewAdapter.bindLineManager(recyclerView, DividerFactory.createDivider(0f, 0, 0, true, 0, 0));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
            // Shows or hides the refresh indicator whenever the loading state, the view model or a
            // full refresh calls for it.
            SwipeRefreshBindings.bindLoading(swipeRefresh, marketViewModelRefreshingGet);
    }
    // Child bindings run last, so they see the view model handed to them in the 0x18 block.
    executeBindingsOn(titlebarTran);
    executeBindingsOn(drawerQc);
  }
  /* flag mapping
      flag 0 (0x1L): marketViewModel.refreshing
      flag 1 (0x2L): marketViewModel.searchText
      flag 2 (0x4L): drawerQc
      flag 3 (0x8L): marketViewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): marketViewModel.searchText.get() is not empty
      flag 6 (0x40L): marketViewModel.searchText.get() is empty
    flag mapping end*/
}
