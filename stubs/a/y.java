// Stand-in for the game's shrunk copy of the OkHttp 3 client, which can't be had: a request,
// handing each call on to the real OkHttp 3.14.9.
package a;

import okhttp3.Request;

public final class y {
    final Request request;

    y(Request request) {
        this.request = request;
    }

    public static final class a {
        private final Request.Builder builder = new Request.Builder();

        /** The url. */
        public a a(String url) {
            builder.url(url);
            return this;
        }

        /** The cache control. */
        public a a(d cacheControl) {
            builder.cacheControl(cacheControl.cacheControl);
            return this;
        }

        /** Sets a header, as given. */
        public a b(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public y a() {
            return new y(builder.build());
        }
    }
}
