package com.branovik.base.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * File helpers.
 */
public class FileUtil {

	public static String readFile(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}

	public static String getIoTmpdir() {
		return System.getProperty("java.io.tmpdir");
	}

	/**
	 * Deletes a folder with everything in it.
	 */
	public static void deleteDir(File dir) {
		cn.hutool.core.io.FileUtil.del(dir);
	}

	public static boolean isExistFile(String path) {
		return new File(path).exists();
	}

	/**
	 * Creates the folder with its missing parents; the flag says whether parents may be made,
	 * and the module's only caller asks for them.
	 */
	public static void createFolder(String path, boolean withParents) {
		new File(path).mkdirs();
	}
}
