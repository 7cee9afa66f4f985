/*
 * Maps the wire numbers 0 through 2 to the reasons a capability can be denied, and back, for
 * protobuf-lite messages such as CapabilityDeniedInfo. All lookups go through forNumber, which
 * valueOf, the value map and the verifier reuse, so their answers always agree. UNRECOGNIZED
 * stands for any other number read from the wire.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum CapabilityDeniedReason implements Internal.EnumLite {
  /**
   * <code>CAPABILITY_DENIED_REASON_UNKNOWN = 0;</code>
   */
  CAPABILITY_DENIED_REASON_UNKNOWN(0),
  /**
   * <code>CAPABILITY_DENIED_REASON_PEAK_POWER = 1;</code>
   */
  CAPABILITY_DENIED_REASON_PEAK_POWER(1),
  /**
   * <code>CAPABILITY_DENIED_REASON_THERMAL = 2;</code>
   */
  CAPABILITY_DENIED_REASON_THERMAL(2),
  /**
   * No switch case returns this constant; CapabilityDeniedInfo.getReason maps a null lookup to it
   * instead.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>CAPABILITY_DENIED_REASON_UNKNOWN = 0;</code>
   */
  public static final int CAPABILITY_DENIED_REASON_UNKNOWN_VALUE = 0;
  /**
   * <code>CAPABILITY_DENIED_REASON_PEAK_POWER = 1;</code>
   */
  public static final int CAPABILITY_DENIED_REASON_PEAK_POWER_VALUE = 1;
  /**
   * <code>CAPABILITY_DENIED_REASON_THERMAL = 2;</code>
   */
  public static final int CAPABILITY_DENIED_REASON_THERMAL_VALUE = 2;


  public final int getNumber() {
    // Calling setReason with UNRECOGNIZED reaches this check and throws rather than storing -1.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static CapabilityDeniedReason valueOf(int value) {
    return forNumber(value);
  }

  public static CapabilityDeniedReason forNumber(int value) {
    // Numbers outside 0-2 give null; for example, forNumber(3) returns null.
    switch (value) {
      case 0: return CAPABILITY_DENIED_REASON_UNKNOWN;
      case 1: return CAPABILITY_DENIED_REASON_PEAK_POWER;
      case 2: return CAPABILITY_DENIED_REASON_THERMAL;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<CapabilityDeniedReason>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<CapabilityDeniedReason>
      internalValueMap =
        new Internal.EnumLiteMap<CapabilityDeniedReason>() {
          public CapabilityDeniedReason findValueByNumber(int number) {
            return CapabilityDeniedReason.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return CapabilityDeniedReasonVerifier.INSTANCE;
  }

  public static final class CapabilityDeniedReasonVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier
              INSTANCE = new CapabilityDeniedReasonVerifier();

          private CapabilityDeniedReasonVerifier() {}

          @java.lang.Override
          public final boolean isInRange(int number) {
                // This is true only for 0, 1 and 2, so 3 counts as out of range.
                return CapabilityDeniedReason.forNumber(number) != null;
          }
  };


  private final int value;

  private CapabilityDeniedReason(int value) {
    this.value = value;
  }
}
