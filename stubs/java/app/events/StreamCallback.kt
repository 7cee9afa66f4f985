// Stand-in name (RootEncoder replacement): the handler of a stream's events, as
// app/capture's StreamEventListener implements it and app.stream.StreamSession.events() returns it.
package app.events

import app.stream.events.StreamEvent

fun interface StreamCallback {
    fun onEvent(event: StreamEvent)
}
