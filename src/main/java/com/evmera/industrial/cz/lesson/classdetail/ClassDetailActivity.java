/*
 * Shows a course detail screen. It requests the course by the id in its intent, then fills the
 * header, installs a video fragment in the layout container, and builds two tabs: a catalog menu
 * and an introduction. The menu fragment created in setupTabs is the one that the overlay and
 * continueStudy start, so study can begin only after the detail response has arrived. Once the
 * player exists, back presses go to it. Leaving the screen posts a signal on a LiveDataBus
 * channel.
 */
package com.evmera.industrial.cz.lesson.classdetail;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.adapter.MyPagerAdapter;
import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.DataResultNew;
import com.basic.library.net.http.RequestClient;
import com.basic.library.utils.LiveDataBus;
import com.basic.library.utils.WindowUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.bean.CourseDetail;
import com.evmera.industrial.cz.databinding.ActivityClassDetailBinding;

import java.util.ArrayList;
import java.util.List;

public final class ClassDetailActivity extends AppBaseActivity<ActivityClassDetailBinding, BaseViewModel> {
    /**
     * Collection flag taken from the detail response; 0 selects icon_sc_0 and any other value
     * selects icon_sc_1.
     */
    private int collectState;
    /**
     * Read from an intent extra in initData. When true, setupTabs starts the current catalog at
     * once with autoPlay 2 instead of waiting for a tap on the overlay.
     */
    private boolean continueStudy;
    /**
     * Stays null until bindVideo runs; onBackPressed uses this to choose between the default back
     * handling and the player's.
     */
    private VideoFragment videoFragment;
    private List<Fragment> fragments=new ArrayList<>();

    public ClassDetailActivity() {
        // Lets the system choose the screen orientation rather than fixing it to one.
        setOrientationMode(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * The menu is page 0 and the introduction page 1, and the two tab titles passed to
     * MyPagerAdapter follow the same order. Adding a page needs a title in the matching slot.
     */
    private final void setupTabs(CourseDetail bean) {
        ClassMenuFragment menuFragment = ClassMenuFragment.factory.newInstance(bean.getCatalogList(), bean.getLastStudy());
        fragments.add(menuFragment);
        fragments.add(ClassIntroductionFragment.factory.newInstance(bean.getSynopsis()));

        ViewPager viewpagerClass = findViewById(R.id.viewpager_class);
        viewpagerClass.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"目录", "详情"}));
        viewpagerClass.setCurrentItem(0);
        ((TabLayout) findViewById(R.id.tabLayout_class)).setupWithViewPager(viewpagerClass);

        View viewZhezhao = findViewById(R.id.view_zhezhao);
        // Tapping the overlay starts the menu's current catalog with autoPlay 1, then hides the
        // overlay.
        viewZhezhao.setOnClickListener(v -> {
            menuFragment.startCurrentStudy(1);
            viewZhezhao.setVisibility(View.GONE);
        });
        // With continueStudy the overlay is hidden without a tap, and autoPlay is 2 rather than
        // the 1 a tap uses.
        if (continueStudy) {
            menuFragment.startCurrentStudy(2);
            viewZhezhao.setVisibility(View.GONE);
        }
    }

    /**
     * The id is appended to the detail path. A response with null data leaves the screen unfilled.
     * Binding runs as header, then video, then tabs, so videoFragment already exists before the
     * menu can start a catalog.
     */
    private final void loadDetail(int id) {
        RequestClient.getInstance().get(this, "http://api.coursehub.example/api/course/getCourseDetails/" + id, null, new RequestClient.ResponseCallback<DataResultNew<CourseDetail>>() {
            @Override
            public void onSuccess(DataResultNew<CourseDetail> response) {
                CourseDetail bean = response.getData();
                if (bean == null) {
                    return;
                }
                bindHeader(bean);
                bindVideo(bean);
                setupTabs(bean);
            }
        });
    }
    private final void bindHeader(CourseDetail bean){
        collectState=bean.isCollected();
        updateCollectIcon();
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_lable)).setText(bean.getFlag());
    }
    /**
     * Reads collectState, so call it after that field changes.
     */
    private final void updateCollectIcon() {
        ((ImageView) findViewById(R.id.tv_coll)).setImageResource(collectState == 0 ? R.drawable.icon_sc_0 : R.drawable.icon_sc_1);
    }
    /**
     * The fragment gets the cover image and an empty second argument. replace() swaps out whatever
     * the layout container held.
     */
    private final void bindVideo(CourseDetail bean){
        videoFragment = VideoFragment.Companion.newInstance(bean.getCoverImg(), "");
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, videoFragment).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        ((CollapsingToolbarLayout) findViewById(R.id.collapsingToolbarLayout)).setPadding(0, WindowUtils.getStatusBarHeight(this), 0, 0);
        // 传递id，并且请求详情数据
        loadDetail(getIntent().getIntExtra("id", 0));
        // Stored after the request is issued; it is read only in setupTabs, which runs from the
        // response callback.
        continueStudy = getIntent().getBooleanExtra("continueStudy", false);
    }

    @Override
    public void onBackPressed() {
        // Before the detail arrives there is no player, so back behaves normally; after that the
        // player decides what back does.
        if (videoFragment == null) {
            super.onBackPressed();
            return;
        }
        videoFragment.handleBack();
    }

    @Override
    protected void onDestroy() {
        // Posts 0 on that channel before teardown, so any observer of it learns that this screen
        // is closing.
        LiveDataBus.Companion.getInstance().getChannel("我的学习刷新").postValue(0);
        super.onDestroy();
    }
}
