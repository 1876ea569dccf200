package com.quataro.zhuansongyuan.app.config.http;

import android.content.Context;

import com.google.gson.f;

/**
 * Only the two builder calls below are applied; the context is unused.
 */
public class GsonConfig implements com.jess.arms.a.b.a_2.a_3 {

    @Override
    public void a(Context context, f gsonBuilder) {

        gsonBuilder
                .a()
                .b();
    }
}
