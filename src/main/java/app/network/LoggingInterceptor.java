/*
 * Sits in the OkHttp chain around every request. For POSTs, it first copies the form body into a
 * buffer. It then lets the request proceed, reads the whole response body as text, and hands back
 * a response with a fresh body built from that text. The timing spans from before the POST step to
 * after the rebuild.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.nanoTime();

        if (request.method().compareToIgnoreCase("post") == 0) {
            // summary of the request with its form body; the formatted text is not used
            String formData = "did not work";
            try {
                Request copy = request.newBuilder().build();
                Buffer buffer = new Buffer();
                copy.body().writeTo(buffer);
                // If writing the body fails, formData keeps its fallback text.
                formData = buffer.readUtf8();
            } catch (IOException e) {
                // ignore
            }
            String.format("%s?%s%n%s", request.url(), formData, request.headers());
        }

        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();

        String bodyString;
        try {
            // UTF-8 is the default; a charset named in Content-Type replaces it, and a charset
            // name that can't be parsed leaves UTF-8 in place.
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    if (contentType.charset() != null) {
                        charset = contentType.charset();
                    }
                } catch (IllegalArgumentException e) {
                    // ignore
                }
            }

            bodyString = source.readString(charset);
        } finally {
            // Closing the source finishes off the original body, so that body can't be handed
            // downstream as it is.
            source.close();
        }

        // rebuild the response with a fresh body, since the original one has been read
        Response.Builder builder = response.newBuilder();
        MediaType contentType = responseBody.contentType();
        byte[] bytes = bodyString.getBytes();
        Buffer buffer = new Buffer();
        buffer.write(bytes);
        long contentLength = bytes.length;
        // The new body keeps the original content type and carries its own byte length, so callers
        // such as ApiCaller can still read it in full.
        builder.body(ResponseBody.create(contentType, contentLength, buffer));

        Response rebuiltResponse = builder.build();

        long t2 = System.nanoTime();

        // The nanoTime difference divided by 1e6 gives milliseconds, so a span of 2,500,000 ns is
        // written as 2.5ms.
        String.format("Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers());
        return rebuiltResponse;
    }
}
