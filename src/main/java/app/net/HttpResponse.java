package app.net;

/**
 * What HttpGetRequest.execute returns: the HTTP status code and the body read as text.
 */
public class HttpResponse {
    public final int status;
    public final String body;

    public HttpResponse(int status, String body) {
        this.status = status;
        this.body = body;
    }
}
