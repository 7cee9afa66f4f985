package app.vision.text;

/** The type the PathAdapters bind their operands to: app.broadcast.control2.TargetType under their name. */
public interface FieldProperty extends app.broadcast.control2.TargetType {
}
