package com.calberio.core.util.imagepicker;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Where ImagePickerHelper takes a picture from; each value is also the request code of the
 * activity that it opens for that source.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({ImageSourceType.GALLERY, ImageSourceType.CAMERA})
public @interface ImageSourceType {
    int GALLERY = 1;
    int CAMERA = 2;
}
