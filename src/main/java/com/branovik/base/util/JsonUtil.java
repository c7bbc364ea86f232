/*
 * Converts between objects, JSON text and Jackson trees through one static ObjectMapper that
 * ignores JSON properties the target class lacks.
 */
package com.branovik.base.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

/**
 * JSON conversion with one shared mapper.
 */
public class JsonUtil {
	/**
	 * Shared by every call, so reconfiguring the mapper got from getMapper changes all
	 * conversions.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	public static ObjectMapper getMapper() {
		return MAPPER;
	}

	public static String toJson(Object o) throws IOException {
		return MAPPER.writeValueAsString(o);
	}

	public static <T> T toBean(String json, Class<T> clazz) throws IOException {
		return MAPPER.readValue(json, clazz);
	}

	public static <T> T toBean(String json, TypeReference<T> type) throws IOException {
		return MAPPER.readValue(json, type);
	}

	public static JsonNode toJsonNode(Object o) throws IOException {
		// Builds the tree in memory without writing JSON text.
		return MAPPER.valueToTree(o);
	}

	/**
	 * The text of a field, or the default when the node lacks it.
	 */
	public static String getString(ObjectNode node, String key, String defaultValue) {
		JsonNode value = node.get(key);
		// A missing key and a JSON null both give the default, and a number 5 gives "5".
		return value == null || value.isNull() ? defaultValue : value.asText();
	}
}
