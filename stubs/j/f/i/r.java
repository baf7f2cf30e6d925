package j.f.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for RxHttp, which no registry here serves: r.l(url) makes a POST form request and
 * f(key, value) adds a field; u.asClass(Class) sends it. When the system property api.host is set
 * (for instance http://127.0.0.1:8080), requests go to that address with the same path and fields.
 */
public class r {
    final String url;
    final List<String[]> fields = new ArrayList<>();

    r(String url) {
        this.url = url;
    }

    public static u l(String url) {
        return new u(url);
    }

    public r f(String key, Object value) {
        fields.add(new String[]{key, String.valueOf(value)});
        return this;
    }
}
