// Stand-in for RxEasyHttp's CacheMode: the cache strategies callers name (no disk cache is kept).
package com.zhouyou.http.cache.model;

public enum CacheMode {
    NO_CACHE, FIRSTCACHE
}
