/*
 * A Retrofit converter factory that handles only String response types, using
 * StringResponseConverter.
 */
package com.basic.library.network;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory2 extends Converter.Factory {

    /**
     * Instances come only from create().
     */
    private StringConverterFactory2() {
    }

    public static StringConverterFactory2 create() {
        return new StringConverterFactory2();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to ask the next registered factory, which in ApiClient is
        // Gson.
        if (type == String.class) {
            return new StringResponseConverter();
        }
        return null;
    }
}
