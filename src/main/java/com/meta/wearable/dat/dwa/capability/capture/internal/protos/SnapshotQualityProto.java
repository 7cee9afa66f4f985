/*
 * Maps snapshot quality levels to and from their protobuf numbers 0 to 3. Every lookup path
 * (valueOf, the value map and the verifier) goes through forNumber, so adding a level means adding
 * a constant, its _VALUE field and a case there. UNRECOGNIZED has no number of its own: forNumber
 * never returns it, and getNumber throws for it.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.Internal;

public enum SnapshotQualityProto implements Internal.EnumLite {
  /**
   * <code>SNAPSHOT_QUALITY_UNKNOWN = 0;</code>
   */
  SNAPSHOT_QUALITY_UNKNOWN(0),
  /**
   * <code>SNAPSHOT_QUALITY_LOW = 1;</code>
   */
  SNAPSHOT_QUALITY_LOW(1),
  /**
   * <code>SNAPSHOT_QUALITY_MEDIUM = 2;</code>
   */
  SNAPSHOT_QUALITY_MEDIUM(2),
  /**
   * <code>SNAPSHOT_QUALITY_HIGH = 3;</code>
   */
  SNAPSHOT_QUALITY_HIGH(3),
  /**
   * forNumber(-1) returns null rather than this constant, and getNumber throws for it instead of
   * returning -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>SNAPSHOT_QUALITY_UNKNOWN = 0;</code>
   */
  public static final int SNAPSHOT_QUALITY_UNKNOWN_VALUE = 0;
  /**
   * <code>SNAPSHOT_QUALITY_LOW = 1;</code>
   */
  public static final int SNAPSHOT_QUALITY_LOW_VALUE = 1;
  /**
   * <code>SNAPSHOT_QUALITY_MEDIUM = 2;</code>
   */
  public static final int SNAPSHOT_QUALITY_MEDIUM_VALUE = 2;
  /**
   * <code>SNAPSHOT_QUALITY_HIGH = 3;</code>
   */
  public static final int SNAPSHOT_QUALITY_HIGH_VALUE = 3;


  public final int getNumber() {
    // Rejecting UNRECOGNIZED keeps its -1 from reaching callers as if it were a real number.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static SnapshotQualityProto valueOf(int value) {
    return forNumber(value);
  }

  public static SnapshotQualityProto forNumber(int value) {
    // Unknown numbers give null, not UNRECOGNIZED: forNumber(2) is SNAPSHOT_QUALITY_MEDIUM, while
    // forNumber(7) and forNumber(-1) are null.
    switch (value) {
      case 0: return SNAPSHOT_QUALITY_UNKNOWN;
      case 1: return SNAPSHOT_QUALITY_LOW;
      case 2: return SNAPSHOT_QUALITY_MEDIUM;
      case 3: return SNAPSHOT_QUALITY_HIGH;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      SnapshotQualityProto> internalValueMap =
        new Internal.EnumLiteMap<SnapshotQualityProto>() {
          // Delegates to forNumber, so the map finds the same four levels and yields null for any
          // other number.
          public SnapshotQualityProto findValueByNumber(int number) {
            return SnapshotQualityProto.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return SnapshotQualityProtoVerifier.INSTANCE;
  }

  public static final class SnapshotQualityProtoVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE =
        new SnapshotQualityProtoVerifier();

    private SnapshotQualityProtoVerifier() {}

    @Override
    public final boolean isInRange(int number) {
      // In range exactly when forNumber knows the number, so 3 passes while 4 and -1 fail.
      return SnapshotQualityProto.forNumber(number) != null;
    }
  };

  /**
   * Number given to the constructor; -1 for UNRECOGNIZED.
   */
  private final int value;

  private SnapshotQualityProto(int value) {
    this.value = value;
  }
}
