package com.branovik.base.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.springframework.web.multipart.MultipartFile;

/**
 * Unpacks uploaded zip files.
 */
public class ZipUtil {

	/**
	 * Unpacks the file into root/(file name without its last extension)/ and returns that folder.
	 */
	public static String unZipFile(MultipartFile file, String root) throws IOException {
		File folder = new File(root, StringUtil.substringBeforeLast(file.getOriginalFilename(), "."));
		cn.hutool.core.util.ZipUtil.unzip(file.getInputStream(), folder, StandardCharsets.UTF_8);
		return folder.getPath();
	}
}
