/*
 * Finds the note row's two child views by id and keeps them with the root. bind looks up
 * note_item_root and then note_description inside a labelled block. The first lookup that returns
 * null breaks out, and the id held at that moment names the missing view in the
 * NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.is.android.R;

/**
 * Typed references to the views of roadmap_item_note.
 */
public final class RoadmapItemNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noteItemRoot;

  @NonNull
  public final TextView noteDescription;

  private RoadmapItemNoteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noteItemRoot, @NonNull TextView noteDescription) {
    this.rootView = rootView;
    this.noteItemRoot = noteItemRoot;
    this.noteDescription = noteDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the row itself, not the parent, is what gets
    // bound; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapItemNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.note_item_root;
      LinearLayout noteItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (noteItemRoot == null) {
        break missingId;
      }

      id = R.id.note_description;
      TextView noteDescription = ViewBindings.findChildViewById(rootView, id);
      if (noteDescription == null) {
        break missingId;
      }

      // Runs only when both views were found; a root that is not a LinearLayout still throws
      // ClassCastException here.
      return new RoadmapItemNoteBinding((LinearLayout) rootView, noteItemRoot, noteDescription);
    }
    // getResourceName gives the full package:type/entry name of the id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
