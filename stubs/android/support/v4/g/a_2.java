// Stand-in for support-v4's ArrayMap (obfuscated a_2): the array map t as a java.util.Map.
package android.support.v4.g;

public class a_2 extends t {
}
