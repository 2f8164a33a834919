/*
 * Decodes a picked image URI asynchronously and delivers the result to a callback. processImage
 * fails at once on a null URI, then opens the stream to read the EXIF orientation, stopping with
 * onFailure on read errors. It then builds a Coil image request of the given size, with an
 * ImagePickerTarget carrying the callback, quality and URI, and enqueues it. Only the loadRawImage
 * flag is written to the parcel.
 */
package com.calberio.core.util.imagepicker;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.exifinterface.media.ExifInterface;

import coil.request.ImageRequest;

import com.calberio.log.Timber;
import com.calberio.sdk.tools.AppExecutors;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ComposeStringHelpers;

public class ImageProcessor<T> implements Parcelable {

    private boolean loadRawImage;

    private Uri imageUri;
    private AppExecutors executors;
    private int quality;

    private ImageOperationCallback<T> callback;

    public ImageProcessor(boolean loadRawImage) {
        super();
        this.loadRawImage = loadRawImage;
        this.executors = AppExecutors.getInstance();
    }

    public void processImage(Context context, Uri fileUri, int size, int quality, ImageOperationCallback<T> callback) {
        // A null URI, such as a camera result with no saved file, fails immediately with a null
        // error.
        if (fileUri == null) {
            callback.onFailure(null);
            return;
        }

        this.quality = quality;
        this.callback = callback;
        this.imageUri = fileUri;

        // try-with-resources closes the stream; a FileNotFoundException is only logged and
        // decoding still goes ahead.
        try (InputStream inputStream = context.getContentResolver().openInputStream(fileUri)) {
            ExifInterface ei = new ExifInterface(inputStream);
            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (FileNotFoundException e) {
            Timber.e(e);
        } catch (IOException e) {
            // On another read error, onFailure is called and decoding stops.
            Timber.e(e);
            if (callback != null) {
                callback.onFailure(e);
            }
            return;
        }

        // allowHardware(false) asks for a software bitmap, so its pixels stay readable on the CPU.
        ImageRequest request = new ImageRequest.Builder(context)
                .allowHardware(false)
                .data(fileUri)
                .size(size)
                .target(new ImagePickerTarget(callback, quality, fileUri))
                .build();

        ComposeStringHelpers.enqueueImage(request, request);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////

    private ImageProcessor(Parcel in) {
        // Only loadRawImage is restored, read back as a byte where 1 means true.
        loadRawImage = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (loadRawImage ? 1 : 0));
    }

    public static final Parcelable.Creator<ImageProcessor> CREATOR = new Parcelable.Creator<ImageProcessor>() {
        @Override
        public ImageProcessor createFromParcel(Parcel in) {
            return new ImageProcessor(in);
        }

        @Override
        public ImageProcessor[] newArray(int size) {
            return new ImageProcessor[size];
        }
    };
}
