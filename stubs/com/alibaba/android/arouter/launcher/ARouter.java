package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ARouter (com.alibaba:arouter-api is an AAR that finds its routes through classes its
 * annotation processor generates into the app's dex). init instead scans the class-path folders of
 * its class loader for classes annotated with @Route and keeps each path's class; navigation()
 * creates the class of its path once, calls init(Context) with the application when it is an
 * IProvider, and returns that instance, or null for a path no class names. Until init, getInstance
 * throws, as ARouter does.
 */
public final class ARouter {
    private static final byte[] MARK = "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.US_ASCII);
    private static ARouter instance;

    private final Context context;
    private final Map<String, Class<?>> routes = new HashMap<>();
    private final Map<String, Object> made = new HashMap<>();

    private ARouter(Context context) {
        this.context = context;
    }

    public static synchronized void init(Application application) {
        if (instance != null) {
            return;
        }
        ARouter router = new ARouter(application);
        ClassLoader loader = ARouter.class.getClassLoader();
        try {
            Enumeration<URL> roots = loader.getResources("");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    router.scan(new File(root.toURI()), "", loader);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter::Init failed", e);
        }
        Log.i("ARouter", "routes " + router.routes.keySet());
        instance = router;
    }

    private void scan(File dir, String pkg, ClassLoader loader) throws Exception {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName();
            if (f.isDirectory()) {
                scan(f, pkg + name + ".", loader);
            } else if (name.endsWith(".class") && contains(Files.readAllBytes(f.toPath()), MARK)) {
                Class<?> c;
                try {
                    c = Class.forName(pkg + name.substring(0, name.length() - 6), false, loader);
                } catch (ClassNotFoundException | LinkageError e) {
                    continue; // a class file under a folder that is not its class-path root
                }
                Route route = c.getAnnotation(Route.class);
                if (route != null) {
                    routes.put(route.path(), c);
                }
            }
        }
    }

    private static boolean contains(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    public static synchronized ARouter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public synchronized Object navigation(String path) {
        Object target = made.get(path);
        if (target == null) {
            Class<?> c = routes.get(path);
            if (c == null) {
                Log.w("ARouter", "There's no route matched, path = [" + path + "]");
                return null;
            }
            try {
                target = c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter::cannot create " + c.getName(), e);
            }
            if (target instanceof IProvider) {
                ((IProvider) target).init(context);
            }
            made.put(path, target);
        }
        return target;
    }
}
