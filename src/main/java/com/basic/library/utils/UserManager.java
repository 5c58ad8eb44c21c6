/*
 * One lazily created instance loads the user and location from the "user_manager" preferences as
 * Gson JSON and serves them from memory afterwards. Saving the user writes the preferences,
 * updates the ObservableField that layouts bind to, then calls each registered observer with the
 * previous user.
 */
package com.basic.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.databinding.ObservableField;

import com.basic.library.base.BaseApplication;
import com.basic.library.bean.LocationInfo;
import com.basic.library.bean.UserInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user and the chosen city, kept as JSON in the app's preferences so that they survive a restart.
 * A logged-out user is an empty UserInfo (no token).
 */
public class UserManager {
    public interface UserInfoObserver {
        /** Called after a save with the user that was replaced. */
        void onChanged(UserInfo previous);
    }

    private static final String PREFS = "user_manager", USER = "user", LOCATION = "location";
    private static UserManager instance;
    private final ObservableField<UserInfo> observableUserInfo = new ObservableField<>();
    private final List<UserInfoObserver> observers = new ArrayList<>();
    private LocationInfo locationInfo;

    /**
     * Synchronized so two threads can't each build an instance and load the preferences twice.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private UserManager() {
        // Gson returns null for a missing value, so a first launch gets an empty UserInfo and
        // LocationInfo.
        UserInfo user = new Gson().fromJson(prefs().getString(USER, null), UserInfo.class);
        observableUserInfo.set(user == null ? new UserInfo() : user);
        locationInfo = new Gson().fromJson(prefs().getString(LOCATION, null), LocationInfo.class);
        if (locationInfo == null) {
            locationInfo = new LocationInfo();
        }
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public ObservableField<UserInfo> getObservableUserInfo() {
        return observableUserInfo;
    }

    public UserInfo getUserInfo() {
        return observableUserInfo.get();
    }

    /** Stores the user (null logs out) and tells the observers. */
    public void saveUserInfo(UserInfo userInfo) {
        // Read before the set, so observers receive the user being replaced.
        UserInfo previous = getUserInfo();
        UserInfo user = userInfo == null ? new UserInfo() : userInfo;
        prefs().edit().putString(USER, new Gson().toJson(user)).apply();
        observableUserInfo.set(user);
        // Iterates a copy, so an observer may register another during the call without breaking
        // the loop.
        for (UserInfoObserver observer : new ArrayList<>(observers)) {
            observer.onChanged(previous);
        }
    }

    public void addUserInfoObserver(UserInfoObserver observer) {
        observers.add(observer);
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void saveLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
        // Kept in memory first and written after; unlike the user, no observer is told.
        prefs().edit().putString(LOCATION, new Gson().toJson(locationInfo)).apply();
    }
}
