/*
 * Shows a titled list in an AlertDialog and reports the picked item. newInstance writes the title,
 * the preselected index and the items' titles and values as parallel arrays into the arguments,
 * and also keeps the items and the listener in fields. Those fields are lost when the fragment is
 * recreated, so onCreateDialog rebuilds the items from the arguments and looks for a listener in
 * the parent fragment or the activity.
 */
package com.calberio.core.util.imagepicker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

/**
 * Dialog listing labelled items; picking one hands it, with its position, to the listener given
 * to newInstance, then closes the dialog.
 */
public class ItemPickerDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_SELECTED_INDEX = "selectedIndex";
    private static final String ARG_ITEM_TITLES = "itemTitles";
    private static final String ARG_ITEM_VALUES = "itemValues";

    /**
     * Positions match the dialog's labels, which are built from this list, so a clicked index
     * picks the right item.
     */
    private final ArrayList<Item> items = new ArrayList<>();
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(ItemPickerDialogFragment fragment, Item item, int position);
    }

    public static ItemPickerDialogFragment newInstance(String title, ArrayList<Item> items, int selectedIndex,
                                                       OnItemSelectedListener listener) {
        ItemPickerDialogFragment fragment = new ItemPickerDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_SELECTED_INDEX, selectedIndex);
        String[] itemTitles = new String[items.size()];
        int[] itemValues = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            itemTitles[i] = items.get(i).getTitle();
            itemValues[i] = items.get(i).getIntValue();
        }
        args.putStringArray(ARG_ITEM_TITLES, itemTitles);
        args.putIntArray(ARG_ITEM_VALUES, itemValues);
        fragment.setArguments(args);
        // These fields do not survive recreation; the argument arrays and the fallbacks in
        // onCreateDialog cover that case.
        fragment.items.addAll(items);
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String[] savedTitles = args.getStringArray(ARG_ITEM_TITLES);
        int[] savedValues = args.getIntArray(ARG_ITEM_VALUES);
        // The list is rebuilt only when nothing was kept. Titles and values are paired up to the
        // shorter array, so an extra entry in either array is dropped.
        if (items.isEmpty() && savedTitles != null && savedValues != null) {
            for (int i = 0; i < savedTitles.length && i < savedValues.length; i++) {
                items.add(new Item(savedTitles[i], savedValues[i]));
            }
        }
        // A missing listener is taken from the parent fragment first, then from the activity; with
        // neither, a pick only closes the dialog.
        if (listener == null) {
            if (getParentFragment() instanceof OnItemSelectedListener) {
                listener = (OnItemSelectedListener) getParentFragment();
            } else if (getActivity() instanceof OnItemSelectedListener) {
                listener = (OnItemSelectedListener) getActivity();
            }
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = items.get(i).getTitle();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(args.getString(ARG_TITLE));
        // A negative index, including the default -1 when unset, shows a plain list; any other
        // index shows radio buttons with that item checked.
        int selectedIndex = args.getInt(ARG_SELECTED_INDEX, -1);
        if (selectedIndex >= 0) {
            builder.setSingleChoiceItems(labels, selectedIndex, (dialog, which) -> onPicked(which));
        } else {
            builder.setItems(labels, (dialog, which) -> onPicked(which));
        }
        return builder.create();
    }

    private void onPicked(int position) {
        if (listener != null) {
            listener.onItemSelected(this, items.get(position), position);
        }
        dismiss();
    }

    public static class Item {
        private final String title;
        private final int intValue;

        public Item(String title, int intValue) {
            this.title = title;
            this.intValue = intValue;
        }

        public String getTitle() {
            return title;
        }

        public int getIntValue() {
            return intValue;
        }
    }
}
