/*
 * Pairs two Hash values, tx and rx, into one immutable value that is compared by content.
 */
package com.meta.wearable.acdc.sdk.auth

import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper as ChallengesBase
import com.facebook.wearable.airshield.security.Hash

data class Challenges(
  @Suppress("unused") val tx: Hash,
  @Suppress("unused") val rx: Hash,
) : ChallengesBase()
