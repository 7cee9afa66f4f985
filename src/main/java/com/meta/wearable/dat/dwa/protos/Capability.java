/*
 * Maps the wire numbers 0 through 6 to named capability constants and back, for protobuf-lite
 * messages that store this enum as an int field. forNumber is the single lookup: valueOf, the
 * value map and the verifier all delegate to it, so an unknown number gives null or false
 * everywhere. UNRECOGNIZED stands for a number outside that table, and message getters such as
 * CapabilityInfo.getCapability return it instead of null.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum Capability implements Internal.EnumLite {
  /**
   * <code>CAPABILITY_UNKNOWN = 0;</code>
   */
  CAPABILITY_UNKNOWN(0),
  /**
   * <code>CAPABILITY_DISPLAY = 1;</code>
   */
  CAPABILITY_DISPLAY(1),
  /**
   * <code>CAPABILITY_STREAM = 2;</code>
   */
  CAPABILITY_STREAM(2),
  /**
   * <code>CAPABILITY_CAPTURE = 3;</code>
   */
  CAPABILITY_CAPTURE(3),
  /**
   * <code>CAPABILITY_SPEECH = 4;</code>
   */
  CAPABILITY_SPEECH(4),
  /**
   * <code>CAPABILITY_IMU = 5;</code>
   */
  CAPABILITY_IMU(5),
  /**
   * <code>CAPABILITY_INPUT = 6;</code>
   */
  CAPABILITY_INPUT(6),
  /**
   * The -1 is only a placeholder: forNumber has no case for -1, so this constant is never returned
   * from a lookup.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>CAPABILITY_UNKNOWN = 0;</code>
   */
  public static final int CAPABILITY_UNKNOWN_VALUE = 0;
  /**
   * <code>CAPABILITY_DISPLAY = 1;</code>
   */
  public static final int CAPABILITY_DISPLAY_VALUE = 1;
  /**
   * <code>CAPABILITY_STREAM = 2;</code>
   */
  public static final int CAPABILITY_STREAM_VALUE = 2;
  /**
   * <code>CAPABILITY_CAPTURE = 3;</code>
   */
  public static final int CAPABILITY_CAPTURE_VALUE = 3;
  /**
   * <code>CAPABILITY_SPEECH = 4;</code>
   */
  public static final int CAPABILITY_SPEECH_VALUE = 4;
  /**
   * <code>CAPABILITY_IMU = 5;</code>
   */
  public static final int CAPABILITY_IMU_VALUE = 5;
  /**
   * <code>CAPABILITY_INPUT = 6;</code>
   */
  public static final int CAPABILITY_INPUT_VALUE = 6;


  public final int getNumber() {
    // Throwing here means a setter such as CapabilityInfo.setCapability(UNRECOGNIZED) fails
    // instead of storing -1 as if it were a real wire value.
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
  public static Capability valueOf(int value) {
    return forNumber(value);
  }

  public static Capability forNumber(int value) {
    // Any number outside 0-6 falls to default; for example, forNumber(7) and forNumber(-1) both
    // return null, and callers must check for that.
    switch (value) {
      case 0: return CAPABILITY_UNKNOWN;
      case 1: return CAPABILITY_DISPLAY;
      case 2: return CAPABILITY_STREAM;
      case 3: return CAPABILITY_CAPTURE;
      case 4: return CAPABILITY_SPEECH;
      case 5: return CAPABILITY_IMU;
      case 6: return CAPABILITY_INPUT;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Capability>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * The runtime uses this map to turn parsed numbers into constants.
   */
  private static final Internal.EnumLiteMap<Capability>
      internalValueMap =
        new Internal.EnumLiteMap<Capability>() {
          public Capability findValueByNumber(int number) {
            return Capability.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return CapabilityVerifier.INSTANCE;
  }

  public static final class CapabilityVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier
              INSTANCE = new CapabilityVerifier();

          private CapabilityVerifier() {}

          @java.lang.Override
          public final boolean isInRange(int number) {
                // The range is exactly the cases forNumber knows: isInRange(6) is true and
                // isInRange(7) is false.
                return Capability.forNumber(number) != null;
          }
  };


  /**
   * This is the wire number passed to the constructor; UNRECOGNIZED keeps -1 here, but getNumber
   * never exposes it.
   */
  private final int value;

  private Capability(int value) {
    this.value = value;
  }
}
