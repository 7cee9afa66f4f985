/*
 * Read-only accessors for a start-video request: protocol version, request nonce, a list of video
 * capabilities, an optional RTP config, and limits and preferences for frame size, frame rate,
 * bitrate and I-frame interval.
 */
package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface StartVideoRequestOrBuilder extends MessageLiteOrBuilder {
    VideoCapability getCapabilities(int i);

    int getCapabilitiesCount();

    List<VideoCapability> getCapabilitiesList();

    @Override
    MessageLite getDefaultInstanceForType();

    int getMaxBitrateBps();

    int getMaxFps();

    int getMaxHeight();

    int getMaxWidth();

    int getPreferredFps();

    int getPreferredHeight();

    int getPreferredIFrameInterval();

    int getPreferredInitBitrate();

    int getPreferredWidth();

    int getProtocolVersion();

    int getRequestNonce();

    RtpConfig getRtp();

    /**
     * Preferred width and height have no presence check, so zero and unset look alike for them.
     */
    boolean hasMaxBitrateBps();

    boolean hasMaxFps();

    boolean hasMaxHeight();

    boolean hasMaxWidth();

    boolean hasPreferredFps();

    boolean hasPreferredIFrameInterval();

    boolean hasPreferredInitBitrate();

    boolean hasRtp();

    @Override
    boolean isInitialized();
}
