/*
 * Converts stream destinations to and from a JSON array with one object per destination. Writing
 * goes through destinationToJson and reading goes through toDestination, so both must use the same
 * keys. Reading is all or nothing: one bad element makes parseDestinations return an empty list.
 */
package app.broadcast.control2

import chat.Platform
import chat.StreamDestination
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Returns an empty list when the stored JSON cannot be read.
fun parseDestinations(json: String?): List<StreamDestination> =
    runCatching {
        // A null string is read as an empty array.
        val array = JSONArray(json ?: "[]")
        List(array.length()) { array.getJSONObject(it).toDestination() }
    }.getOrDefault(emptyList())

fun serializeDestinations(destinations: ArrayList<StreamDestination>): String {
    val array = JSONArray()
    for (destination in destinations) {
        array.put(destinationToJson(destination))
    }
    return array.toString()
}

private fun destinationToJson(destination: StreamDestination): JSONObject {
    return JSONObject().apply {
        put("id", destination.id)
        // Stored by enum name so that Platform.valueOf in toDestination can read it back.
        put("platform", destination.platform.name)
        put("name", destination.name)
        put("serverUrl", destination.serverUrl)
        put("streamKey", destination.streamKey)
        // Keys differ from property names: channelId is stored as "accountId". toDestination reads
        // the same keys.
        put("accountId", destination.channelId)
        put("avatarUrl", destination.avatarUrl)
        put("enabled", destination.enabled)
        put("title", destination.title)
    }
}

/**
 * Throws when id, platform or name is missing, or when the platform name is unknown; a blank
 * accountId or avatarUrl becomes null, and a missing enabled reads as true.
 */
@Throws(JSONException::class)
fun JSONObject.toDestination(): StreamDestination =
    StreamDestination(
        id = getString("id"),
        platform = Platform.valueOf(getString("platform")),
        name = getString("name"),
        serverUrl = optString("serverUrl"),
        streamKey = optString("streamKey"),
        channelId = optString("accountId").takeIf { !it.isNullOrBlank() },
        avatarUrl = optString("avatarUrl").takeIf { it.isNullOrBlank().not() },
        enabled = optBoolean("enabled", true),
        title = optString("title"),
    )
