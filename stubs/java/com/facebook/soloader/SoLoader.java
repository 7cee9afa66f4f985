// Stand-in for SoLoader, the native-library loader of the served SDK. Native code does not load
// on the JVM (the AARs carry no .so for the host), so nothing is loaded: init records that it
// ran, and loadLibrary answers false, as SoLoader does for a library it cannot find.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
  private static volatile boolean initialized;

  public static void init(Context context, int flags) {
    initialized = true;
  }

  public static void init(Context context, boolean nativeExopackage) {
    initialized = true;
  }

  public static boolean isInitialized() {
    return initialized;
  }

  public static boolean loadLibrary(String shortName) {
    return false;
  }
}
