/*
 * Native settings of the app. Every value comes from the process environment (see the settings
 * list in the project notes); an unset variable gives an empty string, or an empty list of paths.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : "");
}

#define SPLASH_SETTING(method, name) \
    JNIEXPORT jstring JNICALL Java_in_co_dravelin_mobileapp_activity_SplashActivity_##method(JNIEnv *env, jobject thiz) { \
        return setting(env, name); \
    }

SPLASH_SETTING(liveURLFromJNI, "BANK_SERVER_URL")
SPLASH_SETTING(liveConnectionIDFromJNI, "BANK_LIVE_CONNECTION_ID")
SPLASH_SETTING(livePrivateKeyFromJNI, "BANK_LIVE_PRIVATE_KEY")
SPLASH_SETTING(liveSecretKeyFromJNI, "BANK_LIVE_SECRET_KEY")
SPLASH_SETTING(apiVersionNumberFromJNI, "BANK_API_VERSION")
SPLASH_SETTING(deviceTypeFromJNI, "BANK_DEVICE_TYPE")
SPLASH_SETTING(appVersionNumberFromJNI, "BANK_APP_VERSION")
SPLASH_SETTING(publicKeyFromJNI, "BANK_PUBLIC_KEY")
SPLASH_SETTING(AlgoNameFromJNI, "BANK_ALGO_NAME")
SPLASH_SETTING(AlgoFullFromJNI, "BANK_ALGO_FULL")
SPLASH_SETTING(HmacFromJNI, "BANK_HMAC")
SPLASH_SETTING(authKeyFromJNI, "BANK_AUTH_KEY")
SPLASH_SETTING(projectIdJNI, "BANK_FIREBASE_PROJECT_ID")
SPLASH_SETTING(projectNumberJNI, "BANK_FIREBASE_PROJECT_NUMBER")
SPLASH_SETTING(mobileSdkAppIdJNI, "BANK_FIREBASE_APP_ID")
SPLASH_SETTING(firebaseUrlJNI, "BANK_FIREBASE_URL")
SPLASH_SETTING(storageBucketJNI, "BANK_FIREBASE_STORAGE_BUCKET")
SPLASH_SETTING(currentKeyJNI, "BANK_CURRENT_KEY")
SPLASH_SETTING(PlayIntegrityProjectNoJNI, "BANK_PLAY_INTEGRITY_PROJECT_NO")

JNIEXPORT jstring JNICALL
Java_in_co_dravelin_mobileapp_activity_SecurityBreachCheckActivity_getStringMsgFromNative(JNIEnv *env, jobject thiz) {
    return setting(env, "BANK_BREACH_MESSAGE");
}

/* BANK_BREACH_PATHS split on ':' (empty parts skipped). */
JNIEXPORT jobjectArray JNICALL
Java_in_co_dravelin_mobileapp_activity_SecurityBreachCheckActivity_getStringPathsFromNative(JNIEnv *env, jobject thiz) {
    const char *value = getenv("BANK_BREACH_PATHS");
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    if (value == NULL) {
        return (*env)->NewObjectArray(env, 0, stringClass, NULL);
    }
    char *copy = strdup(value);
    jsize count = 0;
    for (char *part = strtok(copy, ":"); part != NULL; part = strtok(NULL, ":")) {
        count++;
    }
    jobjectArray paths = (*env)->NewObjectArray(env, count, stringClass, NULL);
    strcpy(copy, value);
    jsize i = 0;
    for (char *part = strtok(copy, ":"); part != NULL; part = strtok(NULL, ":")) {
        jstring path = (*env)->NewStringUTF(env, part);
        (*env)->SetObjectArrayElement(env, paths, i++, path);
        (*env)->DeleteLocalRef(env, path);
    }
    free(copy);
    return paths;
}
