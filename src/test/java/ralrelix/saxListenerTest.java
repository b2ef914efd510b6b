/*
 * Tests that saxListener, used as a SAX handler, keeps the text of the last smsIP element, or null
 * when none appears, and prints warnings, recoverable errors and fatal errors with their
 * positions. Each test parses through parse, which sends System.out into the shared out buffer,
 * and assertPrinted then searches that captured text.
 */
package ralrelix;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import org.junit.Test;
import org.xml.sax.SAXParseException;

public class saxListenerTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	// Parses xml with a new saxListener as the handler, keeping what it prints in out
	private saxListener parse(SAXParser parser, String xml) throws Exception {
		saxListener listener = new saxListener();
		// The real stdout is restored in finally so that a fatal error thrown by parse still
		// leaves System.out as it was.
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			parser.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), listener);
		} finally {
			System.setOut(stdout);
		}
		return listener;
	}

	private String read(String xml) throws Exception {
		return parse(SAXParserFactory.newInstance().newSAXParser(), xml).getSmsIP1();
	}

	private void assertPrinted(String regex) throws Exception {
		String printed = out.toString("UTF-8");
		// find lets the pattern match anywhere in the output, and the whole output is shown if the
		// assertion fails.
		assertTrue(printed, Pattern.compile(regex).matcher(printed).find());
	}

	@Test
	public void readsTheWholeTextOfTheLastSmsIP() throws Exception {
		assertEquals("127.0.0.1", read("<config>\n  <smsIP>127.0.0.1</smsIP>\n</config>"));
		assertEquals("", read("<config>\n  <name>x</name>\n  <smsIP></smsIP>\n</config>"));
		// The character reference can make the parser deliver the text in several characters
		// calls, so this checks that they are joined.
		assertEquals("127.0.0.1", read("<config><smsIP>127.0.0.&#49;</smsIP></config>"));
		assertEquals("b", read("<config><smsIP>a</smsIP><smsIP>b</smsIP></config>"));
		assertNull(read("<config><name>x</name></config>"));
	}

	@Test
	public void printsWarningsAndErrorsAndGoesOn() throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setValidating(true);
		SAXParser parser = factory.newSAXParser();
		parser.getXMLReader().setFeature(
				"http://apache.org/xml/features/validation/warn-on-duplicate-attdef", true);
		String xml = "<!DOCTYPE config [\n<!ELEMENT config (smsIP)>\n<!ELEMENT smsIP (#PCDATA)>\n"
				+ "<!ATTLIST smsIP a CDATA #IMPLIED>\n<!ATTLIST smsIP a CDATA #IMPLIED>\n]>\n"
				+ "<config><smsIP>1.2.3.4</smsIP><x/></config>";
		// The value is still read because parsing continues after warnings and errors.
		assertEquals("1.2.3.4", parse(parser, xml).getSmsIP1());
		assertPrinted("warning,\\D*5\\D+33\\D+attribute \"a\"");
		assertPrinted("error,\\D*7\\D+35\\D+Element type \"x\" must be declared");
	}

	@Test
	public void printsFatalErrorAndThrows() throws Exception {
		assertThrows(SAXParseException.class, () -> read("<config>\n<smsIP>x</config>"));
		assertPrinted("fatalError,\\D*2\\D+\\d+\\D+must be terminated");
	}
}
