/*
 * Callback for display preview messages that receives a topic, a Uri path and a JSON flag, and
 * replies through emit.
 */
package com.meta.wearable.dat.mockdevice.internal.services.display;

import kotlin.Unit;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

public interface DisplayPreviewMessageListener {
  void onMessage(
      String topic,
      Uri path,
      boolean json,
      Function1<? super String, Unit> emit
  );
}
