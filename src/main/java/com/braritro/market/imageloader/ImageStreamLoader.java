/*
 * Glide stream loader for string addresses. Each fetch gets a Fetcher. An address without an http
 * or https scheme is opened through the content resolver, and a bare path is first made into a
 * file URI. Web addresses go through one shared OkHttp client, and the response body is wrapped in
 * a ProgressStream. That stream calls ProgressTarget.dispatchProgress whenever the whole percent
 * read changes. Glide calls loadData, then cleanup, and may call cancel from another thread
 * meanwhile.
 */
package com.braritro.market.imageloader;

import android.net.Uri;

import com.braritro.market.AppContext;
import com.braritro.market.imageloader.progress.ProgressTarget;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Lets Glide read images by address: web addresses through OkHttp, reporting the bytes read to
 * the {@link ProgressTarget}s waiting for that address; file, content and resource URIs through
 * the content resolver.
 */
public class ImageStreamLoader implements StreamModelLoader<String> {
    /**
     * Created lazily by the synchronized getter, so concurrent first fetches still build one
     * client.
     */
    private static OkHttpClient client;

    /**
     * The client image downloads share, so they share its connections.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(String model, int width, int height) {
        // Width and height are not used; the whole resource is always fetched.
        return new Fetcher(model);
    }

    static class Fetcher implements DataFetcher<InputStream> {
        private final String url;
        /**
         * Volatile because cancel reads it from a thread other than the one running loadData.
         */
        private volatile Call call;
        private Response response;
        private InputStream stream;

        Fetcher(String url) {
            this.url = url;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            Uri uri = Uri.parse(url);
            if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
                stream = AppContext.getApplication().getContentResolver().openInputStream(
                        uri.getScheme() == null ? Uri.fromFile(new File(url)) : uri);
                return stream;
            }
            call = getClient().newCall(new Request.Builder().url(url).build());
            // Blocks this thread until headers arrive; a cancel meanwhile makes it throw.
            response = call.execute();
            ResponseBody body = response.body();
            // Response is already stored, so cleanup closes it even after this throws; for example
            // a 404 becomes an IOException that Glide reports as a failed load.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            // contentLength is -1 when the server sends no length, which turns progress reporting
            // off in advance.
            stream = new ProgressStream(body.byteStream(), url, body.contentLength());
            return stream;
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
                // Nothing is left to read from it.
            }
            if (response != null) {
                response.close();
            }
        }

        @Override
        public String getId() {
            // Glide keys its caches by this id, so equal addresses share cached results.
            return url;
        }

        @Override
        public void cancel() {
            // Local copy so the null check and the cancel use the same value.
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }
    }

    /**
     * Counts the bytes Glide reads and reports each whole percent, not every buffer.
     */
    private static class ProgressStream extends FilterInputStream {
        private final String url;
        private final long total;
        private long read;
        /**
         * Starts at -1 so the first read is reported even when it rounds to 0%.
         */
        private long lastPercent = -1;

        ProgressStream(InputStream in, String url, long total) {
            super(in);
            this.url = url;
            this.total = total;
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            // -1 marks end of stream and counts for nothing.
            if (b != -1) {
                advance(1);
            }
            return b;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) throws IOException {
            int n = super.read(buffer, offset, count);
            if (n > 0) {
                advance(n);
            }
            return n;
        }

        private void advance(int n) {
            read += n;
            // Without a known length there is no share to report.
            if (total <= 0) {
                return;
            }
            // Integer percent: with total 2000, reaching 30 bytes gives 1%, 39 bytes still gives
            // 1% (no report), and 40 bytes gives 2%.
            long percent = read * 100 / total;
            if (percent != lastPercent) {
                lastPercent = percent;
                ProgressTarget.dispatchProgress(url, read, total);
            }
        }
    }
}
