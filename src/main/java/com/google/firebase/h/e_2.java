package com.google.firebase.h;

import kotlin.KotlinVersion;

public final class e_2 {
  /**
   * Returns null instead of failing when the Kotlin standard library is absent at runtime.
   */
  public static String a() {
    try {
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError error) {
      return null;
    }
  }
}
