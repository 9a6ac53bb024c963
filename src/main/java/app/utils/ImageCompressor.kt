/*
 * compress does its work on a new thread. It reads the image's size, picks a power-of-two sample
 * size, decodes the scaled bitmap and writes it as a JPEG at quality 80. It then reports either
 * the output file or an error message through the callbacks on the UI thread.
 */
package app.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Scales a picked image down and stores it as a JPEG in the cache directory, off the main thread. */
class ImageCompressor {

    companion object {
        private const val MAX_SIDE = 1024

        fun compress(activity: Activity, file: File, onSuccess: (File) -> VoidResult?, onError: (String) -> VoidResult?) {
            Thread {
                try {
                    val bounds = BitmapFactory.Options()
                    // This first pass reads only the width and height, without decoding pixels.
                    // For an unreadable file both are -1, so the loop below leaves the sample size
                    // at 1 and the second decode returns null.
                    bounds.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file.absolutePath, bounds)
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 1
                    // The sample size doubles while halving again would still leave the long side
                    // at least MAX_SIDE. For a 4000x3000 image, 4000/2=2000 passes and 4000/4=1000
                    // stops, so the sample size is 2 and the bitmap decodes at 2000x1500.
                    while (maxOf(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                        options.inSampleSize *= 2
                    }
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
                    if (bitmap == null) {
                        activity.runOnUiThread { onError("Failed to read picture data!") }
                    } else {
                        // The output name comes from the source name, so compressing the same file
                        // again overwrites the earlier result.
                        val output = File(activity.cacheDir, "compressed_" + file.name + ".jpg")
                        FileOutputStream(output).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                        activity.runOnUiThread { onSuccess(output) }
                    }
                } catch (e: IOException) {
                    // onError gets the exception's message, or the fixed text when the message is
                    // null.
                    activity.runOnUiThread { onError(e.message ?: "Failed to compress picture!") }
                }
            }.start()
        }
    }
}
