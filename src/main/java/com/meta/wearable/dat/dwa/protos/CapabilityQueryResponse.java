package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Response message carrying a list of capabilities.
 */
public final class CapabilityQueryResponse extends GeneratedMessageLite<
    CapabilityQueryResponse, CapabilityQueryResponse.Builder> implements
    CapabilityQueryResponseOrBuilder {
  private CapabilityQueryResponse() {
    capabilities_ = emptyProtobufList();
  }
  public static final int CAPABILITIES_FIELD_NUMBER = 1;
  private Internal.ProtobufList<CapabilityInfo> capabilities_;
  /**
   * <code>repeated CapabilityInfo capabilities = 1;</code>
   */
  @Override
  public final List<CapabilityInfo> getCapabilitiesList() {
    return capabilities_;
  }
  /**
   * <code>repeated CapabilityInfo capabilities = 1;</code>
   */
  public final List<? extends CapabilityInfoOrBuilder>
      getCapabilitiesOrBuilderList() {
    return capabilities_;
  }
  /**
   * <code>repeated CapabilityInfo capabilities = 1;</code>
   */
  @Override
  public final int getCapabilitiesCount() {
    return capabilities_.size();
  }
  /**
   * <code>repeated CapabilityInfo capabilities = 1;</code>
   */
  @Override
  public final CapabilityInfo getCapabilities(int index) {
    return capabilities_.get(index);
  }
  /**
   * <code>repeated CapabilityInfo capabilities = 1;</code>
   */
  public final CapabilityInfoOrBuilder getCapabilitiesOrBuilder(
      int index) {
    return capabilities_.get(index);
  }
  private void ensureCapabilitiesIsMutable() {
    Internal.ProtobufList<CapabilityInfo> tmp = capabilities_;
    if (!tmp.isModifiable()) {
      capabilities_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated CapabilityInfo capabilities = 1;</code>
   */
  private void setCapabilities(
      int index, CapabilityInfo value) {
    value.getClass();
  ensureCapabilitiesIsMutable();
    capabilities_.set(index, value);
  }
  /**
   * <code>repeated CapabilityInfo capabilities = 1;</code>
   */
  private void addCapabilities(CapabilityInfo value) {
    value.getClass();
  ensureCapabilitiesIsMutable();
    capabilities_.add(value);
  }
  /**
   * <code>repeated CapabilityInfo capabilities = 1;</code>
   */
  private void addCapabilities(
      int index, CapabilityInfo value) {
    value.getClass();
  ensureCapabilitiesIsMutable();
    capabilities_.add(index, value);
  }
  /**
   * <code>repeated CapabilityInfo capabilities = 1;</code>
   */
  private void addAllCapabilities(
      Iterable<? extends CapabilityInfo> values) {
    ensureCapabilitiesIsMutable();
    AbstractMessageLite.addAll(
        values, capabilities_);
  }
  /**
   * <code>repeated CapabilityInfo capabilities = 1;</code>
   */
  private void clearCapabilities() {
    capabilities_ = emptyProtobufList();
  }
  /**
   * <code>repeated CapabilityInfo capabilities = 1;</code>
   */
  private void removeCapabilities(int index) {
    ensureCapabilitiesIsMutable();
    capabilities_.remove(index);
  }

  public static CapabilityQueryResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CapabilityQueryResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CapabilityQueryResponse parseDelimitedFrom(InputStream stream)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
  }

  public static CapabilityQueryResponse parseDelimitedFrom(
      InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static CapabilityQueryResponse parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CapabilityQueryResponse parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CapabilityQueryResponse parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CapabilityQueryResponse parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CapabilityQueryResponse parseFrom(InputStream stream)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public static CapabilityQueryResponse parseFrom(
      InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static CapabilityQueryResponse parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CapabilityQueryResponse parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CapabilityQueryResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CapabilityQueryResponse parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Response message carrying a list of capabilities.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<CapabilityQueryResponse, Builder> implements
      CapabilityQueryResponseOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.protos.CapabilityQueryResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    // Used by dynamicMethod to create a fresh builder.
    public Builder(int ignored) {
      this();
    }


    /**
     * <code>repeated CapabilityInfo capabilities = 1;</code>
     */
    @Override
    public final List<CapabilityInfo> getCapabilitiesList() {
      return Collections.unmodifiableList(
          ((CapabilityQueryResponse) instance).getCapabilitiesList());
    }
    /**
     * <code>repeated CapabilityInfo capabilities = 1;</code>
     */
    @Override
    public final int getCapabilitiesCount() {
      return ((CapabilityQueryResponse) instance).getCapabilitiesCount();
    }
    /**
     * <code>repeated CapabilityInfo capabilities = 1;</code>
     */
    @Override
    public final CapabilityInfo getCapabilities(int index) {
      return ((CapabilityQueryResponse) instance).getCapabilities(index);
    }
    /**
     * <code>repeated CapabilityInfo capabilities = 1;</code>
     */
    public final Builder setCapabilities(
        int index, CapabilityInfo value) {
      copyOnWrite();
      accessSetCapabilities((CapabilityQueryResponse) instance, index, value);
      return this;
    }
    /**
     * <code>repeated CapabilityInfo capabilities = 1;</code>
     */
    public final Builder setCapabilities(
        int index, CapabilityInfo.Builder builderForValue) {
      copyOnWrite();
      accessSetCapabilities((CapabilityQueryResponse) instance, index,
          (CapabilityInfo) builderForValue.build());
      return this;
    }
    /**
     * <code>repeated CapabilityInfo capabilities = 1;</code>
     */
    public final Builder addCapabilities(CapabilityInfo value) {
      copyOnWrite();
      accessAddCapabilities((CapabilityQueryResponse) instance, value);
      return this;
    }
    /**
     * <code>repeated CapabilityInfo capabilities = 1;</code>
     */
    public final Builder addCapabilities(
        int index, CapabilityInfo value) {
      copyOnWrite();
      accessAddCapabilities((CapabilityQueryResponse) instance, index, value);
      return this;
    }
    /**
     * <code>repeated CapabilityInfo capabilities = 1;</code>
     */
    public final Builder addCapabilities(
        int index, CapabilityInfo.Builder builderForValue) {
      copyOnWrite();
      accessAddCapabilities((CapabilityQueryResponse) instance, index,
          (CapabilityInfo) builderForValue.build());
      return this;
    }
    /**
     * <code>repeated CapabilityInfo capabilities = 1;</code>
     */
    public final Builder addCapabilities(
        CapabilityInfo.Builder builderForValue) {
      copyOnWrite();
      accessAddCapabilities((CapabilityQueryResponse) instance,
          (CapabilityInfo) builderForValue.build());
      return this;
    }
    /**
     * <code>repeated CapabilityInfo capabilities = 1;</code>
     */
    public final Builder addAllCapabilities(
        Iterable<? extends CapabilityInfo> values) {
      copyOnWrite();
      accessAddAllCapabilities((CapabilityQueryResponse) instance,
          values);
      return this;
    }
    /**
     * <code>repeated CapabilityInfo capabilities = 1;</code>
     */
    public final Builder clearCapabilities() {
      copyOnWrite();
      accessClearCapabilities((CapabilityQueryResponse) instance);
      return this;
    }
    /**
     * <code>repeated CapabilityInfo capabilities = 1;</code>
     */
    public final Builder removeCapabilities(int index) {
      copyOnWrite();
      accessRemoveCapabilities((CapabilityQueryResponse) instance, index);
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
            "capabilities_",
            CapabilityInfo.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new CapabilityQueryResponse();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser<CapabilityQueryResponse> parser = PARSER;
        if (parser == null) {
          synchronized (CapabilityQueryResponse.class) {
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


  private static final CapabilityQueryResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CapabilityQueryResponse();
    GeneratedMessageLite.registerDefaultInstance(
      CapabilityQueryResponse.class, DEFAULT_INSTANCE);
  }

  public static CapabilityQueryResponse getDefault() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CapabilityQueryResponse> PARSER;

  public static Parser<CapabilityQueryResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  // Static accessors through which the Builder mutates its message.
  public static void accessAddAllCapabilities(
      CapabilityQueryResponse message, Iterable values) {
    message.addAllCapabilities(values);
  }

  public static void accessAddCapabilities(
      CapabilityQueryResponse message, int index, CapabilityInfo value) {
    message.addCapabilities(index, value);
  }

  public static void accessAddCapabilities(
      CapabilityQueryResponse message, CapabilityInfo value) {
    message.addCapabilities(value);
  }

  public static void accessClearCapabilities(
      CapabilityQueryResponse message) {
    message.clearCapabilities();
  }

  public static void accessRemoveCapabilities(
      CapabilityQueryResponse message, int index) {
    message.removeCapabilities(index);
  }

  public static void accessSetCapabilities(
      CapabilityQueryResponse message, int index, CapabilityInfo value) {
    message.setCapabilities(index, value);
  }
}
