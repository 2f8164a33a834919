/*
 * Supplies images for HTML text by returning a 1x1 placeholder drawable at once and having Coil
 * load the real image into it. When Coil reports start, success or error, the placeholder stores
 * the given drawable, scales it to fit the TextView width and resets the TextView's text so the
 * span is measured and drawn again. The width is read on the first global layout after an image
 * arrives and kept in textViewMaxWidth for later images. Hardware bitmaps are disabled in the
 * request.
 */
package com.is.android.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import coil.request.ImageRequest;
import coil.target.Target;

import unnamed.ComposeStringHelpers;

public class CoilImageGetterHelper implements Html.ImageGetter {
    private Context context;
    private TextView textView;
    /**
     * Null means the TextView has not been measured yet; once set, every placeholder made by this
     * getter reuses it.
     */
    private Integer textViewMaxWidth;

    public CoilImageGetterHelper(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String imgurl) {

        // we set placeholder.drawable to the image we fetched, and trigger a
        // measure/draw with `this.textView.setText`. See
        // `BitmapDrawablePlaceholder.setDrawable` for more detail
        final BitmapDrawablePlaceholder placeholder = new BitmapDrawablePlaceholder();

        // coil will call setDrawable for use
        ImageRequest request = new ImageRequest.Builder(this.context)
                .target(placeholder)
                .allowHardware(false)
                .data(imgurl)
                .build();


        ComposeStringHelpers.enqueueImage(request, request);

        return placeholder;
    }

    public class BitmapDrawablePlaceholder extends BitmapDrawable implements Target {

        protected Drawable drawable;

        public BitmapDrawablePlaceholder() {
            // A 1x1 bitmap gives the superclass a valid bitmap before loading; draw() never calls
            // super, so that bitmap is never painted.
            super(CoilImageGetterHelper.this.context.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }

        private void renderAfterMeasured() {
            // The listener removes itself after one call, so the width is read once per wait;
            // images arriving before the first layout each register their own listener.
            CoilImageGetterHelper.this.textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // this will set textViewMaxWidth to the max width of this view.
                    CoilImageGetterHelper.this.textViewMaxWidth = textView.getMeasuredWidth();
                    renderDrawable(drawable);

                    CoilImageGetterHelper.this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        private void renderDrawable(Drawable drawable) {
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();

            // Wider images are scaled down with their aspect ratio kept: 800x600 in a 400-wide
            // view becomes 400 wide and 400*600/800 = 300 high. Multiplying before dividing keeps
            // integer precision.
            if (drawableWidth > CoilImageGetterHelper.this.textViewMaxWidth) {
                // if the drawable width is greater than textview, than it draw out of bounds
                // of the screen so this line will fit it into bounds of TextView.
                drawableHeight = CoilImageGetterHelper.this.textViewMaxWidth * drawableHeight / drawableWidth;
                drawableWidth = CoilImageGetterHelper.this.textViewMaxWidth;

                // The inner drawable's bounds decide how it is painted, while the placeholder's
                // bounds decide how much space the text layout reserves for the image.
                drawable.setBounds(0, 0, drawableWidth, drawableHeight);
                setBounds(0, 0, drawableWidth, drawableHeight);
            } else {
                drawable.setBounds(0, 0, drawableWidth, drawableHeight);
                setBounds(0, 0, drawableWidth, drawableHeight);
            }

            //now redraw textview.
            CoilImageGetterHelper.this.textView.setText(CoilImageGetterHelper.this.textView.getText());

        }

        private void setDrawable(Drawable drawable) {
            this.drawable = drawable;

            // Before the first measure there is no width to scale against, so rendering waits for
            // layout.
            if (CoilImageGetterHelper.this.textViewMaxWidth == null) {
                renderAfterMeasured();
            } else {
                renderDrawable(drawable);
            }
        }

        @Override
        public void draw(Canvas canvas) {
            // Until a drawable arrives nothing is painted, so the 1x1 placeholder stays invisible.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void onSuccess(Drawable result) {
            setDrawable(result);
        }

        @Override
        public void onStart(Drawable placeholder) {
            // A null start placeholder is ignored, keeping whatever drawable was set before.
            if (null != placeholder) {
                setDrawable(placeholder);
            }
        }

        @Override
        public void onError(Drawable error) {
            // A null error drawable leaves the earlier drawable, if any, on display.
            if (null != error) {
                setDrawable(error);
            }
        }
    }

}
