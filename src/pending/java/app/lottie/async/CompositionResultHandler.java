/*
 * Lottie result listener that passes a composition load outcome to a static
 * LottieCompositionFactory method chosen by kind. Along with the result, it passes the cache key
 * and the shared AtomicBoolean it was built with.
 */
package app.lottie.async;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles the loaded or error result of a composition load.
 */
public final class CompositionResultHandler implements LottieListener {
  public final int kind;
  public final String cacheKey;
  public final AtomicBoolean loading;

  public CompositionResultHandler(final String cacheKey, final AtomicBoolean loading, final int kind) {
    this.kind = kind;
    this.cacheKey = cacheKey;
    this.loading = loading;
  }

  @Override
  public final void onResult(final Object result) {
    int kind = this.kind;
    String cacheKey = this.cacheKey;
    AtomicBoolean loading = this.loading;
    switch(kind) {
      case 0: {
        // Kind 0 expects a loaded LottieComposition as the result.
        LottieCompositionFactory.e(cacheKey, loading, ((LottieComposition) result));
        break;
      }
      default: {
        // Every other kind treats the result as a Throwable; a result of another type raises
        // ClassCastException.
        LottieCompositionFactory.a(cacheKey, loading, ((Throwable) result));
        break;
      }
    }
  }
}
