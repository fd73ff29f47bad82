/*
 * Static file helpers: deleting local image files by path, checking image extensions, extracting
 * an extension, building timestamped names and writing a byte array to a path.
 */
package com.jalsarex.rootlibs.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileUtil {


	public static final String FILE_PREFIX_IMG = "JPG";
    public static final String FILE_PREFIX_PDF = "PDF";
    public static final String FILE_PREFIX_DOC = "DOC";
    public static final String FILE_PREFIX_APK = "APK";
	

	/**
	 * 清除本地压缩图片
	 */
	public static void clearLocalCompressImg(final String compress_img_path) {
		// Wraps the single path in a one-element list and reuses the list version.
		clearLocalCompressImgs(new ArrayList<String>() {

			{
				add(compress_img_path);
			}
		});
	}
	
	/**
	 * 清除本地压缩图片
	 */
	public static void clearLocalCompressImgs(List<String> compress_img_paths) {
		if (!CollectionUtil.isEmpty(compress_img_paths)) {
			for (String item : compress_img_paths) {
				File file = new File(item);
				// The delete result is ignored, so paths that do not exist are skipped without
				// notice.
				file.delete();
			}
		}
	}

	public static boolean isImg(String path) {
        return !StringUtil.isEmpty(path) && (path.endsWith(".png") || path.endsWith(".jpg"));
    }

    public static String getExtenName(String path) {
        // The result keeps the dot: "a/b.jpg" gives ".jpg". A path without a dot makes lastIndexOf
        // return -1 and substring throw.
        return path.substring(path.lastIndexOf("."), path.length());
	}

	/**
	 * 随机生成文件名称
	 */
	public static String getRandomFileName(String prefixName) {
		String naPrefixStr = StringUtil.getNotNullStr(prefixName);
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
		// For prefix "JPG" the result is "JPG_" followed by the date, an underscore and hours,
		// minutes, seconds and milliseconds. Two calls in the same millisecond give the same name.
		return naPrefixStr + "_" + dateFormat.format(date);
	}

	public static File byteToFile(byte[] buf,String filePath) {
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		File file = null;
		try {
			// getParentFile is null for a bare file name, and then no directory is created.
			File dir = new File(filePath).getParentFile();
			if (dir != null && !dir.exists()) {// 判断文件目录是否存在
				dir.mkdirs();
			}
			file = new File(filePath);
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(buf);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing the buffered stream flushes pending bytes into fos first. Each close has its
			// own try so that one failure does not skip the other.
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		// Returns the File even when writing failed, because exceptions are only printed; callers
		// cannot tell success from the result.
		return file;
	}

}
