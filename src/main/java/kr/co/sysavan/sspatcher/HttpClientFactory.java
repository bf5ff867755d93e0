/*
 * Builds a new OkHttp client on every call, setting only the connect and read timeouts, both in
 * milliseconds.
 */
package kr.co.sysavan.sspatcher;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientFactory {

	/**
	 * HTTP client with the given timeouts in milliseconds.
	 */
	public static OkHttpClient create(long connectTimeout, long readTimeout) {
		// Settings not named here keep the builder's defaults.
		return new OkHttpClient.Builder()
				.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
				.readTimeout(readTimeout, TimeUnit.MILLISECONDS)
				.build();
	}
}
