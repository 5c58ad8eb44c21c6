// Stand-in for RxEasyHttp's HttpHeaders: callers only construct it.
package com.zhouyou.http.model;

public class HttpHeaders {
}
