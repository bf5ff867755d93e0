package kr.co.sysavan.sspatcher;

import a.v;

public class HttpClientFactory {

	/**
	 * HTTP client with the given timeouts in milliseconds.
	 */
	public static v create(long connectTimeout, long readTimeout) {
		return new v.a().a(connectTimeout).b(readTimeout).a();
	}
}
