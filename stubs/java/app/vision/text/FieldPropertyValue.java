package app.vision.text;

/** The int operand the PathAdapters bind to FieldProperty: app.broadcast.control2.IntOperand under their name. */
public final class FieldPropertyValue extends app.broadcast.control2.IntOperand {
    public FieldPropertyValue(int value) {
        super(value);
    }
}
