package com.branovik.base.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.springframework.web.multipart.MultipartFile;

/**
 * Unpacks uploaded zip files.
 */
public class ZipUtil {

	/**
	 * Unpacks the file into root/(file name without its last extension)/ and returns that folder.
	 * A name that leads out of root, or to root itself, is refused.
	 */
	public static String unZipFile(MultipartFile file, String root) throws IOException {
		File folder = new File(root, StringUtil.substringBeforeLast(file.getOriginalFilename(), "."));
		Path base = new File(root).getCanonicalFile().toPath();
		Path target = folder.getCanonicalFile().toPath();
		if (!target.startsWith(base) || target.equals(base)) {
			throw new IOException("导入文件路径不合法");
		}
		cn.hutool.core.util.ZipUtil.unzip(file.getInputStream(), folder, StandardCharsets.UTF_8);
		return folder.getPath();
	}
}
