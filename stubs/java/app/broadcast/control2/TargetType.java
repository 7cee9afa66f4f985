package app.broadcast.control2;

/** The type the TypeBinding classes bind their operands to (named only as a class); written from them. */
public interface TargetType {
}
