package app.utils;

import kotlin.KotlinVersion;

/** Version of the Kotlin runtime the app is built with (read by app.component.VersionInfo). */
public class AppInfo {

    public static final KotlinVersion version = KotlinVersion.CURRENT;
}
