// Stand-in for the game's shrunk copy of the OkHttp 3 client, which can't be had: the HTTP client,
// handing each call on to the real OkHttp 3.14.9.
package a;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class v {
    final OkHttpClient client;

    v(OkHttpClient client) {
        this.client = client;
    }

    /** A call that sends the request. */
    public b a(y request) {
        return new b(client.newCall(request.request));
    }

    public static final class a {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** Connect timeout in milliseconds. */
        public a a(long timeout) {
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
            return this;
        }

        /** Read timeout in milliseconds. */
        public a b(long timeout) {
            builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
            return this;
        }

        public v a() {
            return new v(builder.build());
        }
    }

    public static final class b {
        private final Call call;

        b(Call call) {
            this.call = call;
        }

        /** Executes the call. */
        public aa a() throws IOException {
            return new aa(call.execute());
        }
    }
}
