package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Proto used for event implementation, represents the possible event payload
 * types that can be sent about the capability.
 *
 * <p>Protobuf type {@code StreamEventPayload}
 */
public
final class StreamEventPayload
extends GeneratedMessageLite<StreamEventPayload, StreamEventPayload.Builder> implements
        StreamEventPayloadOrBuilder {
    private StreamEventPayload() {


    }

    /* (non-Javadoc)
     * @see com.google.protobuf.GeneratedMessageLite#dynamicMethod(
     *     com.google.protobuf.GeneratedMessageLite.MethodToInvoke, java.lang.Object, java.lang.Object)
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Cases are the ordinals of MethodToInvoke.
        switch (method.ordinal()) {
            case 4: {
                return new Builder(0);
            }
            case 2: {
                Object[] objects = new Object[] {
                        "eventType_",
                        "eventTypeCase_",
                        StreamStartedEvent.class,
                        StreamStoppedEvent.class,
                        StreamErrorEvent.class,
                };
                String info =
                        "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001"
                                + "<\u0000\u0002<\u0000\u0003<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new StreamEventPayload();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (StreamEventPayload.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public enum EventTypeCase {
        STREAM_STARTED(1),
        STREAM_STOPPED(2),
        /** The error from the capability. */
        STREAM_ERROR(3),
        EVENTTYPE_NOT_SET(0),
        ;
        private final int value;

        EventTypeCase(int value) {
            this.value = value;
        }

        public static EventTypeCase forNumber(int value) {
            switch (value) {
                case 1: return STREAM_STARTED;
                case 2: return STREAM_STOPPED;
                case 3: return STREAM_ERROR;
                case 0: return EVENTTYPE_NOT_SET;
                default: return null;
            }
        }
    };
    private int eventTypeCase_ = 0;
    private Object eventType_;
    public EventTypeCase
    getEventTypeCase() {
        return EventTypeCase.forNumber(
                eventTypeCase_);
    }

    public static void clearEventTypeOf(StreamEventPayload instance)
    {
        instance.clearEventType();
    }

    private void clearEventType() {
        eventTypeCase_ = 0;
        eventType_ = null;
    }

    public static final int STREAM_STARTED_FIELD_NUMBER = 1;
    /**
     * <code>.StreamStartedEvent stream_started = 1;</code>
     *
     * @return Whether the streamStarted field is set.
     */
    public boolean hasStreamStarted() {
        return eventTypeCase_ == 1;
    }
    /**
     * <code>.StreamStartedEvent stream_started = 1;</code>
     *
     * @return The streamStarted.
     */
    public StreamStartedEvent
    getStreamStarted() {
        if (eventTypeCase_ == 1) {
            return (StreamStartedEvent) eventType_;
        }
        return StreamStartedEvent.getDefaultInstance();
    }
    public static void clearStreamStartedOf(StreamEventPayload instance)
    {
        instance.clearStreamStarted();
    }

    private void clearStreamStarted()
    {
        if (eventTypeCase_ == 1) {
            eventTypeCase_ = 0;
            eventType_ = null;
        }
    }

    public static void setStreamStartedOf(
            StreamEventPayload instance,
            StreamStartedEvent value) {
        instance.setStreamStarted(value);
    }

    private void setStreamStarted(
            StreamStartedEvent value)
    {
        value.getClass();
        eventType_ = value;
        eventTypeCase_ = 1;
    }

    /**
     * <code>.StreamStartedEvent stream_started = 1;</code>
     */
    public static void mergeStreamStartedOf(
            StreamEventPayload instance,
            StreamStartedEvent value) {
        instance.mergeStreamStarted(value);
    }
    private void mergeStreamStarted(StreamStartedEvent value) {
        value.getClass();
        if (eventTypeCase_ == 1
                && eventType_ != StreamStartedEvent.getDefaultInstance()) {
            eventType_ = StreamStartedEvent.newBuilder(
                            (StreamStartedEvent) eventType_)
                    .mergeFrom(value).buildPartial();
        } else {
            eventType_ = value;
        }
        eventTypeCase_ = 1;
    }

    public static final int STREAM_STOPPED_FIELD_NUMBER = 2;
    /**
     * <code>.StreamStoppedEvent stream_stopped = 2;</code>
     *
     * @return Whether the streamStopped field is set.
     */
    public boolean hasStreamStopped() {
        return eventTypeCase_ == 2;
    }
    /**
     * <code>.StreamStoppedEvent stream_stopped = 2;</code>
     *
     * @return The streamStopped.
     */
    public StreamStoppedEvent
    getStreamStopped() {
        if (eventTypeCase_ == 2) {
            return (StreamStoppedEvent) eventType_;
        }
        return StreamStoppedEvent.getDefaultInstance();
    }
    public static void clearStreamStoppedOf(StreamEventPayload instance)
    {
        instance.clearStreamStopped();
    }

    private void clearStreamStopped()
    {
        if (eventTypeCase_ == 2) {
            eventTypeCase_ = 0;
            eventType_ = null;
        }
    }

    public static void setStreamStoppedOf(
            StreamEventPayload instance,
            StreamStoppedEvent value) {
        instance.setStreamStopped(value);
    }

    private void setStreamStopped(
            StreamStoppedEvent value)
    {
        value.getClass();
        eventType_ = value;
        eventTypeCase_ = 2;
    }

    /**
     * <code>.StreamStoppedEvent stream_stopped = 2;</code>
     */
    public static void mergeStreamStoppedOf(
            StreamEventPayload instance,
            StreamStoppedEvent value) {
        instance.mergeStreamStopped(value);
    }
    private void mergeStreamStopped(StreamStoppedEvent value) {
        value.getClass();
        if (eventTypeCase_ == 2
                && eventType_ != StreamStoppedEvent.getDefaultInstance()) {
            eventType_ = StreamStoppedEvent.newBuilder(
                            (StreamStoppedEvent) eventType_)
                    .mergeFrom(value).buildPartial();
        } else {
            eventType_ = value;
        }
        eventTypeCase_ = 2;
    }

    public static final int STREAM_ERROR_FIELD_NUMBER = 3;
    /**
     * The error from the capability.
     *
     * <code>.StreamErrorEvent stream_error = 3;</code>
     *
     * @return Whether the streamError field is set.
     */
    public boolean hasStreamError() {
        return eventTypeCase_ == 3;
    }
    /**
     * The error from the capability.
     *
     * <code>.StreamErrorEvent stream_error = 3;</code>
     *
     * @return The streamError.
     */
    public StreamErrorEvent
    getStreamError() {
        if (eventTypeCase_ == 3) {
            return (StreamErrorEvent) eventType_;
        }
        return StreamErrorEvent.getDefaultInstance();
    }

    public static void clearStreamErrorOf(StreamEventPayload instance)
    {
        instance.clearStreamError();
    }

    private void clearStreamError()
    {
        if (eventTypeCase_ == 3) {
            eventTypeCase_ = 0;
            eventType_ = null;
        }
    }

    public static void setStreamErrorOf(
            StreamEventPayload instance,
            StreamErrorEvent value) {
        instance.setStreamError(value);
    }

    private void setStreamError(
            StreamErrorEvent value)
    {
        value.getClass();
        eventType_ = value;
        eventTypeCase_ = 3;
    }

    /**
     * The error from the capability.
     *
     * <code>.StreamErrorEvent stream_error = 3;</code>
     */
    public static void mergeStreamErrorOf(
            StreamEventPayload instance,
            StreamErrorEvent value) {
        instance.mergeStreamError(value);
    }
    private void mergeStreamError(StreamErrorEvent value) {
        value.getClass();
        if (eventTypeCase_ == 3
                && eventType_ != StreamErrorEvent.getDefaultInstance()) {
            eventType_ = StreamErrorEvent.newBuilder(
                            (StreamErrorEvent) eventType_)
                    .mergeFrom(value).buildPartial();
        } else {
            eventType_ = value;
        }
        eventTypeCase_ = 3;
    }

    public static StreamEventPayload getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    

    public static com.google.protobuf.Parser<StreamEventPayload> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static
    StreamEventPayload
    parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static
    StreamEventPayload
    parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamEventPayload parseFrom(byte[] data) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamEventPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamEventPayload parseDelimitedFrom(
            InputStream input) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamEventPayload parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamEventPayload parseFrom(
            ByteString data) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamEventPayload parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamEventPayload parseFrom(InputStream input) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamEventPayload parseFrom(InputStream input,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamEventPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamEventPayload parseFrom(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder
    newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StreamEventPayload instance) {
        return DEFAULT_INSTANCE.createBuilder(instance);
    }

    /**
     * Proto used for event implementation, represents the possible event payload
     * types that can be sent about the capability.
     *
     * <p>Protobuf type {@code StreamEventPayload}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<StreamEventPayload, Builder> implements
            StreamEventPayloadOrBuilder {
        private Builder() {
            super(StreamEventPayload.defaultInstance());
        }

        public Builder(int unused) {
            this();
        }

        public EventTypeCase
        getEventTypeCase() {
            return instance.getEventTypeCase();
        }
        public Builder clearEventType() {
            copyOnWrite();
            StreamEventPayload.clearEventTypeOf(instance);
            return this;
        }


        /**
         * <code>.StreamStartedEvent stream_started = 1;</code>
         *
         * @return Whether the streamStarted field is set.
         */
        public boolean hasStreamStarted() {
            return instance.hasStreamStarted();
        }
        /**
         * <code>.StreamStartedEvent stream_started = 1;</code>
         *
         * @return The streamStarted.
         */
        public StreamStartedEvent
        getStreamStarted() {
            return instance.getStreamStarted();
        }
        /**
         * <code>.StreamStartedEvent stream_started = 1;</code>
         */
        public Builder setStreamStarted(StreamStartedEvent value) {
            copyOnWrite();
            StreamEventPayload.setStreamStartedOf(instance, value);
            return this;
        }
        /**
         * <code>.StreamStartedEvent stream_started = 1;</code>
         */
        public Builder setStreamStarted(
                 StreamStartedEvent.Builder builderForValue) {
            copyOnWrite();
            StreamEventPayload.setStreamStartedOf(instance, (StreamStartedEvent) builderForValue.build());
            return this;
        }
        /**
         * <code>.StreamStartedEvent stream_started = 1;</code>
         */
        public Builder mergeStreamStarted(StreamStartedEvent value) {
            copyOnWrite();
            StreamEventPayload.mergeStreamStartedOf(instance, value);
            return this;
        }
        /**
         * <code>.StreamStartedEvent stream_started = 1;</code>
         */
        public Builder clearStreamStarted() {
            copyOnWrite();
            StreamEventPayload.clearStreamStartedOf(instance);
            return this;
        }

        /**
         * <code>.StreamStoppedEvent stream_stopped = 2;</code>
         *
         * @return Whether the streamStopped field is set.
         */
        public boolean hasStreamStopped() {
            return instance.hasStreamStopped();
        }
        /**
         * <code>.StreamStoppedEvent stream_stopped = 2;</code>
         *
         * @return The streamStopped.
         */
        public StreamStoppedEvent
        getStreamStopped() {
            return instance.getStreamStopped();
        }
        /**
         * <code>.StreamStoppedEvent stream_stopped = 2;</code>
         */
        public Builder setStreamStopped(StreamStoppedEvent value) {
            copyOnWrite();
            StreamEventPayload.setStreamStoppedOf(instance, value);
            return this;
        }
        /**
         * <code>.StreamStoppedEvent stream_stopped = 2;</code>
         */
        public Builder setStreamStopped(
                 StreamStoppedEvent.Builder builderForValue) {
            copyOnWrite();
            StreamEventPayload.setStreamStoppedOf(instance, (StreamStoppedEvent) builderForValue.build());
            return this;
        }
        /**
         * <code>.StreamStoppedEvent stream_stopped = 2;</code>
         */
        public Builder mergeStreamStopped(StreamStoppedEvent value) {
            copyOnWrite();
            StreamEventPayload.mergeStreamStoppedOf(instance, value);
            return this;
        }
        /**
         * <code>.StreamStoppedEvent stream_stopped = 2;</code>
         */
        public Builder clearStreamStopped() {
            copyOnWrite();
            StreamEventPayload.clearStreamStoppedOf(instance);
            return this;
        }

        /**
         * The error from the capability.
         *
         * <code>.StreamErrorEvent stream_error = 3;</code>
         *
         * @return Whether the streamError field is set.
         */
        public boolean hasStreamError() {
            return instance.hasStreamError();
        }
        /**
         * The error from the capability.
         *
         * <code>.StreamErrorEvent stream_error = 3;</code>
         *
         * @return The streamError.
         */
        public StreamErrorEvent
        getStreamError() {
            return instance.getStreamError();
        }
        /**
         * The error from the capability.
         *
         * <code>.StreamErrorEvent stream_error = 3;</code>
         */
        public Builder setStreamError(StreamErrorEvent value) {
            copyOnWrite();
            StreamEventPayload.setStreamErrorOf(instance, value);
            return this;
        }
        /**
         * The error from the capability.
         *
         * <code>.StreamErrorEvent stream_error = 3;</code>
         */
        public Builder setStreamError(
                 StreamErrorEvent.Builder builderForValue) {
            copyOnWrite();
            StreamEventPayload.setStreamErrorOf(instance, builderForValue.build());
            return this;
        }
        /**
         * The error from the capability.
         *
         * <code>.StreamErrorEvent stream_error = 3;</code>
         */
        public Builder mergeStreamError(StreamErrorEvent value) {
            copyOnWrite();
            StreamEventPayload.mergeStreamErrorOf(instance, value);
            return this;
        }
        /**
         * The error from the capability.
         *
         * <code>.StreamErrorEvent stream_error = 3;</code>
         */
        public Builder clearStreamError() {
            copyOnWrite();
            StreamEventPayload.clearStreamErrorOf(instance);
            return this;
        }
    }

    private static volatile Parser PARSER;

    private
    static
    final
    StreamEventPayload DEFAULT_INSTANCE;
    static {
      StreamEventPayload defaultInstance = new StreamEventPayload();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite
          .registerDefaultInstance(StreamEventPayload.class, defaultInstance);
    }
    public static StreamEventPayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
