package com.meta.wearable.dat.camera.internal.listeners

/**
 * The stream's health listener, as StreamImpl implements it (with no members). The served
 * mwdat-camera's interface has no methods in its class file, but its Kotlin metadata still declares
 * onPeakPowerUpdate and onThermalUpdate, which Kotlin then asks StreamImpl to implement; this copy
 * is built in its place. The served WarpEventCoordinator only registers and holds it.
 */
internal interface MetaWearablesDATHealthEventListener : EventListener
