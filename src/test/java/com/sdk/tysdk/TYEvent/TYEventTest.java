/*
 * Tests TYEvent delivery by event type and thread mode. Sub has two onEvent overloads for
 * different event types, and each records which thread delivered it. A ToastEvent with the default
 * mode is delivered at once on the posting thread. A MAIN-mode ReturnMainEvent posted from another
 * thread waits for the main looper, but is delivered at once when posted on the main thread.
 * postFrom posts from a named thread and joins it, so each post has finished before the next
 * assertion.
 */
package com.sdk.tysdk.TYEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sdk.tysdk.event.ReturnMainEvent;
import com.sdk.tysdk.event.ToastEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Robolectric runner provides a main looper that the test runs by hand with ShadowLooper.
 */
@RunWith(RobolectricTestRunner.class)
public class TYEventTest {

    /** Records each delivery as "event@thread". */
    public static class Sub {
        /**
         * A plain list: the join in postFrom and the looper idling order its writes with the
         * test's reads.
         */
        final List<String> got = new ArrayList<String>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(ReturnMainEvent e) {
            got.add("main@" + Thread.currentThread().getName());
        }

        @Subscribe
        public void onEvent(ToastEvent e) {
            got.add(e.msg + "@" + Thread.currentThread().getName());
        }
    }

    private static void postFrom(String thread, final Object event) throws InterruptedException {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                TYEvent.getDefault().post(event);
            }
        }, thread);
        t.start();
        // Joining makes sure the post, and any delivery on the posting thread, has finished before
        // the test checks the list.
        t.join();
    }

    @Test
    public void deliversByTypeOnTheRightThreadUntilUnregistered() throws Exception {
        Sub sub = new Sub();
        TYEvent.getDefault().register(sub);
        // The main looper thread's name, which MAIN deliveries record.
        String main = Looper.getMainLooper().getThread().getName();

        // posting thread: at once, on the worker; MAIN: only when the main looper runs
        postFrom("worker", new ToastEvent("t"));
        postFrom("worker", new ReturnMainEvent());
        assertEquals("[t@worker]", sub.got.toString());
        ShadowLooper.idleMainLooper();
        assertEquals("[t@worker, main@" + main + "]", sub.got.toString());

        // MAIN posted on the main thread: at once
        TYEvent.getDefault().post(new ReturnMainEvent());
        // A third entry appears without idling the looper.
        assertEquals(3, sub.got.size());

        // a MAIN event waiting when its subscriber leaves is dropped; later posts reach no one
        postFrom("worker", new ReturnMainEvent());
        TYEvent.getDefault().unregister(sub);
        ShadowLooper.idleMainLooper();
        TYEvent.getDefault().post(new ToastEvent("late"));
        TYEvent.getDefault().post(new ReturnMainEvent());
        // Still three entries: the MAIN event queued from the worker was dropped after unregister,
        // and the later posts reached no one.
        assertEquals(3, sub.got.size());
        assertTrue(sub.got.get(2).startsWith("main@"));
    }
}
