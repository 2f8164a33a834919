/*
 * Kind 0 casts owner to AndroidNativeTTSService and any other value casts it to TTSHelper, so an
 * owner of the wrong type throws ClassCastException only when onInit runs.
 */
package com.is.android.nornetor.domain.feedback.tts;

import android.speech.tts.TextToSpeech;

import com.is.android.helper.TTSHelper;

/** Forwards TextToSpeech init callbacks to the owner selected by dispatchKind. */
public final class TtsInitDispatcher implements TextToSpeech.OnInitListener {
  public final int dispatchKind;
  public final Object owner;

  public TtsInitDispatcher(Object owner, int dispatchKind) {
    this.dispatchKind = dispatchKind;
    this.owner = owner;
  }

  @Override
  public final void onInit(int status) {
    switch (dispatchKind) {
      case 0: ((AndroidNativeTTSService) owner).onEngineInit(status); return;
      // Every kind other than 0, negative values included, lands here.
      default: ((TTSHelper) owner).onTtsInit(status); return;
    }
  }
}
