package com.main;

import static org.junit.Assert.fail;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;

import com.main.activity.LightCall;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Test helpers: a recording fake of an interface, private fields, and waiting for the torch. */
public final class Fake {

    private Fake() {
    }

    /**
     * Records each call as {name, arguments...} and answers from the map by method name; a
     * method that the map lacks answers null.
     */
    public static <T> T of(Class<T> type, final List<Object[]> calls, final Map<String, ?> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    List<Object> call = new ArrayList<Object>();
                    call.add(method.getName());
                    if (args != null) {
                        call.addAll(Arrays.asList(args));
                    }
                    calls.add(call.toArray());
                    return answers.get(method.getName());
                }));
    }

    /** The calls of the given method, each as its arguments. */
    public static List<Object[]> calls(List<Object[]> calls, String name) {
        List<Object[]> found = new ArrayList<Object[]>();
        for (Object[] call : calls) {
            if (call[0].equals(name)) {
                found.add(Arrays.copyOfRange(call, 1, call.length));
            }
        }
        return found;
    }

    public static Object get(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    public static void set(Object owner, Class<?> type, String name, Object value)
            throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** Whether the camera that LightCall holds has its torch on. */
    public static boolean torch(Context context) throws Exception {
        Camera camera = (Camera) get(LightCall.getInstance(context), LightCall.class, "mCamera");
        return camera != null
                && Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
    }

    /** Waits up to two seconds for the torch to be in the given state. */
    public static void awaitTorch(Context context, boolean on) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (torch(context) == on) {
                return;
            }
            Thread.sleep(10);
        }
        fail("torch never went " + (on ? "on" : "off"));
    }
}
