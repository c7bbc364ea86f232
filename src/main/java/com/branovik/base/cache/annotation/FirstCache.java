package com.branovik.base.cache.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

/**
 * How long a cached result is kept.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FirstCache {
	long expireTime() default 5;

	TimeUnit timeUnit() default TimeUnit.MINUTES;
}
