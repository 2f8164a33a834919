/*
 * Packages a target, a bitmap and a code so that a later run, on whatever thread executes it,
 * calls a static ImagePickerTarget method with that target and bitmap.
 */
package imagepicker.tasks;

// Hands the bitmap to one of two ImagePickerTarget handlers, selected by `kind`.
public final class ImagePickerRunnable implements Runnable {

    public final com.calberio.core.util.imagepicker.ImagePickerTarget target;
    public final android.graphics.Bitmap bitmap;
    public final int kind;

    public ImagePickerRunnable(com.calberio.core.util.imagepicker.ImagePickerTarget target, android.graphics.Bitmap bitmap, int kind) {
        this.kind = kind;
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The choice is fixed at construction, so one instance always does the same work.
        switch (kind) {
            case 0:
                // Only code 0 reaches saveBitmapToUri; every other value, negative included, goes
                // to notifyBitmapSuccess.
                com.calberio.core.util.imagepicker.ImagePickerTarget.saveBitmapToUri(target, bitmap);
                return;
            default:
                com.calberio.core.util.imagepicker.ImagePickerTarget.notifyBitmapSuccess(target, bitmap);
        }
    }
}
