/*
 * Sends an HTTPS GET and returns its status code and UTF-8 body as an HttpResponse. The base URL
 * and parameters are fixed at construction, and headers may be chained on with addHeader. execute
 * then builds the URL through appendQuery and buildQuery, copies each header onto the connection
 * and reads the body with readStream.
 */
package app.net;

import app.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {

    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        // Starts empty and is read only by execute, so headers must be added before execute runs.
        headers = new HashMap<>();
    }

    /**
     * Joins entries as key=value with '&' in map iteration order, URL-encoding each value as
     * UTF-8. A null value becomes empty, e.g. {q: "a b", r: null} gives "q=a+b&r=", and an empty
     * map gives "".
     */
    public final String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }

        Map.Entry<String, String> entry = iterator.next();
        result.append(entry.getKey());
        result.append("=");
        result.append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));

        while (iterator.hasNext()) {
            entry = iterator.next();
            result.append("&");
            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    // This method properly appends query parameters to the URL.
    public final String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String query = buildQuery(params);
        if (query.isEmpty()) {
            return url;
        }
        // Example with query "a=1": "/p" gives "/p?a=1", "/p?b=2" gives "/p?b=2&a=1", and
        // "/p?b=2&" gives the same.
        if (url.contains("?")) {
            // Append with '&' if the URL already has a query, ensuring no duplicate '&' is added
            if (!url.endsWith("&")) {
                return url + "&" + query;
            } else {
                return url + query;
            }
        } else {
            return url + "?" + query;
        }
    }

    public HttpResponse execute() throws IOException {
        InputStream in = null;
        HttpsURLConnection conn = null;
        int status = 0;
        String response = null;

        try {
            String fullUrl = appendQuery(url, params);
            Logger.log("GET Request URL: " + fullUrl);

            URL requestedUrl = new URL(fullUrl);
            // The cast needs an https URL; an http one yields a connection of another type and
            // throws ClassCastException.
            conn = (HttpsURLConnection) requestedUrl.openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.addRequestProperty(entry.getKey(), entry.getValue());
            }
            conn.connect();
            // For a status of 400 or more, the getInputStream call below throws, so execute ends
            // in an IOException rather than returning that status. The finally block still closes
            // the stream and disconnects.
            status = conn.getResponseCode();

            in = conn.getInputStream();
            if (in != null) {
                response = readStream(in);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return new HttpResponse(status, response);
    }

    public HttpGetRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public final String readStream(InputStream in) throws IOException {
        // Decodes as UTF-8 whatever charset the server declares, reading 8192 chars at a time
        // until read returns -1.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder builder = new StringBuilder();
        int numChars;
        while ((numChars = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, numChars);
        }

        return builder.toString();
    }
}
