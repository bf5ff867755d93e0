/*
 * Downloads one URL's body on a background thread through CompatAsyncTask, keeps the bytes in
 * memory, and reports the outcome to a listener. doInBackground builds an OkHttp request that
 * bypasses the cache and may ask for gzip. It repeats the attempt until one succeeds or the retry
 * count passes maxRetries. Each attempt writes its code, success and timeout flags to fields, and
 * onPostExecute passes them to the ResultListener. getData and getText then return the downloaded
 * bytes. The URL comes only from the constructor, so the no-argument constructor leaves it null.
 */
package kr.co.sysavan.sspatcher;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

/**
 * Download any Resource on Internet. just using url.
 */
public class DownloadTask extends CompatAsyncTask<Long, Long, Long>  {

	private static final String kTag = "sspatcher";
	
	// Static HTTP Client
	private static final OkHttpClient defaultClient = HttpClientFactory.create(10000L, 10000L);

	private String url = null;
	/**
	 * Milliseconds. The defaults match defaultClient, which is what lets doInBackground reuse the
	 * shared client.
	 */
	private int connectTimeout = 10000;
	private int readTimeout = 10000;

	
	/**
	 * Receives the values from the last attempt. closed is true only when that attempt ended in a
	 * socket timeout.
	 */
	public interface ResultListener {
		// on Download finished.
		void onResult(int responseCode, Boolean succeeded, Boolean closed);
	}
	private ResultListener listener = null;
	
	// downloaded results.
	private int responseCode = -1;
	private boolean succeeded = false;
	private boolean closed = false;
	
	public static class Timing {
		public long connectTime = 0;
		public long downloadTime = 0;
	}
	
	// downloaded contents
	private byte [] data = null;
	public DownloadTask() {}
	
	/**
	 * Constructor Using url.
	 * @param url
	 */
	public DownloadTask(String url) {
		this.setUrl(url);
	}
	
	private void setUrl(String url) { 
		this.url = url;
		// Every URL constructed task therefore asks for gzip unless setAcceptGzip(false) is called
		// afterwards.
		this.setAcceptGzip(true);
	}
	
	// result listener
	protected void deliverResult(Long result) {
		// Called from onPostExecute, so the listener runs after doInBackground has finished.
		super.onPostExecute(result);
		if (listener != null) {
			listener.onResult(responseCode, succeeded, closed);
		}
	}
	public void setListener(ResultListener listener) {
		this.listener = listener;
	}
	
	// accept gzip compressed body.
	private boolean acceptGzip = false;
	public void setAcceptGzip(boolean accept) {
		this.acceptGzip = accept;
	}
	
	// retry
	// default = 1
	private int maxRetries = 1;
	private int retryCount = 0;
	/**
	 * Total attempts are maxRetries plus one. With the default of 1: the first failure makes
	 * retryCount 1, which passes 1 <= 1, so a second attempt runs; a second failure makes it 2 and
	 * the loop stops.
	 */
	public void setMaxRetries(int retry) {
		this.maxRetries = retry;
	}
	
	// Get DownloadContents
	public byte [] getData() {
		return this.data;
	}
	
	// connect and download durations in milliseconds.
	private Timing timing = new Timing();
	
	/**
	 * Reads to end of stream in 4 KB chunks. It does not close the stream; the caller's finally
	 * block does that.
	 */
	byte[] readStream(InputStream in) throws IOException {
	 
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
	 
		while ( true ) {
			int readed = in.read(buffer);
			if ( readed == -1 ) break;
			else bos.write(buffer, 0, readed);
		}
		return bos.toByteArray();
	}
	
	
	// Method for ASyncTask
	protected Long doInBackground(Long... params) {
		// These locals shadow the fields of the same names and are copied into them only after the
		// attempt ends.
		do {
			InputStream in = null;
			boolean succeeded = false;
			int response = -1;
			ResponseBody body = null;
			boolean closed = false; //for Close Strategy
			try {
				long connectElapsed = System.currentTimeMillis();
				
				// Using Singleton
				OkHttpClient client = defaultClient;
				// Or Using Custom settings
				if (this.connectTimeout != 10000 || this.readTimeout != 10000) {
					// A separate client is built for this task when either timeout differs from
					// the shared default.
					client = HttpClientFactory.create(connectTimeout, readTimeout);
				}
				
				// FORCE_NETWORK skips any cached response, so each attempt reaches the server.
				Request.Builder requestBuilder = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK);
				if (acceptGzip) {
					requestBuilder.header("Accept-Encoding", "gzip");
				}

				Request request = requestBuilder.build();
				Response httpResponse = client.newCall(request).execute();
				response = httpResponse.code();
				body = httpResponse.body();
				timing.connectTime = System.currentTimeMillis() - connectElapsed;
				// The body is read only when isSuccessful() is true. Otherwise the attempt fails, but the
				// response code is still reported.
				if (httpResponse.isSuccessful()) {
					long readElapsed = System.currentTimeMillis();
					in = body.byteStream();
					// Because Accept-Encoding is set explicitly, OkHttp leaves the body
					// compressed, so it is unwrapped here when the server says gzip.
					String contentEncoding = httpResponse.header("Content-Encoding");
					if (contentEncoding != null 
							&& contentEncoding.equalsIgnoreCase("gzip")) {
						try {
							in = new GZIPInputStream(in);
						}
						catch (Exception e) {
							// If the gzip wrapper cannot be built, the error is logged and the raw
							// stream is read as is.
							PatcherLog.logException(kTag, "", e);
						}
					}
					data = readStream(in);
					succeeded = true;
					timing.downloadTime = System.currentTimeMillis() - readElapsed;
				}
			}
			catch (SocketTimeoutException e) {
				// a timeout is reported through the closed flag
				closed = true;
			}
			catch (Exception ex) {
				// Any other error fails the attempt with closed left false; response keeps its
				// code if one was received.
				PatcherLog.logException(kTag, "", ex);
			}
			// via Finally (*get In  close)
			finally { 
				// The stream is closed first (a gzip wrapper also closes what it wraps), then the
				// body; each close error is only logged.
				if (in != null) {
					try {
						in.close();
					}
					catch (Exception ex) {
						PatcherLog.logException(kTag, "", ex);
					}
				}
				if (body != null) {
					try {
						body.close();
					}
					catch (Exception ex) {
						PatcherLog.logException(kTag, "", ex);
					}
				}
			}
			
			retryCount += 1;
			this.succeeded = succeeded;
			this.closed = closed;
			// response code
			this.responseCode = response;
			// On success the loop ends at once, so the fields hold that attempt's values. The Long
			// result is always null.
			if (this.succeeded == true) {
				// Succeeded! (read)
				return null;
			}
			// Logged only when another attempt will follow.
			if (retryCount <= maxRetries) {
				PatcherLog.log(kTag, String.format(Locale.US, "Retry donwload. (%d/%d) url: %s", retryCount, maxRetries, url));
			}
		} while(retryCount <= maxRetries); // Try upto retry counts...
		return null;
	}
	
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		// Cancelling the task ends with this exception thrown from onCancelled.
		throw new IllegalStateException("Don't use cancel! Yet implemented ");
	}
	protected void onPostExecute(Long result) {
		this.deliverResult(result);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	protected void onProgressUpdate(Long... values) {
		super.onProgressUpdate(values);
	}
	public String getText() {
		String result = "";
		if (data != null) {
			// Decoded with the platform default charset. The result is an empty string when
			// nothing was downloaded.
			result = new String(data);
		}
		return result;
	}

}
