/*
 * Base screen that connects a data-binding layout to a view model and turns the view model's UI
 * events into dialogs, navigation and finishing. onCreate sets up the status bar and portrait
 * lock, registers the page with the application, then runs initContent, observeUiEvents, the
 * subclass's initData and observeBusEvents, in that order. onPostCreate later calls onPostCreated
 * and the view model's onInit. RequestListener callbacks show and hide a shared progress dialog.
 * Rx subscriptions reported through onSubscribe are kept in disposables and cleared on finish or
 * destroy.
 */
package com.basic.library.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.basic.library.R;
import com.basic.library.callback.TypedCallback;
import com.basic.library.command.ReplyCommand;
import com.basic.library.net.http.RequestListener;
import com.basic.library.utils.StatusBarHelper;
import com.basic.library.utils.WindowUtils;
import com.basic.library.utils.StatusBarTinter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.maning.mndialoglibrary.MProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends NoDoubleClickActivity implements RequestListener {
    /**
     * Assigned in initContent, so it is null until onCreate has run.
     */
    protected V binding;
    protected VM viewModel;
    protected FragmentActivity activity;
    /**
     * Binding variable id from getVariableId; the view model is set into the layout under this id.
     */
    private int bindingVariableId;

    protected boolean lightStatusBar = true;
    /**
     * Holds the subscriptions passed to onSubscribe, including those the view model posts through
     * its subscribe event. clear disposes every held subscription, and the container can still be
     * used afterwards.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The order of steps matters. The view model must exist before it is set into the binding and
     * added as a lifecycle observer. setView gives it the page as its RequestListener.
     */
    private void initContent(Bundle savedInstanceState) {
        //private content view
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        //view model id
        bindingVariableId = getVariableId();
        //create view model
        this.viewModel = provideViewModel();
        // provideViewModel takes priority. Otherwise the class comes from the second type argument
        // of the direct generic superclass. Example: for FooActivity extends
        // BaseActivity<FooBinding, FooViewModel>, index 1 gives FooViewModel. If the direct
        // superclass is not parameterized, BaseViewModel is used.
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            // The instance comes from this activity's ViewModelProvider, so the same view model is
            // returned after a configuration change.
            viewModel = (VM) createViewModel(this, modelClass);
        }
        //bind view model
        binding.setVariable(bindingVariableId, viewModel);
        //bind lifecycle
        getLifecycle().addObserver(viewModel);
        //view model bind lifecycle
        viewModel.bindLifecycleActivity(this);
        //linking view model
        viewModel.setView(this);
        // Lets LiveData bound in the layout update according to this activity's lifecycle.
        binding.setLifecycleOwner(this);
    }

    /**
     * called after the view has been created
     */
    protected void onPostCreated() {

    }

    /**
     * create the view model of the given class
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return ViewModelProviders.of(activity).get(cls);
    }

    public void dismissLoading() {
        MProgressDialog.dismissProgress();
    }

    public abstract int getLayoutId();

    /**
     * observe bus event
     */
    protected void observeBusEvents() {
        // Subscribes only when getEventConfig returns a config. The channel is eventKey, or this
        // concrete class's name when eventKey is null, so a sender can reach this page by posting
        // to its class name.
        TypedCallback eventConfig = getEventConfig();
        if (eventConfig != null) {
            String key = eventConfig.eventKey;
            if (key == null) {
                key = getClass().getName();
            }
            LiveEventBus.get().with(key).observe(this, new Observer<Object>() {
                @Override
                public void onChanged(@Nullable Object o) {
                    // A value is passed on only if its runtime class equals type exactly, so a
                    // subclass does not match, or if type is Object.class, which accepts every
                    // value.
                    if (eventConfig.type == o.getClass() || eventConfig.type == Object.class) {
                        eventConfig.onResult(o);
                    }
                }
            });
        }
    }

    //lock the page to portrait
    protected void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * data binding variable id of the view model
     */
    public abstract int getVariableId();

    /**
     * Called from onCreate after the view model and the UI observers are set up, and before bus
     * observation starts.
     */
    protected abstract void initData();

    /**
     * @return
     * provide view model(higher priority)
     */
    public VM provideViewModel() {
        return null;
    }

    @Override
    public void onStart(String message) {
        // Opens the shared progress dialog only if none is showing, so requests that start close
        // together do not stack dialogs. onFinish closes it.
        if (!MProgressDialog.isShowing()) {
            MProgressDialog.showProgress(activity, "");
        }
    }


    /**
     * Override this to receive bus events. Returning null means observeBusEvents registers
     * nothing.
     */
    public TypedCallback getEventConfig() {
        return null;
    }


    /**
     * Teardown runs here, and again in onDestroy for a page the system destroys without finish().
     */
    @Override
    public void finish() {
        super.finish();
        getLifecycle().removeObserver(viewModel);
        BaseApplication.getInstance().removeActivity(this);
        disposables.clear();
        // The binding is created in initContent; this check covers finish being called before that
        // has happened.
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onFinish(String message) {
        MProgressDialog.dismissProgress();
    }

    /**
     * A null command installs a default that finishes this activity.
     */
    public void setBackCommand(ReplyCommand backCommand) {
        if (backCommand != null)
            viewModel.backCommand.set(backCommand);
        else {
            viewModel.backCommand.set(new ReplyCommand(this::finish));
        }
    }

    public void setMenuCommand(int iconResId, ReplyCommand menuCommand) {
        viewModel.menuIconRes.set(iconResId);
        viewModel.menuCommand.set(menuCommand);
    }

    /**
     * @param iconResId
     * @param actionCommand
     * set navigation  icon and command
     */
    protected void setTitleAction(int iconResId, String text, ReplyCommand actionCommand) {
        viewModel.text.set(text);
        viewModel.iconRes.set(iconResId);
        viewModel.actionCommand.set(actionCommand);
    }

    /**
     * Runs in onCreate before the content view is set. On API 19 to 22 it first tries dark
     * status-bar icons through WindowUtils; if that reports failure, it tints the bar with
     * statusbar_color. On API 23 and later it makes the bar transparent and lays content out
     * behind it. lightStatusBar selects dark icons, so a subclass must set it before
     * super.onCreate.
     */
    protected void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!WindowUtils.setStatusBarDarkIcons(getWindow(), true)) {
                StatusBarTinter tintManager = new StatusBarTinter(this);
                tintManager.setStatusBarTintEnabled(true);
                //使用颜色资源
                tintManager.setStatusBarTintColor(getResources().getColor(R.color.statusbar_color));

            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //去除半透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // With lightStatusBar false, only the fullscreen-layout flags are set, so the status
            // bar keeps light icons.
            if (lightStatusBar) {
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                StatusBarHelper.setLightStatusBar(this, true);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    protected void setTitleText(String title) {
        viewModel.title.set(title);
    }

    protected void onTitleChanged(String newTitle) {

    }

    /**
     * Receives the view model's show-dialog event. If a dialog is already showing, the new title
     * is dropped.
     */
    public void showLoadingDialog(String title) {
        if (!MProgressDialog.isShowing()) {
            MProgressDialog.showProgress(activity, title);
        }
    }

    /**
     * UI Events
     */
    private void observeUiEvents() {
        //loading dialog
        viewModel.getUiChangeLiveData().getShowDialogEvent().observe(this, this::showLoadingDialog);
        // Each event posted through getUiChangeLiveData is sent to a dialog, navigation, finish or
        // back-press action on this activity. Every observer uses the activity as its lifecycle
        // owner.
        viewModel.getUiChangeLiveData().getTitleEvent().observe(this, this::onTitleChanged);

        viewModel.getUiChangeLiveData().getDismissDialogEvent().observe(this, v -> handleDismissDialog(v));
        viewModel.getUiChangeLiveData().getStartActivityEvent().observe(this, params -> handleStartActivity(params));

        viewModel.getUiChangeLiveData().getStartContainerEvent().observe(this, params -> handleStartContainer(params));
        viewModel.getUiChangeLiveData().getFinishEvent().observe(this, v -> handleFinish(v));
        viewModel.getUiChangeLiveData().getBackPressedEvent().observe(this, v -> handleBackPressed(v));
        // Subscriptions posted by the view model join disposables, so they are cleared together
        // with the page's own subscriptions.
        viewModel.getUiChangeLiveData().getSubscribeEvent().observe(this, this::onSubscribe);

    }

    private void handleDismissDialog(Void v) {
        dismissLoading();
    }

    /**
     * Reads the map built by BaseViewModel.navigateToWithBundle. A missing bundle entry gives
     * null, and navigateToWithBundle then adds no extras.
     */
    private void handleStartActivity(Map<String, Object> params) {
        navigateToWithBundle((Class<?>)
                params.get(BaseViewModel.ExtraKeys.classKey), (Bundle) params.get(BaseViewModel.ExtraKeys.bundleKey));
    }

    /**
     * Expects the fragment class name under canonicalNameKey and an optional bundle under
     * bundleKey.
     */
    private void handleStartContainer(Map<String, Object> params) {
        navigateToContainer((String)
                params.get(BaseViewModel.ExtraKeys.canonicalNameKey), (Bundle) params.get(BaseViewModel.ExtraKeys.bundleKey));
    }

    private void handleFinish(Void v) {
        finish();
    }

    private void handleBackPressed(Void v) {
        onBackPressed();
    }

    public void navigateToWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Starts ContainerActivity with the fragment class name in the "fragment" extra and the
     * arguments nested as one Bundle under "bundle". By contrast, navigateToWithBundle merges the
     * extras directly into the intent.
     */
    public void navigateToContainer(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    public void navigateTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is configured before initContent sets the content view.
        setupStatusBar();
        setPortrait();
        // Adds the page to the application's list used by exitApp; finish and onDestroy remove it.
        BaseApplication.getInstance().addActivity(this);
        // Must be set before anything shows the progress dialog, because the dialog is shown on
        // this activity.
        activity = this;
        initContent(savedInstanceState);

        observeUiEvents();

        initData();

        // Bus observation comes last, after initData.
        observeBusEvents();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(viewModel);
        BaseApplication.getInstance().removeActivity(this);
        disposables.clear();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPostCreated();
        // Runs on every activity creation. After a rotation the same retained view model therefore
        // receives onInit again.
        viewModel.onInit();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }
}
