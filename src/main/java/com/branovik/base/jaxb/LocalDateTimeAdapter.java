package com.branovik.base.jaxb;

import java.time.LocalDateTime;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Writes LocalDateTime values to XML in ISO-8601 form and reads them back.
 */
public class LocalDateTimeAdapter extends XmlAdapter<String, LocalDateTime> {

	@Override
	public LocalDateTime unmarshal(String value) {
		return value == null || value.isEmpty() ? null : LocalDateTime.parse(value);
	}

	@Override
	public String marshal(LocalDateTime value) {
		return value == null ? null : value.toString();
	}
}
