package com.meta.wearable.remotepermissions;

import com.google.protobuf.B_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.C_2;
import com.google.protobuf.F_2;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.c_2;
import com.google.protobuf.o;
import com.google.protobuf.s0_2;
import com.google.protobuf.v_2;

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
    return ByteString.o(appBundleId_);
  }

  private void setAppBundleId(String value) {
    value.getClass();
    appBundleId_ = value;
  }

  private void clearAppBundleId() {
    appBundleId_ = getDefaultInstance().getAppBundleId();
  }

  private void setAppBundleIdBytes(ByteString value) {
    c_2.checkByteStringIsUtf8(value);
    appBundleId_ = value.A();
  }

  public static final int PERMISSIONNAME_FIELD_NUMBER = 2;
  private String permissionName_ = "";

  public String getPermissionName() {
    return permissionName_;
  }

  public ByteString getPermissionNameBytes() {
    return ByteString.o(permissionName_);
  }

  private void setPermissionName(String value) {
    value.getClass();
    permissionName_ = value;
  }

  private void clearPermissionName() {
    permissionName_ = getDefaultInstance().getPermissionName();
  }

  private void setPermissionNameBytes(ByteString value) {
    c_2.checkByteStringIsUtf8(value);
    permissionName_ = value.A();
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

  public static PermissionEntry parseFrom(ByteBuffer data) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PermissionEntry parseFrom(
      ByteBuffer data,
      v_2 extensionRegistry) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PermissionEntry parseFrom(ByteString data) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PermissionEntry parseFrom(
      ByteString data,
      v_2 extensionRegistry) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PermissionEntry parseFrom(byte[] data) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PermissionEntry parseFrom(
      byte[] data,
      v_2 extensionRegistry) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PermissionEntry parseFrom(InputStream input) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PermissionEntry parseFrom(
      InputStream input,
      v_2 extensionRegistry) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PermissionEntry parseDelimitedFrom(InputStream input) {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static PermissionEntry parseDelimitedFrom(
      InputStream input,
      v_2 extensionRegistry) {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PermissionEntry parseFrom(o input) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PermissionEntry parseFrom(
      o input,
      v_2 extensionRegistry) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PermissionEntry prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      B_2<PermissionEntry, Builder> implements PermissionEntryOrBuilder {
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
      F_2 method,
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
        s0_2 parser = PARSER;
        if (parser == null) {
          synchronized (PermissionEntry.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new C_2();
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

  private static volatile s0_2<PermissionEntry> PARSER;

  public static s0_2<PermissionEntry> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
