/* Stand-in, written from its callers, for a class of the Kotlin runtime that the app was built against under a shortened name. */
package f1;

import java.util.regex.Pattern;

/**
 * Under one name, both a mutable reference shared with a lambda (field b) and a regular
 * expression (a(input) tells whether the whole input matches).
 */
public final class h_2 implements java.io.Serializable {
    public Object b;
    private final Pattern pattern;

    public h_2() {
        this.pattern = null;
    }

    public h_2(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public boolean a(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
