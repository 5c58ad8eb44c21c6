/*
 * Holds the category screen's state: a list of five fixed category names with one highlighted row,
 * and a second list of four fixed names. It also holds a click listener for each list.
 * selectedPosition is the shared state: the category adapter's convert reads it on every bind, and
 * the category click listener writes it and then redraws the whole list, so the marker follows the
 * tap. A tap in the second list opens the commodity list with no extras, and the tvSearch id opens
 * the search screen.
 */
package com.evmera.industrial.cz.shop.category;

import android.app.Application;
import android.graphics.Color;
import android.view.View;

import com.basic.library.base.BaseViewModel;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MSimpleClickListener;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.shop.category.list.CommodityListActivity;
import com.evmera.industrial.cz.shop.search.ShopSearchActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final class ShopCategoryViewModel extends BaseViewModel {
    private MyBaseQuickAdapter<String, MBaseViewHolder> categoryAdapter;
    private MSimpleClickListener categoryClickListener;
    private MSimpleClickListener commodityClickListener;
    private final ArrayList<String> categories;
    /**
     * An index into the category adapter's data. It starts at 0, so the first row is highlighted
     * until it is set. Nothing bounds it, so a value outside the list matches no row and
     * highlights none.
     */
    private int selectedPosition;
    private MyBaseQuickAdapter<String, MBaseViewHolder> subCategoryAdapter;

    public ShopCategoryViewModel(Application application) {
        super(application);
        ArrayList<String> list = new ArrayList<>(Arrays.asList("激光器", "切割头", "水冷机", "调高器", "数控系统"));
        this.categoryAdapter = new MyBaseQuickAdapter<String, MBaseViewHolder>(R.layout.item_category_1, BR.vm, list) {
            @Override
            protected void convert(MBaseViewHolder mBaseViewHolder, String str) {
                // Only the selected category shows its marker line and a white background
                mBaseViewHolder.getView(R.id.line).setVisibility(mBaseViewHolder.getAdapterPosition() == ShopCategoryViewModel.this.getSelectedPosition() ? View.VISIBLE : View.INVISIBLE);
                // This uses the same position test as the marker line. The unselected colour has
                // zero alpha, so those rows show whatever lies behind them.
                mBaseViewHolder.itemView.setBackgroundColor(Color.parseColor(mBaseViewHolder.getAdapterPosition() == ShopCategoryViewModel.this.getSelectedPosition() ? "#FFFFFF" : "#00FFFFFF"));
            }
        };
        // These four names feed the second adapter and do not depend on selectedPosition, so the
        // same entries show whichever category is selected.
        this.categories = new ArrayList<>(Arrays.asList("IPG", "锐科", "Raycus", "热刺"));
        this.subCategoryAdapter = new SubCategoryAdapter(this.categories);
        this.categoryClickListener = new MSimpleClickListener() {
            @Override
            public void onChildClickFiltered(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            }

            @Override
            public void onItemClickFiltered(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Setting the position alone changes nothing on screen. notifyDataSetChanged
                // rebinds every row, so tapping row 3 while row 0 is marked clears row 0's marker
                // and shows row 3's in one pass.
                ShopCategoryViewModel.this.setSelectedPosition(position);
                ShopCategoryViewModel.this.getCategoryAdapter().notifyDataSetChanged();
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            }
        };
        this.commodityClickListener = new MSimpleClickListener() {
            @Override
            public void onChildClickFiltered(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            }

            @Override
            public void onItemClickFiltered(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The tapped position is not passed on, so every row opens the same list screen
                // without a "type" extra.
                ShopCategoryViewModel.this.navigateTo(CommodityListActivity.class);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            }
        };
    }

    @Override
    public void onPageChanged(int viewId) {
        // Any other view id is ignored.
        if (viewId == R.id.tvSearch) {
            navigateTo(ShopSearchActivity.class);
        }
    }

    public final MyBaseQuickAdapter<String, MBaseViewHolder> getCategoryAdapter() {
        return this.categoryAdapter;
    }

    public final MyBaseQuickAdapter<String, MBaseViewHolder> getSubCategoryAdapter() {
        return this.subCategoryAdapter;
    }

    public final MSimpleClickListener getCategoryClickListener() {
        return this.categoryClickListener;
    }

    public final MSimpleClickListener getCommodityClickListener() {
        return this.commodityClickListener;
    }

    /**
     * Read inside convert for each row. After changing the value, callers must redraw the category
     * adapter for the change to appear.
     */
    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
