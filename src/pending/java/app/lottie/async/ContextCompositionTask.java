/*
 * Callable that, when run, passes its Context and two strings to one of two static
 * LottieCompositionFactory methods and returns that method's result. Kind 0 selects the first
 * method and any other value selects the second.
 */
package app.lottie.async;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

/**
 * Callable to provide composition when running asynchronously.
 */
public final class ContextCompositionTask implements Callable {
  public final int kind;
  public final Context context;
  public final String name;
  public final String extra;

  /**
   * Arguments arrive as context, kind, name, extra, which differs from the order they are
   * forwarded in call.
   */
  public ContextCompositionTask(final Context context, final int kind, final String name, final String extra) {
    this.kind = kind;
    this.context = context;
    this.name = name;
    this.extra = extra;
  }

  @Override
  public final Object call() {
    int kind = this.kind;
    Context context = this.context;
    String extra = this.extra;
    String name = this.name;
    switch(kind) {
      case 0:
        return LottieCompositionFactory.h(context, name, extra);
      default:
        // Any nonzero kind, negative values included, reaches this branch.
        return LottieCompositionFactory.c(context, name, extra);
    }
  }
}
