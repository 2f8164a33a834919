/*
 * Lottie result listener that hands a loaded composition to the animation view it was created
 * with.
 */
package app.lottie.async;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/**
 * Updates LottieAnimationView when its composition has loaded.
 */
public final class CompositionSetter implements LottieListener {
  public final int kind;
  public final LottieAnimationView animationView;

  public CompositionSetter(final LottieAnimationView view, final int kind) {
    this.kind = kind;
    this.animationView = view;
  }

  @Override
  public final void onResult(final Object result) {
    int kind = this.kind;
    LottieAnimationView animationView = this.animationView;
    switch(kind) {
      default:
        // Every kind value takes this branch, so the result must be a LottieComposition or the
        // cast throws ClassCastException.
        animationView.setComposition((LottieComposition) result);
        return;
    }
  }
}
