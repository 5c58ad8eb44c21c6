package com.dorlalin.appupdatemodular.retrofit;

import h.g0;

import java.io.IOException;

import retrofit2.Converter;

public class StringResponseBodyConverter implements Converter<g0, String> {
    public String convert(g0 value) throws IOException {
        try {
            return value.string();
        } finally {
            value.close();
        }
    }
}
