package camera

// Stand-in (RTMP replacement): the socket handle the RTMP state classes spill
// (RootEncoder's TcpStreamSocket under a colliding decompiler name): the connected socket and its streams.
class CameraUiState(@JvmField val socket: java.net.Socket) {
    @JvmField val input = java.io.DataInputStream(java.io.BufferedInputStream(socket.getInputStream()))
    @JvmField val output = java.io.BufferedOutputStream(socket.getOutputStream())
}
