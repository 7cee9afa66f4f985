/*
 * Enumerates photo capture failures as DatError values, each tied to a message resource id from
 * CameraResourceIds. Each constant delegates its plain and localized descriptions to a
 * DatErrorImpl built from that id.
 */
package com.meta.wearable.dat.camera.photo.types;

import A4.i7_2;

import M7.a_2;

import android.content.Context;

import com.meta.wearable.dat.camera.CameraResourceIds;
import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;
import com.meta.wearable.dat.core.types.DatErrorsKt;

public enum PhotoError implements DatError {
    NOT_READY(CameraResourceIds.string.dat_error_capture_not_ready),
    CAPTURE_FAILURE(CameraResourceIds.string.dat_error_capture_failure),
    SETUP_FAILED(CameraResourceIds.string.dat_error_capture_setup_failed),
    DEVICE_DISCONNECTED(CameraResourceIds.string.dat_error_capture_device_disconnected),
    BUSY(CameraResourceIds.string.dat_error_capture_busy),
    SERVICE_UNAVAILABLE(CameraResourceIds.string.dat_error_capture_service_unavailable),
    PERMISSION_DENIED(CameraResourceIds.string.dat_error_capture_permission_denied),
    DEVICE_HEALTH_CRITICAL(CameraResourceIds.string.dat_error_capture_device_health_critical);

    private static final a_2 $ENTRIES = i7_2.a(values());
    /**
     * Built once per constant in the constructor; both description getters forward to it.
     */
    private final DatErrorImpl delegate;
    private final int resourceId;

    /**
     * Each constant passes its resource id here, so datErrorFromResource runs once per constant
     * when the enum class initializes.
     */
    PhotoError(int i) {
        this.delegate = DatErrorsKt.datErrorFromResource(i);
        this.resourceId = i;
    }

    /**
     * Returns the entries value, which is built once from values() when the enum class loads.
     */
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    @Override
    public final String getDescription() {
        return this.delegate.getDescription();
    }

    @Override
    public final String getLocalizedDescription(Context context) {
        return this.delegate.getLocalizedDescription(context);
    }
}
