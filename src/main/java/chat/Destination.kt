package chat

/**
 * The destination model under the names the destination actions use: a destination is a
 * [StreamDestination] (id, platform, name, server, key, account), its type the [Platform], and a
 * Facebook profile or Page to stream to a [FacebookTarget].
 */
typealias Destination = StreamDestination
typealias DestinationType = Platform
typealias FacebookDestinationChoice = FacebookTarget
