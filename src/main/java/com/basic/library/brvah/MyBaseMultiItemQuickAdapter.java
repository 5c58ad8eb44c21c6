/*
 * Multi-type list adapter that adds page-based loading, a default empty view, reflective or
 * data-binding view holder creation, and data-bound header and footer views. Data enters through
 * initData, setNewData or addData, and each path ends in setLoadMoreFoot, which compares the batch
 * size with pageSize. When bindingVariableIds is set, holders are inflated with DataBinding and
 * each bind pushes the item into a variable chosen by its view type. Otherwise holders are built
 * by reflection from the declared K type.
 */
package com.basic.library.brvah;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class MyBaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends MBaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public boolean refreshing;
    public int page;
    private View emptyView;
    public int pageSize;
    public boolean scrollToTopOnNewData;
    boolean skipEmptyView;
    private int[] bindingVariableIds;
    ObservableArrayList observableData;

    private ArrayList<HeaderFooterInfo> headerItems = new ArrayList<>();    //手动添加
    private ArrayList<HeaderFooterInfo> footerItems = new ArrayList<>();    //手动添加

    /**
     * Returns the first type argument of z's generic superclass that is a BaseViewHolder subclass,
     * taking the raw class when that argument is itself parameterized. Returns null if nothing
     * qualifies.
     */
    private Class getInstancedGenericKClass(Class<?> z) {
        Type type = z.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type temp : types) {
                if (temp instanceof Class) {
                    Class tempClass = (Class) temp;
                    if (BaseViewHolder.class.isAssignableFrom(tempClass)) {
                        return tempClass;
                    }
                } else if (temp instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) temp).getRawType();
                    if (rawType instanceof Class) {
                        Class rawClass = (Class) rawType;
                        if (BaseViewHolder.class.isAssignableFrom(rawClass)) {
                            return rawClass;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * A non-static member class needs its enclosing instance as the first constructor argument, so
     * the holder must be nested in this adapter's runtime class. Any reflection failure is printed
     * and yields null.
     */
    private K createGenericKInstance(Class z, View view) {
        try {
            Constructor constructor;
            // inner and unstatic class
            if (z.isMemberClass() && !Modifier.isStatic(z.getModifiers()))
                constructor = z.getDeclaredConstructor(getClass(), View.class);
            else
                constructor = z.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) (z.isMemberClass() && !Modifier.isStatic(z.getModifiers()) ?
                    constructor.newInstance(this, view) :
                    constructor.newInstance(view));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Create BaseViewHolder
     *
     * @param view item layout view
     * @return new ViewHolder
     */
    @Override
    protected K createBaseViewHolder(View view) {
        // Walks up the superclass chain and stops at the first class whose generic superclass
        // names a holder type.
        Class temp = getClass();
        Class z = null;
        while (z == null && null != temp) {
            z = getInstancedGenericKClass(temp);
            temp = temp.getSuperclass();
        }

        // 泛型擦除会导致z为null
        K k;
        if (z == null) {
            k = (K) new MBaseViewHolder(view);
        } else {
            k = createGenericKInstance(z, view);
        }

        // Falls back to a plain MBaseViewHolder when reflection returned null, so a holder is
        // always returned.
        if (k == null) k = (K) new MBaseViewHolder(view);
        return k;
    }

    protected MyBaseMultiItemQuickAdapter() {
        super(null);
    }

    @Override
    public void addData(@NonNull Collection<? extends T> newData) {
        super.addData(newData);
        setLoadMoreFoot(newData.size());
    }

    /**
     * A page value of 1 replaces the list, and any other value appends. Within this class, page
     * changes only in setLoadMoreFoot, so the caller must set it to 1 before a refresh. Only the
     * first ObservableArrayList passed in is kept.
     */
    public void initData(List<T> list) {
        if (observableData == null && list instanceof ObservableArrayList) {
            observableData = (ObservableArrayList) list;
        }
        if (page == 1) {
            setNewData(list);
        } else {
            addData(list);
        }
    }

    /**
     * With pageSize 20, a batch of 20 advances page and completes loading. A batch of 7 after 20
     * items calls loadMoreEnd(false), and a first batch of 7 calls loadMoreEnd(true).
     */
    public void setLoadMoreFoot(int size) {
        if (size != pageSize) {
            if (getData().size() >= pageSize) {
                loadMoreEnd(false);
            } else {
                loadMoreEnd(true);
            }
        } else {
            page++;
            loadMoreComplete();
        }
    }
    /**
     * Expects the new items to be already in mData. With 30 items, a batch of 10 and one header,
     * the insert starts at 30 - 10 + 1 = 21.
     */
    public void notifyDataAdded(final int size) {
        notifyItemRangeInserted(mData.size() - size + getHeaderLayoutCount(), size);
        // If the batch is the whole list, the list was empty before, so the whole view is
        // refreshed too.
        if ((mData == null ? 0 : mData.size()) == size) {
            notifyDataSetChanged();
        }
        setLoadMoreFoot(size);
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        refreshing = false;
        setLoadMoreFoot(data.size());
        if (scrollToTopOnNewData) {
            getRecyclerView().scrollToPosition(0);
        }
        // If skipEmptyView is not set and getEmptyViewCount() reports none, the default empty view
        // is attached but kept invisible. Otherwise the current empty view is made visible.
        if (!skipEmptyView && getEmptyViewCount() == 0) {
            addEmptyView(data);
        } else {
            emptyViewShow(true);
        }
    }

    /**
     * Inflates the default base_footer layout once a RecyclerView is bound. With no RecyclerView
     * and no prepared view, nothing is attached.
     */
    private void addEmptyView(List<T> data) {
        if (emptyView == null && null != getRecyclerView()) {
            setEmptyBackGround(getRecyclerView().getContext(), 0);
        }
        if (null != emptyView) {
            setEmptyView(emptyView);
            emptyViewShow(false);
        }
    }

    public void emptyViewShow(boolean isShow) {
        if (null != getEmptyView()) {
            getEmptyView().setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setEmptyBackGround(Context context, int resId) {
        if (0 == resId) {
            emptyView = View.inflate(context, R.layout.base_footer, null);
        } else {
            emptyView = View.inflate(context, resId, null);
        }
    }

    //设置了bindingVariableIds时用DataBinding创建ViewHolder
    @Override
    protected K createBaseViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        if (null != bindingVariableIds) {
            // The int parameter is inflated as a layout resource id, so it must be a layout id
            // rather than a plain type number.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        }
        if (null != binding && bindingVariableIds != null) {
            MBaseViewHolder bindingViewHolder = new MBaseViewHolder(binding);
            bindingViewHolder.setBinding(binding);
            return (K) bindingViewHolder;
        } else {
            return super.createBaseViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(K helper, int position) {
        if (null != helper.binding && null != bindingVariableIds) {
            // bindingVariableIds is indexed by item view type, and the position is shifted by the
            // header count. With one header, position 3 binds data item 2.
            helper.binding.setVariable(bindingVariableIds[helper.getItemViewType()], getData().get(position - getHeaderLayoutCount()));
            helper.binding.executePendingBindings();
        }
        super.onBindViewHolder(helper,position);
    }

    //BRV封装,增加header
    public void addHeaderView(HeaderFooterInfo headerItem) {
        // Does nothing until a RecyclerView is bound, because inflation needs its context and
        // parent view. After adding a header, it scrolls smoothly to the top.
        if (null != getRecyclerView()) {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getRecyclerView().getContext()), headerItem.layoutId, getRecyclerView(), false);
            binding.setVariable(headerItem.variableId, headerItem.variableValue);
            setHeaderView(binding.getRoot(), headerItem.index, headerItem.orientation);
            getRecyclerView().smoothScrollToPosition(0);
        }
    }

    //BRV封装,增加footer
    private void addFooterView(HeaderFooterInfo footerItem) {
        if (null != getRecyclerView()) {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getRecyclerView().getContext()), footerItem.layoutId, getRecyclerView(), false);
            binding.setVariable(footerItem.variableId, footerItem.variableValue);
            setFooterView(binding.getRoot(), footerItem.index, footerItem.orientation);
        }
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // The base bind runs first, so getRecyclerView() is non-null for the queued footers and
        // headers added after it.
        super.bindToRecyclerView(recyclerView);
        for (HeaderFooterInfo temp : footerItems) {
            addFooterView(temp);
        }
        for (HeaderFooterInfo temp : headerItems) {
            addHeaderView(temp);
        }
    }
}
