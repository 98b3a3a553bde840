/*
 * Writes a temporary file and checks that the file, URL, classpath and buffer providers each give
 * back its bytes, that the buffer provider can be read twice, and that a missing file or file URL
 * gives a null stream.
 */
package common.crms.util.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.util.FileCopyUtils;

public class InputStreamProviderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Spring's copyToByteArray reads the stream to its end and closes it; the bytes are then
	 * decoded as UTF-8.
	 */
	private static String read(InputStreamProvider p) throws Exception {
		return new String(FileCopyUtils.copyToByteArray(p.getInputStream()), "UTF-8");
	}

	@Test
	public void eachProviderGivesTheBytes() throws Exception {
		File f = folder.newFile("data.txt");
		FileCopyUtils.copy("bytes".getBytes("UTF-8"), f);
		assertEquals("bytes", read(new FileInputStreamProvider(f.getPath())));
		assertEquals("bytes", read(new RemoteInputStreamProvider(f.toURI().toURL().toString())));
		assertEquals("# messages", read(new ClassPathInputStreamProvider("uprr-messages.properties")).substring(0, 10));
		LocalBufferInputStreamProvider local = new LocalBufferInputStreamProvider();
		local.initStream(new ByteArrayInputStream("bytes".getBytes("UTF-8")));
		assertEquals("bytes", read(local));
		assertEquals("bytes", read(local));
		// A missing target must give null rather than throw.
		assertNull(new FileInputStreamProvider(new File(folder.getRoot(), "missing").getPath()).getInputStream());
		assertNull(new RemoteInputStreamProvider(new File(folder.getRoot(), "missing").toURI().toURL().toString()).getInputStream());
	}
}
