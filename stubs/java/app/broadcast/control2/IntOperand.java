package app.broadcast.control2;

/** The int operand the TypeBinding classes bind to TargetType; written from them. */
public class IntOperand {
    public final int value;

    public IntOperand(int value) {
        this.value = value;
    }
}
