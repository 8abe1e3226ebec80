// Stand-in of Fabric Loader: reads each fabric.mod.json on the classpath, makes its
// entrypoints, and applies its mixin configs by hooking each @Inject handler into the stand-in method that its
// @Mixin and @Inject name; those methods call inject at that point.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path gameDir = Path.of(".");
    private final Map<String, List<Object>> entrypoints = new HashMap<>();
    private final Map<String, List<Injector>> injectors = new HashMap<>();

    private record Injector(Object mixin, Method handler, boolean cancellable) {}

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() { return gameDir.resolve("config"); }

    @SuppressWarnings("unchecked")
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        return (List<T>) Collections.unmodifiableList(entrypoints.getOrDefault(key, List.of()));
    }

    /** Loads every mod, then calls the main entrypoints and after them the client ones. */
    public void launch(Path gameDir) {
        this.gameDir = gameDir;
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                JsonObject mod = read(url.openStream());
                // Each entrypoint must be a plain class name, made with its public no-argument
                // constructor. Fabric Loader also accepts objects with an adapter and value, and
                // method or field references; those fail here.
                for (Map.Entry<String, JsonElement> entry : mod.getAsJsonObject("entrypoints").entrySet())
                    for (JsonElement name : entry.getValue().getAsJsonArray())
                        entrypoints.computeIfAbsent(entry.getKey(), k -> new ArrayList<>())
                                .add(Class.forName(name.getAsString()).getConstructor().newInstance());
                if (mod.has("mixins"))
                    for (JsonElement config : mod.getAsJsonArray("mixins"))
                        applyMixins(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    private void applyMixins(String configName) throws IOException, ReflectiveOperationException {
        ClassLoader loader = FabricLoader.class.getClassLoader();
        JsonObject config = read(loader.getResourceAsStream(configName));
        String pkg = config.get("package").getAsString();
        // The mixins and client arrays are always both applied here. Mixin also reads a server
        // array, and it applies client mixins only on the client side.
        for (String side : new String[] {"mixins", "client"}) {
            if (!config.has(side)) continue;
            for (JsonElement name : config.getAsJsonArray(side)) {
                Class<?> mixin = Class.forName(pkg + "." + name.getAsString());
                // One instance of the mixin class is made here, and every handler runs on it, so
                // its fields are shared by all targets. With Mixin, handlers are merged into the
                // target class, and this is the target object.
                Object instance = mixin.getDeclaredConstructor().newInstance();
                for (String target : targets(mixin)) {
                    for (Method handler : mixin.getDeclaredMethods()) {
                        Inject inject = handler.getAnnotation(Inject.class);
                        if (inject == null) continue;
                        handler.setAccessible(true);
                        for (String method : inject.method()) {
                            if (Arrays.stream(Class.forName(target).getDeclaredMethods()).noneMatch(m -> m.getName().equals(method)))
                                throw new IllegalStateException("Critical injection failure: " + target + "." + method + " not found for " + mixin.getName());
                            for (At at : inject.at())
                                injectors.computeIfAbsent(target + "." + method + "@" + at.value(), k -> new ArrayList<>())
                                        .add(new Injector(instance, handler, inject.cancellable()));
                        }
                    }
                }
            }
        }
    }

    /** @Mixin is kept in the class file only, so its targets are read from there, as Mixin does. */
    private static List<String> targets(Class<?> mixin) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = mixin.getClassLoader().getResourceAsStream(mixin.getName().replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<String> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
            if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) continue;
            for (int i = 0; i < annotation.values.size(); i += 2)
                if (annotation.values.get(i).equals("value"))
                    for (Object type : (List<?>) annotation.values.get(i + 1)) targets.add(((Type) type).getClassName());
        }
        return targets;
    }

    private static JsonObject read(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /**
     * Calls the handlers hooked at target.method@at in turn with the arguments and a fresh callback info carrying
     * the value so far, until one cancels; the last callback info tells the caller whether to go on and what to return.
     */
    public static <R> CallbackInfoReturnable<R> inject(Class<?> target, String method, String at, R value, Object... args) {
        CallbackInfoReturnable<R> info = new CallbackInfoReturnable<>(method, false, value);
        for (Injector injector : INSTANCE.injectors.getOrDefault(target.getName() + "." + method + "@" + at, List.of())) {
            info = new CallbackInfoReturnable<>(method, injector.cancellable(), info.getReturnValue());
            Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
            handlerArgs[args.length] = info;
            try {
                injector.handler().invoke(injector.mixin(), handlerArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (info.isCancelled()) break;
        }
        return info;
    }
}
