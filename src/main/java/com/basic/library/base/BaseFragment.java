/*
 * Fragment version of the base activity. It inflates a data-binding layout in onCreateView,
 * attaches a view model from provideViewModel or from the generic type argument, and turns
 * view-model UI events into dialogs, navigation or actions on the host activity. onViewCreated
 * registers UI observers against the view lifecycle and calls initView. It then registers the bus
 * observer at most once per instance and calls the view model's onReload. onInit runs only on the
 * first onResume after onCreate, and collected subscriptions are cleared in onDestroy.
 */
package com.basic.library.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.basic.library.callback.TypedCallback;
import com.basic.library.net.http.RequestListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.maning.mndialoglibrary.MProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends NoDoubleClickFragment
        implements RequestListener {
    protected V binding;
    protected VM viewModel;
    private int variableId;
    protected FragmentActivity activity;
    /**
     * Set again in onCreate and used up by the first onResume, which runs onFirstVisible, onInit
     * and onPostResume once.
     */
    private boolean firstResume = true;
    private boolean busObserved;
    protected CompositeDisposable disposables = new CompositeDisposable();

    private void observeUiEvents() {
        //loading dialog
        viewModel.getUiChangeLiveData().getShowDialogEvent().observe(getViewLifecycleOwner(), this::showLoadingDialog);
        // Observers are tied to getViewLifecycleOwner. They are removed when the view is destroyed
        // and added anew on each onViewCreated, so they do not pile up.
        viewModel.getUiChangeLiveData().getTitleEvent().observe(getViewLifecycleOwner(), this::onTitleChanged);

        viewModel.getUiChangeLiveData().getDismissDialogEvent().observe(getViewLifecycleOwner(), v -> handleDismissDialog(v));
        viewModel.getUiChangeLiveData().getStartActivityEvent().observe(getViewLifecycleOwner(), params -> handleStartActivity(params));

        viewModel.getUiChangeLiveData().getStartContainerEvent().observe(getViewLifecycleOwner(), params -> handleStartContainer(params));
        viewModel.getUiChangeLiveData().getFinishEvent().observe(getViewLifecycleOwner(), v -> handleFinish(v));
        viewModel.getUiChangeLiveData().getBackPressedEvent().observe(getViewLifecycleOwner(), v -> handleBackPressed(v));
        viewModel.getUiChangeLiveData().getSubscribeEvent().observe(getViewLifecycleOwner(), this::onSubscribe);
    }

    private void dismissLoading() {
        MProgressDialog.dismissProgress();
    }


    protected abstract int getLayoutId();

    private void observeBusEvents() {
        TypedCallback eventConfig = getEventConfig();
        if (eventConfig != null && !busObserved) {
            busObserved = true;
            String key = eventConfig.eventKey;
            if (key == null) {
                key = getClass().getName();
            }
            // Unlike the UI observers, this observer is bound to the fragment's own lifecycle, so
            // it is added once per fragment instance, not again when the view is recreated.
            LiveEventBus.get().with(key).observe(this, new Observer<Object>() {
                @Override
                public void onChanged(@Nullable Object o) {
                    // Same filter as in BaseActivity: an exact runtime class match, or
                    // Object.class to accept every value.
                    if (eventConfig.type == o.getClass() || eventConfig.type == Object.class) {
                        eventConfig.onResult(o);
                    }
                }
            });
        }
    }

    private void handleDismissDialog(Void v) {
        dismissLoading();
    }

    private void handleStartActivity(Map<String, Object> params) {
        navigateToWithBundle((Class<?>) params.get(BaseViewModel.ExtraKeys.classKey), (Bundle) params.get(BaseViewModel.ExtraKeys.bundleKey));
    }

    private void handleStartContainer(Map<String, Object> params) {
        navigateToContainer((String) params.get(BaseViewModel.ExtraKeys.canonicalNameKey), (Bundle) params.get(BaseViewModel.ExtraKeys.bundleKey));
    }

    private void handleFinish(Void v) {
        // A finish event closes the host activity, not only this fragment.
        getActivity().finish();
    }

    private void handleBackPressed(Void v) {
        // The back press goes to the host activity, which may pop a fragment back stack before it
        // closes.
        getActivity().onBackPressed();
    }

    public TypedCallback getEventConfig() {
        return null;
    }

    protected void onTitleChanged(String newTitle) {

    }


    public void showLoadingDialog(String title) {
        if (!MProgressDialog.isShowing()) {
            MProgressDialog.showProgress(activity, title);
        }
    }

    public void navigateTo(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }


    public void navigateToWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void navigateToContainer(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("fragment", canonicalName);

        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onStart(String message) {
        if (!MProgressDialog.isShowing()) {
            MProgressDialog.showProgress(activity, "");
        }
    }

    /**
     * @return whether lazy loading is enabled
     */
    public boolean isLazyEnabled() {
        return false;
    }

    protected void onFirstVisible() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset here so the first-resume work runs again whenever this instance goes through
        // onCreate again.
        firstResume = true;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured before the view model is created; the progress dialog uses it later.
        activity = getActivity();
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        variableId = getVariableId();
        this.viewModel = provideViewModel();
        // Same lookup as BaseActivity: the second type argument of the direct superclass, or
        // BaseViewModel when that superclass is not parameterized.
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            // Scoped to this fragment, not shared with the host activity or with other fragments.
            viewModel = (VM) createViewModel(this, modelClass);
        }
        binding.setVariable(variableId, viewModel);
        getLifecycle().addObserver(viewModel);
        //view model bind lifecycle
        viewModel.bindLifecycleFragment(this);
        // The binding's lifecycle owner is the fragment itself, not getViewLifecycleOwner.
        binding.setLifecycleOwner(this);
        viewModel.setView(this);

        return binding.getRoot();
    }

    /**
     * Binding variable id under which the view model is set into the layout.
     */
    public abstract int getVariableId();

    /**
     * provide view model(higher priority)
     */
    public VM provideViewModel() {
        return null;
    }

    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return ViewModelProviders.of(fragment).get(cls);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(viewModel);
        disposables.clear();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        //可以做 懒加载
        if (firstResume) {
            firstResume = false;
            onFirstVisible();
            // Order on the first resume: onFirstVisible, then onInit, then onPostResume. Later
            // resumes skip all three.
            viewModel.onInit();
            onPostResume();
        }
    }

    protected void onPostResume() {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getViewLifecycleOwner is only available once the view exists, so UI observers are
        // registered here rather than in onCreate.
        observeUiEvents();
        initView(view, savedInstanceState);
        observeBusEvents();
        // onReload runs on every view creation, including a return from the back stack, while
        // onInit waits for the first resume.
        viewModel.onReload();
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onFinish(String message) {
        MProgressDialog.dismissProgress();
    }

    /**
     * Called from onViewCreated after UI observers are registered and before bus observation.
     */
    protected abstract void initView(View view, Bundle savedInstanceState);
}
