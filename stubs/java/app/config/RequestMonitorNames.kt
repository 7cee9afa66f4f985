// Stand-ins read by app.session.RequestMonitor: CameraX capture-session, ML Kit logging and Play Billing
// logger internals merged into one class that no app caller constructs. Only the members read; library bodies throw.
package app.config

import app.vision.text.SessionConfig

class ConfigBuilder(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField var config: SessionConfig? = null
}
