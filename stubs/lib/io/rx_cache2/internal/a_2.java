// Stand-in for RxCache (com.github.VictorAlbertos.RxCache), written from this app's callers.
package io.rx_cache2.internal;

/** The cache; the app configures its builder but never obtains one. */
public final class a_2 {
    private a_2() {
    }

    /** Builder. */
    public static final class a_3 {
        /** useExpiredDataIfLoaderNotAvailable (no cache is built, so it changes nothing). */
        public a_3 a(boolean use) {
            return this;
        }
    }
}
