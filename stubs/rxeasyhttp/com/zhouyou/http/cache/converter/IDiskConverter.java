// Stand-in for RxEasyHttp's IDiskConverter: marker for a cache (de)serializer; no disk cache is kept.
package com.zhouyou.http.cache.converter;

public interface IDiskConverter {
}
