/*
 * Drives LiveViewModel's rewards and Full Access gating under Robolectric. Each test changes the
 * shared BroadcastService state or the destination store, then advances the main looper's clock so
 * the view model's observers run. Results are read from billingStore.statsFlow, billingManager and
 * canAddAccount. A fresh view model is built for each test after the key store hook is installed.
 * tearDown puts the broadcast state back to idle because that state lives outside the view model.
 */
package app.live

import android.os.Looper
import app.broadcast.control.BroadcastState
import chat.LiveStats
import chat.Platform
import chat.StreamDestination
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.valronor.app.broadcast.BroadcastService
import host.AndroidKeyStoreStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Creator rewards and the Full Access purchase, through LiveViewModel (the daily claim, the promo credit and the export, pressed from the start: LiveScreenTest). */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var vm: LiveViewModel

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        vm = LiveViewModel(app)
    }

    @After
    fun tearDown() {
        // BroadcastService.state is shared by every test in the run. Without this reset, a live
        // state left behind by one test could carry into the next test's view model.
        BroadcastService.state.set(BroadcastState())
    }

    /**
     * Advances the main looper's clock by the given seconds and runs each task due by then, so
     * timed rewards are reached without real waiting.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun aFiveMinuteLiveEarnsALifeAndTheFirstLiveBonus() {
        BroadcastService.state.set(BroadcastState(isLive = true, connected = 1))
        // 301 seconds is one past five minutes, so the five-minute threshold is crossed before the
        // live ends.
        idle(301)
        BroadcastService.state.set(BroadcastState())
        // The idle state is set first and then the clock moves, so the end of the live is observed
        // and its awards are written before the stats are read.
        idle(2)
        // The whole stats value is compared, so any extra award or count would also fail the test.
        assertEquals(LiveStats(500 + 100, 1, 0), vm.billingStore.statsFlow.value)
    }

    @Test
    fun eachNewlyLinkedChannelEarns250Xp() {
        // Two of the three destinations carry channel ids and one has none, so 2 × 250 = 500 XP is
        // expected. The third is named "null" by the string template.
        listOf("c1", "c2", null).forEach { channel ->
            vm.destinationStore.save(StreamDestination(platform = Platform.CUSTOM, name = "$channel", serverUrl = "rtmp://127.0.0.1/live",
                streamKey = "k", channelId = channel), true)
        }
        idle(1)
        assertEquals(500, vm.billingStore.statsFlow.value.xp)
        // A later change of the list does not pay the known channels again.
        vm.destinationStore.update(vm.destinationStore.destinations.value.first().id) { it.copy(name = "renamed") }
        idle(1)
        assertEquals(500, vm.billingStore.statsFlow.value.xp)
    }

    @Test
    fun fullAccessStaysLockedUntilAPurchaseIsReported() {
        // Three destinations fill the free slots, so the limit message is shown while billing is
        // not ready.
        repeat(3) {
            vm.destinationStore.save(StreamDestination(platform = Platform.CUSTOM, name = "r$it",
                serverUrl = "rtmp://127.0.0.1/live", streamKey = "k$it", channelId = null), false)
        }
        idle(1)
        assertFalse(vm.billingManager.client.isReady)
        assertEquals("Google Play billing is unavailable.", vm.billingManager.errorMessage.value)
        assertFalse(vm.canAddAccount())
        assertEquals("All three free destination slots are connected. Remove one or unlock Full Access.", vm.statusMessage.value)

        // Only a test reports a purchase: Google Play's answer for an owned Full Access.
        val owned = Purchase("""{"productId":"full_access","purchaseState":1,"acknowledged":true,"purchaseToken":"t"}""", "")
        // The purchase goes straight to the listener with an OK result, as the billing client
        // would report it.
        vm.billingManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), mutableListOf(owned))
        assertTrue(vm.fullAccessFlow.value)
        assertTrue(vm.canAddAccount())
    }
}
