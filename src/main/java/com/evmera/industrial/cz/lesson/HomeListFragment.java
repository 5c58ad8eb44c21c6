/*
 * Builds the course home list, a two-column grid whose rows come from two paged requests: one for
 * courses and one for today's recommendations. refreshData resets the state, seeds the category
 * and loading rows and starts both requests. loadCourses swaps each course page in above a "more"
 * row, while the adapter's load-more appends recommendation pages at the end. keyword and sort are
 * stored so that pull-to-refresh and the "more" row repeat the current query, and LessonFragment
 * drives the list through refreshData and resetPage.
 */
package com.evmera.industrial.cz.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.DataResultNew;
import com.basic.library.bean.ListResult;
import com.basic.library.net.http.RequestClient;
import com.basic.library.view.MySwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.bean.Course;
import com.evmera.industrial.cz.databinding.FragmentHomeListBinding;
import com.evmera.industrial.cz.lesson.classdetail.ClassDetailActivity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list mixes the category row (type 3, first), course items (1), a "more" row (2), a loading
 * row (4) and recommendations (5). Courses stay above the "more" row, and recommendations come after it.
 */
public final class HomeListFragment extends AppBaseFragment<FragmentHomeListBinding, BaseViewModel> implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final Factory FACTORY = new Factory();
    private final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

    /**
     * Holds every row type in one list, told apart by Course.getItemType().
     */
    private final MultipleItemQuickAdapter adapter = new MultipleItemQuickAdapter(new ArrayList<>());
    /**
     * Next recommendation page to request; refreshData sets it back to 1 and a full reply advances
     * it.
     */
    private int recommendPage = 1;
    private int recommendSize = 12;
    private int coursePage = 1;
    /**
     * Also serves as getPageSize(), the threshold both replies are measured against.
     */
    private int courseSize = 6;
    private TextView emptyTextView;

    /**
     * Last query passed to refreshData or loadCourses, reused by onRefresh and by taps on the
     * "more" row.
     */
    private String keyword;

    private String sort;

    private void initRecyclerView() {
        ((MySwipeRefreshLayout) getView().findViewById(R.id.srl_receivable)).setOnRefreshListener(this);
        ((RecyclerView) getView().findViewById(R.id.rlv_class)).setLayoutManager(layoutManager);
        adapter.setOnLoadMoreListener(this,
                (RecyclerView) getView().findViewById(R.id.rlv_class));
        // Span lookup over the grid's two columns: a course row (type 1) takes one column so
        // courses sit two per row, and every other type spans the full width.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            Course item = adapter.getData().get(position);
            return item.getItemType() == 1 ? 1 : 2;
        });
        ((RecyclerView) getView().findViewById(R.id.rlv_class)).setAdapter(adapter);
        // The list never empties (refreshData adds its rows first), so an error reply shows in a footer.
        emptyTextView = new TextView(getContext());
        adapter.addFooterView(emptyTextView);
    }

    private void setListener() {
        // Registered once in initView; the position indexes the adapter's data list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Course item = (Course) adapter.getData().get(position);
            if (item != null) {
                // Types 1 and 5 open the detail screen by id. Type 2 fetches the next course page
                // with no refresh layout and the stored keyword and sort.
                switch (item.getItemType()) {
                    case 1:
                    case 5:
                        startActivity(new Intent(view.getContext(), ClassDetailActivity.class).putExtra("id", item.getId()));
                        break;
                    case 2:
                        loadCourses(null, keyword, sort);
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    /**
     * Turns the swipe spinner on when a request tagged by RequestClient begins; onFinish turns it
     * off.
     */
    @Override
    public void onStart(String tag) {
        ((MySwipeRefreshLayout) getView().findViewById(R.id.srl_receivable)).setRefreshing(true);
    }

    @Override
    public void onFinish(String tag) {
        ((MySwipeRefreshLayout) getView().findViewById(R.id.srl_receivable)).setRefreshing(false);
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initRecyclerView();
        setListener();
    }

    @Override
    public void onRefresh() {
        // Passes the refresh layout so its spinner shows, and reuses the stored keyword and sort
        // so the current channel is reloaded.
        refreshData(((SwipeRefreshLayout) getView().findViewById(R.id.srl_receivable)), keyword, sort);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more only pages recommendations; course pages come from taps on the "more" row.
        loadRecommendations(null);
    }

    private void loadRecommendations(SwipeRefreshLayout srl_receivable) {

        // The page and size are path segments, e.g. .../1/12 for the first page of twelve.
        RequestClient.getInstance().get(this, "http://api.courses.example/api/course/getTodayRecommendationList/token/" + recommendPage + "/" + recommendSize, null, new RequestClient.ResponseCallback<DataResultNew<Course>>() {
            @Override
            public void onSuccess(DataResultNew<Course> response) {
                if (response.isSuccess()) {
                    ListResult<Course> datas = response.getDatas();
                    if (datas != null) {
                        ArrayList<Course> list = datas.getList();
                        if (list != null) {
                            for (Course course : list) {
                                // Marking them type 5 gives them a full-width span and makes a tap
                                // open the detail screen.
                                course.setType(5);
                            }
                            // Appended at the end, so they land after the "more" row and any
                            // earlier recommendation pages.
                            adapter.addData(list);
                        }
                    }
                    ListResult<Course> currentDatas = response.getDatas();
                    Collection<Course> collection = currentDatas == null ? null : currentDatas.getList();
                    // A missing or empty list ends load-more, so the adapter stops asking for
                    // recommendations.
                    if (collection == null || collection.isEmpty()) {
                        adapter.loadMoreEnd(false);
                    } else {
                        ArrayList<Course> list = response.getDatas().getList();
                        // A reply of at least getPageSize() items advances recommendPage and lets
                        // the adapter ask again; a shorter reply ends load-more.
                        if (list.size() >= getPageSize()) {
                            recommendPage++;
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                    }
                } else {
                    // A failed reply leaves the list as it is and shows the server's message in
                    // the footer text.
                    emptyTextView.setText(response.getMessage());
                }
                // Runs after every successful callback, turning load-more back on after
                // refreshData switched it off.
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable e) {
                emptyTextView.setText(e.getMessage());
            }
        });
    }

    /**
     * Drops the replies still due for the previous load, clears the list, shows the category row and one loading row,
     * resets both page counters and starts both requests. Load-more stays off until the recommendation response arrives.
     */
    public final void refreshData(SwipeRefreshLayout srl_receivable, String keyword, String sort) {
        disposables.clear();
        this.keyword = keyword;
        this.sort = sort;
        // The category row goes in at index 0 here, and loadCourses depends on that when it
        // inserts at index 1.
        adapter.setNewData(new ArrayList<>());
        Course categoryItem = new Course();
        categoryItem.setType(3);
        adapter.addData(categoryItem);
        Course loadingItem = new Course();
        loadingItem.setType(4);
        adapter.addData(loadingItem);
        adapter.setEnableLoadMore(false);
        if (srl_receivable != null) {
            srl_receivable.setRefreshing(true);
        }
        // Both counters restart, so a new channel or query begins at the first page of each list.
        coursePage = 1;
        recommendPage = 1;
        loadCourses(srl_receivable, keyword, sort);
        loadRecommendations(srl_receivable);
    }

    /**
     * Removes the previous course and "more" rows first, so each course page replaces the last one
     * instead of adding to it. The category row, recommendations and the loading row stay.
     */
    public final void loadCourses(SwipeRefreshLayout srl_receivable, String keyword, String sort) {
        // Stored so that a later tap on the "more" row or a pull-to-refresh repeats this query.
        this.keyword = keyword;
        this.sort = sort;
        ArrayList<Course> list = new ArrayList<>();
        for (Course course : adapter.getData()) {
            // Collects the rows first, because removing them while iterating over the adapter's
            // data would break the loop.
            if (course.getItemType() == 1 || course.getItemType() == 2) {
                list.add(course);
            }
        }

        // By identity: the category, loading and "more" rows are equal Courses that differ only in type.
        for (Course item : list) {
            adapter.getData().removeIf(course -> course == item);
        }
        // Refreshes the view right away, so the old courses disappear before the new page arrives.
        adapter.notifyDataSetChanged();

        // A null keyword or sort is sent as an empty query value, e.g. title=&sort=ReadCnt.
        RequestClient.getInstance().get(this, "http://api.courses.example/api/course/getCourseList/token/" + coursePage + "/" + courseSize + "/0?title=" + (keyword == null ? "" : keyword) + "&sort=" + (sort == null ? "" : sort), null,
                new RequestClient.ResponseCallback<DataResultNew<Course>>() {
                    @Override
                    public void onSuccess(DataResultNew<Course> response) {
                        if (response.isSuccess()) {
                            ListResult<Course> litem = response.getDatas();
                            if (litem != null) {
                                ArrayList<Course> data = litem.getList();
                                if (data != null) {
                                    // With courseSize 6, a reply of 4 items resets coursePage to
                                    // 1, so the next "more" tap starts over from the first page. A
                                    // reply of 6 moves it on to page 2.
                                    if (data.size() < getPageSize()) {
                                        resetPage();
                                    } else {
                                        setPage(getPage() + 1);
                                    }

                                    // A fresh "more" row is added on each reply, after the
                                    // previous one was removed before the request.
                                    Course moreItem = new Course();
                                    moreItem.setType(2);
                                    // Inserting "more" at 1 and then the courses at 1 leaves the
                                    // category row first, then the courses and the "more" row.
                                    adapter.getData().add(1, moreItem);
                                    adapter.getData().addAll(1, data);
                                    adapter.notifyDataSetChanged();

                                }
                            }
                        }
                    }
                });
    }

    /**
     * Course page accessors, used by the course reply callback and by LessonFragment before a tab
     * switch.
     */
    public final void setPage(int i) {
        coursePage = i;
    }

    public final int getPage() {
        return coursePage;
    }

    public final void resetPage() {
        coursePage = 1;
    }

    public final int getPageSize() {
        return courseSize;
    }

    /**
     * The private constructor leaves FACTORY as the only instance, and newInstance creates the
     * fragment with no arguments.
     */
    public static final class Factory {
        private Factory() {
        }

        public final HomeListFragment newInstance() {
            return new HomeListFragment();
        }
    }
}
