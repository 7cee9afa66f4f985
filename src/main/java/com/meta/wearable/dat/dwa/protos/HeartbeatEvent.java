package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class HeartbeatEvent extends GeneratedMessageLite
    implements
        HeartbeatEventOrBuilder {
  private HeartbeatEvent() {}

  public static final int BATTERY_LEVEL_FIELD_NUMBER = 6;
  private int batteryLevel_;

  private void clearBatteryLevel() {

    batteryLevel_ = 0;
  }

  /**
   * @return The batteryLevel.
   */
  @Override
  public int getBatteryLevel() {
    return batteryLevel_;
  }

  /**
   * @param value The batteryLevel to set.
   */
  private void setBatteryLevel(int value) {

    batteryLevel_ = value;
  }

  public static final int DON_STATE_FIELD_NUMBER = 4;
  private int donState_;

  private void clearDonState() {

    donState_ = 0;
  }

  /**
   * @return The enum numeric value on the wire for donState.
   */
  @Override
  public int getDonStateValue() {
    return donState_;
  }

  /**
   * @return The donState.
   */
  @Override
  public DonState getDonState() {
    DonState result = DonState.forNumber(donState_);
    return result == null ? DonState.UNRECOGNIZED : result;
  }

  /**
   * @param value The enum numeric value on the wire for donState to set.
   */
  private void setDonStateValue(int value) {
    donState_ = value;
  }

  /**
   * @param value The donState to set.
   */
  private void setDonState(DonState value) {
    donState_ = value.getNumber();
  }

  public static final int HINGE_STATE_FIELD_NUMBER = 5;
  private int hingeState_;

  private void clearHingeState() {

    hingeState_ = 0;
  }

  /**
   * @return The enum numeric value on the wire for hingeState.
   */
  @Override
  public int getHingeStateValue() {
    return hingeState_;
  }

  /**
   * @return The hingeState.
   */
  @Override
  public HingeState getHingeState() {
    HingeState result = HingeState.forNumber(hingeState_);
    return result == null ? HingeState.UNRECOGNIZED : result;
  }

  /**
   * @param value The enum numeric value on the wire for hingeState to set.
   */
  private void setHingeStateValue(int value) {
    hingeState_ = value;
  }

  /**
   * @param value The hingeState to set.
   */
  private void setHingeState(HingeState value) {
    hingeState_ = value.getNumber();
  }

  public static final int RAW_SIGNAL_STRENGTH_FIELD_NUMBER = 3;
  private int rawSignalStrength_;

  private void clearRawSignalStrength() {

    rawSignalStrength_ = 0;
  }

  /**
   * @return The rawSignalStrength.
   */
  @Override
  public int getRawSignalStrength() {
    return rawSignalStrength_;
  }

  /**
   * @param value The rawSignalStrength to set.
   */
  private void setRawSignalStrength(int value) {

    rawSignalStrength_ = value;
  }

  public static final int SEQUENCE_NUMBER_FIELD_NUMBER = 1;
  private long sequenceNumber_;

  private void clearSequenceNumber() {

    sequenceNumber_ = 0L;
  }

  /**
   * @return The sequenceNumber.
   */
  @Override
  public long getSequenceNumber() {
    return sequenceNumber_;
  }

  /**
   * @param value The sequenceNumber to set.
   */
  private void setSequenceNumber(long value) {

    sequenceNumber_ = value;
  }

  public static final int SIGNAL_QUALITY_FIELD_NUMBER = 2;
  private int signalQuality_;

  private void clearSignalQuality() {

    signalQuality_ = 0;
  }

  /**
   * @return The enum numeric value on the wire for signalQuality.
   */
  @Override
  public int getSignalQualityValue() {
    return signalQuality_;
  }

  /**
   * @return The signalQuality.
   */
  @Override
  public SignalQuality getSignalQuality() {
    SignalQuality result = SignalQuality.forNumber(signalQuality_);
    return result == null ? SignalQuality.UNRECOGNIZED : result;
  }

  /**
   * @param value The enum numeric value on the wire for signalQuality to set.
   */
  private void setSignalQualityValue(int value) {
    signalQuality_ = value;
  }

  /**
   * @param value The signalQuality to set.
   */
  private void setSignalQuality(SignalQuality value) {
    signalQuality_ = value.getNumber();
  }

  public static HeartbeatEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HeartbeatEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HeartbeatEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HeartbeatEvent parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HeartbeatEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HeartbeatEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HeartbeatEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HeartbeatEvent parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HeartbeatEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static HeartbeatEvent parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HeartbeatEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HeartbeatEvent parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(HeartbeatEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends GeneratedMessageLite.Builder
      implements
          HeartbeatEventOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.protos.HeartbeatEvent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * @return The batteryLevel.
     */
    @Override
    public int getBatteryLevel() {
      return ((HeartbeatEvent) instance).getBatteryLevel();
    }

    /**
     * @param value The batteryLevel to set.
     * @return This builder for chaining.
     */
    public Builder setBatteryLevel(int value) {
      copyOnWrite();
      ((HeartbeatEvent) instance).setBatteryLevel(value);
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearBatteryLevel() {
      copyOnWrite();
      ((HeartbeatEvent) instance).clearBatteryLevel();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for donState.
     */
    @Override
    public int getDonStateValue() {
      return ((HeartbeatEvent) instance).getDonStateValue();
    }

    /**
     * @param value The enum numeric value on the wire for donState to set.
     * @return This builder for chaining.
     */
    public Builder setDonStateValue(int value) {
      copyOnWrite();
      ((HeartbeatEvent) instance).setDonStateValue(value);
      return this;
    }

    /**
     * @return The donState.
     */
    @Override
    public DonState getDonState() {
      return ((HeartbeatEvent) instance).getDonState();
    }

    /**
     * @param value The donState to set.
     * @return This builder for chaining.
     */
    public Builder setDonState(DonState value) {
      copyOnWrite();
      ((HeartbeatEvent) instance).setDonState(value);
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearDonState() {
      copyOnWrite();
      ((HeartbeatEvent) instance).clearDonState();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for hingeState.
     */
    @Override
    public int getHingeStateValue() {
      return ((HeartbeatEvent) instance).getHingeStateValue();
    }

    /**
     * @param value The enum numeric value on the wire for hingeState to set.
     * @return This builder for chaining.
     */
    public Builder setHingeStateValue(int value) {
      copyOnWrite();
      ((HeartbeatEvent) instance).setHingeStateValue(value);
      return this;
    }

    /**
     * @return The hingeState.
     */
    @Override
    public HingeState getHingeState() {
      return ((HeartbeatEvent) instance).getHingeState();
    }

    /**
     * @param value The hingeState to set.
     * @return This builder for chaining.
     */
    public Builder setHingeState(HingeState value) {
      copyOnWrite();
      ((HeartbeatEvent) instance).setHingeState(value);
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearHingeState() {
      copyOnWrite();
      ((HeartbeatEvent) instance).clearHingeState();
      return this;
    }

    /**
     * @return The rawSignalStrength.
     */
    @Override
    public int getRawSignalStrength() {
      return ((HeartbeatEvent) instance).getRawSignalStrength();
    }

    /**
     * @param value The rawSignalStrength to set.
     * @return This builder for chaining.
     */
    public Builder setRawSignalStrength(int value) {
      copyOnWrite();
      ((HeartbeatEvent) instance).setRawSignalStrength(value);
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearRawSignalStrength() {
      copyOnWrite();
      ((HeartbeatEvent) instance).clearRawSignalStrength();
      return this;
    }

    /**
     * @return The sequenceNumber.
     */
    @Override
    public long getSequenceNumber() {
      return ((HeartbeatEvent) instance).getSequenceNumber();
    }

    /**
     * @param value The sequenceNumber to set.
     * @return This builder for chaining.
     */
    public Builder setSequenceNumber(long value) {
      copyOnWrite();
      ((HeartbeatEvent) instance).setSequenceNumber(value);
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearSequenceNumber() {
      copyOnWrite();
      ((HeartbeatEvent) instance).clearSequenceNumber();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for signalQuality.
     */
    @Override
    public int getSignalQualityValue() {
      return ((HeartbeatEvent) instance).getSignalQualityValue();
    }

    /**
     * @param value The enum numeric value on the wire for signalQuality to set.
     * @return This builder for chaining.
     */
    public Builder setSignalQualityValue(int value) {
      copyOnWrite();
      ((HeartbeatEvent) instance).setSignalQualityValue(value);
      return this;
    }

    /**
     * @return The signalQuality.
     */
    @Override
    public SignalQuality getSignalQuality() {
      return ((HeartbeatEvent) instance).getSignalQuality();
    }

    /**
     * @param value The signalQuality to set.
     * @return This builder for chaining.
     */
    public Builder setSignalQuality(SignalQuality value) {
      copyOnWrite();
      ((HeartbeatEvent) instance).setSignalQuality(value);
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearSignalQuality() {
      copyOnWrite();
      ((HeartbeatEvent) instance).clearSignalQuality();
      return this;
    }
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Dispatches on the ordinal of the requested operation.
    switch (method.ordinal()) {
      case 3:
        {
          return new HeartbeatEvent();
        }
      case 4:
        {
          return new Builder();
        }
      case 2:
        {
          Object[] objects = new Object[] {
            "sequenceNumber_",
            "signalQuality_",
            "rawSignalStrength_",
            "donState_",
            "hingeState_",
            "batteryLevel_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0003\u0002"
                  + "\f\u0003\u0004\u0004\f\u0005\f\u0006\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          Parser<HeartbeatEvent> parser = PARSER;
          if (parser == null) {
            synchronized (HeartbeatEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case 0:
        {
          return (byte) 1;
        }
      case 1:
        {
          return null;
        }
    }
    throw new UnsupportedOperationException();
  }

  private static final HeartbeatEvent DEFAULT_INSTANCE;

  static {
    HeartbeatEvent defaultInstance = new HeartbeatEvent();
    GeneratedMessageLite.registerDefaultInstance(HeartbeatEvent.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static HeartbeatEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<HeartbeatEvent> PARSER;

  public static Parser<HeartbeatEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
