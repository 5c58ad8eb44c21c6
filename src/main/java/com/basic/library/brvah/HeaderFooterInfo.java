/*
 * Holds the settings for one data-bound header or footer view: insert index, binding variable id
 * and value, layout to inflate, and a LinearLayout orientation that defaults to vertical.
 */
package com.basic.library.brvah;

import android.widget.LinearLayout;

public class HeaderFooterInfo {
    int index;
    int variableId;
    int layoutId;
    Object variableValue;
    int orientation = LinearLayout.VERTICAL;

    public HeaderFooterInfo(int index, int variableId, int layoutId, Object variableValue, int direction) {
        this.index = index;
        this.variableId = variableId;
        this.layoutId = layoutId;
        this.variableValue = variableValue;
        this.orientation = direction;
    }
}
