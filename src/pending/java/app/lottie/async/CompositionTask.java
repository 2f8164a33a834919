/*
 * Callable that produces a Lottie composition result when run. It dispatches on kind to a static
 * helper and passes the stored input, cast to the type that branch expects, together with the
 * cache key. All fields are final and set once at construction, so the task carries everything it
 * needs when submitted to run elsewhere.
 */
package app.lottie.async;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

/**
 * Callable to provide composition when running asynchronously.
 */
public final class CompositionTask implements Callable {
  public final int kind;
  public final Object input;
  public final String cacheKey;

  public CompositionTask(final int kind, final String cacheKey, final Object input) {
    this.kind = kind;
    this.input = input;
    this.cacheKey = cacheKey;
  }

  @Override
  public final Object call() {
    int kind = this.kind;
    String cacheKey = this.cacheKey;
    Object input = this.input;
    // Kind 0 takes a LottieAnimationView, 1 a String, 2 an InputStream, and any other value a
    // ZipInputStream; a wrong input type throws ClassCastException.
    switch(kind) {
      case 0:
        return LottieAnimationView.b((LottieAnimationView) input, cacheKey);
      case 1:
        return LottieCompositionFactory.b(cacheKey, (String) input);
      case 2:
        return LottieCompositionFactory.g((InputStream) input, cacheKey);
      default:
        return LottieCompositionFactory.i((ZipInputStream) input, cacheKey);
    }
  }

  /**
   * Shortcut that fixes kind to 1, so input must be a String.
   */
  public CompositionTask(final String cacheKey, final String input) {
    this.kind = 1;
    this.cacheKey = cacheKey;
    this.input = input;
  }
}
