/*
 * Maps the activity_city_choose layout to ActivityCityChooseBindingImpl so data binding can
 * inflate that screen. It also lists the mappers of two other libraries as dependencies. A view
 * matches only when its tag equals "layout/activity_city_choose_0". The binding variable names
 * _all, viewModel and vm are kept by numeric id.
 */
package com.evmera.map;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmera.map.databinding.ActivityCityChooseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Layouts this mapper does not recognise are left to these two mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.basic.library.DataBinderMapperImpl());
        return result;
    }
    private static final int LAYOUT_ACTIVITYCITYCHOOSE = 1;

    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.activity_city_choose, LAYOUT_ACTIVITYCITYCHOOSE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown layout id, so only positive values are
        // handled and every other id falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCITYCHOOSE: {
                    // The known layout id with any other tag throws IllegalArgumentException,
                    // which names the received tag.
                    if ("layout/activity_city_choose_0".equals(tag)) {
                        return new ActivityCityChooseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_city_choose is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty view array gives null at once. For the known layout the first view must
        // carry a tag, but the switch has no cases, so every call still ends in null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 both for a null tag and for a tag that LayoutIdMap does not contain.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id missing from brNames gives null from SparseArray.get.
        String tmpVal = BrIdMap.brNames.get(localId);
        return tmpVal;
    }

    private static class BrIdMap {
        static final SparseArray<String> brNames = new SparseArray<String>(3);
        static {
            brNames.put(0, "_all");
            brNames.put(1, "viewModel");
            brNames.put(2, "vm");
        }
    }

    private static class LayoutIdMap {
        static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(1);
        static {
            layoutIdByName.put("layout/activity_city_choose_0", R.layout.activity_city_choose);
        }
    }
}
