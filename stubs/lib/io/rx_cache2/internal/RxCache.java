// Stand-in for RxCache (com.github.VictorAlbertos.RxCache), written from this app's callers.
package io.rx_cache2.internal;

/** The cache; the app configures its builder but never obtains one. */
public final class RxCache {
    private RxCache() {
    }

    /** Builder. */
    public static final class Builder {
        /** No cache is built, so this changes nothing. */
        public Builder useExpiredDataIfLoaderNotAvailable(boolean use) {
            return this;
        }
    }
}
