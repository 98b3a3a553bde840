/*
 * Opens a resource by path through the class loader that loaded this class.
 */
package common.crms.util.io;

import java.io.InputStream;

public class ClassPathInputStreamProvider implements InputStreamProvider {
	private String classPath = null;
	public ClassPathInputStreamProvider(String classPath) {
		this.classPath = classPath;
	}
	/**
	 * getResourceAsStream returns null when the resource is absent, so callers must check for
	 * null.
	 */
	public InputStream getInputStream() {
		return this.getClass().getClassLoader().getResourceAsStream(this.classPath);
	}

}
