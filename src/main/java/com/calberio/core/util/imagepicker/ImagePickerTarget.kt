/*
 * Turns an image loaded by Coil into the form the callback asks for: a Bitmap, a Base64 String or
 * a file Uri. onSuccess converts the drawable to a bitmap. performCompression then reads the
 * callback's declared type argument by reflection and hands the bitmap to resizeBitmap or
 * resizeUri. Both encode to PNG on the disk executor and post the outcome, a result or the
 * IOException, back through the main thread executor. onError reports a failure without any
 * conversion.
 */
package com.calberio.core.util.imagepicker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import coil.target.Target
import com.calberio.log.Timber
import com.calberio.sdk.tools.AppExecutors
import com.`is`.android.sharedextensions.toBitmap
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ImagePickerTarget<T : Any>(
    private val callback: ImageOperationCallback<T>,
    private val quality: Int,
    private val imageUri: Uri?
) : Target {
    private val executors = AppExecutors.getInstance()

    override fun onStart(placeholder: Drawable?) {
        super.onStart(placeholder)
    }

    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)

        val resizedBmp = result.toBitmap()

        performCompression(resizedBmp, ::resizeBitmap, ::resizeUri)
    }

    private fun performCompression(
        resizedBmp: Bitmap,
        ifBitmap: (Bitmap, Type) -> Unit,
        ifUri: (Bitmap) -> Unit
    ) {
        // The type argument is read from the interfaces that the callback's own class declares. It
        // matches only when that class, for example an anonymous object, implements
        // ImageOperationCallback with a concrete type such as ImageOperationCallback<Uri>. A type
        // argument that is a type variable matches no branch, and then neither onSuccess nor
        // onFailure is called.
        callback?.javaClass?.genericInterfaces?.forEach {
            if (it is ParameterizedType) {
                it.actualTypeArguments.forEach { genericType ->
                    when {
                        // If the T type param is Bitmap or String: we want to resize a Bitmap
                        genericType == Bitmap::class.java || genericType == String::class.java -> {
                            ifBitmap(resizedBmp, genericType)
                        }

                        // If the T type param is Uri: we want to resize a file
                        genericType == Uri::class.java && imageUri != null -> {
                            ifUri(resizedBmp)
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun resizeBitmap(resizedBmp: Bitmap, genericType: Type) {
        executors.diskIO().execute {
            try {
                val stream = ByteArrayOutputStream()
                resizedBmp.compress(Bitmap.CompressFormat.PNG, quality, stream)

                if (genericType == String::class.java) {
                    // NO_WRAP keeps the Base64 text on one line, without the line breaks
                    // Base64.DEFAULT would insert.
                    val base64Image = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
                    executors.mainThread().execute {
                        callback.onSuccess(base64Image as T)
                    }
                } else {
                    // Decoding the PNG bytes again gives the caller a new Bitmap built from the
                    // encoded data rather than the bitmap taken from the drawable.
                    val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(stream.toByteArray()))
                    executors.mainThread().execute {
                        callback.onSuccess(bitmap as T)
                    }
                }

                stream.flush()
                stream.close()
            } catch (e: IOException) {
                Timber.e(e)
                executors.mainThread().execute {
                    callback.onFailure(e)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun resizeUri(resizedBmp: Bitmap) {
        executors.diskIO().execute {
            try {
                // A picked image's Uri is a content Uri, not a file path: the resized image goes to
                // a new file of the temporary folder (the app's cache), whose Uri the caller gets.
                val file = File.createTempFile("picked", ".png")
                val stream = FileOutputStream(file)

                resizedBmp.compress(Bitmap.CompressFormat.PNG, quality, stream)
                stream.flush()
                stream.close()

                executors.mainThread().execute {
                    callback.onSuccess(Uri.fromFile(file) as T)
                }
            } catch (e: IOException) {
                Timber.e(e)
                executors.mainThread().execute {
                    callback.onFailure(e)
                }
            }
        }
    }

    override fun onError(error: Drawable?) {
        super.onError(error)

        // Coil calls this when loading fails; the error drawable is ignored and the callback gets
        // a generic exception.
        callback?.onFailure(Exception("Could not load drawable"))
    }
}
