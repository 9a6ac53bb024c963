/*
 * Returns the text of AppInfo.version, or null when the AppInfo class cannot be loaded at run
 * time.
 */
package app.component;

import app.utils.AppInfo;

public final class VersionInfo {
    public static String getVersionName() {
        try {
            return AppInfo.version.toString();
        } catch(NoClassDefFoundError e) {
            return null;
        }
    }
}
