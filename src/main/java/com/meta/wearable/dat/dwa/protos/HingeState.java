/*
 * Maps the hinge-state wire numbers 0, 1 and 2 to constants, with UNRECOGNIZED standing in for any
 * other number. Every lookup path (valueOf, the value map, the verifier) goes through forNumber,
 * so a new constant needs a new case there. HeartbeatEvent.getHingeState turns a null from
 * forNumber into UNRECOGNIZED.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum HingeState implements Internal.EnumLite {
  /** <code>HINGE_STATE_UNKNOWN = 0;</code> */
  HINGE_STATE_UNKNOWN(0),
  /** <code>HINGE_STATE_CLOSED = 1;</code> */
  HINGE_STATE_CLOSED(1),
  /** <code>HINGE_STATE_OPEN = 2;</code> */
  HINGE_STATE_OPEN(2),
  /**
   * The -1 is never produced by forNumber, and getNumber throws for this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /** <code>HINGE_STATE_UNKNOWN = 0;</code> */
  public static final int HINGE_STATE_UNKNOWN_VALUE = 0;

  /** <code>HINGE_STATE_CLOSED = 1;</code> */
  public static final int HINGE_STATE_CLOSED_VALUE = 1;

  /** <code>HINGE_STATE_OPEN = 2;</code> */
  public static final int HINGE_STATE_OPEN_VALUE = 2;

  /** Use {@link #forNumber(int)} instead. */
  @Deprecated
  public static HingeState valueOf(int value) {
    return forNumber(value);
  }

  HingeState(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    // Keeps -1 off the wire: HeartbeatEvent.setHingeState(UNRECOGNIZED) throws here instead of
    // storing -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /** @return The enum associated with the given numeric wire value. */
  public static HingeState forNumber(int value) {
    switch (value) {
      case 0:
        return HINGE_STATE_UNKNOWN;
      case 1:
        return HINGE_STATE_CLOSED;
      case 2:
        return HINGE_STATE_OPEN;
      // Any other number, for example 7 or -1, gives null, and the caller picks the fallback.
      default:
        return null;
    }
  }

  public static Internal.EnumLiteMap internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap internalValueMap =
      new Internal.EnumLiteMap<HingeState>() {
        @Override
        public HingeState findValueByNumber(int number) {
          return HingeState.forNumber(number);
        }
      };

  public static Internal.EnumVerifier internalGetVerifier() {
    return HingeStateVerifier.INSTANCE;
  }

  public static final class HingeStateVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new HingeStateVerifier();

    private HingeStateVerifier() {}

    @Override
    public boolean isInRange(int number) {
      // True for exactly 0, 1 and 2.
      return HingeState.forNumber(number) != null;
    }
  }

  private final int value;
}
