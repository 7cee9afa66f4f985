package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Update carrying the device's thermal level and peak power level.
 */
public final class DeviceHealthUpdate extends GeneratedMessageLite<
    DeviceHealthUpdate, DeviceHealthUpdate.Builder> implements
    DeviceHealthUpdateOrBuilder {
  private DeviceHealthUpdate() {
  }
  public static final int THERMAL_LEVEL_FIELD_NUMBER = 1;
  private int thermalLevel_;
  /**
   * <code>ThermalLevel thermal_level = 1;</code>
   */
  @Override
  public final int getThermalLevelValue() {
    return thermalLevel_;
  }
  /**
   * <code>ThermalLevel thermal_level = 1;</code>
   */
  @Override
  public final ThermalLevel getThermalLevel() {
    ThermalLevel result = ThermalLevel.forNumber(thermalLevel_);
    return result == null ? ThermalLevel.UNRECOGNIZED : result;
  }
  /**
   * <code>ThermalLevel thermal_level = 1;</code>
   */
  private void setThermalLevelValue(int value) {
      thermalLevel_ = value;
  }
  /**
   * <code>ThermalLevel thermal_level = 1;</code>
   */
  private void setThermalLevel(ThermalLevel value) {
    thermalLevel_ = value.getNumber();
  }
  /**
   * <code>ThermalLevel thermal_level = 1;</code>
   */
  private void clearThermalLevel() {
    
    thermalLevel_ = 0;
  }

  public static final int PEAK_POWER_LEVEL_FIELD_NUMBER = 2;
  private int peakPowerLevel_;
  /**
   * <code>PeakPowerLevel peak_power_level = 2;</code>
   */
  @Override
  public final int getPeakPowerLevelValue() {
    return peakPowerLevel_;
  }
  /**
   * <code>PeakPowerLevel peak_power_level = 2;</code>
   */
  @Override
  public final PeakPowerLevel getPeakPowerLevel() {
    PeakPowerLevel result = PeakPowerLevel.forNumber(peakPowerLevel_);
    return result == null ? PeakPowerLevel.UNRECOGNIZED : result;
  }
  /**
   * <code>PeakPowerLevel peak_power_level = 2;</code>
   */
  private void setPeakPowerLevelValue(int value) {
      peakPowerLevel_ = value;
  }
  /**
   * <code>PeakPowerLevel peak_power_level = 2;</code>
   */
  private void setPeakPowerLevel(PeakPowerLevel value) {
    peakPowerLevel_ = value.getNumber();
  }
  /**
   * <code>PeakPowerLevel peak_power_level = 2;</code>
   */
  private void clearPeakPowerLevel() {
    
    peakPowerLevel_ = 0;
  }

  public static DeviceHealthUpdate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DeviceHealthUpdate prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static DeviceHealthUpdate parseDelimitedFrom(InputStream stream)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
  }

  public static DeviceHealthUpdate parseDelimitedFrom(
      InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static DeviceHealthUpdate parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeviceHealthUpdate parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeviceHealthUpdate parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DeviceHealthUpdate parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeviceHealthUpdate parseFrom(InputStream stream)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public static DeviceHealthUpdate parseFrom(
      InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static DeviceHealthUpdate parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeviceHealthUpdate parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeviceHealthUpdate parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeviceHealthUpdate parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Update carrying the device's thermal level and peak power level.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<DeviceHealthUpdate, Builder> implements
      DeviceHealthUpdateOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    // Used by dynamicMethod to create a fresh builder.
    public Builder(int ignored) {
      this();
    }


    /**
     * <code>ThermalLevel thermal_level = 1;</code>
     */
    @Override
    public final int getThermalLevelValue() {
      return ((DeviceHealthUpdate) instance).getThermalLevelValue();
    }
    /**
     * <code>ThermalLevel thermal_level = 1;</code>
     */
    public final Builder setThermalLevelValue(int value) {
      copyOnWrite();
      accessSetThermalLevelValue((DeviceHealthUpdate) instance, value);
      return this;
    }
    /**
     * <code>ThermalLevel thermal_level = 1;</code>
     */
    @Override
    public final ThermalLevel getThermalLevel() {
      return ((DeviceHealthUpdate) instance).getThermalLevel();
    }
    /**
     * <code>ThermalLevel thermal_level = 1;</code>
     */
    public final Builder setThermalLevel(ThermalLevel value) {
      copyOnWrite();
      accessSetThermalLevel((DeviceHealthUpdate) instance, value);
      return this;
    }
    /**
     * <code>ThermalLevel thermal_level = 1;</code>
     */
    public final Builder clearThermalLevel() {
      copyOnWrite();
      accessClearThermalLevel((DeviceHealthUpdate) instance);
      return this;
    }

    /**
     * <code>PeakPowerLevel peak_power_level = 2;</code>
     */
    @Override
    public final int getPeakPowerLevelValue() {
      return ((DeviceHealthUpdate) instance).getPeakPowerLevelValue();
    }
    /**
     * <code>PeakPowerLevel peak_power_level = 2;</code>
     */
    public final Builder setPeakPowerLevelValue(int value) {
      copyOnWrite();
      accessSetPeakPowerLevelValue((DeviceHealthUpdate) instance, value);
      return this;
    }
    /**
     * <code>PeakPowerLevel peak_power_level = 2;</code>
     */
    @Override
    public final PeakPowerLevel getPeakPowerLevel() {
      return ((DeviceHealthUpdate) instance).getPeakPowerLevel();
    }
    /**
     * <code>PeakPowerLevel peak_power_level = 2;</code>
     */
    public final Builder setPeakPowerLevel(PeakPowerLevel value) {
      copyOnWrite();
      accessSetPeakPowerLevel((DeviceHealthUpdate) instance, value);
      return this;
    }
    /**
     * <code>PeakPowerLevel peak_power_level = 2;</code>
     */
    public final Builder clearPeakPowerLevel() {
      copyOnWrite();
      accessClearPeakPowerLevel((DeviceHealthUpdate) instance);
      return this;
    }

  }
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Dispatches on the position of the requested operation.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
          Object[] objects = new Object[] {
            "thermalLevel_",
            "peakPowerLevel_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new DeviceHealthUpdate();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser<DeviceHealthUpdate> parser = PARSER;
        if (parser == null) {
          synchronized (DeviceHealthUpdate.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }


  private static final DeviceHealthUpdate DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeviceHealthUpdate();
    GeneratedMessageLite.registerDefaultInstance(
      DeviceHealthUpdate.class, DEFAULT_INSTANCE);
  }

  public static DeviceHealthUpdate getDefault() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DeviceHealthUpdate> PARSER;

  public static Parser<DeviceHealthUpdate> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  // Static accessors through which the Builder mutates its message.
  public static void accessClearPeakPowerLevel(
      DeviceHealthUpdate message) {
    message.clearPeakPowerLevel();
  }

  public static void accessClearThermalLevel(
      DeviceHealthUpdate message) {
    message.clearThermalLevel();
  }

  public static void accessSetPeakPowerLevel(
      DeviceHealthUpdate message, PeakPowerLevel value) {
    message.setPeakPowerLevel(value);
  }

  public static void accessSetPeakPowerLevelValue(
      DeviceHealthUpdate message, int value) {
    message.setPeakPowerLevelValue(value);
  }

  public static void accessSetThermalLevel(
      DeviceHealthUpdate message, ThermalLevel value) {
    message.setThermalLevel(value);
  }

  public static void accessSetThermalLevelValue(
      DeviceHealthUpdate message, int value) {
    message.setThermalLevelValue(value);
  }
}
