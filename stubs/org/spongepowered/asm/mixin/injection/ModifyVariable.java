// Stand-in for Mixin's @ModifyVariable: the handler changes a variable (here, an argument) of the method.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ModifyVariable {
    String[] method();

    At at();

    int ordinal() default -1;

    boolean argsOnly() default false;
}
