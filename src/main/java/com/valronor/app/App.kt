package com.valronor.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.live.LiveViewModel
import app.live.ui.AppScreens
import app.live.ui.PickerContent
import app.wearables.WearablesViewModel

/** The app's tabs: the kind each one hands PickerContent, its label and icon (Home: the glasses camera). */
private val tabs =
    listOf(
        Triple(0, "Home", Icons.Filled.Home),
        Triple(1, "Assistant", Icons.Filled.AutoAwesome),
        Triple(3, "Stream", Icons.Filled.Videocam),
        Triple(2, "Settings", Icons.Filled.Settings),
        Triple(LIVE_TAB, "Live", Icons.Filled.LiveTv),
    )

/** The Live tab's kind: AppScreens.showLiveScreen, the decompiled live setup screens. */
private const val LIVE_TAB = 10

/** The root of the UI: the tab bar, and the screen of the chosen tab. */
@Composable
fun App(wearablesViewModel: WearablesViewModel, liveViewModel: LiveViewModel) {
    var selected by rememberSaveable { mutableIntStateOf(0) }
    MaterialTheme(colorScheme = darkColorScheme()) {
        Scaffold(
            bottomBar = {
                NavigationBar {
                    tabs.forEachIndexed { index, (_, label, icon) ->
                        NavigationBarItem(
                            selected = selected == index,
                            onClick = { selected = index },
                            icon = { Icon(icon as ImageVector, contentDescription = null) },
                            label = { Text(label) },
                        )
                    }
                }
            },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                // Each tab is its own group, so switching tabs replaces the screen rather than
                // recomposing one screen's slots with another's.
                key(selected) {
                    if (selected == 0) {
                        GlassesCamera(wearablesViewModel, liveViewModel)
                    } else if (tabs[selected].first == LIVE_TAB) {
                        AppScreens.showLiveScreen(liveViewModel)
                    } else {
                        PickerContent(wearablesViewModel, liveViewModel, 0, tabs[selected].first)
                            .invoke(currentComposer, 0)
                    }
                }
            }
        }
    }
}
