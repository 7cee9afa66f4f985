package app.render

// Stand-in (RootEncoder replacement): an entry of the GL filter queue (RootEncoder's
// Filter(action, position, filterRender)): kind 1 sets the base transform, 3 adds a layer.
class RenderOp(@JvmField val kind: Int, @JvmField val target: Any?)
