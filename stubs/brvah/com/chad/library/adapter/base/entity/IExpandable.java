// Stand-in for BRVAH 2.9.x IExpandable: an item whose sub items BaseQuickAdapter.expand inserts after it.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
