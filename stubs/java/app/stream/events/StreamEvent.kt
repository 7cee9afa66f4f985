// Stand-in name (RootEncoder replacement, issue 6): an event of a stream (app.events.StreamCallback).
package app.stream.events

interface StreamEvent
