/*
 * Abstracts where input bytes come from so callers can swap sources.
 */
package common.crms.util.io;

import java.io.InputStream;

public interface InputStreamProvider {
		InputStream getInputStream();
}
