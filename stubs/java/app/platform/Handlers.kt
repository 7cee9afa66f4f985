// Stand-in names for foundation's text-field IME action handler, as ComposeSwitchFunction1's key kind
// (no app caller) reads it: small interfaces with the member it calls.
package app.platform

interface ActionHandler

interface Handler : ActionHandler {
    fun perform()
}
