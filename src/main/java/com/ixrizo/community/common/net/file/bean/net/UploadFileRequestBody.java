/*
 * Decorates an OkHttp RequestBody: content type and length come from the wrapped body. writeTo
 * streams the wrapped body through a counting sink that reports the running byte count and the
 * total to the listener after each chunk.
 */
package com.ixrizo.community.common.net.file.bean.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Request body that reports how many bytes of the wrapped body have been written.
 */
public class UploadFileRequestBody extends RequestBody {
    private final RequestBody body;
    private final UploadProgressListener listener;

    public interface UploadProgressListener {
        void onProgress(long written, long total);
    }

    public UploadFileRequestBody(RequestBody body, UploadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total is read once before writing. A wrapped body of unknown length gives -1, so
        // progress ratios need a guard.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) {
                    listener.onProgress(written, total);
                }
            }
        });
        body.writeTo(counting);
        // The buffered wrapper holds written bytes until it is flushed; without this flush the
        // last chunk would reach neither the real sink nor the listener.
        counting.flush();
    }
}
