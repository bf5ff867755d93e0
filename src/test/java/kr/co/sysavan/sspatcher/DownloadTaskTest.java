/*
 * Drives DownloadTask against a local MockWebServer under Robolectric. It checks what the listener
 * reports, the body through getText and getData, the request headers, gzip decoding, retries, and
 * the timeout and bad-URL results. The run helper starts the task and blocks until the background
 * work finishes. It then drains the main looper so the listener callback posted there has run
 * before the result is read.
 */
package kr.co.sysavan.sspatcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

	private final MockWebServer server = new MockWebServer();

	@After
	public void tearDown() throws Exception {
		// Frees the server's port and threads once each test is done.
		server.shutdown();
	}

	/** Runs the task as a game would and gives what its listener got: "code succeeded closed". */
	private String run(DownloadTask task) throws Exception {
		final String[] result = new String[1];
		task.setListener(new DownloadTask.ResultListener() {
			public void onResult(int responseCode, Boolean succeeded, Boolean closed) {
				result[0] = responseCode + " " + succeeded + " " + closed;
			}
		});
		task.execute();
		task.get();
		// The listener is called from the main looper, so idling it here is what fills result[0].
		shadowOf(Looper.getMainLooper()).idle();
		return result[0];
	}

	@Test
	public void downloadsBodyByUrl() throws Exception {
		server.enqueue(new MockResponse().setBody("patch v2"));
		DownloadTask task = new DownloadTask(server.url("/patch.txt").toString());

		assertEquals("200 true false", run(task));
		assertEquals("patch v2", task.getText());
		assertArrayEquals("patch v2".getBytes("UTF-8"), task.getData());
		RecordedRequest request = server.takeRequest();
		// Every request must ask for gzip and bypass caches.
		assertEquals("gzip", request.getHeader("Accept-Encoding"));
		assertEquals("no-cache", request.getHeader("Cache-Control"));
	}

	@Test
	public void decodesGzipBody() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(bytes);
		gzip.write("zipped patch".getBytes("UTF-8"));
		gzip.close();
		// The Content-Encoding header marks the body as compressed, and getText must still return
		// the plain string.
		server.enqueue(new MockResponse().addHeader("Content-Encoding", "gzip")
				.setBody(new Buffer().write(bytes.toByteArray())));
		DownloadTask task = new DownloadTask(server.url("/").toString());

		assertEquals("200 true false", run(task));
		assertEquals("zipped patch", task.getText());
	}

	@Test
	public void retriesFailedAttempts() throws Exception {
		// Both tasks share this queue in order: missing takes the two 404s, and flaky takes the
		// 500 and then the body.
		server.enqueue(new MockResponse().setResponseCode(404));
		server.enqueue(new MockResponse().setResponseCode(404));
		server.enqueue(new MockResponse().setResponseCode(500));
		server.enqueue(new MockResponse().setBody("late"));

		DownloadTask missing = new DownloadTask(server.url("/missing").toString());
		assertEquals("404 false false", run(missing));
		// A failed download leaves getText empty rather than null.
		assertEquals("", missing.getText());
		// Two requests for one task means the default is the first attempt plus one retry; flaky
		// likewise succeeds on its second attempt.
		assertEquals(2, server.getRequestCount());

		DownloadTask flaky = new DownloadTask(server.url("/flaky").toString());
		assertEquals("200 true false", run(flaky));
		assertEquals("late", flaky.getText());
	}

	@Test
	public void reportsTimeoutAsClosedAndBadUrlAsFailure() throws Exception {
		// NO_RESPONSE keeps the socket open without replying, so the read times out, and with
		// retries at 0 only that one attempt is made.
		server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
		DownloadTask silent = new DownloadTask(server.url("/").toString());
		silent.setMaxRetries(0);
		assertEquals("-1 false true", run(silent));

		// A malformed URL fails before any request, giving -1 with closed false, so closed tells a
		// timeout apart from other failures.
		assertEquals("-1 false false", run(new DownloadTask("not a url")));
	}
}
