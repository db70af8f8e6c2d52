// Stand-in for the crash reporter's (Fabric's) obfuscated interface a.a.a.a.a.e.n, which bq implements.
package a.a.a.a.a.e;

import java.io.InputStream;

public interface n {
    InputStream a();

    String b();

    String[] c();
}
