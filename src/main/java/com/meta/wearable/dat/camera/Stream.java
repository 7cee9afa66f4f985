/*
 * Declares a closeable camera stream that is started and stopped explicitly, publishes video,
 * audio and error flows plus a state flow, and can capture photos.
 */
package com.meta.wearable.dat.camera;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.meta.wearable.dat.camera.types.AudioFrame;
import com.meta.wearable.dat.camera.types.CaptureError;
import com.meta.wearable.dat.camera.types.PhotoData;
import com.meta.wearable.dat.camera.types.StreamError;
import com.meta.wearable.dat.camera.types.StreamState;
import com.meta.wearable.dat.camera.types.VideoFrame;
import com.meta.wearable.dat.core.types.DatResult;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

import java.io.Closeable;

public interface Stream extends Closeable {
    /**
     * This is a Kotlin suspend function seen from Java: the continuation receives either the photo
     * data or a capture error, wrapped in DatResult.
     */
    Object capturePhoto(Continuation<? super DatResult<PhotoData, CaptureError>> continuation);

    Flow<AudioFrame> getAudioStream();

    Flow<StreamError> getErrorStream();

    StateFlow<StreamState> getState();

    Flow<VideoFrame> getVideoStream();

    DatResult<Unit, StreamError> start();

    void stop();
}
