/*
 * Connects this module's layouts to their generated binding classes for the data binding library.
 * A static table turns each layout resource id into a local index from 1 to 6, and getDataBinder
 * uses that index to pick a binding class after checking that the root view's tag names the same
 * layout. getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString
 * turns variable ids back into names. collectDependencies lists the further mappers, those of the
 * base adapters library and the sdk module, that the library consults for layouts this table does
 * not hold.
 */
package com.calberio.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.databinding.BottomSheetDetailModularBindingImpl;
import com.calberio.core.databinding.CoreFragmentBindingImpl;
import com.calberio.core.databinding.DetailInfoBlockFullwidthBindingImpl;
import com.calberio.core.databinding.DetailInfoBlockLayoutBindingImpl;
import com.calberio.core.databinding.DetailInfoHorizontalBlockLayoutBindingImpl;
import com.calberio.core.databinding.DetailInfoImagesBlockLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ComposeStringHelpers;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index; SparseIntArray.get returns 0 for an unknown id,
     * which getDataBinder treats as a layout this mapper does not handle.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    /**
     * Maps a binding variable id to its name; id 0 is the catch-all name standing for every
     * variable.
     */
    public static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(3);
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
            sKeys.put(1, "data");
            sKeys.put(2, "viewModel");
        }
    }

    /**
     * Maps the tag expected on a layout's root view to that layout's resource id, the reverse of
     * the check made in getDataBinder.
     */
    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(6);
            sKeys = hashMap;
            hashMap.put("layout/bottom_sheet_detail_modular_0", Integer.valueOf(R.layout.bottom_sheet_detail_modular));
            sKeys.put("layout/core_fragment_0", Integer.valueOf(R.layout.core_fragment));
            sKeys.put("layout/detail_info_block_fullwidth_0", Integer.valueOf(R.layout.detail_info_block_fullwidth));
            sKeys.put("layout/detail_info_block_layout_0", Integer.valueOf(R.layout.detail_info_block_layout));
            sKeys.put("layout/detail_info_horizontal_block_layout_0", Integer.valueOf(R.layout.detail_info_horizontal_block_layout));
            sKeys.put("layout/detail_info_images_block_layout_0", Integer.valueOf(R.layout.detail_info_images_block_layout));
        }
    }

    static {
        // Filled once when the class loads; each index here must match a case in the getDataBinder
        // switch, or that layout falls through to the null default.
        SparseIntArray sparseIntArray = new SparseIntArray(6);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(R.layout.bottom_sheet_detail_modular, 1);
        sparseIntArray.put(R.layout.core_fragment, 2);
        sparseIntArray.put(R.layout.detail_info_block_fullwidth, 3);
        sparseIntArray.put(R.layout.detail_info_block_layout, 4);
        sparseIntArray.put(R.layout.detail_info_horizontal_block_layout, 5);
        sparseIntArray.put(R.layout.detail_info_images_block_layout, 6);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.calberio.sdk.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // An id outside 0 to 2 gives null, as SparseArray.get does for a missing key.
        return InnerBrLookup.sKeys.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // Example: R.layout.core_fragment gives 2 and so CoreFragmentBindingImpl, while a layout
        // from another module gives 0 and returns null, leaving it to another mapper.
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (i2 <= 0) {
            return null;
        }
        // A view without a tag cannot be checked against the expected layout, so this throws
        // instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (i2) {
            case 1:
                if ("layout/bottom_sheet_detail_modular_0".equals(tag)) {
                    return new BottomSheetDetailModularBindingImpl(dataBindingComponent, view);
                }
                // A tag naming a different layout than the resource id means the view and the id
                // disagree; the message carries the tag that was received.
                throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for bottom_sheet_detail_modular is invalid. Received: ", tag));
            case 2:
                if ("layout/core_fragment_0".equals(tag)) {
                    return new CoreFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for core_fragment is invalid. Received: ", tag));
            case 3:
                if ("layout/detail_info_block_fullwidth_0".equals(tag)) {
                    return new DetailInfoBlockFullwidthBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for detail_info_block_fullwidth is invalid. Received: ", tag));
            case 4:
                if ("layout/detail_info_block_layout_0".equals(tag)) {
                    return new DetailInfoBlockLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for detail_info_block_layout is invalid. Received: ", tag));
            case 5:
                if ("layout/detail_info_horizontal_block_layout_0".equals(tag)) {
                    return new DetailInfoHorizontalBlockLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for detail_info_horizontal_block_layout is invalid. Received: ", tag));
            case 6:
                if ("layout/detail_info_images_block_layout_0".equals(tag)) {
                    return new DetailInfoImagesBlockLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for detail_info_images_block_layout is invalid. Received: ", tag));
            default:
                // Reached only by an index outside 1 to 6, which the table never holds.
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        // A null tag gives 0, the same answer as a tag that is not in the table, meaning no
        // layout.
        if (str == null) {
            return 0;
        }
        Integer num = InnerLayoutIdLookup.sKeys.get(str);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Handles layouts built from several root views; a null or empty array gives null.
        if (viewArr == null || viewArr.length == 0) {
            return null;
        }
        // For a known layout the first root must still carry a tag, but no layout here is built
        // from several roots, so the result is null either way.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0) {
            Object tag = viewArr[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }
}
