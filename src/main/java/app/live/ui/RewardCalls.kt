package app.live.ui

import app.live.LiveViewModel
import chat.LiveStats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
 * The rewards card's calls on the view model, which issue 12 writes (LiveViewModel.billingStore,
 * collectDailyReward, redeemPromotion). Until that branch is merged these stand for them: the
 * view model's members of the same names take precedence over these extensions, and at the merge
 * rewardStats becomes billingStore.statsFlow and the two functions go.
 */
private val noRewards = MutableStateFlow(LiveStats())

val LiveViewModel.rewardStats: StateFlow<LiveStats> get() = noRewards

fun LiveViewModel.collectDailyReward() {}

fun LiveViewModel.redeemPromotion() {}
