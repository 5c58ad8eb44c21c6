/*
 * Maps this library's four title-bar layouts to their binding classes for the data-binding
 * runtime. An inflated view is matched first by layout resource id through layoutIds, then by its
 * root tag, which must be that layout's "layout/<name>_0" string; getLayoutId runs the other way,
 * from tag to resource id. BR ids are named through BrIdMap, and collectDependencies hands over
 * the base adapters mapper so its layouts are served too.
 */
package com.basic.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.basic.library.databinding.BaseTitlebarBindingImpl;
import com.basic.library.databinding.BaseTitlebarLightBindingImpl;
import com.basic.library.databinding.BaseTitlebarTranDarkBindingImpl;
import com.basic.library.databinding.BaseTitlebarTranLightBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The library's data-binding mapper: its four title-bar layouts and their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get answers 0 for a missing key, which
     * getDataBinder reads as not one of these layouts.
     */
    private static final int LAYOUT_BASETITLEBAR = 1;
    private static final int LAYOUT_BASETITLEBARLIGHT = 2;
    private static final int LAYOUT_BASETITLEBARTRANDARK = 3;
    private static final int LAYOUT_BASETITLEBARTRANLIGHT = 4;

    private static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.base_titlebar, LAYOUT_BASETITLEBAR);
        layoutIds.put(R.layout.base_titlebar_light, LAYOUT_BASETITLEBARLIGHT);
        layoutIds.put(R.layout.base_titlebar_tran_dark, LAYOUT_BASETITLEBARTRANDARK);
        layoutIds.put(R.layout.base_titlebar_tran_light, LAYOUT_BASETITLEBARTRANLIGHT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout of another module gives 0 here and falls through to return null, so another
        // mapper can answer.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout of this module without a tag cannot be bound, so this is an error rather
            // than null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_BASETITLEBAR:
                    // The id alone is not enough: the root tag must also name this same layout, or
                    // the mismatch is reported with the tag received.
                    if ("layout/base_titlebar_0".equals(tag)) {
                        return new BaseTitlebarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_titlebar is invalid. Received: " + tag);
                case LAYOUT_BASETITLEBARLIGHT:
                    if ("layout/base_titlebar_light_0".equals(tag)) {
                        return new BaseTitlebarLightBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_titlebar_light is invalid. Received: " + tag);
                case LAYOUT_BASETITLEBARTRANDARK:
                    if ("layout/base_titlebar_tran_dark_0".equals(tag)) {
                        return new BaseTitlebarTranDarkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_titlebar_tran_dark is invalid. Received: " + tag);
                case LAYOUT_BASETITLEBARTRANLIGHT:
                    if ("layout/base_titlebar_tran_light_0".equals(tag)) {
                        return new BaseTitlebarTranLightBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_titlebar_tran_light is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has several root views, so this form never binds.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both map to 0, meaning no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Null for any id other than the two registered.
        return BrIdMap.brNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Returned so a merging mapper includes the base adapters mapper as well.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder: its table is built on first use, not when the outer class loads.
     */
    private static class BrIdMap {
        static final SparseArray<String> brNames = new SparseArray<String>(2);

        static {
            brNames.put(BR._all, "_all");
            brNames.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * Same holder pattern; keys are the tags getDataBinder checks, values the layout ids it looks
     * up.
     */
    private static class LayoutIdMap {
        static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(4);

        static {
            layoutIdByName.put("layout/base_titlebar_0", R.layout.base_titlebar);
            layoutIdByName.put("layout/base_titlebar_light_0", R.layout.base_titlebar_light);
            layoutIdByName.put("layout/base_titlebar_tran_dark_0", R.layout.base_titlebar_tran_dark);
            layoutIdByName.put("layout/base_titlebar_tran_light_0", R.layout.base_titlebar_tran_light);
        }
    }
}
