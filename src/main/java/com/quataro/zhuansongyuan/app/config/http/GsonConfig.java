/*
 * Sets up the shared Gson builder so null fields are written out and maps with non-string keys are
 * serialized as arrays of key-value pairs instead of through toString.
 */
package com.quataro.zhuansongyuan.app.config.http;

import android.content.Context;

import com.google.gson.GsonBuilder;

public class GsonConfig implements com.jess.arms.di.module.AppModule.GsonConfiguration {

    @Override
    public void configGson(Context context, GsonBuilder gsonBuilder) {

        gsonBuilder
                .serializeNulls()
                .enableComplexMapKeySerialization();
    }
}
