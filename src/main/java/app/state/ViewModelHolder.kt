/*
 * Declares a holder whose one method returns an untyped object, possibly null.
 */
package app.state

interface ViewModelHolder {
    fun resolve(): Any?
}
