/*
 * Builds a mock multipart request for tests whose one part, named file, is an in-memory zip
 * archive holding a single UTF-8 entry with the given json.
 */
package com.branovik.sys.tags;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.springframework.mock.web.MockMultipartFile;
import org.springframework.mock.web.MockMultipartHttpServletRequest;

/**
 * An upload request whose "file" is a zip holding one json file.
 */
final class ZipUpload {
	private ZipUpload() {
	}

	static MockMultipartHttpServletRequest of(String zipName, String entryName, String json) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the ZipOutputStream when this block ends writes the archive's central directory,
		// so the bytes form a complete zip only after it; reading them inside the block would give
		// a truncated archive.
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry(entryName));
			zip.write(json.getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		MockMultipartHttpServletRequest request = new MockMultipartHttpServletRequest();
		request.addFile(new MockMultipartFile("file", zipName, "application/zip", bytes.toByteArray()));
		return request;
	}
}
