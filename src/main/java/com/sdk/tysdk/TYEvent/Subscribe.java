package com.sdk.tysdk.TYEvent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a one-parameter method that receives the events of its parameter's type. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * POSTING runs on the posting thread. MAIN moves delivery to the main looper when posted from
     * another thread.
     */
    ThreadMode threadMode() default ThreadMode.POSTING;
}
