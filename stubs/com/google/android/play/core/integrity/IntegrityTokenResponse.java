// Stand-in for a device service that cannot run here: the Play Integrity API's token response.
package com.google.android.play.core.integrity;

public class IntegrityTokenResponse {

    private final String token;

    IntegrityTokenResponse(String token) {
        this.token = token;
    }

    public String token() {
        return token;
    }
}
