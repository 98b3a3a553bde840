/*
 * A Throwable subclass that carries an error code and description alongside the wrapped cause;
 * both are set once in the constructor and only read afterwards.
 */
package common.logger.log4j;

public class ECCException extends Throwable {

	
	static final long serialVersionUID =-3387516993124229949L;
	
	private String errCode;
	private String errDescription;

	public ECCException(String errCode,String errDescription,Throwable cause) {
		super(cause);
		this.errCode = errCode;
		this.errDescription = errDescription;
	}
	
	public String getErrCode() {
		return errCode;
	}
	
	public String getErrDescription() {
		return errDescription;
	}
}
