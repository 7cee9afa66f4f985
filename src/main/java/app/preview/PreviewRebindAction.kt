package app.preview

/** What the preview watchdog does when no glasses video arrives. */
enum class PreviewRebindAction { RETRY_LIVE, RETRY_MEDIUM, STOP_PREVIEW }
