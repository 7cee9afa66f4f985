// Stand-ins read by app.bridge.ServiceBridge in its own package: a map entry of its entry-map kind and the
// context factory of its kind 20 (a transport runtime's). Only the members read; no app caller reaches them.
package app.bridge

class NullResult(@JvmField val key: Any?, @JvmField val value: Any?)

class ContextFactory(@JvmField val context: android.content.Context, @JvmField val wallClock: Any, @JvmField val monotonicClock: Any)
