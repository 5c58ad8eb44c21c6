/*
 * Lists a course's catalogs, with each row expandable to show its sections, and starts study of a
 * catalog through a doStudy request. The factory puts the catalog list and the last studied id
 * into arguments; initView reads them into catalogs and currentCatalogId, and initRecyclerView
 * hands catalogs to the group adapter. Study can be started by a row tap or by the activity
 * through startCurrentStudy, and either way the activity's overlay is hidden. A successful
 * response sets started, redraws the rows so the playing marker shows, and posts the returned
 * catalog with its autoPlay value on a LiveDataBus channel.
 */
package com.evmera.industrial.cz.lesson.classdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.DataResultNew;
import com.basic.library.binding.viewadapter.recyclerview.RecycleViewDivider;
import com.basic.library.net.http.RequestClient;
import com.basic.library.utils.LiveDataBus;
import com.basic.library.utils.SpreadAnimationKt;
import com.basic.library.utils.WindowUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.bean.Catalog;
import com.evmera.industrial.cz.bean.SectionInfo;
import com.evmera.industrial.cz.databinding.FragmentClassMenuBinding;

import java.util.ArrayList;
import java.util.HashMap;

public final class ClassMenuFragment extends AppBaseFragment<FragmentClassMenuBinding,BaseViewModel> {
    private ArrayList<Catalog> catalogs;
    /**
     * The height of one section row; -1 means not yet measured. Once set, the value is reused for
     * every group, times that group's section count.
     */
    private int scrollOffset = -1;
    /**
     * The catalog shown as current. It starts as the last studied id from arguments and then
     * becomes each tapped catalog id. Rows with this id get a red title, plus the playing icon
     * once started is true.
     */
    private int currentCatalogId = -1;
    /**
     * False until a doStudy response with data arrives. Until then, even tapping the current
     * catalog sends a request.
     */
    private boolean started;
    /**
     * Built in the constructor with an empty list; rows appear only when initRecyclerView calls
     * setNewData.
     */
    private final BaseQuickAdapter<Catalog, BaseViewHolder> groupAdapter;

    public ClassMenuFragment() {
        super();
        groupAdapter = new BaseQuickAdapter<Catalog, BaseViewHolder>(R.layout.item_menu_catalog,new ArrayList<Catalog>()) {
            // The expanded height is the first measured section row height times subCount, e.g. 48
            // px × 5 sections = 240. If no row is laid out yet, the offset stays -1 and is
            // measured again on the next click; meanwhile -1 (match_parent) opens the list whole.
            private final void onExpandClick(ClassMenuFragment fragment, View itemView, int subCount, View view) {
                if (fragment.scrollOffset < 0) {
                    View childAt = ((RecyclerView) itemView.findViewById(R.id.rcv_team_devices)).getChildAt(0);
                    fragment.scrollOffset = childAt == null ? -1 : childAt.getHeight();
                }
                if (subCount > 0) {
                    RecyclerView recyclerView = itemView.findViewById(R.id.rcv_team_devices);
                    SpreadAnimationKt.setSpreadAnimation(recyclerView, fragment.scrollOffset < 0 ? -1 : fragment.scrollOffset * subCount, (ImageView) itemView.findViewById(R.id.iv_team_arrow), 180.0f, null, "", "");
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, Catalog catalog) {
                View itemView = helper.itemView;
                ClassMenuFragment classMenuFragment = ClassMenuFragment.this;
                TextView tvTitleTeam = (TextView) itemView.findViewById(R.id.tv_title_team);
                ImageView ivTeamArrow = (ImageView) itemView.findViewById(R.id.iv_team_arrow);
                tvTitleTeam.setText(catalog == null ? null : catalog.getTitle());
                // The arrow is also the expand control, so it is hidden when a catalog's section
                // list is null or empty.
                ivTeamArrow.setVisibility((catalog == null ? null : catalog.getSectionList()) == null || (catalog == null?null : catalog.getSectionList()).isEmpty() ? View.GONE : View.VISIBLE);
                boolean isCurrent = catalog != null && catalog.getId() == currentCatalogId;
                ((ImageView) itemView.findViewById(R.id.iv_playing)).setVisibility(isCurrent && started ? View.VISIBLE : View.INVISIBLE);
                tvTitleTeam.setTextColor(ContextCompat.getColor(itemView.getContext(), isCurrent ?  R.color.red_l: R.color.black));
                // A new section adapter is set on every bind, because a reused row view may still
                // hold another catalog's sections.
                if (catalog != null && catalog.getSectionList() != null) {
                    RecyclerView rcvTeamDevices = (RecyclerView) itemView.findViewById(R.id.rcv_team_devices);
                    rcvTeamDevices.setLayoutManager(new LinearLayoutManager(mContext));
                    rcvTeamDevices.setAdapter(new BaseQuickAdapter<SectionInfo, BaseViewHolder>(R.layout.item_menu_section, catalog.getSectionList()) {
                        @Override
                        protected void convert(BaseViewHolder helper, SectionInfo sectionInfo) {
                            helper.setText(R.id.tv_title_team,sectionInfo == null ? null : sectionInfo.getName());
                        }
                    });
                    // subCount is fixed at bind time and captured by the click listener; for a
                    // catalog with 5 sections, onExpandClick receives 5.
                    int subCount=catalog.getSectionList()==null?0:catalog.getSectionList().size();
                    ivTeamArrow.setOnClickListener((v)->{ onExpandClick(classMenuFragment,itemView,subCount,v); });
                }
            }
        };
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * lastId becomes currentCatalogId in initView; the list travels through the Bundle as
         * Parcelables.
         */
        public final ClassMenuFragment newInstance(ArrayList<Catalog> list, int lastId) {

            ClassMenuFragment fragment = new ClassMenuFragment();

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list", list);
            bundle.putInt("lastId", lastId);
            fragment.setArguments(bundle);

            return fragment;
        }
    }

    public static final Factory factory = new Factory();

    // Starts the catalog marked current, the one the activity's overlay and continueStudy open
    public final void startCurrentStudy(int autoPlay) {
        startStudy(currentCatalogId, autoPlay);
    }

    /**
     * Hides the activity's overlay first, whether or not the request later succeeds. The request
     * carries the catalog id and a fixed time of 00:00:00. A response with null data changes
     * nothing: started keeps its value and nothing is posted.
     */
    public final void startStudy(int catalogId, int autoPlay) {
        View view=activity==null?null:activity.findViewById(R.id.view_zhezhao);
        if(view!=null){
            view.setVisibility(View.GONE);
        }
        HashMap<String, String> map=new HashMap<>();
        map.put("token","token");
        map.put("catalogId",String.valueOf(catalogId));
        map.put("time","00:00:00");
        RequestClient.getInstance().post(this, "http://api.coursehub.example/api/course/doStudy", map,new RequestClient.ResponseCallback<DataResultNew<Catalog>>() {
            @Override
            public void onSuccess(DataResultNew<Catalog> response) {
                Catalog catalog = response.getData();
                if (catalog != null) {
                    started = true;
                    // Redraws every row so the playing icon and red title follow currentCatalogId.
                    groupAdapter.notifyDataSetChanged();
                    // autoPlay is set before posting so observers receive the catalog with the
                    // value passed in: 1 from a row tap or the overlay, 2 from continueStudy.
                    catalog.setAutoPlay(autoPlay);
                    LiveDataBus.Companion.getInstance().getChannel("获取到章视频url").postValue(catalog);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_menu;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments, catalogs stays null and currentCatalogId keeps -1.
        Bundle arguments = getArguments();
        if(arguments!=null){
            catalogs= arguments.getParcelableArrayList("list");
            currentCatalogId=arguments.getInt("lastId");
        }
    }
    /**
     * Adds a divider inset 40 dp from the left, installs the shared group adapter, then feeds it
     * the catalogs read from arguments.
     */
    private final void initRecyclerView() {
        View rootView = getView();
        RecyclerView rcvMenu = (RecyclerView) (rootView == null ? null : rootView.findViewById(R.id.rcv_menu));
        rcvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, true);
        recycleViewDivider.setLeftOffset(WindowUtils.dp2px(getContext(), 40f));
        rcvMenu.addItemDecoration(recycleViewDivider);
        rcvMenu.setAdapter(groupAdapter);
        groupAdapter.setNewData(catalogs);
        // A tap starts study unless that catalog is already current and started. With started true
        // and current 7, tapping 7 does nothing, while tapping 9 sets current to 9 and sends a
        // request with autoPlay 1.
        groupAdapter.setOnItemClickListener((adapter, itemView, position)->{
            int catalogId=groupAdapter.getData().get(position).getId();
            if(!started||(catalogId!=currentCatalogId)){
                // Set before the request, so startCurrentStudy and later binds use the new id even
                // if the request fails.
                currentCatalogId=catalogId;
                startStudy(catalogId,1);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }
}
