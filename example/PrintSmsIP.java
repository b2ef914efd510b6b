import java.io.File;
import javax.xml.parsers.SAXParserFactory;
import ralrelix.saxListener;

// Parses the file named on the command line with a saxListener and prints its smsIP value.
public class PrintSmsIP {
	public static void main(String[] args) throws Exception {
		saxListener listener = new saxListener();
		// Fails with ArrayIndexOutOfBoundsException when no file name is given.
		SAXParserFactory.newInstance().newSAXParser().parse(new File(args[0]), listener);
		System.out.println(listener.getSmsIP1());
	}
}
