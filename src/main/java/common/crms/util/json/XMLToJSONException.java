/*
 * A checked exception for failed XML-to-JSON conversion, with an optional message.
 */
package common.crms.util.json;

public class XMLToJSONException extends Exception {
    private static final long serialVersionUID = 1L;
    public XMLToJSONException(){}
    public XMLToJSONException(String message) {
        super(message);
    }
}
