/*
 * Immutable value holding a token string with its expiration and creation timestamps, read through
 * TokenResultBase's a(), b() and c(). Equality and hashing use all three fields, and the nested
 * Builder only carries optional values for them.
 */
package app.install;

import androidx.annotation.NonNull;

public final class InstallationTokenResult extends TokenResultBase {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    public InstallationTokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @NonNull
    @Override
    public String a() {
        return this.token;
    }

    /**
     * b() returns the creation time and c() the expiration time, the reverse of the constructor's
     * argument order.
     */
    @NonNull
    @Override
    public long b() {
        return this.tokenCreationTimestamp;
    }

    @NonNull
    @Override
    public long c() {
        return this.tokenExpirationTimestamp;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Any TokenResultBase with matching accessor values counts as equal, not only this class;
        // token must be non-null since equals and hashCode call methods on it.
        if (obj instanceof TokenResultBase) {
            TokenResultBase other = (TokenResultBase) obj;
            return this.token.equals(other.a())
                    && this.tokenExpirationTimestamp == other.c()
                    && this.tokenCreationTimestamp == other.b();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.token.hashCode();
        h$ *= 1000003;
        long c$ = this.tokenExpirationTimestamp;
        // Each long is folded to an int by XOR of its high and low halves, e.g. 0x1_00000002 gives
        // 3, before mixing into the running hash.
        h$ ^= (int) (c$ ^ (c$ >>> 32));
        h$ *= 1000003;
        long c$2 = this.tokenCreationTimestamp;
        h$ ^= (int) (c$2 ^ (c$2 >>> 32));
        return h$;
    }

    @Override
    public String toString() {
        return "InstallationTokenResult{"
                + "token=" + token
                + ", tokenExpirationTimestamp=" + tokenExpirationTimestamp
                + ", tokenCreationTimestamp=" + tokenCreationTimestamp
                + "}";
    }

    public static final class Builder extends TokenResultBase.Builder {
        public String token;
        /**
         * Boxed Long lets these fields stay null until set.
         */
        public Long tokenExpirationTimestamp;
        public Long tokenCreationTimestamp;
    }
}
