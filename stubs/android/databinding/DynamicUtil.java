package android.databinding;

/**
 * Stand-in for the data binding runtime's {@code android.databinding.DynamicUtil}, which runtime
 * 1.3.1 lacks. Only the {@code safeUnbox} members the bindings call: a null box reads as the
 * type's default value, as in the generated code it replaces.
 */
public class DynamicUtil {

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }
}
