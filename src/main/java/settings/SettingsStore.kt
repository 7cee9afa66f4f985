package settings

/** The app settings handed to the chat notifier (chat.DestinationStore); it reads none of them yet. */
class SettingsStore
