// Stand-in for the crash reporter's source type under the obfuscated name android.arch.lifecycle.f, which bq forwards from.
package android.arch.lifecycle;

import java.io.InputStream;

public interface f {
    InputStream c();

    String d();

    String[] e();
}
