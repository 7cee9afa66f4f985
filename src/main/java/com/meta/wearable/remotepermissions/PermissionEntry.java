package com.meta.wearable.remotepermissions;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Permission status for a single Android runtime permission.
 */
public final class PermissionEntry extends GeneratedMessageLite<PermissionEntry, PermissionEntry.Builder> implements PermissionEntryOrBuilder {

  private PermissionEntry() {}

  public static final int APPBUNDLEID_FIELD_NUMBER = 1;
  private String appBundleId_ = "";

  public String getAppBundleId() {
    return appBundleId_;
  }

  public ByteString getAppBundleIdBytes() {
    return ByteString.copyFromUtf8(appBundleId_);
  }

  private void setAppBundleId(String value) {
    value.getClass();
    appBundleId_ = value;
  }

  private void clearAppBundleId() {
    appBundleId_ = getDefaultInstance().getAppBundleId();
  }

  private void setAppBundleIdBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    appBundleId_ = value.toStringUtf8();
  }

  public static final int PERMISSIONNAME_FIELD_NUMBER = 2;
  private String permissionName_ = "";

  public String getPermissionName() {
    return permissionName_;
  }

  public ByteString getPermissionNameBytes() {
    return ByteString.copyFromUtf8(permissionName_);
  }

  private void setPermissionName(String value) {
    value.getClass();
    permissionName_ = value;
  }

  private void clearPermissionName() {
    permissionName_ = getDefaultInstance().getPermissionName();
  }

  private void setPermissionNameBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    permissionName_ = value.toStringUtf8();
  }

  public static final int USERGRANTED_FIELD_NUMBER = 3;
  private boolean userGranted_;

  public boolean getUserGranted() {
    return userGranted_;
  }

  private void setUserGranted(boolean value) {
    userGranted_ = value;
  }

  private void clearUserGranted() {
    userGranted_ = false;
  }

  public static PermissionEntry parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PermissionEntry parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PermissionEntry parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PermissionEntry parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PermissionEntry parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PermissionEntry parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PermissionEntry parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PermissionEntry parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PermissionEntry parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static PermissionEntry parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PermissionEntry parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PermissionEntry parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PermissionEntry prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<PermissionEntry, Builder> implements PermissionEntryOrBuilder {
    // Construct using PermissionEntry.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public String getAppBundleId() {
      return instance.getAppBundleId();
    }
    public ByteString getAppBundleIdBytes() {
      return instance.getAppBundleIdBytes();
    }
    public Builder setAppBundleId(String value) {
      copyOnWrite();
      instance.setAppBundleId(value);
      return this;
    }
    public Builder clearAppBundleId() {
      copyOnWrite();
      instance.clearAppBundleId();
      return this;
    }
    public Builder setAppBundleIdBytes(ByteString value) {
      copyOnWrite();
      instance.setAppBundleIdBytes(value);
      return this;
    }

    public String getPermissionName() {
      return instance.getPermissionName();
    }
    public ByteString getPermissionNameBytes() {
      return instance.getPermissionNameBytes();
    }
    public Builder setPermissionName(String value) {
      copyOnWrite();
      instance.setPermissionName(value);
      return this;
    }
    public Builder clearPermissionName() {
      copyOnWrite();
      instance.clearPermissionName();
      return this;
    }
    public Builder setPermissionNameBytes(ByteString value) {
      copyOnWrite();
      instance.setPermissionNameBytes(value);
      return this;
    }

    public boolean getUserGranted() {
      return instance.getUserGranted();
    }
    public Builder setUserGranted(boolean value) {
      copyOnWrite();
      instance.setUserGranted(value);
      return this;
    }
    public Builder clearUserGranted() {
      copyOnWrite();
      instance.clearUserGranted();
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
          Object[] objects = new Object[] {
            "appBundleId_",
            "permissionName_",
            "userGranted_",
          };
          String info =
              "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0007";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new PermissionEntry();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (PermissionEntry.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final PermissionEntry DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized as:
    // appBundleId = ""
    // permissionName = ""
    // userGranted = false
    PermissionEntry defaultInstance = new PermissionEntry();
    if (true) {
      GeneratedMessageLite.registerDefaultInstance(
          PermissionEntry.class, defaultInstance);
    }
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static PermissionEntry getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<PermissionEntry> PARSER;

  public static Parser<PermissionEntry> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
