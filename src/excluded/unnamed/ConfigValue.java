/*
 * Annotation kept at runtime, carrying one ConfigKind value for reflective lookup.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigValue {

    ConfigKind value();
}
