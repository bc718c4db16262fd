package app.currency;

import dd.i_2;

import ye.c_2;

import zf.e0_2;

public final class ConfigProvider implements c_2 {
    public static dd.b_2 provideConfig() {
        // Looked up on every call; this provider keeps no instance of its own.
        dd.b_2 remoteConfig = ub.d_2.c().b(i_2.class).c();
        e0_2.e(remoteConfig, "getInstance()");
        return remoteConfig;
    }

    @Override
    public final Object get() {
        return provideConfig();
    }
}
