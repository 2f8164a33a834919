/*
 * Holds one presence bitmap and the index of the bit for the next model entry, as the record
 * decoders use it.
 */
package com.gallavik.ybo.androidintercodemanager.datamodel;

import com.gallavik.ybo.androidintercodemanager.IntercodeManager;

public class BitmapStackEntry {
    public boolean[] mBitmap;

    public int mIndex;

    public BitmapStackEntry(boolean[] bitmap, int index) {

        mBitmap = bitmap;
        // When bitmapEndianness is big, the index starts at 0; otherwise the given index is used.
        if (IntercodeManager.getInstance().getOptions().optString("bitmapEndianness","little").equals("big"))
        {
            mIndex = 0;
        }
        else mIndex = index;
    }

    /**
     * Returns the bit at mIndex as 1 or 0, -1 when the index is past the end, and -2 when it is
     * negative.
     */
    public int checkPresence() {
        if ((this.mIndex) >= (this.mBitmap.length)) {
            return -1;
        }
        if (this.mIndex < 0) {
            return -2;
        }
        if (this.mBitmap[mIndex]) {
            return 1;
            }
        else {
            return 0;
        }
    }
}
