/*
 * Hosts the course list under a row of channel tabs. initView places the single HomeListFragment
 * into the frame, builds a fixed channel list with one tab per channel, and reloads the list with
 * the selected channel's keyword and sort on each tab selection. Every load is posted to run 200
 * ms later, both for tab selections and for the first channel at start-up.
 */
package com.evmera.industrial.cz.lesson;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.bean.ChannelModel;
import com.evmera.industrial.cz.databinding.FragmentLessonBinding;
import com.evmera.industrial.cz.view.TabLayoutLarge;

import java.util.ArrayList;

public final class LessonFragment extends AppBaseFragment<FragmentLessonBinding, LessonViewModel> {
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        private Factory() {
        }

        public final LessonFragment newInstance() {
            return new LessonFragment();
        }
    }

    /**
     * Created with the parent and kept for its lifetime, so tab switches reload this one instance
     * instead of replacing it.
     */
    private final HomeListFragment homeListFragment = HomeListFragment.FACTORY.newInstance();

    public final HomeListFragment getHomeListFragment() {
        return homeListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Puts the list fragment into the frame; commit runs asynchronously, so the list view may
        // not exist yet when the tabs are built below.
        getChildFragmentManager().
                beginTransaction()
                .replace(R.id.frame, homeListFragment)
                .commit();

        // The tab order follows this list, and the selection listener looks channels up by tab
        // position, so the two must stay in step.
        ArrayList<ChannelModel> list = new ArrayList<>();
        list.add(new ChannelModel(R.drawable.icon_remen, "热门课程", "热门", null, "ReadCnt"));
        list.add(new ChannelModel(R.drawable.icon_zuixin, "最新课程", "最新", null, null));
        list.add(new ChannelModel(R.drawable.icon_excel, "Excel", "Excel", "Excel", null));
        list.add(new ChannelModel(R.drawable.icon_word, "Word", "Word", "Word", null));
        list.add(new ChannelModel(R.drawable.icon_ppt, "PPT", "PPT", "PPT", null));
        list.add(new ChannelModel(R.drawable.icon_ps, "PS", "PS", "PS", null));
        list.add(new ChannelModel(R.drawable.icon_cad, "CAD", "CAD", "CAD", null));
        list.add(new ChannelModel(R.drawable.icon_huiben, "绘本阅读", "绘本阅读", "绘本阅读", null));
        list.add(new ChannelModel(R.drawable.icon_meishi, "美食", "美食", "美食", null));
        list.add(new ChannelModel(R.drawable.icon_qita, "Visio", "Visio", "Visio", null));
        // The tab text is the channel's alias, while its keyword and sort are read only when the
        // tab is selected.
        for (ChannelModel channel : list) {
            TabLayoutLarge tlLabel = getView().findViewById(R.id.tl_label);
            tlLabel.addTab(tlLabel.newTab().setText(channel.getAlias()));
        }
        ((TabLayoutLarge) getView().findViewById(R.id.tl_label)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabReselected(TabLayout.Tab tab) {
            }

            // Restyles the tab as it loses selection, and onTabSelected restyles the newly
            // selected one.
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TabLayoutLarge) getView().findViewById(R.id.tl_label)).setTextStatus(tab);
            }

            public void onTabSelected(TabLayout.Tab tab) {
                ((TabLayoutLarge) getView().findViewById(R.id.tl_label)).setTextStatus(tab);
                // Resets the course page at once, before the delayed refresh runs.
                homeListFragment.resetPage();
                // The tab position selects the channel whose keyword and sort replace the list's
                // query, with no refresh layout, so no spinner is forced on.
                getView().findViewById(R.id.tl_label).postDelayed(() -> {

                    ChannelModel channelModel = list.get(tab.getPosition());
                    homeListFragment.refreshData(null, channelModel.getKeyword(), channelModel.getSort());

                }, 200);
            }
        });
        // The listener is attached after the tabs are added, so the first channel's load is
        // started here explicitly.
        getView().findViewById(R.id.tl_label).postDelayed(() -> {
            ChannelModel firstChannel = list.get(0);
            homeListFragment.refreshData(null, firstChannel.getKeyword(), firstChannel.getSort());
        }, 200);

    }
}
