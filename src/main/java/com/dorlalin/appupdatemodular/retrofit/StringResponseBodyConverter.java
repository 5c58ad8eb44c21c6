/*
 * Reads a Retrofit response body into one String, closing the body afterwards even when reading
 * throws.
 */
package com.dorlalin.appupdatemodular.retrofit;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public class StringResponseBodyConverter implements Converter<ResponseBody, String> {
    public String convert(ResponseBody value) throws IOException {
        try {
            return value.string();
        } finally {
            value.close();
        }
    }
}
