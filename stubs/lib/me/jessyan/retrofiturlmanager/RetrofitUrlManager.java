// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager), written from this app's callers.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Swaps a request's scheme, host and port by its "Domain-Name" header, then by the system
 * property "app.server" when that is set (the one place where HTTP requests read it).
 */
public final class RetrofitUrlManager {
    private static final String DOMAIN_HEADER = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(rewrite(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    private Request rewrite(Request request) {
        HttpUrl url = request.url();
        Request.Builder builder = request.newBuilder();
        String name = request.header(DOMAIN_HEADER);
        if (name != null) {
            builder.removeHeader(DOMAIN_HEADER);
            HttpUrl domain = domains.get(name);
            if (domain != null) {
                url = swapOrigin(url, domain);
            }
        }
        // RetrofitUrlManager reads no such property; here it wins over a domain chosen by the
        // header.
        String server = System.getProperty("app.server");
        if (server != null && !server.isEmpty()) {
            url = swapOrigin(url, HttpUrl.get(server));
        }
        return builder.url(url).build();
    }

    private static HttpUrl swapOrigin(HttpUrl url, HttpUrl origin) {
        return url.newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
    }
}
