package com.basic.library.net.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MultipartParams {

    /**
     * Each getInstance() starts a new map, so a request gets only its own parts; a request already
     * sent keeps the map it was given. A repeated key replaces the earlier part.
     */
    private static Map<String, RequestBody> parts;
    private static MultipartParams instance;

    private MultipartParams() {

    }

    public static MultipartParams getInstance() {
        if (instance == null) {
            instance = new MultipartParams();
        }
        parts = new HashMap<String, RequestBody>();
        return instance;
    }

    public MultipartParams addPart(String key, Object value) {
        if (value instanceof String) {
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), (String) value);
            parts.put(key, body);
        } else if (value instanceof File) {
            // For example, key "avatar" with file "a.png" is stored under avatar";
            // filename="a.png.
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), (File) value);
            // the key carries the file name into the part header
            parts.put(key + "\"; filename=\"" + ((File) value).getName(), body);
        }
        return this;
    }

    public Map<String,RequestBody> getParts() {
        return parts;
    }


}
