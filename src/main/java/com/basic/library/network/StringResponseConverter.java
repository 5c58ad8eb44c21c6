package com.basic.library.network;

import h.g0;

import java.io.IOException;

import retrofit2.Converter;

public class StringResponseConverter implements Converter<g0, String> {
    @Override
    public String convert(g0 value) throws IOException {
        try {
            // Reads the whole body into memory; finally closes it even if reading throws.
            return value.string(); // 返回 ResponseBody 的内容作为 String
        } finally {
            value.close();// 在使用完畢后手動關閉
        }
    }
}
