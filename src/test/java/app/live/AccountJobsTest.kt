/*
 * Tests two account jobs of LiveViewModel under Robolectric, against AccountServices served from a
 * StandInServer: YouTube's sign-in redirect, which is accepted only with the state it was issued
 * with, and renewal of a Twitch access token made invalid in prefs. Each test drives the view
 * model, waits with await for the Custom Tab intent and then for the destination to appear, and
 * checks the prefs it leaves.
 */
package app.live

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import chat.Platform
import chat.StreamDestination
import host.AndroidKeyStoreStandIn
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AccountServices
import standin.StandInServer
import start.Phone
import start.Screen.Companion.await

/**
 * The account jobs through the live view model, against the stand-in services: those that the UI
 * tests (app.live.ui.AccountScreenTest) don't start: YouTube's code, Twitch's renewal.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private lateinit var services: AccountServices
    private val viewModels = ViewModelStore()
    private lateinit var vm: LiveViewModel

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = StandInServer.start()
        services = AccountServices.serve(server)
        // The view model lives in the test's own store, so tearDown's clear ends it before the
        // server closes.
        vm = ViewModelProvider(viewModels, ViewModelProvider.AndroidViewModelFactory(app))[LiveViewModel::class.java]
        // Each test starts with no saved destinations, so destination() finds only what the test
        // signs in.
        vm.destinationStore.save(emptyList())
    }

    @After
    fun tearDown() {
        viewModels.clear()
        server.close()
    }

    private fun customTab(): Intent {
        var intent: Intent? = null
        // Polls until the app starts an activity; nextStartedActivity hands each started intent
        // out once, so it is kept as it is seen.
        await("the Custom Tab") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun destination(platform: Platform): StreamDestination? =
        vm.destinationStore.destinations.value.firstOrNull { it.platform == platform }

    @Test
    fun youTubeDeepLinkIsAcceptedOnlyWithItsState() {
        vm.autoConnectYoutube()
        val link = Phone.browse(customTab().dataString!!)!!
        assertEquals("youtube-oauth", link.host)

        // The real code under a replaced state must be refused with the status message, leaving
        // the real link below still usable.
        vm.handleRedirect(link.buildUpon().clearQuery().appendQueryParameter("state", "forged")
            .appendQueryParameter("code", link.getQueryParameter("code")).build())
        assertEquals("YouTube sign-in could not be verified.", vm.statusMessage.value)

        vm.handleRedirect(link)
        await("the YouTube account") { destination(Platform.YOUTUBE) != null }
        assertEquals("YouTube · alice", destination(Platform.YOUTUBE)!!.name)
        assertNotNull(vm.prefs.getStringPref("YOUTUBE.session.youtube-alice"))
        // Accepting the link removes the stored verifier for YouTube.
        assertNull(vm.prefs.getStringPref("oauth.verifier.YOUTUBE"))
    }

    @Test
    fun expiredTwitchTokenIsRenewed() {
        vm.connectChat(null)
        customTab()
        // A non-blank stream key marks the Twitch sign-in as finished.
        await("the Twitch account") { destination(Platform.TWITCH)?.streamKey?.isNotBlank() == true }
        val twitch = destination(Platform.TWITCH)!!
        val refresh = vm.prefs.getStringPref("twitch.refresh.${twitch.accountId}")
        // Overwriting the access token makes connectDestination take the renewal path.
        vm.prefs.putStringPref("twitch.token.${twitch.accountId}", "expired")

        var done = false
        // connectDestination suspends, so it runs in viewModelScope and the done flag lets await
        // see its end.
        vm.viewModelScope.launch { vm.connectDestination(twitch, false); done = true }
        await("the renewal") { done }
        assertFalse(vm.prefs.getStringPref("twitch.token.${twitch.accountId}") in listOf(null, "expired"))
        // Renewal also replaces the refresh token, not only the access token.
        assertFalse(vm.prefs.getStringPref("twitch.refresh.${twitch.accountId}") == refresh)
    }
}
