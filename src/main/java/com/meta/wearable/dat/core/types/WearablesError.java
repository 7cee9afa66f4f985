/*
 * Reports the two Wearables setup errors, each backed by a string resource; both description
 * methods forward to a DatErrorImpl that the constructor builds once from that resource.
 */
package com.meta.wearable.dat.core.types;

import A4.i7_2;

import M7.a_2;

import android.content.Context;

import com.meta.wearable.dat.core.R;

/** Errors that can occur during Wearables operations. */
public enum WearablesError implements DatError {
  /** Wearables hasn't been initialized yet. */
  NOT_INITIALIZED(R.string.dat_error_wearables_not_initialized),

  /** The SDK is already initialized. */
  ALREADY_INITIALIZED(R.string.dat_error_wearables_already_initialized);

  private final DatErrorImpl delegate;
  private final int resourceId;

  WearablesError(int resourceId) {
    this.delegate = DatErrorsKt.datErrorFromResource(resourceId);
    this.resourceId = resourceId;
  }

  @Override
  public final String getDescription() {
    return this.delegate.getDescription();
  }

  @Override
  public final String getLocalizedDescription(Context context) {
    return this.delegate.getLocalizedDescription(context);
  }

  public static a_2 getEntries() {
    return entries;
  }

  /**
   * Filled once from values() at class initialization, so getEntries returns one shared object on
   * every call.
   */
  private static final a_2 entries = i7_2.a(values());
}
