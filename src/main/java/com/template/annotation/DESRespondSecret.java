/*
 * The annotation is kept at runtime, so reflection can find it on types or methods, and its
 * validated flag stays false unless set.
 */
package com.template.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 响应加密标记
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DESRespondSecret {
    boolean validated() default false;
}
