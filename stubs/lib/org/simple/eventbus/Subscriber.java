// Stand-in for AndroidEventBus (org.simple:androideventbus), written from this app's callers.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a one-argument method (any visibility) that receives events posted with this tag. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /**
     * Has no mode element, unlike AndroidEventBus's thread choice.
     */
    String tag() default "";
}
