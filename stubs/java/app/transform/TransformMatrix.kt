package app.transform

// Stand-in (RootEncoder replacement): the model and MVP matrices of a GL render step.
class TransformMatrix {
    @JvmField val modelMatrix = FloatArray(16)
    @JvmField val mvpMatrix = FloatArray(16)
}
