package app.currency;

import android.os.Handler;
import android.os.Looper;
import dagger.internal.Factory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiRetrofitProvider implements Factory {
    /**
     * Same setup as the CDN provider, but rooted at the API base URL.
     */
    public static Retrofit provideApiRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The system property "stub.server.url" points runs and tests at the local server in stubs/.
        builder.baseUrl(System.getProperty("stub.server.url", "https://api.acme.example/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        // Replies are handed to the main thread, as Retrofit does on a device.
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        return builder.build();
    }

    @Override
    public final Object get() {
        return provideApiRetrofit();
    }
}
