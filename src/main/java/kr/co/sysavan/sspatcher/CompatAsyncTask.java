package kr.co.sysavan.sspatcher;

import android.os.AsyncTask;

/**
 * Base of the library's background tasks: the hooks DownloadTask uses are AsyncTask's own.
 */
public abstract class CompatAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
