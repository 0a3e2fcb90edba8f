package k.a.g.a;

/**
 * Stand-in for the obfuscated SDK helper that MainApp builds, outside code that cannot be had
 * here. Nothing more is known of it than that it keeps the package name it is given.
 */
public class a {
    private String packageName;

    public void a(String packageName) {
        this.packageName = packageName;
    }
}
