/*
 * Opens a file-system file by name on each call, with null standing in for a missing file.
 */
package common.crms.util.io;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileInputStreamProvider implements InputStreamProvider {
	private String fileName = null;

	public FileInputStreamProvider(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Each call opens a new stream that the caller must close.
	 */
	public InputStream getInputStream() {
		try {
			return new FileInputStream(fileName);
		} catch (FileNotFoundException e) {
			return null;
		}
	}

}
