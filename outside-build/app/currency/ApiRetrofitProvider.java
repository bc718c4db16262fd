package app.currency;

import bh.z_2;

import ch.a_2;

import ye.c_2;

public final class ApiRetrofitProvider implements c_2 {
    /**
     * Same setup as the CDN provider, but rooted at the API base URL.
     */
    public static z_2 provideApiRetrofit() {
        z_2.b_2 builder = new z_2.b_2();
        builder.b("https://api.acme.example/");
        builder.a(a_2.c());
        return builder.c();
    }

    @Override
    public final Object get() {
        return provideApiRetrofit();
    }
}
