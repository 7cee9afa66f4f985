// Stand-in name: foundation's text field layout state under the minified name (J0.L_2): e holds
// the latest layout result (F1.K_2).
package J0

class L_2 {
    @JvmField var e: Any? = null
}
