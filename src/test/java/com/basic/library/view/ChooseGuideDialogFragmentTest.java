/*
 * Checks the navigation chooser dialog. Each test opens it on a fresh AppCompatActivity with fixed
 * destination arguments and installs zero or one map package in the shadow package manager. It
 * then clicks an option and inspects either the started intent or the follow-up AlertDialog.
 */
package com.basic.library.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.basic.library.R;
import com.evmera.industrial.cz.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ChooseGuideDialogFragmentTest extends AppTestBase {
    private AppCompatActivity host;

    private ChooseGuideDialogFragment open() throws InterruptedException {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChooseGuideDialogFragment dialog = new ChooseGuideDialogFragment();
        Bundle args = new Bundle();
        // These arguments reappear in the results: 31.78 and 119.95 as lat= and lon= in the map
        // app URI, and as to= in the web route URL.
        args.putString("lat", "31.78");
        args.putString("lng", "119.95");
        args.putString("endAdrs", "常州科教城");
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "guide");
        // The condition never becomes true, so the call runs until idleUntil stops on its own,
        // giving the dialog time to show.
        idleUntil(() -> false);
        return dialog;
    }

    @Test
    public void opensTheChosenMapApp() throws Exception {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        open().getView().findViewById(R.id.tv_gaode).performClick();
        Intent nav = shadowOf(host).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The URI must carry the destination coordinates from the arguments together with the
        // fixed sourceApplication and dev=0 values.
        assertEquals("androidamap://navi?sourceApplication=数字工场&lat=31.78&lon=119.95&dev=0", nav.getDataString());
    }

    @Test
    public void anAppThatCannotTakeTheRouteAlsoOffersTheWebRoute() throws Exception {
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        ChooseGuideDialogFragment dialog = open();
        // With activity checks on, Robolectric's startActivity throws when no activity resolves,
        // so the click on the installed app fails and must lead to the web-route question.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);   // the installed version has no activity for the route
        dialog.getView().findViewById(R.id.tv_baidu).performClick();
        idleUntil(() -> false);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The same question appears whether the app is missing or cannot take the route.
        assertEquals("您未安装该地图App或版本过低，调起网页导航？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void withoutTheAppOffersTheWebRoute() throws Exception {
        // No map package is installed here, so choosing Baidu goes straight to the question.
        open().getView().findViewById(R.id.tv_baidu).performClick();
        idleUntil(() -> false);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> false);
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // Confirming opens an ACTION_VIEW web URL in which only the to= part comes from the
        // arguments.
        assertEquals("http://m.amap.com/?from=31.516526,120.488869(from)&to=31.78,119.95(to)", web.getDataString());
    }
}
