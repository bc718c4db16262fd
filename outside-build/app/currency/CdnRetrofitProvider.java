package app.currency;

import bh.z_2;

import ch.a_2;

import ye.c_2;

public final class CdnRetrofitProvider implements c_2 {
    /**
     * Builds a new client on every call, rooted at the CDN base URL.
     */
    public static z_2 provideCdnRetrofit() {
        z_2.b_2 builder = new z_2.b_2();
        builder.b("https://cdn.jsdelivr.net/npm/");
        builder.a(a_2.c());
        return builder.c();
    }

    @Override
    public final Object get() {
        return provideCdnRetrofit();
    }
}
