package j.f.i;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Part of the RxHttp replacement (see r): a form request sent with OkHttp off the main thread.
 */
public class u extends r {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    u(String url) {
        super(url);
    }

    /**
     * The response parsed by Gson into type; String gives the raw body. An HTTP error fails.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] field : fields) {
                form.add(field[0], field[1]);
            }
            Request request = new Request.Builder().url(address(url)).post(form.build()).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                String body = response.body().string();
                return type == String.class ? type.cast(body) : new Gson().fromJson(body, type);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Where a request for url goes: url itself, or, when api.host is set, api.host with url's path
     * and query.
     */
    public static String address(String url) {
        String host = System.getProperty("api.host");
        if (host == null) {
            return url;
        }
        HttpUrl parsed = HttpUrl.get(url);
        return host + parsed.encodedPath() + (parsed.encodedQuery() == null ? "" : "?" + parsed.encodedQuery());
    }
}
