/*
 * Holds three caller-supplied message strings as immutable fields, assigned once in the
 * constructor with no checks.
 */
package unnamed;

/**
 * Messages shown for an empty value, a value shorter than three characters, and invalid characters.
 */
public final class ValidationMessages {
    public final String empty;
    public final String tooShort;
    public final String invalidChars;

    public ValidationMessages(String empty, String tooShort, String invalidChars) {
        this.empty = empty;
        this.tooShort = tooShort;
        this.invalidChars = invalidChars;
    }
}
