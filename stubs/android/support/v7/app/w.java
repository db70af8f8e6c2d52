// Stand-in for appcompat's AppCompatActivity under its obfuscated name w.
package android.support.v7.app;

public class w extends AppCompatActivity {
}
