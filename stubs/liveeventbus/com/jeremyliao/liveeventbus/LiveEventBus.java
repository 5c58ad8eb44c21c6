// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus, 1.x API): one LiveData channel per key, non-sticky observers.
package com.jeremyliao.liveeventbus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {
    private static final LiveEventBus INSTANCE = new LiveEventBus();
    private final Map<String, Observable<Object>> channels = new HashMap<>();
    private final Config config = new Config();
    private boolean alwaysActive = true;

    public static LiveEventBus get() { return INSTANCE; }

    public synchronized Observable<Object> with(String key) {
        Observable<Object> channel = channels.get(key);
        if (channel == null) channels.put(key, channel = new Observable<>());
        return channel;
    }

    public Config config() { return config; }

    public class Config {
        // Cross-process broadcast is not rebuilt; events stay in this process.
        public Config supportBroadcast(Context context) { return this; }

        // true: observers get events until their owner is destroyed, even while stopped.
        public Config lifecycleObserverAlwaysActive(boolean active) { alwaysActive = active; return this; }

        // Channels are never cleared here, as with autoClear(false).
        public Config autoClear(boolean clear) { return this; }
    }

    public class Observable<T> {
        private final MutableLiveData<T> data = new MutableLiveData<>();
        private final Handler main = new Handler(Looper.getMainLooper());
        private int version;

        // Delivered on the main thread to the observers present at that time.
        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                version++;
                data.setValue(value);
            } else {
                main.post(() -> post(value));
            }
        }

        // Events posted before this call are not replayed; the observer goes away when owner is destroyed.
        public void observe(LifecycleOwner owner, Observer<T> observer) {
            final int seen = version;
            Observer<T> wrapper = v -> { if (version > seen) observer.onChanged(v); };
            if (!alwaysActive) {
                data.observe(owner, wrapper);
            } else if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                data.observeForever(wrapper);
                owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) data.removeObserver(wrapper);
                });
            }
        }
    }
}
