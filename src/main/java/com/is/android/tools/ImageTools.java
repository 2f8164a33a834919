/*
 * Bitmap and drawable helpers for the UI. They render a fixed circle drawable as a map dot, decode
 * image bytes at a reduced sample size, place two drawables side by side, circle-crop a photo,
 * load a user's photo through Coil, and size large icons by screen density. Only
 * decodeSampledBitmapFromResource depends on another helper here, calculateInSampleSize.
 */
package com.is.android.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import com.calberio.instantbase.model.user.User;
import com.calberio.log.Timber;
import com.is.android.ISApp;
import com.is.android.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageTools {

    /**
     * Draws the blue_circle drawable into a square ARGB bitmap whose side is the
     * map_dot_marker_size dimension. The bounds must be set first, or the drawable draws into an
     * empty rectangle.
     */
    public static Bitmap bitmapFromDrawable(Context appContext) {
        int size = appContext.getResources().getDimensionPixelSize(R.dimen.map_dot_marker_size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = appContext.getResources().getDrawable(R.drawable.blue_circle);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions above the request, or 1
     * when the image already fits. Example: for 2000x1000 with a 500x250 request, the halves 1000
     * and 500 pass at 1, giving 2. At 2 the check 250 > 250 fails, so 2 is returned and the decode
     * is 1000x500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Lays the two drawables side by side. Layer 0 is inset on the right by the second drawable's
     * intrinsic width plus margin, and layer 1 on the left by the first drawable's intrinsic width
     * plus margin. With widths 24 and 16 and a margin of 4, the insets are 20 and 28, so both
     * layers span 44.
     */
    public static LayerDrawable concatainTwoDrawable(Drawable first, Drawable second, int margin) {
        final Drawable[] layers = new Drawable[2];
        layers[0] = first;
        layers[1] = second;

        final int heightFirst = first.getIntrinsicWidth();
        final int widthSecond = layers[1].getIntrinsicWidth();

        final LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(0, 0, 0, widthSecond + margin, 0);
        layerDrawable.setLayerInset(1, heightFirst + margin, 0, 0, 0);
        return layerDrawable;
    }

    public static Bitmap decodeSampledBitmapFromResource(byte[] data, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass returns no bitmap, but it fills outWidth and outHeight, which
        // calculateInSampleSize reads.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // Relies on inJustDecodeBounds being reset above; otherwise this call would also return no
        // pixels.
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Reads to the end of the stream in 1024-byte chunks; the stream is left open for the caller
     * to close.
     */
    public static byte[] getBytes(InputStream inputStream) throws IOException {
        final ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        final byte[] buffer = new byte[bufferSize];

        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }

        return byteBuffer.toByteArray();
    }

    /**
     * The circle is centred with radius width/2, so for a square bitmap it touches all four edges.
     * SRC_IN then keeps source pixels only where the circle was drawn and leaves the rest
     * transparent.
     */
    public static Bitmap getUserPhoto(Bitmap bitmap) {

        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(bitmap.getWidth() / 2,
                bitmap.getHeight() / 2, bitmap.getWidth() / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    private static void logSizeImage(Context context, String name, int res) {
        // Get image data
        final BitmapFactory.Options imageOptions = new BitmapFactory.Options();
        imageOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), res, imageOptions);

        int imageHeight = imageOptions.outHeight;
        int imageWidth = imageOptions.outWidth;
        String imageType = imageOptions.outMimeType;

        Timber.i("SIZE IMAGE " + name);
        Timber.i("imageWidth " + imageWidth);
        Timber.i("imageHeight " + imageHeight);
        Timber.i("imageType " + imageType);
    }

    /**
     * Leaves the ImageView untouched when the user has no image URL. Otherwise the load runs
     * asynchronously, and Coil sets the circle-cropped result on the view.
     */
    public static void showUserImage(final User user, final ImageView imageView) {
        if (user.getImageUrl() == null || user.getImageUrl().isEmpty()) {
            return;
        }
        ImageRequest imageRequest = new ImageRequest.Builder(imageView.getContext())
                .data(user.getImageUrl())
                .transformations(new CircleCropTransformation())
                .target(imageView).build();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        imageLoader.enqueue(imageRequest);
    }

    public static int sizeLargeIcon() {
        float density = ISApp.getAppContext().getResources().getDisplayMetrics().density;
        // Returns 64 dp in pixels, truncated: density 1.5 gives 96, and 2.75 gives 176.
        return (int) (density * 64.0f);
    }
}
