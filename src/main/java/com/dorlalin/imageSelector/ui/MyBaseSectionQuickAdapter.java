/*
 * Keeps a flat list of section parents (IExpandable items) and their children in step with each
 * parent's own sub-item list, on top of BaseQuickAdapter. Adding or removing a child first finds
 * its parent by scanning back through mData from the position. It then changes that parent's
 * sub-list at the matching offset, and only then changes the flat list. Any add that contains a
 * parent instead re-expands every collapsed parent that has children. View types map to layouts
 * registered through addItemType, and types of zero or more are laid out full span. Positions
 * passed to these methods are indexes into mData, without header views.
 */
package com.dorlalin.imageSelector.ui;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class MyBaseSectionQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    String TAG = getClass().getCanonicalName();
    /**
     * Returned by getLayoutId for a view type that was never registered.
     */
    public static final int TYPE_NOT_FOUND = -404;
    private static final int DEFAULT_VIEW_TYPE = -255;

    /**
     * Created lazily by addItemType; maps each view type to its layout resource.
     */
    private SparseIntArray layouts;

    public MyBaseSectionQuickAdapter(List<T> data) {
        super(data);

    }

    private int getLayoutId(int viewType) {
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    /**
     * 批量添加数据
     */
    protected void addAllDataToParent(int position, Collection<? extends T> list) {
        // The sub-list index is the distance from the parent less one: with the parent at 2 and
        // position 5 the items go in at sub index 2, which matches where the flat insert puts
        // them.
        int trueParentPosition = getParentPositionWithChildPosition(position);
        if (trueParentPosition >= 0) {
            IExpandable expandable = (IExpandable) mData.get(trueParentPosition);
            expandable.getSubItems().addAll(position - trueParentPosition - 1, list);
            Log.e(TAG, "添加负数个：" + "trueParentPosition：" + trueParentPosition + "childPosition：" + position);

        }
    }

    @Override
    public void addData(int position, @NonNull T data) {
        if (data instanceof IExpandable) {
            super.addData(position, data);
            expandAll1();
        } else {
            // The parent is looked up while mData still lacks the new item, so the sub-list is
            // updated before the flat insert, at the same place within the group.
            addAllDataToParent(position, Collections.singletonList(data));
            super.addData(position, data);
        }
    }

    @Override
    public void addData(int position, @NonNull Collection<? extends T> newData) {
        // A single parent in the batch sends the whole batch down the parent path, so none of its
        // children are added to any sub-list.
        boolean hasExpandable = false;
        for (T t : newData) {
            if (t instanceof IExpandable) {
                hasExpandable = true;
                break;
            }
        }


        if (hasExpandable) {
            super.addData(position, newData);
            expandAll1();
        } else {
            addAllDataToParent(position, newData);
            super.addData(position, newData);
        }
    }

    @Override
    public void addData(@NonNull T data) {
        if (data instanceof IExpandable) {
            super.addData(data);
            expandAll1();
        } else {
            // Passing mData.size() makes the lookup start at the last item, so an appended child
            // joins the last section, at the end of its sub-list.
            addDataToParent(mData.size(), data);
            super.addData(data);
        }
    }

    @Override
    public void addData(@NonNull Collection<? extends T> newData) {
        boolean hasExpandable = false;
        for (T t : newData) {
            if (t instanceof IExpandable) {
                hasExpandable = true;
                break;
            }
        }


        if (hasExpandable) {
            super.addData(newData);
            expandAll1();
        } else {
            // mData does not grow until super.addData below, so every item in the batch goes to
            // the same last parent, in order.
            for (T data : newData) {
                addDataToParent(mData.size(), data);
            }
            super.addData(newData);
        }
    }

    /**
     * 添加数据到子项
     */
    protected void addDataToParent(int position, T data) {
        int trueParentPosition = getParentPositionWithChildPosition(position);
        if (trueParentPosition >= 0) {
            ((IExpandable) mData.get(trueParentPosition)).getSubItems().add(data);
            Log.e(TAG, "添加：" + "trueParentPosition：" + trueParentPosition + "childPosition：" + position);
        }
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    void expandAll1() {
        // Walks backward because expand inserts children right after index i, which leaves the
        // lower, still unvisited indexes where they were.
        for (int i = mData.size() - 1; i >= 0; i--) {
            MultiItemEntity item = mData.get(i);
            if (item instanceof IExpandable) {
                IExpandable expandable = (IExpandable) item;
                if (!expandable.isExpanded() && expandable.getSubItems() != null && expandable.getSubItems().size() != 0) {
                    // expand takes an adapter position, so the header count is added to the data
                    // index.
                    int parentPos = getHeaderLayoutCount() + i;
                    expand(parentPos);
                }
            }
        }
    }


    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    public IExpandable getParent(int childPosition) {
        int trueParentPosition = getParentPositionWithChildPosition(childPosition);
        if (trueParentPosition >= 0) {
            return (IExpandable) mData.get(trueParentPosition);

        }
        return null;
    }

    public int getParentPositionWithChildPosition(int childPosition) {
        // A position past the end, or one on a parent, starts the scan one back, so an insert
        // there belongs to the group before it. With [P0, c1, c2, P3], position 3 starts at 2 and
        // gives 0, and position 4 starts at 3 and gives 3. The result is -1 when no parent
        // precedes.
        if (mData.size() <= childPosition || mData.get(childPosition) instanceof IExpandable) {
            childPosition-=1;

        }
        for (int i = childPosition; i >= 0; i--) {
            MultiItemEntity item = mData.get(i);
            if (item instanceof IExpandable) {
                return i;
            }

        }
        return -1;
    }

    @Override
    protected boolean isFixedViewType(int type) {
        // Non-negative item types count as fixed, like headers, so in a grid they take the whole
        // row.
        return super.isFixedViewType(type) || type >= 0;
    }

    public void notifyItemChangedX(int position) {
        notifyItemChanged(position+getHeaderLayoutCount());
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            default:
                // Matches the rule in isFixedViewType, giving the same holders full span.
                if (viewType >= 0) {
                    setFullSpan(holder);
                }
                break;

        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // An unregistered type passes TYPE_NOT_FOUND as the layout id.
        return createBaseViewHolder(getItemView(getLayoutId(viewType), parent));
    }

    @Override
    public void remove(int position) {
        MultiItemEntity item = mData.get(position);
        if (item instanceof IExpandable) {
            IExpandable element = (IExpandable) item;
            int subCount = element.getSubItems().size();
            position = position + getHeaderLayoutCount();
            if ((position + subCount) >= position) {
                // Clears the parent and the subCount entries directly after it in mData, which
                // relies on the children sitting right behind the parent as they do when it is
                // expanded.
                mData.subList(position - getHeaderLayoutCount(), (position - getHeaderLayoutCount() + subCount) + 1).clear();
            }
            // The sub-list is cleared too, so the parent no longer holds the removed children.
            element.getSubItems().clear();
            position = position - getHeaderLayoutCount();
            // The removed range and everything after it are reported in adapter positions, with
            // the header count added back.
            notifyItemRangeRemoved(position + getHeaderLayoutCount(), subCount + 1);
            notifyItemRangeChanged(position + getHeaderLayoutCount(), mData.size() - (position + getHeaderLayoutCount()));
        } else {
            // The sub-list is updated first, while mData still holds the item, so the parent
            // lookup and offset stay right.
            removeDataFromParent(position);
            super.remove(position);
        }

    }

    /**
     * 移除数据从子项
     */
    protected void removeDataFromParent(int position) {
        int trueParentPosition = getParentPositionWithChildPosition(position);
        if (trueParentPosition >= 0) {
            IExpandable expandable = (IExpandable) mData.get(trueParentPosition);
            // Removes, by value, the child at offset position minus parent minus one;
            // remove(Object) drops the first equal element of the sub-list.
            boolean remove = expandable.getSubItems().remove(expandable.getSubItems().get(position - trueParentPosition - 1));
            Log.e(TAG, "移除：" + remove + "ParentPosition：" + trueParentPosition + "childPosition：" + position);

        }
    }
}
