package com.meta.wearable.remotepermissions;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PermissionsList extends GeneratedMessageLite implements PermissionsListOrBuilder {
  private static final PermissionsList DEFAULT_INSTANCE;
  public static final int PERMISSIONS_FIELD_NUMBER = 1;
  private static volatile Parser PARSER;
  private Internal.ProtobufList permissions_ = GeneratedMessageLite.emptyProtobufList();

  private PermissionsList() {}

  static {
    PermissionsList defaultInstance = new PermissionsList();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(PermissionsList.class, defaultInstance);
  }

  public static PermissionsList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    int ordinal = method.ordinal();
    if (ordinal == 0) {
      return (byte) 1;
    }
    if (ordinal == 1) {
      return null;
    }
    if (ordinal == 2) {
      return GeneratedMessageLite.newMessageInfo(
          DEFAULT_INSTANCE,
          "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
          new Object[] {"permissions_", PermissionEntry.class});
    }
    if (ordinal == 3) {
      return new PermissionsList();
    }
    if (ordinal == 4) {
      return new Builder(0);
    }
    if (ordinal == 5) {
      return DEFAULT_INSTANCE;
    }
    if (ordinal == 6) {
      Parser parser = PARSER;
      if (parser == null) {
        synchronized (PermissionsList.class) {
          parser = PARSER;
          if (parser == null) {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
    throw new UnsupportedOperationException();
  }

  public final int getPermissionsCount() {
    return this.permissions_.size();
  }

  public final PermissionEntry getPermissions(int index) {
    return (PermissionEntry) this.permissions_.get(index);
  }

  public final List<PermissionEntry> getPermissionsList() {
    return this.permissions_;
  }

  public final PermissionEntryOrBuilder getPermissionsOrBuilder(int index) {
    return (PermissionEntryOrBuilder) this.permissions_.get(index);
  }

  public final List<? extends PermissionEntryOrBuilder> getPermissionsOrBuilderList() {
    return this.permissions_;
  }

  public static final class Builder extends GeneratedMessageLite.Builder implements PermissionsListOrBuilder {
    public final int getPermissionsCount() {
      return ((PermissionsList) this.instance).getPermissionsCount();
    }

    public final PermissionEntry getPermissions(int index) {
      return ((PermissionsList) this.instance).getPermissions(index);
    }

    public final List<PermissionEntry> getPermissionsList() {
      return Collections.unmodifiableList(((PermissionsList) this.instance).getPermissionsList());
    }

    private Builder() {
      super(PermissionsList.defaultInstance());
    }

    public Builder(int i) {
      this();
    }

    public final Builder addPermissions(int index, PermissionEntry.Builder builder) {
      copyOnWrite();
      PermissionsList.insertPermissionAt((PermissionsList) instance, index, (PermissionEntry) builder.build());
      return this;
    }

    public final Builder setPermissions(int index, PermissionEntry.Builder builder) {
      copyOnWrite();
      PermissionsList.setPermissionAt((PermissionsList) instance, index, (PermissionEntry) builder.build());
      return this;
    }

    public final Builder addPermissions(
            int index,
            PermissionEntry permissionEntry) {
      copyOnWrite();
      PermissionsList.insertPermissionAt((PermissionsList) instance, index, permissionEntry);
      return this;
    }

    public final Builder setPermissions(int index, PermissionEntry permissionEntry) {
      copyOnWrite();
      PermissionsList.setPermissionAt((PermissionsList) instance, index, permissionEntry);
      return this;
    }

    public final Builder addPermissions(PermissionEntry.Builder builder) {
      copyOnWrite();
      PermissionsList.addPermissionTo((PermissionsList) instance, (PermissionEntry) builder.build());
      return this;
    }

    public final Builder addPermissions(
            PermissionEntry permissionEntry) {
      copyOnWrite();
      PermissionsList.addPermissionTo((PermissionsList) instance, permissionEntry);
      return this;
    }

    public final Builder addAllPermissions(Iterable<? extends PermissionEntry> values) {
      copyOnWrite();
      PermissionsList.addAllPermissionsTo((PermissionsList) instance, values);
      return this;
    }

    public final Builder clearPermissions() {
      copyOnWrite();
      PermissionsList.clearPermissionsOf((PermissionsList) instance);
      return this;
    }

    public final Builder removePermissions(int index) {
      copyOnWrite();
      PermissionsList.removePermissionFrom((PermissionsList) instance, index);
      return this;
    }
  }

  public static void addAllPermissionsTo(PermissionsList permissionsList, Iterable iterable) {
    permissionsList.addAllPermissions(iterable);
  }

  public static void insertPermissionAt(PermissionsList permissionsList, int index, PermissionEntry permissionEntry) {
    permissionsList.addPermissions(index, permissionEntry);
  }

  public static void setPermissionAt(PermissionsList permissionsList, int index, PermissionEntry permissionEntry) {
    permissionsList.setPermissions(index, permissionEntry);
  }

  private void setPermissions(int index, PermissionEntry value) {
    PermissionEntry permissionEntry = value;
    permissionEntry.getClass();
    ensurePermissionsIsMutable();
    this.permissions_.set(index, permissionEntry);
  }

  private void addPermissions(PermissionEntry value) {
    PermissionEntry permissionEntry = value;
    permissionEntry.getClass();
    ensurePermissionsIsMutable();
    this.permissions_.add(permissionEntry);
  }

  public static void addPermissionTo(PermissionsList permissionsList, PermissionEntry permissionEntry) {
    permissionsList.addPermissions(permissionEntry);
  }

  private void addAllPermissions(Iterable<? extends PermissionEntry> values) {
    ensurePermissionsIsMutable();
    AbstractMessageLite.addAll(values, this.permissions_);
  }

  private void clearPermissions() {
    this.permissions_ = GeneratedMessageLite.emptyProtobufList();
  }

  public static void clearPermissionsOf(PermissionsList permissionsList) {
    permissionsList.clearPermissions();
  }

  public static void removePermissionFrom(PermissionsList permissionsList, int index) {
    permissionsList.removePermissions(index);
  }

  public static PermissionsList parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PermissionsList parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static PermissionsList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  private void ensurePermissionsIsMutable() {
    Internal.ProtobufList permissionsList = this.permissions_;
    if (!permissionsList.isModifiable()) {
      this.permissions_ = GeneratedMessageLite.mutableCopy(permissionsList);
    }
  }

  private void removePermissions(int index) {
    ensurePermissionsIsMutable();
    this.permissions_.remove(index);
  }

  public static PermissionsList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PermissionsList parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PermissionsList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  private void addPermissions(int index, PermissionEntry permissionEntry) {
    permissionEntry.getClass();
    ensurePermissionsIsMutable();
    this.permissions_.add(index, permissionEntry);
  }

  public static PermissionsList parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PermissionsList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PermissionsList parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static PermissionsList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static PermissionsList parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static PermissionsList parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }

  public static PermissionsList defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder(PermissionsList permissionsList) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(permissionsList);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
}
