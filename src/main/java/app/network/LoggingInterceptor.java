package app.network;

import h.a0;
import h.e0;
import h.f0;
import h.g0;
import h.j0.c_2;
import h.j0.f.f_2;
import h.u;
import h.v;

import i.h_2;

import java.io.IOException;
import java.nio.charset.Charset;

public class LoggingInterceptor implements u {

    @Override
    public e0 a(u.a_2 chain) {
        f_2 realChain = (f_2) chain;
        a0 request = realChain.f;
        long t1 = System.nanoTime();

        if (request.b.compareToIgnoreCase("post") == 0) {
            // summary of the request with its form body; the formatted text is not used
            Object[] args = new Object[3];
            args[0] = request.a;
            String formData = "did not work";
            try {
                a0 copy = new a0.a_2(request).a();
                i.f_2 buffer = new i.f_2();
                copy.d_4.a(buffer);
                formData = buffer.p();
            } catch (IOException e) {
                // ignore
            }
            args[1] = formData;
            args[2] = request.c;
            String.format("%s?%s%n%s", args);
        }

        e0 response = realChain.a(request, realChain.b, realChain.c, realChain.d_4);
        g0 responseBody = response.h_3;
        h_2 source = responseBody.m();

        String bodyString;
        try {
            Charset charset = c_2.i_3;
            v contentType = responseBody.h();
            if (contentType != null) {
                try {
                    if (contentType.c != null) {
                        charset = Charset.forName(contentType.c);
                    }
                } catch (IllegalArgumentException e) {
                    // ignore
                }
            }

            bodyString = source.a(c_2.a(source, charset));
        } finally {
            c_2.a(source);
        }

        // rebuild the response with a fresh body, since the original one has been read
        e0.a_2 builder = new e0.a_2(response);
        v contentType = responseBody.h();
        byte[] bytes = bodyString.getBytes();
        i.f_2 buffer = new i.f_2();
        buffer.write_2(bytes);
        long contentLength = (long) bytes.length;
        builder.g = new f0(contentType, contentLength, buffer);

        e0 response1 = builder.a();

        long t2 = System.nanoTime();

        String.format("Received response for %s in %.1fms%n%s",
                response.b.a, (t2 - t1) / 1e6d, response.g);
        return response1;
    }
}
