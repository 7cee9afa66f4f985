package app.live.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The destination menu's items (SocialAccountMenuContent), written from what each item does.

/** Facebook: choose the profile or Page the destination streams to. */
val facebookItemLabel: @Composable () -> Unit = { Text("Choose profile or Page") }

/** Instagram without a session: enter the Live Producer stream URL and key. */
val instagramItemLabel: @Composable () -> Unit = { Text("Enter Live Producer key") }

/** Any other platform: sign in again (renew the authorization). */
val platformItemLabel: @Composable () -> Unit = { Text("Renew authorization") }

/** Every destination: disconnect it. */
val destinationItemLabel: @Composable () -> Unit = { Text("Disconnect") }

/** The menu's items run SettingsClickAction (1: choose the Facebook target, 2: disconnect). */
typealias DropdownItemAction = SettingsClickAction

/** The menu's items run StreamActionCallback (0: the Instagram key form, 1: renew the sign-in). */
typealias DropdownItemHandler = StreamActionCallback
