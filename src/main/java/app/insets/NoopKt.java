/*
 * Accepts any value and does nothing with it.
 */
package app.insets;

public final class NoopKt {

  public static final void ignore(Object o) {
    // ignore
  }
}
