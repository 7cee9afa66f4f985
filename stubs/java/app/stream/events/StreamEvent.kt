// Stand-in name (RootEncoder replacement): an event of a stream (app.events.StreamCallback).
package app.stream.events

interface StreamEvent
