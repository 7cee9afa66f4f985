// Stand-ins read by app.session.RequestMonitor: CameraX capture-session, ML Kit logging and Play Billing
// logger internals merged into one class that no app caller constructs. Only the members read; library bodies throw.
package app.logging

import com.google.android.gms.internal.play_billing.s1_2

enum class LogPriority { DEFAULT }

class LogEntry(@JvmField val event: s1_2, @JvmField val priority: LogPriority)
