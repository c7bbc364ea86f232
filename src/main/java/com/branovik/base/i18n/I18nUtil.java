package com.branovik.base.i18n;

import com.branovik.base.util.AppUtil;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * Translates fields through Spring's MessageSource for the current locale.
 */
public class I18nUtil {

	/**
	 * Replaces the field of each item by its translation; a value without one stays as it is.
	 */
	public static <T> void buildListField(List<T> list, Function<T, String> getter, BiConsumer<T, String> setter) {
		MessageSource messageSource = AppUtil.getBean(MessageSource.class);
		for (T item : list) {
			String value = getter.apply(item);
			if (value != null) {
				setter.accept(item, messageSource.getMessage(value, null, value, LocaleContextHolder.getLocale()));
			}
		}
	}
}
