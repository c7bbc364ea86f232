/*
 * Wraps each method annotated Cacheable. It builds a key from the annotation's value and its SpEL
 * key evaluated over the call's arguments. It returns the ICache entry when one is found, and
 * otherwise runs the method and stores its result for the firstCache lifetime.
 */
package com.branovik.base.cache;

import com.branovik.base.cache.annotation.Cacheable;

import javax.annotation.Resource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.context.expression.MethodBasedEvaluationContext;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.stereotype.Component;

/**
 * Serves methods annotated Cacheable from ICache.
 */
@Aspect
@Component
public class CacheAspect {
	private final SpelExpressionParser parser = new SpelExpressionParser();
	private final DefaultParameterNameDiscoverer nameDiscoverer = new DefaultParameterNameDiscoverer();
	@Resource
	ICache iCache;

	@Around("@annotation(cacheable)")
	public Object around(ProceedingJoinPoint point, Cacheable cacheable) throws Throwable {
		MethodSignature signature = (MethodSignature) point.getSignature();
		// The root object is null, so the key expression reaches the arguments by parameter name,
		// as in #id.
		MethodBasedEvaluationContext context = new MethodBasedEvaluationContext(null, signature.getMethod(), point.getArgs(), nameDiscoverer);
		// For example, value "role" and key "#id" with id 7 give the key "role:7".
		String key = cacheable.value() + ":" + parser.parseExpression(cacheable.key()).getValue(context);
		Object value = iCache.getByKey(key);
		if (value == null) {
			value = point.proceed();
			// The FirstCache defaults of 5 MINUTES give a timeout of 300 seconds.
			iCache.add(key, value, cacheable.firstCache().timeUnit().toSeconds(cacheable.firstCache().expireTime()));
		}
		return value;
	}
}
