/*
 * Pulls the text of an smsIP element out of an XML document while a SAX parser walks it.
 * startElement clears a shared text buffer, characters appends each chunk to it, and endElement
 * copies the buffer into smsIP1 when an smsIP tag closes. Callers read the result through
 * getSmsIP1 once parsing has finished. Parse problems are printed to standard output instead of
 * being thrown.
 */
package ralrelix;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class saxListener extends DefaultHandler {
	/**
	 * Buffer shared by startElement, characters and endElement. It is cleared at every start tag,
	 * so any text that comes before a nested child element is dropped.
	 */
	private String text;
	/**
	 * Stays null until an smsIP element ends or the setter is called.
	 */
	private String smsIP1;

	public void startDocument() throws SAXException {
	}

	public void endDocument() throws SAXException {
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		text = "";
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		// The value is all character data since the smsIP start tag; an empty element gives "".
		// With repeated smsIP elements, the last one wins.
		if ("smsIP".equals(qName)) {
			this.smsIP1 = text;
		}

	}

	// Gathers the character data since the last start tag for endElement, chunk by chunk
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		text += new String(ch, start, length);
	}

	/**
	 * Prints the line, column and message without rethrowing, so parsing carries on.
	 */
	public void warning(SAXParseException exception) throws SAXException {
		System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffdwarning,\u052d\ufffd\ufffd \ufffd\ufffd"
				+ exception.getLineNumber() + "\ufffd\ufffd,\ufffd\ufffd"
				+ exception.getColumnNumber() + "\ufffd\ufffd"
				+ "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd,\u052d\ufffd\ufffd"
				+ exception.getMessage());
	}

	public void error(SAXParseException exception) throws SAXException {
		System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffderror,\u052d\ufffd\ufffd \ufffd\ufffd"
				+ exception.getLineNumber() + "\ufffd\ufffd,\ufffd\ufffd"
				+ exception.getColumnNumber() + "\ufffd\ufffd"
				+ "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd,\u052d\ufffd\ufffd"
				+ exception.getMessage());
	}

	public void fatalError(SAXParseException exception) throws SAXException {
		System.out
				.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffdfatalError,\u052d\ufffd\ufffd \ufffd\ufffd"
						+ exception.getLineNumber()
						+ "\ufffd\ufffd,\ufffd\ufffd"
						+ exception.getColumnNumber()
						+ "\ufffd\ufffd"
						+ "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd,\u052d\ufffd\ufffd"
						+ exception.getMessage());
	}

	/**
	 * Returns null if the document had no smsIP element.
	 */
	public String getSmsIP1() {
		return smsIP1;
	}

	public void setSmsIP1(String smsIP1) {
		this.smsIP1 = smsIP1;
	}

	
}
