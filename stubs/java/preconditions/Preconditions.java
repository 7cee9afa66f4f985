// Stand-in name: the failure of kotlin's reduce on an empty collection (UnsupportedOperationException
// with the message) under the invented name AccessibilityCollections uses.
package preconditions;

public final class Preconditions {
    private Preconditions() {}

    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
