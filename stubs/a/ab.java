// Stand-in for the game's shrunk copy of the OkHttp 3 client, which can't be had: a response body,
// handing each call on to the real OkHttp 3.14.9.
package a;

import java.io.Closeable;
import java.io.InputStream;

import okhttp3.ResponseBody;

public final class ab implements Closeable {
    private final ResponseBody body;

    ab(ResponseBody body) {
        this.body = body;
    }

    /** The body's byte stream. */
    public InputStream c() {
        return body.byteStream();
    }

    public void close() {
        body.close();
    }
}
