/*
 * Makes radio buttons found by id under one view act as a single exclusive group, even across
 * different parents. When any registered button turns on, a shared listener unchecks every other
 * one. Containers given to addListenerToContainer check their registered radio child when clicked.
 * getRadioChecked returns the first checked registered button, or null.
 */
package com.is.android.components.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class RadioGroupListener {

  List<RadioButton> radios = new ArrayList<>();

  public RadioGroupListener(View view, int... idButtons) {

    for (int idButton : idButtons) {
      RadioButton radio = view.findViewById(idButton);
      // Ids not found under view are skipped silently.
      if (radio != null) {
        radios.add(radio);
        radio.setOnCheckedChangeListener(onCheckedChanged);
      }
    }

  }

  private View.OnClickListener onClickContainer = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (v instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) v;
        for (int i = 0; i < group.getChildCount(); i++) {
          if (group.getChildAt(i) instanceof RadioButton) {
            RadioButton radio = (RadioButton) group.getChildAt(i);

            for (RadioButton b : radios) {
              // Only a child whose id matches a registered button is checked. Checking it fires
              // onCheckedChanged, which clears the others.
              if (b.getId() == radio.getId()) {
                radio.setChecked(true);
              }
            }
          }
        }
      }
    }
  };

  public void addListenerToContainer(ViewGroup group) {
    group.setOnClickListener(onClickContainer);
  }

  public RadioButton getRadioChecked() {
    for (RadioButton button : radios) {
      if (button.isChecked()) {
        return button;
      }
    }
    return null;
  }

  /**
   * Field initializers run before the constructor body, so this listener already exists when the
   * constructor attaches it.
   */
  private final CompoundButton.OnCheckedChangeListener onCheckedChanged = new CompoundButton.OnCheckedChangeListener() {

    @Override
    public void onCheckedChanged(
        CompoundButton buttonView, boolean isChecked) {
      if (isChecked) {
        for (RadioButton radio : radios) {
          // The match is by id, so two registered buttons with the same id would not uncheck each
          // other.
          if (radio.getId() != buttonView.getId()) {
            radio.setChecked(false);
          }
        }
      }
    }
  };
}
