/*
 * Adapts a zzee object to the zzie interface by forwarding each of the eighteen overrides to one
 * delegate method and returning its result unchanged. The bridge keeps no state besides the
 * delegate and adds no checks, defaults or threading, so nulls and exceptions from the delegate
 * reach the caller as they are.
 */
package app.analytics.bridge;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzgy;
import com.google.android.gms.measurement.internal.zzgz;
import com.google.android.gms.measurement.internal.zzie;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements zzie {

    /**
     * Set once in the constructor and used by every call, so a null delegate fails on the first
     * forwarded call with NullPointerException.
     */
    public final zzee delegate;

    public AnalyticsBridge(zzee delegate) {
        this.delegate = delegate;
    }


    @Override
    public int zza(String s) {
        return delegate.zza(s);
    }

    @Override
    public long zzb() {
        return delegate.zzb();
    }

    @Nullable
    @Override
    public Object zzg(int i) {
        // From here on the interface and delegate names differ, e.g. zzg goes to zzh and zzh to
        // zzl, so each pairing is fixed only by this class and must be kept when methods are added
        // or moved.
        return delegate.zzh(i);
    }

    @Nullable
    @Override
    public String zzh() {
        return delegate.zzl();
    }

    @Nullable
    @Override
    public String zzi() {
        return delegate.zzm();
    }

    @Nullable
    @Override
    public String zzj() {
        return delegate.zzn();
    }

    @Nullable
    @Override
    public String zzk() {
        return delegate.zzo();
    }

    @Override
    public List zzm(@Nullable String userProperty, @Nullable String name) {
        return delegate.zzp(userProperty, name);
    }

    @Override
    public Map zzo(@Nullable String s, @Nullable String s1, boolean b) {
        return delegate.zzq(s, s1, b);
    }

    @Override
    public void zzp(String s) {
        delegate.zzu(s);
    }

    @Override
    public void zzq(String s, @Nullable String s1, @Nullable Bundle bundle) {
        delegate.zzv(s, s1, bundle);
    }

    @Override
    public void zzr(String s) {
        delegate.zzw(s);
    }

    @Override
    public void zzs(String origin, String name, Bundle params) {
        delegate.zzy(origin, name, params);
    }

    @Override
    public void zzt(String origin, String name, Bundle params, long creationTimestamp) {
        delegate.zzz(origin, name, params, creationTimestamp);
    }

    @Override
    public void zzu(zzgz listener) {
        delegate.zzB(listener);
    }

    @Override
    public void zzv(Bundle conditionalUserProperty) {
        delegate.zzD(conditionalUserProperty);
    }

    @Override
    public void zzw(zzgy listener) {
        delegate.zzJ(listener);
    }

    /**
     * zzu and zzx take the same zzgz type but reach different delegate methods, zzB and zzO, so
     * swapping them changes behaviour.
     */
    @Override
    public void zzx(zzgz listener) {
        delegate.zzO(listener);
    }
}
