package com.meta.wearable.dat.mockdevice.internal.dwa

import com.facebook.wearable.datax.RemoteChannel

/** Told when the phone opens or closes a DWA channel to the mock device. */
interface DwaChannelListener {
  fun onChannelConnected(channel: RemoteChannel)

  fun onChannelDisconnected(channel: RemoteChannel)
}
