package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for the image loader the app was built with, under its short names: b(Context) with, a(String) load,
 * a() centerCrop, c() crossFade, a(ImageView) into. It hands on to Glide with the application context.
 */
public class e_2 {
    private final RequestManager manager;
    private DrawableRequestBuilder<String> request;

    private e_2(RequestManager manager) { this.manager = manager; }

    public static e_2 b(Context context) { return new e_2(Glide.with(context.getApplicationContext())); }

    public e_2 a(String url) {
        request = manager.load(url);
        return this;
    }

    public e_2 a() {
        request = request.centerCrop();
        return this;
    }

    public e_2 c() {
        request = request.crossFade();
        return this;
    }

    public void a(ImageView view) { request.into(view); }
}
