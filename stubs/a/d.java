// Stand-in for the game's shrunk copy of the OkHttp 3 client, which can't be had: a cache control,
// handing each call on to the real OkHttp 3.14.9.
package a;

import okhttp3.CacheControl;

public final class d {
    /** Forces the network. */
    public static final d a = new d(CacheControl.FORCE_NETWORK);

    final CacheControl cacheControl;

    d(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }
}
