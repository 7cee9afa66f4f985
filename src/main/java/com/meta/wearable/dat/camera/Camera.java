package com.meta.wearable.dat.camera;

import com.meta.wearable.dat.camera.photo.Photo;

import app.flow.collect.c0_2;

import java.io.Closeable;

/**
 * Being Closeable, a camera can be managed with try-with-resources.
 */
public interface Camera extends Closeable {
    Photo getPhoto();

    c0_2 getState();

    Stream getStream();

    void stop();
}
