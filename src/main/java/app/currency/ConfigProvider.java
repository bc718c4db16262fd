/*
 * Supplies the app-wide FirebaseRemoteConfig instance for injection; get() simply delegates to the
 * static provideConfig().
 */
package app.currency;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigProvider implements Factory<FirebaseRemoteConfig> {
    public static FirebaseRemoteConfig provideConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Kotlin null check: throws if getInstance() ever returns null.
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        return remoteConfig;
    }

    @Override
    public final FirebaseRemoteConfig get() {
        return provideConfig();
    }
}
