/*
 * Maps the peak-power-level wire numbers 0, 1 and 2 to constants, with UNRECOGNIZED standing in
 * for any number outside that set. forNumber is the single lookup that valueOf, the value map and
 * the verifier all delegate to, so a new constant needs a new case there as well. getNumber
 * refuses UNRECOGNIZED, so that constant can be read back but never written.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum PeakPowerLevel implements Internal.EnumLite {
  /** <code>PEAK_POWER_LEVEL_UNKNOWN = 0;</code> */
  PEAK_POWER_LEVEL_UNKNOWN(0),
  /** <code>PEAK_POWER_LEVEL_NORMAL = 1;</code> */
  PEAK_POWER_LEVEL_NORMAL(1),
  /** <code>PEAK_POWER_LEVEL_SHUTDOWN = 2;</code> */
  PEAK_POWER_LEVEL_SHUTDOWN(2),
  /**
   * The -1 is never returned by forNumber, and getNumber throws for this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /** <code>PEAK_POWER_LEVEL_UNKNOWN = 0;</code> */
  public static final int PEAK_POWER_LEVEL_UNKNOWN_VALUE = 0;

  /** <code>PEAK_POWER_LEVEL_NORMAL = 1;</code> */
  public static final int PEAK_POWER_LEVEL_NORMAL_VALUE = 1;

  /** <code>PEAK_POWER_LEVEL_SHUTDOWN = 2;</code> */
  public static final int PEAK_POWER_LEVEL_SHUTDOWN_VALUE = 2;

  /** Use {@link #forNumber(int)} instead. */
  @Deprecated
  public static PeakPowerLevel valueOf(int value) {
    return forNumber(value);
  }

  PeakPowerLevel(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    // Stops -1 from being stored as a field value, since the setter calls getNumber.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /** @return The enum associated with the given numeric wire value. */
  public static PeakPowerLevel forNumber(int value) {
    switch (value) {
      case 0:
        return PEAK_POWER_LEVEL_UNKNOWN;
      case 1:
        return PEAK_POWER_LEVEL_NORMAL;
      case 2:
        return PEAK_POWER_LEVEL_SHUTDOWN;
      // A number outside 0 to 2, such as 3, yields null rather than UNRECOGNIZED.
      default:
        return null;
    }
  }

  public static Internal.EnumLiteMap internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap internalValueMap =
      new Internal.EnumLiteMap<PeakPowerLevel>() {
        @Override
        public PeakPowerLevel findValueByNumber(int number) {
          return PeakPowerLevel.forNumber(number);
        }
      };

  public static Internal.EnumVerifier internalGetVerifier() {
    return PeakPowerLevelVerifier.INSTANCE;
  }

  public static final class PeakPowerLevelVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new PeakPowerLevelVerifier();

    private PeakPowerLevelVerifier() {}

    @Override
    public boolean isInRange(int number) {
      // True only for 0, 1 and 2, the numbers that forNumber maps.
      return PeakPowerLevel.forNumber(number) != null;
    }
  }

  private final int value;
}
