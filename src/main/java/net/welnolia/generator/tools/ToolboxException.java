/*
 * A checked exception that stores its own message and returns it from getMessage.
 */
package net.welnolia.generator.tools;

public class ToolboxException extends Exception {
	
	private String message;
	
	public ToolboxException (String message) {
		this.message = message;
	}
	
	public String getMessage() {
		return this.message;
	}	
}
