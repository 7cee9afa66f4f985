/*
 * Writes and reads AMF0 values: numbers, booleans, strings, objects, ECMA arrays and null, with
 * undefined read as null. Any other marker ends in an error, including AMF0's strict array (10),
 * date (11) and long string (12).
 */
package app.rtmp.state

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

// Stand-in (RTMP replacement): AMF0 values, written and read (numbers, booleans,
// strings, objects, ECMA arrays, null), as RootEncoder's amf0 package does.
internal object Amf0 {
    fun write(vararg values: Any?): ByteArray {
        val bytes = ByteArrayOutputStream()
        val out = DataOutputStream(bytes)
        values.forEach { value(out, it) }
        return bytes.toByteArray()
    }

    private fun value(out: DataOutputStream, v: Any?) {
        when (v) {
            null -> out.writeByte(5)
            is Number -> { out.writeByte(0); out.writeDouble(v.toDouble()) }
            is Boolean -> { out.writeByte(1); out.writeByte(if (v) 1 else 0) }
            is String -> { out.writeByte(2); out.writeShort(v.toByteArray().size); out.write(v.toByteArray()) }
            is EcmaArray -> { out.writeByte(8); out.writeInt(v.map.size); props(out, v.map) }
            is Map<*, *> -> { out.writeByte(3); props(out, v) }
            else -> error("AMF0: ${v.javaClass}")
        }
    }

    private fun props(out: DataOutputStream, map: Map<*, *>) {
        map.forEach { (k, v) -> val key = k.toString().toByteArray(); out.writeShort(key.size); out.write(key); value(out, v) }
        out.writeShort(0); out.writeByte(9)
    }

    class EcmaArray(val map: Map<String, Any?>)

    fun read(payload: ByteArray): List<Any?> {
        val input = DataInputStream(payload.inputStream())
        val values = ArrayList<Any?>()
        while (input.available() > 0) values += read(input, input.readUnsignedByte())
        return values
    }

    private fun read(input: DataInputStream, type: Int): Any? = when (type) {
        0 -> input.readDouble()
        1 -> input.readUnsignedByte() != 0
        2 -> ByteArray(input.readUnsignedShort()).also { input.readFully(it) }.decodeToString()
        3, 8 -> {
            if (type == 8) input.readInt()
            val map = LinkedHashMap<String, Any?>()
            while (true) {
                val key = ByteArray(input.readUnsignedShort()).also { input.readFully(it) }.decodeToString()
                val t = input.readUnsignedByte()
                if (key.isEmpty() && t == 9) break
                map[key] = read(input, t)
            }
            map
        }
        5, 6 -> null
        else -> error("AMF0 type $type")
    }
}
