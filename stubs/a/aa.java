// Stand-in for the game's shrunk copy of the OkHttp 3 client, which can't be had: a response,
// handing each call on to the real OkHttp 3.14.9.
package a;

import okhttp3.Response;

public final class aa {
    private final Response response;

    aa(Response response) {
        this.response = response;
    }

    /** A header, or null. */
    public String a(String name) {
        return response.header(name);
    }

    /** The response code. */
    public int b() {
        return response.code();
    }

    /** Whether the code is 2xx. */
    public boolean c() {
        return response.isSuccessful();
    }

    /** The body. */
    public ab g() {
        return new ab(response.body());
    }
}
