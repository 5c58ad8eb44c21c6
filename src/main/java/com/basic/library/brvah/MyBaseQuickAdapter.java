/*
 * Wraps the quick adapter so that rows can be inflated through data binding and bound to one
 * variable, and adds paging and a custom empty view. Rows get a binding only when a variable id
 * was given. Otherwise view holders are built by reflection from the subclass's holder type
 * argument, or fall back to a plain MBaseViewHolder. Data enters through initData or addAll: page
 * 1 replaces the list, later pages append, and each load passes its size to setLoadMoreFoot, which
 * advances page only when a full pageSize arrived. Headers and footers are only recorded by
 * setHeaderView/setFooterView, and bindToRecyclerView inflates them because inflation needs the
 * RecyclerView's context.
 */
package com.basic.library.brvah;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 对Adapter进行一层包装
 */
public abstract class MyBaseQuickAdapter<T, K extends MBaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Binding variable that receives each row's data item; 0 turns off data-binding inflation and
     * binding.
     */
    private int mVariableId;
    /**
     * Binding variable that receives the view holder itself; 0 skips it.
     */
    private int mVariableHolderId;
    /**
     * Pending header and footer descriptions, turned into views in bindToRecyclerView.
     */
    private ArrayList<HeaderFooterInfo> headerInfo = new ArrayList<>();
    private ArrayList<HeaderFooterInfo> footerInfo = new ArrayList<>();
    /**
     * Empty view owned by this adapter; getEmptyView returns it instead of the base adapter's.
     */
    private View emptyView;

    /**
     * Next page to load; 1 means the next initData replaces the data, and setLoadMoreFoot
     * increments it after each full page.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Set true by clearData and back to false by setNewData.
     */
    public boolean isClear;
    /**
     * When true, setNewData leaves the empty view untouched; set through noEmptyView().
     */
    boolean noEmptyView = false;
    //获取最新数据位置
    public boolean needScrollToTop = true;
    //如果后台有返回总数，则设置
    public int totalCount = 0;

    public MyBaseQuickAdapter(int layoutResId) {
        this(layoutResId, new ArrayList<>());
    }

    public MyBaseQuickAdapter(int layoutResId, int mVariableId) {
        this(layoutResId, new ArrayList<>());
        this.mVariableId = mVariableId;
    }

    public MyBaseQuickAdapter(int layoutResId, int variableId, int variableHolderId) {
        this(layoutResId, variableId);
        this.mVariableHolderId = variableHolderId;
    }

    public MyBaseQuickAdapter(int layoutId, int mVariableId, List<T> data) {
        this(layoutId, data);
        this.mVariableId = mVariableId;
    }

    public MyBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }


    /**
     * Captured by initData when the first list passed is an ObservableArrayList; addAll and
     * clearData then work on that same list.
     */
    ObservableArrayList mObservableArrayList;

    /**
     * Until a list is captured, the call is routed to initData; afterwards items are appended to
     * the captured list, and the empty view is shown only if that list is still empty.
     */
    public void addAll(List list) {
        if (mObservableArrayList == null) {
            initData(list);
            return;
        }
        mObservableArrayList.addAll(list);
        emptyViewShow(mObservableArrayList.size() == 0);
    }

    /**
     * Same as addAll(List), but first records whether setNewData should scroll back to the top.
     */
    public void addAll(List list, boolean needScrollToTop) {
        this.needScrollToTop = needScrollToTop;
        if (mObservableArrayList == null) {
            initData(list);
            return;
        }
        mObservableArrayList.addAll(list);
        emptyViewShow(mObservableArrayList.size() == 0);
    }

    /**
     * Notifies insertion of the last size items, shifted by the header count, then updates paging;
     * e.g. 25 items after adding 5, with one header, gives 5 items inserted at position 21.
     */
    public void notifyDataAdded(int size) {
        notifyItemRangeInserted(mData.size() - size + getHeaderLayoutCount(), size);
        setLoadMoreFoot(size);
    }


    @Override
    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        ViewDataBinding binding = null;
        // Data-binding inflation is tried only when a row variable id is set; a null binding also
        // falls back to the base adapter's holder creation.
        if (mVariableId != 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false);
        }
        if (binding == null || mVariableId == 0) {
            return super.createBaseViewHolder(parent, layoutResId);
        }
        MBaseViewHolder holder = new MBaseViewHolder(binding);
        // The binding is stored on the holder so onBindViewHolder can set variables on it.
        holder.setBinding(binding);
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Holders created without a binding skip this step and rely only on the base adapter's
        // binding.
        if (holder.binding != null && mVariableId != 0) {
            // The adapter position minus the header count gives the data index; e.g. with two
            // headers, position 5 binds item 3.
            holder.binding.setVariable(mVariableId, getData().get(position - getHeaderLayoutCount()));
            if (mVariableHolderId != 0) {
                holder.binding.setVariable(mVariableHolderId, holder);
            }
            // Flushes the bindings at once, so the row shows the new values before the base
            // adapter's own binding runs.
            holder.binding.executePendingBindings();
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void addData(@NonNull Collection<? extends T> newData) {
        // Each appended batch counts as one page load, so a batch of exactly pageSize items
        // advances page.
        super.addData(newData);
        setLoadMoreFoot(newData.size());
    }

    @Override
    protected K createBaseViewHolder(View view) {
        // Walks up from the concrete adapter class until some generic superclass names a
        // BaseViewHolder subtype as a type argument.
        Class temp = getClass();
        Class z = null;
        while (z == null && null != temp) {
            z = getInstancedGenericKClass(temp);
            temp = temp.getSuperclass();
        }
        MBaseViewHolder k;
        // 泛型擦除会导致z为null
        if (z == null) {
            k = (K) new MBaseViewHolder(view);
        } else {
            k = createGenericKInstance(z, view);
        }
        // 作为默认采取的措施
        if (k == null) {
            k = (K) new MBaseViewHolder(view);
        }
        return (K) k;
    }


    /**
     * get generic parameter K
     */
    private Class getInstancedGenericKClass(Class z) {
        // Only the type arguments declared on z's direct superclass are checked; the first that is
        // a BaseViewHolder class, or a parameterized type whose raw class is one, is returned,
        // otherwise null.
        Type type = z.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type temp : types) {
                if (temp instanceof Class) {
                    if (BaseViewHolder.class.isAssignableFrom((Class<?>) temp)) {
                        return (Class<?>) temp;
                    }
                } else if (temp instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) temp).getRawType();
                    if (rawType instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) rawType)) {
                        return (Class<?>) rawType;
                    }
                }
            }
        }
        return null;
    }

    private K createGenericKInstance(Class z, View view) {
        try {
            Constructor constructor;
            // inner and unstatic class
            if (z.isMemberClass() && !Modifier.isStatic(z.getModifiers())) {
                // A non-static member class's constructor takes its enclosing instance first; the
                // adapter is passed, and its runtime class is used as that parameter type.
                constructor = z.getDeclaredConstructor(getClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            } else {
                constructor = z.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            }
        } catch (NoSuchMethodException e) {
            // Every reflection failure is printed and ends in null, so createBaseViewHolder falls
            // back to a plain MBaseViewHolder.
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
     * 刷新所有
     */
    @Override
    public void setNewData(List<T> data) {
        // Paging is recomputed from the new list size; e.g. when initData calls this on page 1
        // with 20 items and pageSize 20, page becomes 2.
        super.setNewData(data);
        isClear = false;
        setLoadMoreFoot(getData().size());
        if (needScrollToTop && getRecyclerView() != null) {
            getRecyclerView().scrollToPosition(0);
        }
        if (!noEmptyView) {
            // On the first refresh the base adapter has no empty view, so one is created and
            // registered; later refreshes only make it visible.
            if (getEmptyViewCount() == 0) {
                addEmptyView(data);
            } else {
                emptyViewShow(true);
            }
        }
    }

    public void initData(List<T> list) {
        // Only the first ObservableArrayList passed is captured; later lists never replace it.
        if (mObservableArrayList == null && list instanceof ObservableArrayList) {
            mObservableArrayList = (ObservableArrayList) list;
        }
        // page picks the mode: 1 replaces the data, and any other value appends to it.
        if (page == 1) {
            setNewData(list);
        } else {
            addData(list);
        }
    }

    public void clearData() {
        // With no captured list, only the page counter is reset and the current data stays.
        if (mObservableArrayList == null) {
            page = 1;
            return;
        }
        isClear = true;
        page = 1;
        mObservableArrayList.clear();
        // After clearing, the empty view is hidden rather than shown.
        emptyViewShow(false);
    }

    public void noEmptyView() {
        noEmptyView = true;
    }

    public void emptyViewShow(boolean show) {
        // INVISIBLE rather than GONE keeps the empty view's space in the layout.
        if (getEmptyView() != null)
            getEmptyView().setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setEmptyBackGround(Context context, int res) {
        // A resource id of 0 selects the library's base_footer layout; the view is inflated
        // without a parent.
        emptyView = View.inflate(context, res == 0 ? R.layout.base_footer : res, null);
    }

    @Override
    public View getEmptyView() {
        return emptyView;
    }

    private void addEmptyView(List<T> data) {
        // The default empty view needs the RecyclerView's context, so with no preset view and no
        // bound RecyclerView nothing is registered.
        if (emptyView == null && getRecyclerView() != null) {
            //未配置empty样式 显示默认empty状态
            setEmptyBackGround(getRecyclerView().getContext(), 0);
        }
        if (emptyView != null) {
            setEmptyView(emptyView);
        }
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    private void setLoadMoreFoot(int datasSize) {
        // Any size other than pageSize ends loading: with pageSize 20, 20 items move page 3 to 4
        // and complete the load-more, while 7 items call loadMoreEnd with page == 1 as its
        // argument.
        if (datasSize != pageSize) {
            loadMoreEnd(page == 1);
        } else {
            this.page = this.page + 1;
            loadMoreComplete();
        }
    }

    public void scrollToPosition(int position) {
        if (getRecyclerView() != null)
            getRecyclerView().scrollToPosition(position);
    }

    public void smoothScrollToPosition(int position) {
        if (getRecyclerView() != null)
            getRecyclerView().smoothScrollToPosition(position);
    }

    public void setHeaderView(int viewId, int layoutId, Object obj) {
        // Only records the header, which becomes a view in bindToRecyclerView, so entries added
        // after binding need addHeaderView called directly.
        headerInfo.add(new HeaderFooterInfo(0, viewId, layoutId, obj, LinearLayout.VERTICAL));
    }

    @SuppressLint("CheckResult")
    public void setHeaderView(int index, int viewId, int layoutId, Object obj, int direction) {
        headerInfo.add(new HeaderFooterInfo(index, viewId, layoutId, obj, direction));
    }

    public void setHeaderView(int index, int viewId, int layoutId, Object obj) {
        headerInfo.add(new HeaderFooterInfo(index, viewId, layoutId, obj, LinearLayout.VERTICAL));
    }


    public void setFooterView(int viewId, int layoutId, Object obj) {
        // Recorded the same way as headers, with index 0 and vertical orientation as defaults.
        footerInfo.add(new HeaderFooterInfo(0, viewId, layoutId, obj, LinearLayout.VERTICAL));
    }

    @SuppressLint("CheckResult")
    public void setFooterView(int index, int viewId, int layoutId, Object obj, int direction) {
        footerInfo.add(new HeaderFooterInfo(index, viewId, layoutId, obj, direction));
    }

    public void setFooterView(int index, int viewId, int layoutId, Object obj) {
        footerInfo.add(new HeaderFooterInfo(index, viewId, layoutId, obj, LinearLayout.VERTICAL));
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Views are inflated only after the base adapter is attached, because inflation uses
        // getRecyclerView(); footers are added before headers.
        super.bindToRecyclerView(recyclerView);
        for (HeaderFooterInfo headerFooterInfo : footerInfo) addFooterView(headerFooterInfo);
        for (HeaderFooterInfo headerFooterInfo : headerInfo) addHeaderView(headerFooterInfo);
    }

    public void addHeaderView(HeaderFooterInfo headerFooterInfo) {
        if (getRecyclerView() != null) {
            // Inflated against the RecyclerView for its layout parameters but not attached; the
            // base adapter places the root using the stored index and orientation.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getRecyclerView().getContext()), headerFooterInfo.layoutId, getRecyclerView(), false);
            binding.setVariable(headerFooterInfo.variableId, headerFooterInfo.variableValue);
            setHeaderView(binding.getRoot(), headerFooterInfo.index, headerFooterInfo.orientation);
            //addHeaderView之后滚动到头部
            getRecyclerView().smoothScrollToPosition(0);
        }
    }

    private void addFooterView(HeaderFooterInfo headerFooterInfo) {
        if (getRecyclerView() != null) {
            // Same binding steps as for headers, but without scrolling afterwards.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getRecyclerView().getContext()), headerFooterInfo.layoutId, getRecyclerView(), false);
            binding.setVariable(headerFooterInfo.variableId, headerFooterInfo.variableValue);
            setFooterView(binding.getRoot(), headerFooterInfo.index, headerFooterInfo.orientation);
        }
    }

}
