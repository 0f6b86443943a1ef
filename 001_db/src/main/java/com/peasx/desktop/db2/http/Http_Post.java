/*
 * Sends the data map as a UTF-8 form-encoded POST body to url and returns the reply body as text.
 * Call setUrl and setData before getResponse. With an empty map, an empty body is sent.
 */
package com.peasx.desktop.db2.http;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

// form POST; the body of the reply, or {"SUCCESS":0} when the request fails
public class Http_Post {

    public Http_Post setUrl(String url) {
        this.url = url;
        return this;
    }

    public Http_Post setData(HashMap<String, String> data) {
        this.data = data;
        return this;
    }

    public String getResponse() {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : data.entrySet()) {
                // "&" goes before every pair except the first, and keys and values are
                // URL-encoded. For example, {a=1, b=x y} gives "a=1&b=x+y", with pairs in HashMap
                // order. A null value is sent as the text "null" through String.valueOf.
                body.append(body.length() > 0 ? "&" : "")
                        .append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append("=")
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
            }
            // A malformed or empty url throws here; the catch below turns that into FAILED.
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestMethod("POST");
            // Ten seconds to connect and thirty to read; a timeout throws and also ends in FAILED.
            con.setConnectTimeout(10000);
            con.setReadTimeout(30000);
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = con.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // A 4xx or 5xx status returns the same FAILED text as a thrown error, so callers see
            // one failure shape.
            if (con.getResponseCode() >= 400) {
                return FAILED;
            }
            try (InputStream in = con.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception ex) {
            System.err.println("POST " + url + " failed: " + ex);
            return FAILED;
        }
    }

    private static final String FAILED = "{\"SUCCESS\":0}";

    String url = "";
    HashMap<String, String> data = new HashMap<>();
}
