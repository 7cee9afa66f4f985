/*
 * Declares a closeable camera handle that exposes a photo, a stream, an observable state and stop.
 */
package com.meta.wearable.dat.camera;

import com.meta.wearable.dat.camera.photo.Photo;

import kotlinx.coroutines.flow.StateFlow;

import java.io.Closeable;

public interface Camera extends Closeable {
    Photo getPhoto();

    StateFlow<?> getState();

    Stream getStream();

    void stop();
}
