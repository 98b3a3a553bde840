/*
 * Opens a stream to a URL through the standard URL connection classes and reports any failure by
 * logging it and returning null.
 */
package common.crms.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.log4j.Logger;

public class RemoteInputStreamProvider implements InputStreamProvider {
	private static final Logger logger = Logger.getLogger(RemoteInputStreamProvider.class);
	String strUrl = null;

	public RemoteInputStreamProvider(String strUrl) {
		this.strUrl = strUrl;
	}

	/**
	 * A malformed URL or a failed connection is logged and gives null; a null strUrl fails on
	 * startsWith.
	 */
	public InputStream getInputStream() {
		try {
			String connUrl = strUrl;
			// FTP transfers are requested in binary (image) mode
			if(connUrl.startsWith("ftp")) {
				connUrl+=";type=i";
			}
			URL url = new URL(connUrl);
			URLConnection urlConn = url.openConnection();

		        return urlConn.getInputStream();

		} catch (MalformedURLException e) {
			if(logger.isDebugEnabled()){ logger.debug("getInputStream() - URL fomat error!"); } //$NON-NLS-1$
			logger.error("getInputStream()", e); //$NON-NLS-1$
		} catch (IOException e) {
			logger.error("getInputStream()", e); //$NON-NLS-1$
		}
		return null;
	}

}
