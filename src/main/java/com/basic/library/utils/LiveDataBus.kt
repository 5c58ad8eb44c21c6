/*
 * Keeps one shared LiveData channel per string key, created on demand. Its channels hold back a
 * value that was set before an observer subscribed. observe uses reflection to raise the
 * observer's delivered version to the current one. observeForever wraps the observer so the
 * dispatch made inside that call is dropped, and a map lets removeObserver find the wrapper.
 */
package com.basic.library.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Objects

class LiveDataBus private constructor() {
    /**
     * All channels share this map, whatever T they were requested with.
     */
    private val liveDataMap = hashMapOf<String, BusMutableLiveData<Any>>()

    fun getChannel(key: String) = getTypedChannel(key, Any::class.java)

    @Synchronized
    fun <T> getTypedChannel(key: String, type: Class<T>): BusMutableLiveData<T> {
        if (!liveDataMap.containsKey(key)) {
            liveDataMap[key] = BusMutableLiveData()
        }
        return liveDataMap[key] as BusMutableLiveData<T>
    }

    companion object {
        val instance: LiveDataBus
            get() = SingletonHolder.instance
    }

    private object SingletonHolder {
        /**
         * Built once, on first access of the holder object.
         */
        val instance = LiveDataBus()
    }

    private class ForeverObserverWrapper<T>(
        private val observer: Observer<T>?
    ) : Observer<T> {

        // Detects the immediate dispatch made by LiveData.observeForever itself
        private fun isCalledByObserveForever(): Boolean {
            val stackTrace = Thread.currentThread().stackTrace
            return !stackTrace.isNullOrEmpty() &&
                    stackTrace.any {
                        "androidx.lifecycle.LiveData" == it.className &&
                                "observeForever" == it.methodName
                    }
        }

        override fun onChanged(t: T) {
            observer?.let { if (!isCalledByObserveForever()) observer.onChanged(t) }
        }
    }

    class BusMutableLiveData<T> : MutableLiveData<T>() {
        /**
         * Maps each observer passed to observeForever to its wrapper, since LiveData only knows
         * the wrapper.
         */
        private val wrapperMap = hashMapOf<Observer<*>, Observer<*>>()

        // Sets the observer wrapper's last version to the current data version so an already set value is not redelivered
        private fun syncVersion(observer: Observer<in T?>) {
            val mObservers = LiveData::class.java.getDeclaredField("mObservers")
            mObservers.isAccessible = true
            val mObserversInstance = mObservers[this]
            val getE = mObserversInstance.javaClass.getDeclaredMethod("get", Any::class.java)
            getE.isAccessible = true
            val mapEntry: Map.Entry<*, *>? =
                getE.invoke(mObserversInstance, observer) as? Map.Entry<*, *>
            val existingWrapper = mapEntry?.value
            Objects.requireNonNull(
                existingWrapper,
                "Wrapper can not be null!"
            )
            // The entry value is a lifecycle-bound wrapper whose superclass declares mLastVersion.
            val mObserverWrapperClass = existingWrapper!!.javaClass.superclass!!
            val mLastVersion = mObserverWrapperClass.getDeclaredField("mLastVersion")
            mLastVersion.isAccessible = true
            val mVersion = LiveData::class.java.getDeclaredField("mVersion")
            mVersion.isAccessible = true
            // LiveData delivers only when mLastVersion is below mVersion, so making them equal
            // holds back the current data until the next setValue.
            mLastVersion[existingWrapper] = mVersion[this]
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
            try {
                super.observe(owner, observer)
                syncVersion(observer)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun observeForever(observer: Observer<in T?>) {
            // Reusing one wrapper per observer lets LiveData recognise a repeated registration.
            if (!wrapperMap.containsKey(observer)) {
                wrapperMap[observer] = ForeverObserverWrapper(observer)
            }
            super.observeForever(wrapperMap[observer] as Observer<in T?>)
        }

        override fun removeObserver(observer: Observer<in T?>) {
            var realObserver = observer
            // Observers added through observe are not in the map and pass through unchanged.
            if (wrapperMap.containsKey(observer)) {
                realObserver = wrapperMap.remove(observer) as Observer<in T?>
            }
            super.removeObserver(realObserver)
        }

        override fun removeObservers(owner: LifecycleOwner) {
            super.removeObservers(owner)
        }
    }
}
