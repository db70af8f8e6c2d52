// Stand-in for the Preconditions helper under the obfuscated name android.arch.lifecycle.ad: a null check.
package android.arch.lifecycle;

public final class ad {
    private ad() {
    }

    public static <T> T a(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
