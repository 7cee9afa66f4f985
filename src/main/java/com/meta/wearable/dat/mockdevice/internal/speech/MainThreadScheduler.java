package com.meta.wearable.dat.mockdevice.internal.speech;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/** Test/runtime boundary for Android callback ordering and same-thread reentrancy. */
public interface MainThreadScheduler {
  boolean isMainThread();
  /**
   * Behind an interface so tests can control the order of posted blocks.
   */
  void post(Function0<Unit> block);
  void postDelayed(long delayMillis, Function0<Unit> block);
  void removeCallbacksAndMessages();
}
