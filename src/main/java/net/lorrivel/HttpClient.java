/*
 * Blocking HTTP GET helpers: fetchBytes sends the request with the caller's headers and returns
 * the whole body, and fetch decodes those bytes as UTF-8. An error status raises IOException
 * before any body is read.
 */
package net.lorrivel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpClient {

    /**
     * GETs the URL with the given headers; an error status fails with an IOException.
     */
    public static byte[] fetchBytes(String url, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Each limit is 15 seconds, and connect and read time out separately; a timeout
            // surfaces as an IOException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Asking for the status sends the request; a 404, for one, throws with the message
            // HTTP 404 followed by the URL.
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies up to 4096 bytes at a time until read signals the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            // Runs whether the body was returned or an exception was thrown.
            connection.disconnect();
        }
    }

    public static String fetch(String url, Map<String, String> headers) throws IOException {
        return new String(fetchBytes(url, headers), "UTF-8");
    }
}
