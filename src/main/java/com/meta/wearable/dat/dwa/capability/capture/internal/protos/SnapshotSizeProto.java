/*
 * Maps snapshot sizes to and from their protobuf numbers 0 to 4. Every lookup path (valueOf, the
 * value map and the verifier) goes through forNumber, so adding a size means adding a constant,
 * its _VALUE field and a case there. UNRECOGNIZED has no number of its own: forNumber never
 * returns it, and getNumber throws for it.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.Internal;

public enum SnapshotSizeProto implements Internal.EnumLite {
  /**
   * <code>SNAPSHOT_SIZE_UNKNOWN = 0;</code>
   */
  SNAPSHOT_SIZE_UNKNOWN(0),
  /**
   * <code>SNAPSHOT_SIZE_SMALL = 1;</code>
   */
  SNAPSHOT_SIZE_SMALL(1),
  /**
   * <code>SNAPSHOT_SIZE_MEDIUM = 2;</code>
   */
  SNAPSHOT_SIZE_MEDIUM(2),
  /**
   * <code>SNAPSHOT_SIZE_LARGE = 3;</code>
   */
  SNAPSHOT_SIZE_LARGE(3),
  /**
   * <code>SNAPSHOT_SIZE_FULL = 4;</code>
   */
  SNAPSHOT_SIZE_FULL(4),
  /**
   * forNumber(-1) returns null rather than this constant, and getNumber throws for it instead of
   * returning -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>SNAPSHOT_SIZE_UNKNOWN = 0;</code>
   */
  public static final int SNAPSHOT_SIZE_UNKNOWN_VALUE = 0;
  /**
   * <code>SNAPSHOT_SIZE_SMALL = 1;</code>
   */
  public static final int SNAPSHOT_SIZE_SMALL_VALUE = 1;
  /**
   * <code>SNAPSHOT_SIZE_MEDIUM = 2;</code>
   */
  public static final int SNAPSHOT_SIZE_MEDIUM_VALUE = 2;
  /**
   * <code>SNAPSHOT_SIZE_LARGE = 3;</code>
   */
  public static final int SNAPSHOT_SIZE_LARGE_VALUE = 3;
  /**
   * <code>SNAPSHOT_SIZE_FULL = 4;</code>
   */
  public static final int SNAPSHOT_SIZE_FULL_VALUE = 4;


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
  public static SnapshotSizeProto valueOf(int value) {
    return forNumber(value);
  }

  public static SnapshotSizeProto forNumber(int value) {
    // Unknown numbers give null, not UNRECOGNIZED: forNumber(4) is SNAPSHOT_SIZE_FULL, while
    // forNumber(5) and forNumber(-1) are null.
    switch (value) {
      case 0: return SNAPSHOT_SIZE_UNKNOWN;
      case 1: return SNAPSHOT_SIZE_SMALL;
      case 2: return SNAPSHOT_SIZE_MEDIUM;
      case 3: return SNAPSHOT_SIZE_LARGE;
      case 4: return SNAPSHOT_SIZE_FULL;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      SnapshotSizeProto> internalValueMap =
        new Internal.EnumLiteMap<SnapshotSizeProto>() {
          // Delegates to forNumber, so the map finds the same five sizes and yields null for any
          // other number.
          public SnapshotSizeProto findValueByNumber(int number) {
            return SnapshotSizeProto.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return SnapshotSizeProtoVerifier.INSTANCE;
  }

  public static final class SnapshotSizeProtoVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE =
        new SnapshotSizeProtoVerifier();

    private SnapshotSizeProtoVerifier() {}

    @Override
    public final boolean isInRange(int number) {
      // In range exactly when forNumber knows the number, so 4 passes while 5 and -1 fail.
      return SnapshotSizeProto.forNumber(number) != null;
    }
  };

  /**
   * Number given to the constructor; -1 for UNRECOGNIZED.
   */
  private final int value;

  private SnapshotSizeProto(int value) {
    this.value = value;
  }
}
