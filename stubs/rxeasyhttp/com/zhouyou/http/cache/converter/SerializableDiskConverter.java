// Stand-in for RxEasyHttp's SerializableDiskConverter: accepted by setCacheDiskConverter.
package com.zhouyou.http.cache.converter;

public class SerializableDiskConverter implements IDiskConverter {
}
