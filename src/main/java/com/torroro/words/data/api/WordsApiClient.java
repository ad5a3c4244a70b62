package com.torroro.words.data.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.torroro.words.R;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit + OkHttp 3 client for {@link WordsApi}. The base address is a setting: the
 * preference {@code server_base_url} of the app's preferences when one is stored, else the string
 * resource {@code server_base_url} (res/values/server.xml); never a fixed address in code.
 */
public final class WordsApiClient {

    private WordsApiClient() {
    }

    public static final String BASE_URL_PREFERENCE = "server_base_url";

    public static WordsApi create(Context context, Gson gson) {
        return create(baseUrl(context), gson);
    }

    /** The server's base address, ending in a slash. */
    public static String baseUrl(Context context) {
        String url = context.getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE)
                .getString(BASE_URL_PREFERENCE, null);
        if (url == null || url.isEmpty()) {
            url = context.getString(R.string.server_base_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static WordsApi create(String baseUrl, Gson gson) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new GsonFactory(gson))
                .build()
                .create(WordsApi.class);
    }

    /** Gson bodies, and enum query values written as their {@link SerializedName}. */
    static final class GsonFactory extends Converter.Factory {
        private final Gson gson;

        GsonFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    return gson.fromJson(body.charStream(), type);
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type instanceof Class && ((Class<?>) type).isEnum()) {
                return (Converter<Object, String>) value -> {
                    Enum<?> e = (Enum<?>) value;
                    try {
                        SerializedName name = e.getDeclaringClass().getField(e.name()).getAnnotation(SerializedName.class);
                        return name != null ? name.value() : e.name();
                    } catch (NoSuchFieldException ex) {
                        return e.name();
                    }
                };
            }
            if (!(type instanceof Class) || type == Object.class) {
                // The free-form data parameter goes out as JSON unless it is already a string.
                return (Converter<Object, String>) value -> value instanceof String ? (String) value : gson.toJson(value);
            }
            return null;
        }
    }
}
