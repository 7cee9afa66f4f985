package com.meta.wearable.dat.core.types

/**
 * A DatErrorImpl for a string resource, the other parameters left at their defaults. The SDK's
 * Java error enums build their delegates with it.
 */
internal fun datErrorFromResource(resourceId: Int): DatErrorImpl = DatErrorImpl(resourceId = resourceId)
