package app.currency;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CdnRetrofitProvider implements Factory {
    /**
     * Builds a new client on every call, rooted at the CDN base URL.
     */
    public static Retrofit provideCdnRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The system property "stub.server.url" points runs and tests at the local server in stubs/.
        builder.baseUrl(System.getProperty("stub.server.url", "https://cdn.jsdelivr.net/npm/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build();
    }

    @Override
    public final Object get() {
        return provideCdnRetrofit();
    }
}
