// Stand-in for a device service that cannot run here: the Play Integrity API (the real library is not on the
// class path). Its tokens are base64 JSON verdicts that the stub bank server checks (stubs/bank).
package com.google.android.play.core.integrity;

import android.content.Context;

public class IntegrityManagerFactory {

    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return new IntegrityManager(context.getApplicationContext());
    }
}
