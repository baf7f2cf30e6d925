package server;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import j.f.i.u;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Part of the poem API stand-in (see PoemApiServer), named in the manifest: when the system
 * property api.host is set, Glide fetches images through its OkHttp integration from that address,
 * with the same path (u.address, as for the API requests), so the author portraits come from the
 * stand-in. Without it Glide is as is.
 */
public class ApiHostGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        if (System.getProperty("api.host") == null) {
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(u.address(chain.request().url().toString())).build())).build();
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
