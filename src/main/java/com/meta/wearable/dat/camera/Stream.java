package com.meta.wearable.dat.camera;

import F7.o;

import J7.c_2;

import com.meta.wearable.dat.camera.types.StreamError;
import com.meta.wearable.dat.core.types.DatResult;

import app.flow.collect.c0_2;
import app.flow.collect.h;

import java.io.Closeable;

public interface Stream extends Closeable {
    /**
     * Takes a continuation and returns Object, so its result may arrive through the continuation.
     */
    Object capturePhoto(c_2 continuation);

    h getAudioStream();

    h getErrorStream();

    c0_2 getState();

    h getVideoStream();

    /**
     * Returns a DatResult carrying either o or a StreamError.
     */
    DatResult<o, StreamError> start();

    void stop();
}
