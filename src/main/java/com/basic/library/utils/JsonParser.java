package com.basic.library.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Parses a reply body into the type a callback asks for. */
public class JsonParser {
    private static final Gson GSON = new Gson();

    public static Object parse(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
