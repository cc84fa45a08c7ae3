package tools.text.util.outline;

public final class StringConcat {
    /** The parts joined in order. */
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
