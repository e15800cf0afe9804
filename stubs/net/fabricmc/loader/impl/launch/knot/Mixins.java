// The stand-in host's part of Mixin: reads a mixins config, makes an instance of each mixin listed there (Byte Buddy
// subclasses the abstract ones) and calls its handlers where the stand-in targets reach their injection points.
package net.fabricmc.loader.impl.launch.knot;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.bytebuddy.ByteBuddy;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class Mixins {
    private record Handler(Object mixin, Method method) {
    }

    /** Handlers by target class name and method name. */
    private static final Map<String, List<Handler>> HANDLERS = new HashMap<>();

    private Mixins() {}

    static void apply(JsonObject config) throws ReflectiveOperationException {
        String pkg = config.get("package").getAsString();
        for (String side : new String[]{"mixins", "client"}) {
            if (!config.has(side)) continue;
            for (JsonElement name : config.getAsJsonArray(side)) {
                Class<?> c = Class.forName(pkg + "." + name.getAsString());
                Class<?> type = Modifier.isAbstract(c.getModifiers())
                        ? new ByteBuddy().subclass(c).make().load(c.getClassLoader()).getLoaded() : c;
                // Mixin merges handlers into the target class and never instantiates a mixin
                // class. Here each handler runs on this separate instance, so this inside a
                // handler is not the target.
                Object mixin = type.getDeclaredConstructor().newInstance();
                for (Class<?> target : c.getAnnotation(Mixin.class).value()) {
                    for (Method m : c.getDeclaredMethods()) {
                        for (String method : methods(m)) {
                            m.setAccessible(true);
                            // Only the name before "(" is kept, so overloads share handlers, where
                            // Mixin matches the full descriptor.
                            HANDLERS.computeIfAbsent(target.getName() + "." + method.split("\\(")[0], k -> new ArrayList<>())
                                    .add(new Handler(mixin, m));
                        }
                    }
                    System.out.println("mixin " + name.getAsString() + " -> " + target.getName());
                }
            }
        }
    }

    private static String[] methods(Method m) {
        if (m.isAnnotationPresent(Inject.class)) return m.getAnnotation(Inject.class).method();
        if (m.isAnnotationPresent(Redirect.class)) return m.getAnnotation(Redirect.class).method();
        if (m.isAnnotationPresent(ModifyVariable.class)) return m.getAnnotation(ModifyVariable.class).method();
        return new String[0];
    }

    private static List<Handler> handlers(Object target, String method) {
        // Handlers match the runtime class name exactly, so a subclass of a target gets none,
        // where Mixin's injected code is inherited by subclasses.
        return HANDLERS.getOrDefault(target.getClass().getName() + "." + method, List.of());
    }

    /** @Inject at HEAD; true when a handler cancelled the method. */
    public static boolean atHead(Object target, String method, Object... args) {
        for (Handler h : handlers(target, method)) {
            Inject inject = h.method.getAnnotation(Inject.class);
            // Only the first @At is read, while Mixin's @Inject applies at every point listed.
            if (inject == null || !inject.at()[0].value().equals("HEAD")) continue;
            CallbackInfo ci = new CallbackInfo(method, inject.cancellable());
            call(h, append(args, ci));
            if (ci.isCancelled()) return true;
        }
        return false;
    }

    /** @Inject at RETURN; the value returned after the handlers. */
    public static <R> R atReturn(Object target, String method, R value, Object... args) {
        for (Handler h : handlers(target, method)) {
            Inject inject = h.method.getAnnotation(Inject.class);
            if (inject == null || !inject.at()[0].value().equals("RETURN")) continue;
            CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(method, inject.cancellable(), value);
            call(h, append(args, cir));
            value = cir.getReturnValue();
        }
        return value;
    }

    /** @Redirect of an INVOKE: the handler gets the receiver and arguments instead of the call. */
    public static void redirect(Object target, String method, String invoke, Runnable call, Object... receiverAndArgs) {
        for (Handler h : handlers(target, method)) {
            Redirect redirect = h.method.getAnnotation(Redirect.class);
            if (redirect != null && redirect.at().value().equals("INVOKE") && redirect.at().target().equals(invoke)) {
                call(h, receiverAndArgs);
                return;
            }
        }
        call.run();
    }

    /** @ModifyVariable of the int argument of this ordinal, at HEAD. */
    public static int modifyArg(Object target, String method, int ordinal, int value) {
        for (Handler h : handlers(target, method)) {
            ModifyVariable v = h.method.getAnnotation(ModifyVariable.class);
            if (v != null && v.at().value().equals("HEAD") && v.ordinal() == ordinal && h.method.getParameterTypes()[0] == int.class) {
                value = (int) call(h, value);
            }
        }
        return value;
    }

    private static Object[] append(Object[] args, Object last) {
        Object[] all = java.util.Arrays.copyOf(args, args.length + 1);
        all[args.length] = last;
        return all;
    }

    private static Object call(Handler h, Object... args) {
        try {
            return h.method.invoke(h.mixin, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
