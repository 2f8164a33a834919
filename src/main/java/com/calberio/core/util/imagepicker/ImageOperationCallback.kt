package com.calberio.core.util.imagepicker

/**
 * Receives the outcome of picking and processing an image: the image as a [T] (a Bitmap, a Base64
 * String or a Uri, see ImagePickerTarget), or the failure.
 */
interface ImageOperationCallback<T> {
    fun onSuccess(bitmap: T)

    fun onFailure(e: Throwable?)
}
