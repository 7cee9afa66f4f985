package app.transform

// Stand-in (RootEncoder replacement, issue 6): the model and MVP matrices of a GL render step.
class TransformMatrix {
    @JvmField val modelMatrix = FloatArray(16)
    @JvmField val mvpMatrix = FloatArray(16)
}
