// Stand-in for Mixin's @At: an injection point (HEAD, RETURN, or INVOKE of the target call).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface At {
    String value();

    String target() default "";
}
