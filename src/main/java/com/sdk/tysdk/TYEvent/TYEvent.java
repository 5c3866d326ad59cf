/*
 * Delivers posted objects to registered subscribers by type. register collects, once per
 * subscriber object, the methods marked @Subscribe that take one parameter. post gathers matching
 * subscriber and method pairs under the lock, then calls them after releasing it. A MAIN method
 * posted from another thread is queued on the main looper and dropped if its subscriber has
 * unregistered by then; every other call runs at once on the posting thread. Exceptions thrown by
 * a subscriber reach the caller of post unwrapped.
 */
package com.sdk.tysdk.TYEvent;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's event bus: register an object, and each event posted reaches its @Subscribe methods
 * whose parameter type the event is an instance of.
 */
public class TYEvent {

    /**
     * Created on first use and then shared by the whole process.
     */
    private static TYEvent sDefault;

    /**
     * Keys are compared by identity, so two subscribers that are equal() but distinct objects are
     * both registered.
     */
    private final Map<Object, List<Method>> mSubscribers = new IdentityHashMap<Object, List<Method>>();
    /**
     * Bound to the main looper, so this object can be built on any thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized TYEvent getDefault() {
        if (sDefault == null) {
            sDefault = new TYEvent();
        }
        return sDefault;
    }

    public synchronized void register(Object subscriber) {
        // Registering the same object twice does nothing; its methods are collected only once.
        if (mSubscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<Method>();
        // the framework's own classes hold no subscriber methods
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android.")
                && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // Private methods qualify too; setAccessible lets invoke call them.
                if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        // A subscriber with no matching methods is still stored, and it receives nothing.
        mSubscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    private synchronized boolean isRegistered(Object subscriber) {
        return mSubscribers.containsKey(subscriber);
    }

    public void post(final Object event) {
        // Taking a copy of the targets under the lock lets subscribers register or unregister
        // while being called without changing the map during iteration.
        List<Object[]> targets = new ArrayList<Object[]>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> e : mSubscribers.entrySet()) {
                for (Method m : e.getValue()) {
                    // isInstance matches subtypes, so a method taking Object gets every event, and
                    // a null event matches no method.
                    if (m.getParameterTypes()[0].isInstance(event)) {
                        targets.add(new Object[]{e.getKey(), m});
                    }
                }
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (Object[] t : targets) {
            final Object subscriber = t[0];
            final Method method = (Method) t[1];
            // Only MAIN, off the main thread, is deferred; any other mode, or MAIN already on the
            // main thread, runs here in order.
            if (method.getAnnotation(Subscribe.class).threadMode() == ThreadMode.MAIN && !onMain) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // it may have unregistered while the event waited
                        if (isRegistered(subscriber)) {
                            invoke(subscriber, method, event);
                        }
                    }
                });
            } else {
                invoke(subscriber, method, event);
            }
        }
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            // An exception from one direct call stops the loop in post, so later subscribers do
            // not get that event.
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // The subscriber's own RuntimeException or Error is rethrown as it is, and only a
            // checked cause is wrapped.
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
