package com.stream.okhttp;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.google.android.exoplayer.upstream.DataSpec;
import com.google.android.exoplayer.upstream.HttpDataSource;
import com.google.android.exoplayer.upstream.TransferListener;
import com.google.android.exoplayer.util.Assertions;
import com.google.android.exoplayer.util.Predicate;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An {@link HttpDataSource} that loads data through an {@link OkHttpClient} client.
 */
public class OkHttpDataSource implements HttpDataSource {

  /**
   * Shared by every instance. getAndSet(null) gives one thread sole use of the buffer. A thread
   * that finds it taken allocates its own buffer, and whichever buffer is set last is the one
   * kept.
   */
  private static final AtomicReference<byte[]> skipBuffer = new AtomicReference<>();

  private final OkHttpClient client;
  private final String userAgent;
  private final Predicate<String> contentTypePredicate;
  private final HashMap<String, String> requestProperties;
  private final TransferListener listener;
  private final CacheControl cacheControl;

  private DataSpec dataSpec;
  private Response response;
  private InputStream responseByteStream;
  private boolean opened;
  private long bytesToSkip;
  private long bytesSkipped;
  private long bytesToRead;
  private long bytesRead;

  public OkHttpDataSource(OkHttpClient client, String userAgent, Predicate<String> contentTypePredicate,
                          TransferListener listener, CacheControl cacheControl) {
    this.client = Assertions.checkNotNull(client);
    this.userAgent = Assertions.checkNotEmpty(userAgent);
    this.contentTypePredicate = contentTypePredicate;
    this.listener = listener;
    this.cacheControl = cacheControl;
    // Guarded by its own monitor because properties may change while buildRequest iterates over
    // them.
    this.requestProperties = new HashMap<>();
  }

  @Override
  public void setRequestProperty(String name, String value) {
    Assertions.checkNotNull(name);
    Assertions.checkNotNull(value);
    synchronized (requestProperties) {
      requestProperties.put(name, value);
    }
  }

  @Override
  public void clearRequestProperty(String name) {
    Assertions.checkNotNull(name);
    synchronized (requestProperties) {
      requestProperties.remove(name);
    }
  }

  @Override
  public void clearAllRequestProperties() {
    synchronized (requestProperties) {
      requestProperties.clear();
    }
  }

  @Override
  public long open(DataSpec dataSpec) throws HttpDataSourceException {
    // The counters are reset on every open, so one instance can be reopened after close.
    this.dataSpec = dataSpec;
    this.bytesRead = 0;
    this.bytesSkipped = 0;

    Request request = buildRequest(dataSpec);
    try {
      response = client.newCall(request).execute();
      responseByteStream = response.body().byteStream();
    } catch (IOException e) {
      // Nothing is marked opened here, so close() sends no onTransferEnd for a failed connect.
      throw new HttpDataSourceException("Unable to connect to " + dataSpec.uri.toString(), e,
          dataSpec, 0);
    }

    int responseCode = response.code();
    // The body is closed before throwing so the connection isn't held. The same applies to the
    // content-type check below.
    if (!response.isSuccessful()) {
      Map<String, List<String>> headers = response.headers().toMultimap();
      closeConnection();
      InvalidResponseCodeException exception = new InvalidResponseCodeException(responseCode, headers, dataSpec);
      throw exception;
    }

    // Check for a valid content type.
    String contentType = response.body().contentType() == null ? null : response.body().contentType().toString();
    // A null predicate accepts any content type.
    if (contentTypePredicate != null && !contentTypePredicate.evaluate(contentType)) {
      closeConnection();
      throw new InvalidContentTypeException(contentType, dataSpec);
    }

    // If we requested a range starting from a non-zero position and received a 200 rather than a
    // 206, then the server does not support partial requests. We'll need to manually skip to the
    // requested position.
    bytesToSkip = responseCode == 200 && dataSpec.position != 0 ? dataSpec.position : 0;

    // Determine the length of the data to be read, after skipping.
    long contentLength = response.body().contentLength();
    // An explicit dataSpec.length wins over the server's length. For example, position 1000, a 200
    // reply and contentLength 5000 give bytesToSkip 1000 and bytesToRead 4000. With no length on
    // either side, bytesToRead is -1 and reading stops only at end of stream.
    if (dataSpec.length != -1) {
      bytesToRead = dataSpec.length;
    } else if (contentLength != -1) {
      bytesToRead = contentLength - bytesToSkip;
    } else {
      bytesToRead = -1;
    }

    // Set only after every check passes, so onTransferStart and onTransferEnd always come in
    // pairs.
    opened = true;
    if (listener != null) {
      listener.onTransferStart();
    }

    return bytesToRead;
  }

  private Request buildRequest(DataSpec dataSpec) {
    long position = dataSpec.position;
    long length = dataSpec.length;
    boolean allowGzip = (dataSpec.flags & DataSpec.FLAG_ALLOW_GZIP) != 0;

    HttpUrl url = HttpUrl.parse(dataSpec.uri.toString());

    Request.Builder builder = new Request.Builder().url(url);

    builder.cacheControl(cacheControl != null ? cacheControl : new CacheControl.Builder().maxStale(22, TimeUnit.DAYS)
            .maxAge(22, TimeUnit.DAYS)
            .build());

    synchronized (requestProperties) {
      for (Map.Entry<String, String> property : requestProperties.entrySet()) {
        builder.addHeader(property.getKey(), property.getValue());
      }
    }

    // Set the Range header.
    if (position != 0 || length != -1) {
      String rangeRequest = "bytes=" + position + "-";
      if (length != -1) {
        rangeRequest += (position + length - 1);
      }
      builder.addHeader("Range", rangeRequest);
    }

    // Set the User-Agent header.
    builder.addHeader("User-Agent", userAgent);

    // If we're not using compression, then we need to explicitly disable compression.
    if (!allowGzip) {
      // This keeps the byte counts and Range offsets on the unencoded body.
      builder.addHeader("Accept-Encoding", "identity");
    }
    if (dataSpec.postBody != null){
      builder.post(RequestBody.create(null, dataSpec.postBody));
    }
    return builder.build();
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
    try {
      // Skipping happens before the first read, so the first byte the caller gets is at
      // dataSpec.position.
      skipInternal();
      return readInternal(buffer, offset, readLength);
    } catch (IOException e) {
      throw new HttpDataSourceException(e, dataSpec, 0);
    }
  }

  @Override
  public String getUri() {
    // Null before open and after close, because closeConnection clears response.
    return response == null ? null : response.request().url().toString();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return response == null ? null : response.headers().toMultimap();
  }

  @Override
  public void close() throws HttpDataSourceException {
    // Only the first close after a successful open notifies the listener and releases the
    // connection.
    if (opened) {
      opened = false;
      if (listener != null) {
        listener.onTransferEnd();
      }
      closeConnection();
    }
  }

  /**
   * Skips any bytes that need skipping. Else does nothing.
   *
   * @throws IOException If the skip fails.
   */
  private void skipInternal() throws IOException {
    if (bytesSkipped == bytesToSkip) {
      return;
    }

    // Acquire the shared skip buffer.
    byte[] skipBuffer = OkHttpDataSource.skipBuffer.getAndSet(null);
    if (skipBuffer == null) {
      skipBuffer = new byte[4096];
    }

    while (bytesSkipped != bytesToSkip) {
      int readLength = (int) Math.min(bytesToSkip - bytesSkipped, skipBuffer.length);
      int read = responseByteStream.read(skipBuffer, 0, readLength);
      // This check lets a cancelled load stop during a long skip. Thread.interrupted also clears
      // the flag.
      if (Thread.interrupted()) {
        throw new InterruptedIOException();
      }
      if (read == -1) {
        // The response ended before the requested position was reached.
        throw new EOFException();
      }
      bytesSkipped += read;
      if (listener != null) {
        listener.onBytesTransferred(read);
      }
    }

    // Release the shared skip buffer.
    OkHttpDataSource.skipBuffer.set(skipBuffer);
  }

  /**
   * Reads up to {@code readLength} bytes of data and stores them into {@code buffer}, starting at
   * index {@code offset}.
   * <p>
   * This method blocks until at least one byte of data can be read, the end of the opened range is
   * detected, or an exception is thrown.
   *
   * @param buffer The buffer into which the read data should be stored.
   * @param offset The start offset into {@code buffer} at which data should be written.
   * @param readLength The maximum number of bytes to read.
   * @return The number of bytes read, or -1 if nothing was requested or the end of the opened
   *     range is reached.
   * @throws IOException If an error occurs reading from the source.
   */
  private int readInternal(byte[] buffer, int offset, int readLength) throws IOException {
    // A zero-length request returns -1 without touching the stream.
    if (readLength == 0) {
      return -1;
    }
    if (bytesToRead != -1) {
      long bytesRemaining = bytesToRead - bytesRead;
      if (bytesRemaining == 0) {
        return -1;
      }
      // The cast is safe because the result is never larger than the int readLength.
      readLength = (int) Math.min(readLength, bytesRemaining);
    }

    int read = responseByteStream.read(buffer, offset, readLength);
    if (read == -1) {
      if (bytesToRead != -1) {
        // End of stream reached having not read sufficient data.
        throw new EOFException();
      }
      return -1;
    }

    bytesRead += read;
    if (listener != null) {
      listener.onBytesTransferred(read);
    }
    return read;
  }

  private void closeConnection() {
    response.body().close();
    response = null;
    responseByteStream = null;
  }

}
