/*
 * LiveData for one-shot events. Each setValue arms a shared pending flag, and the wrapped observer
 * delivers the value only if it clears that flag first. A value therefore reaches one observer
 * once. When LiveData replays the last value after a lifecycle restart or a new subscription, the
 * flag is already false, so the replay is dropped.
 */
package com.basic.library.bus.event;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单个类似普通事件的实时数据，适用于普通事件。
 * <p>
 * 避免多次消费释放
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    public void clear() {
        // This goes through setValue, so it arms the flag and observers receive one null.
        setValue(null);
    }

    @Override
    @MainThread
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // Only a warning is logged. With several observers, whichever runs first consumes the flag
        // and the others get nothing.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T value) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T value) {
        // The flag is set before super.setValue, because that call notifies observers
        // synchronously and they check the flag.
        pending.set(true);
        super.setValue(value);
    }

}
