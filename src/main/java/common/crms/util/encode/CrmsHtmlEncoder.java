/*
 * Turns text into an HTML-safe string by looking each character up in a 256-entry replacement
 * table that is built once in a static block.
 */
package common.crms.util.encode;

import org.apache.log4j.Logger;

public class CrmsHtmlEncoder {
	private static final Logger logger = Logger.getLogger(CrmsHtmlEncoder.class);
	/**
	 * Holds one replacement per code 0–255: numeric references below 32 and above 127, literal
	 * ASCII otherwise, and named entities for markup characters.
	 */
	private static final String[] htmlCode;
    static {
        htmlCode = new String[256];
        int i;
        for(i = 0; i < 10; i++)
            htmlCode[i] = new StringBuffer("&#00").append(i).append(";").toString();

        for(i = 10; i < 32; i++)
            htmlCode[i] = new StringBuffer("&#0").append(i).append(";").toString();

        for(i = 32; i < 128; i++)
            htmlCode[i] = String.valueOf((char)i);

        // These run after the ASCII loop and so overwrite the literal copies of these five
        // characters.
        htmlCode['&'] = "&amp;";
        htmlCode['<'] = "&lt;";
        htmlCode['>'] = "&gt;";
        htmlCode['"'] = "&quot;";
        htmlCode['\''] = "&#39;";

        htmlCode[8] = "<b>";
        for(i = 128; i < 256; i++)
            htmlCode[i] = new StringBuffer("&#").append(i).append(";").toString();

    }
	/**
	 * For example, "<b>" becomes "&lt;b&gt;". A character above 255 overflows the table and is
	 * appended unchanged, and a null argument fails on length().
	 */
	public static String encode(String string) {
		int n = string.length();
		StringBuffer buffer = new StringBuffer();

		for(int i=0; i<n; i++) {
			char character = string.charAt(i);
			try {
				buffer.append(htmlCode[character]);
			}
			catch(ArrayIndexOutOfBoundsException aioobe) {
				buffer.append(character);
			}
		}

		return buffer.toString();
	}


	/**
	 * Only writes the sample encoding when debug logging is enabled.
	 */
	public static void main(String[] args) {
		if(logger.isDebugEnabled()){ logger.debug("main(String[]) - "+encode("<b>sss</b>"));} //$NON-NLS-1$
		if(logger.isDebugEnabled()){ logger.debug("main(String[]) - 0"); } //$NON-NLS-1$
	}
}
