/*
 * Immutable record of four pixel offsets. WindowInsetsKt uses it to remember a view's padding
 * before insets are applied, so each insets pass adds to the original values instead of to padding
 * that has already grown.
 */
package app.insets;

public final class InitialOffset {
  private final int left;
  private final int top;
  private final int right;
  private final int bottom;

  public InitialOffset(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public final int component1() {
    return left;
  }

  public final int component2() {
    return top;
  }

  public final int component3() {
    return right;
  }

  public final int component4() {
    return bottom;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o instanceof InitialOffset) {
      InitialOffset other = (InitialOffset) o;
      return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Standard 31-based hash over left, top, right and bottom in that order, consistent with
    // equals.
    return ((left * 31 + top) * 31 + right) * 31 + bottom;
  }

  @Override
  public String toString() {
    return "InitialOffset(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
  }
}
