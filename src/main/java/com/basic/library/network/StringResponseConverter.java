/*
 * Turns a response body into its full text.
 */
package com.basic.library.network;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public class StringResponseConverter implements Converter<ResponseBody, String> {
    @Override
    public String convert(ResponseBody value) throws IOException {
        try {
            // string() reads the whole body into memory. The finally block closes the body even if
            // reading throws.
            return value.string(); // 返回 ResponseBody 的内容作为 String
        } finally {
            value.close();// 在使用完畢后手動關閉
        }
    }
}
