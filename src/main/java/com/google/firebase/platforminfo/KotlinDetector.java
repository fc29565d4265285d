/*
 * Reports the running Kotlin standard library's version as a string, or null when that library
 * cannot be loaded.
 */
package com.google.firebase.platforminfo;

import kotlin.KotlinVersion;

public final class KotlinDetector {
  /**
   * Returns null instead of failing when the Kotlin standard library is absent at runtime.
   */
  public static String detectVersion() {
    try {
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError error) {
      return null;
    }
  }
}
