/*
 * A title-less dialog that lets the user choose between two map apps to navigate to a destination
 * given as the "lat", "lng" and "endAdrs" string arguments. A tap runs openBaiduMap or
 * openGaodeMap. Each one first checks that the app's package is installed, then builds an
 * app-specific URI and starts it. If the package is missing or the start fails, showFallbackDialog
 * offers a web page route instead. That route runs from the coordinates stored in AppDirs to the
 * destination. The dialog dismisses itself after every click, once the chosen path has run.
 */
package com.basic.library.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.basic.library.R;
import com.basic.library.base.AppDirs;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 从地图中选择是用什么方式导航
 */
public class ChooseGuideDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * These destination fields are read as strings in onCreate and put into the navigation URIs
     * exactly as given, without parsing.
     */
    private String endAddress;
    private String latitude;
    private String longitude;

    /**
     * The host activity is cached in onCreateView. The launch methods use it to query packages and
     * start intents, so they rely on the view having been created.
     */
    private Activity activity;
    /**
     * Holds the intent parsed for openBaiduMap; no other path assigns it.
     */
    private Intent navIntent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put the arguments under exactly these keys. Without a bundle, all three
        // fields stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            latitude = bundle.getString("lat");
            longitude = bundle.getString("lng");
            endAddress = bundle.getString("endAdrs");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested on the dialog's window before its content is
        // attached, so this comes before the layout is used.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.base_fragment_choose_guide, container);
        view.findViewById(R.id.tv_baidu).setOnClickListener(this);
        view.findViewById(R.id.tv_gaode).setOnClickListener(this);
        activity = getActivity();
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_baidu) {
            openBaiduMap();
        } else if (id == R.id.tv_gaode) {
            openGaodeMap();
        }
        // Dismissal comes after the launch attempt. A fallback alert already shown stays up,
        // because it is built on the activity and not on this dialog.
        dismiss();
    }

    /**
     * 打开高德地图导航功能
     */
    private void openGaodeMap() {
        // Only this installed check gates the app URI. Any exception from starting it is
        // swallowed, and control falls to the fallback alert.
        if (isPackageInstalled(activity, "com.autonavi.minimap")) {
            try {
                // The destination goes in as raw latitude and longitude strings. setPackage limits
                // resolution to that one app.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=数字工场&lat=" + latitude + "&lon=" + longitude + "&dev=0"));
                intent.setPackage("com.autonavi.minimap");
                activity.startActivity(intent);
                return;
            } catch (Exception e) {
            }
        }

        showFallbackDialog();

    }

    /**
     * 打开百度地图导航功能
     */
    private void openBaiduMap() {
        if (isPackageInstalled(activity, "com.baidu.BaiduMap")) {
            // A bad URI, or no activity to start, such as an outdated app version, falls through
            // to the web fallback.
            try {
                // The URI uses the intent: form, which Intent.getIntent parses. The part after
                // "#Intent" gives the scheme and target package, the destination is
                // "latlng:lat,lng" and endAddress is appended as src.
                StringBuilder url = new StringBuilder("intent://map/direction?");
                url.append("destination=latlng:");
                url.append(latitude + ",");
                url.append(longitude + "|name:我的目的地&mode=driving&&src=");
                url.append(endAddress + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                navIntent = Intent.getIntent(url.toString());
                activity.startActivity(navIntent);
                return;
            } catch (URISyntaxException | ActivityNotFoundException urise) {
                Log.e("intent", urise.getMessage());
            }
        }

        showFallbackDialog();

    }

    /**
     * Asks whether to use web navigation. Only the confirm button acts; cancel just closes the
     * alert.
     */
    private void showFallbackDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您未安装该地图App或版本过低，调起网页导航？")
                .setPositiveButton("确定", (dialog, which) -> {
                    openWebNavigation(dialog, which);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 判断app是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Walks the full installed package list, fetched with flags 0, and compares names exactly.
        // A null list counts as not installed.
        PackageManager pm = context.getPackageManager();
        //获取设备安装的所有的包的信息
        List<PackageInfo> info = pm.getInstalledPackages(0);
        //将包名存储在packges集合中
        List<String> packges = new ArrayList<String>();
        if (info != null) {
            for (int i = 0; i < info.size(); i++) {
                String packageNames = info.get(i).packageName;
                packges.add(packageNames);
            }
        }
        //判断packges集合中是否包含指定的包名，如果包含返回true，否则返回false
        return packges.contains(packageName);
    }

    /**
     * 调起网页地图进行导航
     */
    private void openWebNavigation(DialogInterface dialog, int which) {
        // The dialog and button arguments are not used. The route runs from AppDirs' coordinates,
        // tagged (from), to the destination, tagged (to), and opens in whatever handles
        // ACTION_VIEW for that http URL.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        String url = "http://m.amap.com/?from=" + AppDirs.latitude + "," + AppDirs.longitude + "(from)&to=" + latitude + "," + longitude + "(to)";
        System.out.println("----->" + url);
        intent.setData(Uri.parse(url));

        activity.startActivity(intent);
    }

}
