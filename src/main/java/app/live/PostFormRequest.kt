/*
 * Builds a POST request from a string map and sends it through sendRequest with a timeout of 20,
 * returning its string result.
 */
package app.live

import app.vision.text.HandshakeMessage
import q8.b_2
import q8.j_2

suspend fun Backend.PostFormRequest(url: String, form: Map<String, String>): String {
        // Pairs are kept as two parallel lists, so index i of names and of values must come from
        // the same map entry.
        val names = ArrayList<String>()
        val values = ArrayList<String>()
        for ((key, value) in form) {
            // Form-encode every name and value before building the body.
            names.add(b_2.b(key, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", 91))
            values.add(b_2.b(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", 91))
        }
        val builder = HandshakeMessage(9)
        builder.url(url)
        builder.method("POST", j_2(names, values))
        return sendRequest(builder.build(), 20L)
    }
