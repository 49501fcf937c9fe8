package at.weltatra.codeanalytics.commons.util;

import java.io.File;

/**
 * Encode paths with a suffix that indicated a recursion.
 */
public class PathEncoderDecoder {
	private static final String RECURSIVE = "**";


	/**
	 * Test if the path indicates a recursion.
	 * @param path Path string to be decoded.
	 * @return Returns true if the path indicates that the folder is searched recursively.
	 */
	public static boolean isRecursive(String path) {
		return path.endsWith(File.separator + RECURSIVE);
	}
	
	
	/**
	 * Encode a path to a folder into a path indicating recursion.
	 * @param path Path string to be encoded.
	 * @return Returns a newly generated path.
	 */
	public static String makeRecursion(String path) {
		if (isRecursive(path)) {
			return path;
		} else {
			return path + File.separator + RECURSIVE;
		}
	}
	
	
	/**
	 * Extracts the path string from the encoded path.
	 * @param path Path string to be decoded.
	 * @return Path without the recursive indicator if recursive, otherwise the unchanged path. 
	 */
	public static String getPath(String path) {
		if (isRecursive(path)) {
			return path.substring(0, path.length() - RECURSIVE.length() - 1);
		} else {
			return path;
		}
	}
}
