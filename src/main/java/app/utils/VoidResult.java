package app.utils;

/** Return type of the image compressor callbacks, which return null. */
public final class VoidResult {
}
