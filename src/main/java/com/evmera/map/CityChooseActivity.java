/*
 * Lets the user pick a city from a list built from the bundled amapCities.txt asset, with a side
 * index of initial letters that both follows and drives the list position. initData must run
 * setView, initCity and initListener in that order: the adapters are created, then filled, then
 * wired to touch and click handlers. The two adapters share cities, cityBeans and groupPositions:
 * cities is the flat list, cityBeans holds the letter groups, and groupPositions holds the index
 * in cities where each group starts. Picking a city stores it in the user's location info and
 * fills missing coordinates by geocoding. It then posts the name on the "city" LiveDataBus channel
 * and closes the screen.
 */
package com.evmera.map;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.basic.library.base.BaseActivity;
import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.LocationInfo;
import com.basic.library.utils.AssetUtils;
import com.basic.library.utils.LiveDataBus;
import com.basic.library.utils.NetworkUtils;
import com.basic.library.utils.UserManager;
import com.basic.library.utils.toast.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmera.adapter.AdapterCity;
import com.evmera.adapter.CityIndexAdapter;
import com.evmera.adapter.ItemDecoration;
import com.evmera.bean.City;
import com.evmera.bean.CityBean;
import com.evmera.map.databinding.ActivityCityChooseBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;

public class CityChooseActivity extends BaseActivity<ActivityCityChooseBinding, BaseViewModel> {
    private CityIndexAdapter indexAdapter;
    /**
     * Flat city list. initCity replaces it with the list from loadCities, so the adapters built
     * earlier get the new list through setCities.
     */
    private ArrayList<City> cities = new ArrayList<>();
    private ArrayList<CityBean> cityBeans = new ArrayList<>();
    /**
     * Start index in cities of each group in cityBeans, kept in the same order as cityBeans.
     */
    private ArrayList<Integer> groupPositions = new ArrayList<>();
    private ListView listView;
    private RecyclerView recyclerView;
    private AdapterCity cityAdapter;
    private TextView tvSideBarHint;
    /**
     * Last section tag that moved the index selection; onSectionChanged compares against it to
     * skip repeated updates.
     */
    private String lastGroupName = "";

    Comparator<City> pinyinComparator1 = (city, t1) -> {
        String a1 = city.getPinyi().substring(0, 1);
        String a2 = t1.getPinyi().substring(0, 1);
        int flag = city.getPinyi().substring(0, 1).compareTo(t1.getPinyi().substring(0, 1));
        if (flag == 0) {
            return a1.compareTo(a2);
        } else {
            return flag;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_choose;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }

    @Override
    protected void initData() {
        // The order matters because initCity calls setCities on both adapters and initListener
        // attaches listeners to listView and cityAdapter. Both steps need the objects that setView
        // creates.
        setView();
        initCity();
        initListener();
    }

    private void initListener() {
        listView.setOnTouchListener((view, motionEvent) -> {
            // ACTION_DOWN highlights the index and shows the hint. ACTION_MOVE only falls through
            // to the positioning below. Every other action, such as up or cancel, clears the
            // highlight, hides the hint and returns without scrolling.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_DOWN: {
                    listView.setBackgroundResource(R.color.black_alpha_light);
                    tvSideBarHint.setVisibility(View.VISIBLE);
                }
                break;
                default: {
                    listView.setBackgroundResource(android.R.color.transparent);
                    tvSideBarHint.setVisibility(View.GONE);
                    return true;
                }
            }
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // pointToPosition gives the index row under the finger, or a negative value between
            // rows or outside them, in which case nothing changes. The row number is also the
            // group index used for cityBeans and scrollToCity.
            int groupPosition = listView.pointToPosition(x, y);
            if (groupPosition >= 0) {
                indexAdapter.setSelectedPosition(groupPosition);
                tvSideBarHint.setText(cityBeans.get(groupPosition).getInitial());
                if (cityBeans != null && groupPosition < cityBeans.size()) {
                    cityAdapter.scrollToCity(groupPosition);
                }
            }

            return true;
        });

        cityAdapter.setOnItemClickListener((view, i) -> {
            LocationInfo locationInfo = UserManager.getInstance().getLocationInfo();
            locationInfo.setCityChoose(cities.get(i).getName());
            // A latitude of 0 is treated as having no coordinates. In that case the choice is
            // saved only if geocoding the city name returns at least one address. Otherwise the
            // existing location info is saved with the new city right away.
            if (locationInfo.getLat() == 0) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    try {
                        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
                        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                                    if (result != null && result.getGeocodeAddressList() != null
                                            && result.getGeocodeAddressList().size() > 0) {
                                        GeocodeAddress geocodeAddress = result.getGeocodeAddressList().get(0);
                                        locationInfo.setLat(geocodeAddress.getLatLonPoint().getLatitude());
                                        locationInfo.setLng(geocodeAddress.getLatLonPoint().getLongitude());
                                        UserManager.getInstance().saveLocationInfo(locationInfo);
                                    }
                                } else {
                                    ToastUtils.showAppToast("获取城市坐标失败");
                                }
                            }
                        });
                        // 按城市名查询坐标
                        GeocodeQuery query = new GeocodeQuery(locationInfo.getCityChoose(), locationInfo.getCityChoose());
                        // The query uses the chosen city name both as the address and as the city
                        // to search in. The request runs asynchronously, so the finish call below
                        // happens first, and the callback later writes into the same locationInfo
                        // object.
                        geocoderSearch.getFromLocationNameAsyn(query);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showAppToast("无网络,您的坐标显示可能会不准确");
                }
            } else {
                UserManager.getInstance().saveLocationInfo(locationInfo);
            }

            // Listeners on the "city" channel receive the plain city name, whatever happened to
            // the coordinates.
            LiveDataBus.Companion.getInstance().getChannel("city").postValue(cities.get(i).getName());
            finish();
        });
    }

    private void setView() {
        setBackCommand(null);
        setTitleText("城市选择");
        listView = findViewById(R.id.listview_index);
        recyclerView = findViewById(R.id.rcv_city);
        tvSideBarHint = findViewById(R.id.tvSideBarHint);
        indexAdapter = new CityIndexAdapter(this, cityBeans);
        listView.setAdapter(indexAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new AdapterCity(this, cities, groupPositions, recyclerView);
        // The callbacks read the cities field at call time, so they see the list that initCity
        // loads later.
        ItemDecoration itemDecoration = new ItemDecoration(this, cities, new ItemDecoration.SectionCallback() {
            @Override
            public void onSectionChanged(String tag) {
                // Selects the first index group whose initial starts the new tag. lastGroupName is
                // updated inside the loop, so once a group matches, the later groups are skipped.
                // For example, tag "B" arriving after "A" selects the B group and stores "B"; a
                // second "B" tag changes nothing.
                for (int i = 0; i < cityBeans.size(); i++) {
                    if (!lastGroupName.equals(tag)) {//悬浮和列表两个不处理
                        if (tag.startsWith(cityBeans.get(i).getInitial())) {
                            lastGroupName = tag;
                            indexAdapter.setSelectedPosition(i);
                        }
                    }
                }
            }

            @Override
            public String getSectionLabel(int position) {
                // A pinyin that starts with a letter gives a one-letter header such as "A". Any
                // other pinyin is shown whole, and a missing pinyin gives an empty label.
                if (cities.get(position).getPinyi() != null) {
                    if (isLetterInitial(cities.get(position).getPinyi())) {
                        return cities.get(position).getPinyi().substring(0, 1);
                    } else {
                        return cities.get(position).getPinyi();
                    }
                } else {
                    return "";
                }
            }

            @Override
            public String getSectionTag(int position) {
                // The tag is the first character of the pinyin, so every city of a group shares
                // it; "-1" marks a city without pinyin.
                if (cities.get(position).getPinyi() != null) {
                    return cities.get(position).getPinyi().substring(0, 1);
                } else {
                    return "-1";
                }
            }
        });
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(cityAdapter);
    }

    /**
     * 第一个字是否为字母
     */
    public static boolean isLetterInitial(String str) {
        // Only ASCII letters count. An empty string throws StringIndexOutOfBoundsException.
        char first = str.charAt(0);
        if (first >= 'a' && first <= 'z' || first >= 'A' && first <= 'Z') {
            return true;
        } else return false;
    }

    @Override
    protected void onNoDoubleClick(View v) {

    }

    private ArrayList<City> loadCities() {
        // Gson parses the asset JSON into City objects, in the order the file lists them.
        String json = AssetUtils.readAsset(this, "amapCities.txt");
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<City>>() {
        }.getType();
        ArrayList<City> list = gson.fromJson(json, type);
        // Each add(0) pushes the earlier entries down. The final list therefore starts with the
        // current city when known, then 常州, 苏州, 无锡, 上海 and 北京, followed by the file's cities.
        list.add(0, new City("北京", "热门", "", ""));
        list.add(0, new City("上海", "热门", "", ""));
        list.add(0, new City("无锡", "热门", "", ""));
        list.add(0, new City("苏州", "热门", "", ""));
        list.add(0, new City("常州", "热门", "", ""));
        // The current-city entry is added only when getCityNow is non-null and non-empty.
        if (UserManager.getInstance().getLocationInfo().getCityNow() != null && UserManager.getInstance().getLocationInfo().getCityNow().length() > 0) {
            list.add(0, new City(UserManager.getInstance().getLocationInfo().getCityNow(), "当前城市", "", ""));
        }
        return list;
    }

    /**
     * 获取城市分类数组
     */
    private void initCity() {
        cities = loadCities();
        // Groups neighbouring cities by the upper-cased first pinyin character, so equal initials
        // must already sit next to each other; a letter that comes back later starts a second
        // group. For example, anshan, anyang, baoding give group A (indices 0 and 1) and group B,
        // with groupPositions [0, 2].
        for (int i = 0; i < cities.size(); i++) {
            String c = cities.get(i).getPinyi()
                    .substring(0, 1).toUpperCase();
            if (i != 0) {
                String preLetter = cities.get(i - 1).getPinyi()
                        .substring(0, 1).toUpperCase();
                if (c.equals(preLetter)) {
                    cityBeans.get(cityBeans.size() - 1).getCityList().add(cities.get(i));
                } else {
                    ArrayList<City> groupCities = new ArrayList<>();
                    groupCities.add(cities.get(i));
                    cityBeans.add(new CityBean(c, groupCities, 0));
                    groupPositions.add(i);
                }
            } else {
                ArrayList<City> groupCities = new ArrayList<>();
                groupCities.add(cities.get(i));
                cityBeans.add(new CityBean(c, groupCities, 0));
                groupPositions.add(0);
            }
            // Upper-casing happens after the comparison above. Both sides are upper-cased there,
            // so it does not matter that the previous entry was already converted.
            cities.get(i).setPinyi(cities.get(i).getPinyi().toUpperCase());//全部变大写显示
        }
        // Both adapters need the filled lists, because cities now refers to a new list that the
        // cityAdapter constructor never received.
        cityAdapter.setCities(cities);
        indexAdapter.setCities(cityBeans);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
