@file:JvmName("DatErrorDefaults")

package com.meta.wearable.dat.mockdevice.internal

import com.meta.wearable.dat.core.types.DatErrorImpl

/**
 * DatErrorImpl with the defaults of all its parameters but the resource id. Java reaches those
 * defaults only through Kotlin's synthetic default-arguments constructor, which javac cannot call.
 */
internal fun datErrorImplOf(resourceId: Int): DatErrorImpl = DatErrorImpl(resourceId = resourceId)
