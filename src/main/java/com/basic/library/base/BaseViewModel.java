/*
 * Shared view model. It holds observable title-bar state (title, text, icon resources and commands
 * bound by layouts) and a lazily created set of event channels that BaseActivity and BaseFragment
 * observe. A view model asks for navigation and other page actions by posting to those channels,
 * and the page performs them. setView gives it a direct RequestListener reference back to the
 * page. The IBaseViewModel lifecycle methods are empty here so subclasses can override them.
 */
package com.basic.library.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.basic.library.bus.event.SingleLiveEvent;
import com.basic.library.command.ReplyCommand;
import com.basic.library.net.http.RequestListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 基类ViewModel，提供了Application，项目中所有的ViewModel都要继承于此类
 */
public class BaseViewModel extends AndroidViewModel implements IBaseViewModel {

    /**
     * 注意会导致内存泄露
     */
    protected RequestListener view;

    /**
     * Empty-string and zero defaults let layouts bind before a page sets anything; 0 is never a
     * valid resource id.
     */
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> text = new ObservableField<>("");

    public ObservableField<Integer> iconRes = new ObservableField<>(0);
    public ObservableField<Integer> menuIconRes = new ObservableField<>(0);

    public ObservableField<ReplyCommand> actionCommand = new ObservableField<>();
    /**
     * BaseActivity.setBackCommand fills this, defaulting to finishing the activity.
     */
    public ObservableField<ReplyCommand> backCommand = new ObservableField<>();
    public ObservableField<ReplyCommand> menuCommand = new ObservableField<>();


    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 页面创建完成后调用
     */
    public void onInit() {

    }

    /**
     * BaseFragment calls this on every onViewCreated; BaseActivity does not call it.
     */
    public void onReload() {

    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    public void onPageChanged(int pos) {

    }

    /**
     * The method reference binds to this object, so a subclass override of onPageChanged receives
     * each position.
     */
    public ReplyCommand<Integer> pageChangeCommand = new ReplyCommand<>(this::onPageChanged);

    //注意会导致内存泄露
    public void setView(RequestListener view) {
        this.view = view;
    }


    /**
     * Empty hooks that receive the page as an Rx lifecycle provider; BaseFragment and BaseActivity
     * call them during view setup.
     */
    public void bindLifecycleFragment(com.trello.rxlifecycle2.LifecycleProvider<FragmentEvent> provider) {

    }

    public void bindLifecycleActivity(com.trello.rxlifecycle2.LifecycleProvider<ActivityEvent> provider) {

    }

    //跳转页面
    public void navigateToWithBundle(Class<?> cls, Bundle extras) {
        // Navigation is sent as a map keyed by ExtraKeys so the page can rebuild the intent. The
        // bundle entry is left out when extras is null.
        Map<String, Object> params = new HashMap<>();
        params.put(ExtraKeys.classKey, cls);
        if (extras != null) {
            params.put(ExtraKeys.bundleKey, extras);
        }
        uiChangeLiveData.startActivityEvent.postValue(params);
    }

    public void navigateTo(Class<?> cls) {
        navigateToWithBundle(cls, null);
    }


    /**
     * Holds one event channel per page action. Each getter creates its channel on first access, so
     * the page's observer and the view model's later posts use the same instance.
     */
    public final class UIChangeLiveData extends SingleLiveEvent {

        private SingleLiveEvent<String> showDialogEvent;
        private SingleLiveEvent<Void> dismissDialogEvent;
        private SingleLiveEvent<Map<String, Object>> startActivityEvent;
        private SingleLiveEvent<Map<String, Object>> startContainerEvent;

        private SingleLiveEvent<Void> finishEvent;
        private SingleLiveEvent<Void> backPressedEvent;

        private SingleLiveEvent<String> titleEvent;
        private SingleLiveEvent<io.reactivex.disposables.Disposable> subscribeEvent;

        /**
         * Returns the given event, or a new one when it is null. Each getter assigns the result
         * back to its own field, which is what keeps the created instance.
         */
        private SingleLiveEvent getOrCreate(SingleLiveEvent liveEvent) {
            if (liveEvent == null) {
                liveEvent = new SingleLiveEvent();
            }
            return liveEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            dismissDialogEvent = getOrCreate(dismissDialogEvent);
            return dismissDialogEvent;
        }

        public SingleLiveEvent<io.reactivex.disposables.Disposable> getSubscribeEvent() {
            subscribeEvent = getOrCreate(subscribeEvent);
            return subscribeEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            finishEvent = getOrCreate(finishEvent);
            return finishEvent;
        }

        public SingleLiveEvent<Void> getBackPressedEvent() {
            backPressedEvent = getOrCreate(backPressedEvent);
            return backPressedEvent;
        }

        public SingleLiveEvent<String> getTitleEvent() {
            titleEvent = getOrCreate(titleEvent);
            return titleEvent;
        }

        public SingleLiveEvent<String> getShowDialogEvent() {
            showDialogEvent = getOrCreate(showDialogEvent);
            return showDialogEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            startActivityEvent = getOrCreate(startActivityEvent);
            return startActivityEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartContainerEvent() {
            startContainerEvent = getOrCreate(startContainerEvent);
            return startContainerEvent;
        }

        @Override
        public void observe(LifecycleOwner owner, Observer observer) {
            super.observe(owner, observer);
        }
    }

    /**
     * Map keys shared by the poster in this class and the handlers in BaseActivity and
     * BaseFragment. They are mutable statics, so changing one changes the key on both sides.
     */
    public static final class ExtraKeys {
        public static String classKey = "CLASS";
        public static String canonicalNameKey = "CANONICAL_NAME";
        public static String bundleKey = "BUNDLE";
    }


    //UI状态的改变
    private UIChangeLiveData uiChangeLiveData;

    /**
     * Created on the first call; pages call this from observeUiEvents.
     */
    public UIChangeLiveData getUiChangeLiveData() {
        if (null == uiChangeLiveData) {
            uiChangeLiveData = new UIChangeLiveData();
        }
        return uiChangeLiveData;
    }

    public void dismissUiEvent() {
        uiChangeLiveData.finishEvent.clear();
    }


}
