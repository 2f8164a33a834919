/*
 * Lets the user pick an image from the gallery or take one with the camera, then hands the chosen
 * URI to an ImageProcessor for decoding. show() builds a chooser dialog from the configured source
 * types, and picking an entry launches an intent through the listener, which the host starts for a
 * result. The host must then route its activity result into getBitmapFromResult and its permission
 * result into handleRequestPermissionResult. On the camera path, the output file URI is kept in
 * tmpImageFileUri between launch and result, and it is written to the parcel.
 */
package com.calberio.core.util.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.calberio.core.R;
import com.calberio.core.util.PermissionsHelper;
import com.calberio.log.Timber;
import com.is.android.sharedextensions.ToastKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImagePickerHelper<T> implements Parcelable {

    /**
     * Request code passed to the listener's requestPermission; handleRequestPermissionResult
     * reopens the camera only when this code comes back granted.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 0;
    private static final int REQUEST_MANUAL_PERMISSION_CAMERA = 17;

    /**
     * Content URI of the file the camera app writes into; reset and set in openCamera, and read by
     * getBitmapFromResult for camera results.
     */
    private Uri tmpImageFileUri;
    /**
     * ImageSourceType values, in the order the dialog lists them; values other than GALLERY and
     * CAMERA add no item.
     */
    private List<Integer> sourceTypes;
    private ImageProcessor<T> imageProcessor;
    /**
     * Receives intents and permission requests; each use is null-checked, and it is not written to
     * the parcel.
     */
    private ImagePickerHelperInterface mListener;

    public ImagePickerHelper(ImagePickerHelperInterface listener) {
        // Defaults to gallery then camera without raw-image loading; the ArrayList copy makes the
        // fixed-size Arrays.asList list mutable.
        this(new ArrayList<>(Arrays.asList(ImageSourceType.GALLERY, ImageSourceType.CAMERA)), listener, false);
    }

    public ImagePickerHelper(List<Integer> sourceTypes, ImagePickerHelperInterface listener, boolean loadRawImage) {
        super();
        this.sourceTypes = sourceTypes;
        this.mListener = listener;
        this.imageProcessor = new ImageProcessor<>(loadRawImage);
    }

    private void openSource(Integer sourceType, Context activity, ImageOperationCallback<T> callback) {
        // The switch unboxes sourceType, so a null entry throws NullPointerException; unknown
        // values do nothing.
        switch (sourceType) {
            case ImageSourceType.GALLERY:
                openGallery(activity);
                break;
            case ImageSourceType.CAMERA:
                openCamera(activity);
                break;
            default:
                break;
        }
    }

    private ArrayList<ItemPickerDialogFragment.Item> buildItems(Context activity) {
        ArrayList<ItemPickerDialogFragment.Item> items = new ArrayList<>();
        for (Integer sourceType : this.sourceTypes) {
            switch (sourceType) {
                case ImageSourceType.GALLERY:
                    items.add(new ItemPickerDialogFragment.Item(activity.getString(R.string.from_gallery), sourceType));
                    break;
                case ImageSourceType.CAMERA:
                    items.add(new ItemPickerDialogFragment.Item(activity.getString(R.string.from_camera), sourceType));
                    break;
                default:
                    break;
            }
        }
        return items;
    }

    public void show(FragmentActivity activity, ImageOperationCallback<T> callback) {
        ArrayList<ItemPickerDialogFragment.Item> items = buildItems(activity);

        // Each item carries its source type as its int value, so tapping the camera item leads to
        // openCamera.
        DialogFragment dialogFragment = ItemPickerDialogFragment.newInstance(
                activity.getString(R.string.pick_user_photo), items, -1, (dialogFragment1, item, position) ->
                        openSource(item.getIntValue(), activity, callback)
                );
        // The dialog is shown under the tag ItemPicker only when a fragment manager is returned.
        if (activity.getSupportFragmentManager() != null) {
            dialogFragment.show(activity.getSupportFragmentManager(), "ItemPicker");
        }
    }

    /**
     * No-op click handler passed to the manual-settings rationale dialog.
     */
    public static void ignoreDialogCancel(DialogInterface dialog, int whichButton) {
        // do nothing
    }

    public static void ignoreDialogButton(DialogInterface dialog, int which) {
        // do nothing
    }

    public void openGallery(Context activity) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (mListener != null) {
            // The request code is the source type itself, which getBitmapFromResult later matches
            // on.
            mListener.openSourceForResult(Intent.createChooser(intent, activity.getString(R.string.from_gallery)), ImageSourceType.GALLERY);
        }
    }

    public void openCamera(Context activity) {
        // Without camera permission the listener is asked to request it and nothing is launched;
        // once granted, handleRequestPermissionResult calls this method again.
        int hasCameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            if (mListener != null) {
                mListener.requestPermission(Manifest.permission.CAMERA, REQUEST_PERMISSION_CAMERA);
            }
            return;
        }
        // Cleared first so a setup failure below does not leave the URI of an earlier capture.
        tmpImageFileUri = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles image capture, and a toast is shown
        // instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File cacheDir = activity.getCacheDir();
            if (cacheDir != null) {
                try {
                    File photoFile = createImageFile(cacheDir);

                    // The authority is the package name plus .provider, which must match a
                    // FileProvider declared for the app whose paths cover the cache directory;
                    // otherwise getUriForFile throws IllegalArgumentException, caught below.
                    tmpImageFileUri = FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".provider",
                            photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, tmpImageFileUri);
                    // The ClipData together with the read and write grant flags lets the camera
                    // app write to the content URI; setFlags replaces any flags set earlier.
                    intent.setClipData(new ClipData(photoFile.getName(), new String[]{"image/png"}, new ClipData.Item(tmpImageFileUri)));
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    if (this.mListener != null) {
                        this.mListener.openSourceForResult(intent, ImageSourceType.CAMERA);
                    }
                } catch (RuntimeException e) {
                    // A setup failure is only logged and no intent is launched.
                    Timber.w(e);
                }

            }
        } else {
            ToastKt.toast(activity, "No available application to take a picture.");
        }
    }

    private static File createImageFile(File dir) {
        // The name is the current time to the second plus .png, so two calls in the same second
        // give the same path; the file itself is not created here.
        String imageFileName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".png";
        return new File(dir, imageFileName);
    }

    public void getBitmapFromResult(Context context,
                                    int requestCode,
                                    int resultCode,
                                    Intent data,
                                    ImageOperationCallback<T> callback) {

        // A non-OK result, or an OK result whose code is neither GALLERY nor CAMERA, falls through
        // to onFailure(null).
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == ImageSourceType.GALLERY) {
                if (data != null) {
                    // Both sources decode at size 500 with quality 100; a gallery image comes from
                    // the returned intent's data URI.
                    imageProcessor.processImage(context, data.getData(), 500, 100, callback);
                }
                return;
            } else if (requestCode == ImageSourceType.CAMERA) {
                // The image is read from the URI saved when the capture intent was built, not from
                // the result intent.
                imageProcessor.processImage(context, tmpImageFileUri, 500, 100, callback);
                return;
            }
        }

        callback.onFailure(null);
    }

    public void handleRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled request gives an empty array and is ignored.
        if (grantResults.length == 0) {
            return;
        }
        // Only a grant for REQUEST_PERMISSION_CAMERA retries openCamera.
        if (requestCode == REQUEST_PERMISSION_CAMERA && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera(activity);
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            PermissionsHelper.showRationale(
                    activity,
                    Manifest.permission.CAMERA,
                    16,
                    activity.getString(com.calberio.core.R.string.request_manual_camera_settings),
                    true,
                    (dialog, which) -> ignoreDialogCancel(dialog, which));
        } else {
            // Otherwise the manual-settings rationale is shown with
            // REQUEST_MANUAL_PERMISSION_CAMERA if the first permission was the camera; any other
            // permission gets an error toast.
            if (Manifest.permission.CAMERA.equals(permissions[0])) {
                PermissionsHelper.showRationale(
                        activity,
                        Manifest.permission.CAMERA,
                        REQUEST_MANUAL_PERMISSION_CAMERA,
                        activity.getString(com.calberio.core.R.string.request_manual_camera_settings),
                        (dialog, which) -> ignoreDialogButton(dialog, which)
                );
            } else {
                ToastKt.toast(activity, activity.getString(com.calberio.core.R.string.error_photo_camera_impossible));
            }
        }
    }


    /**
     * The host implements this: openSourceForResult starts the intent for a result with the given
     * code, and requestPermission requests it, so both results reach this helper's handlers.
     */
    public interface ImagePickerHelperInterface {
        void openSourceForResult(Intent source, int requestCode);

        void requestPermission(String permission, int requestCode);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////

    private ImagePickerHelper(Parcel in) {
        // Fields are read in the same order writeToParcel writes them: URI, source types,
        // processor.
        sourceTypes = new ArrayList<>();
        tmpImageFileUri = in.readParcelable(Uri.class.getClassLoader());
        in.readList(sourceTypes, null);
        imageProcessor = in.readParcelable(ImageProcessor.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be mirrored in the Parcel constructor.
        dest.writeParcelable(tmpImageFileUri, flags);
        dest.writeList(sourceTypes);
        dest.writeParcelable(imageProcessor, flags);
    }

    public static final Parcelable.Creator<ImagePickerHelper> CREATOR = new Parcelable.Creator<ImagePickerHelper>() {
        @Override
        public ImagePickerHelper createFromParcel(Parcel in) {
            return new ImagePickerHelper(in);
        }

        @Override
        public ImagePickerHelper[] newArray(int size) {
            return new ImagePickerHelper[size];
        }
    };
}
