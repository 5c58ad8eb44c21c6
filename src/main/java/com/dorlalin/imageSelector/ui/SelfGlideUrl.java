package com.dorlalin.imageSelector.ui;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * A picture address whose cache key leaves out the query, so that a signed address that changes with each
 * signing still finds the cached picture.
 */
public class SelfGlideUrl extends GlideUrl {
    private final String url;

    public SelfGlideUrl(String url) {
        super(url);
        this.url = url;
    }

    @Override
    public String getCacheKey() {
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
