package app.live.ui

/**
 * The platform rows' connect callback (PlatformItemContent): one thing with OptionSelectAction,
 * whose indices it uses (0 Kick, 1 Twitch, 2 Facebook, 3 YouTube, other TikTok).
 */
typealias PlatformToggleCallback = OptionSelectAction
