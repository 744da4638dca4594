package text;

/**
 * Joins a name from a builder's prefix and two parts.
 */
public class FileNameBuilder {

    /**
     * Appends to the caller's builder, so a reused builder keeps its earlier text.
     */
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String build(StringBuilder builder, String first, String second) {
        return join(builder, first, second);
    }
}
