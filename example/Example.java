/*
 * Drives the toolbox helpers end to end and prints each result. It runs language detection over
 * the joined arguments, both plain and with a comma-separated list of candidate languages, and
 * maps NSDL and LOM resource-type labels to LRE types through collector objects. It also converts
 * codes and terms, formats a date, and builds an age range from two educational levels.
 */
import net.welnolia.generator.tools.LOMlreLRT;
import net.welnolia.generator.tools.NSDLAgeRange;
import net.welnolia.generator.tools.NSDLlreLRT;
import net.welnolia.generator.tools.Toolbox;

// Shows one call of each job; the text given on the command line goes to the language detector.
public class Example {

	public static void main(String[] args) throws Exception {
		Toolbox toolbox = Toolbox.getInstance();
		// Arguments are joined with single spaces, so the words reach the detector as one text
		// whether or not they were quoted.
		String text = String.join(" ", args);
		System.out.println("language: " + toolbox.detectLanguage(text));
		System.out.println("language (priors en,fr): " + toolbox.detectLanguage(text, "en,fr"));

		// Each submit adds to the collector's state, and getLearningResourceTypes reports
		// everything gathered so far, so all submits must come before the read.
		NSDLlreLRT nsdl = new NSDLlreLRT();
		nsdl.submitNSDLResourceType("Lesson/Lesson Plan");
		nsdl.submitNSDLResourceType("Audio/Visual");
		System.out.println("NSDL -> LRE: " + nsdl.getLearningResourceTypes());

		LOMlreLRT lom = new LOMlreLRT();
		lom.submitLOMResourceType("exercise");
		System.out.println("LOM -> LRE: " + lom.getLearningResourceTypes());

		System.out.println("toISO6391(fre): " + toolbox.toISO6391("fre"));
		System.out.println("language2iso(German): " + toolbox.language2iso("German"));
		System.out.println("getAgrovocId(maize): " + toolbox.getAgrovocId("maize"));
		System.out.println("formatDate(5 Jan 2010): " + toolbox.formatDate("5 Jan 2010"));

		NSDLAgeRange range = new NSDLAgeRange();
		// Levels accumulate, so the printed range spans both levels (8-18 per the test of the same
		// pair), not just the last one.
		range.SetEducationalLevel("Grade 3");
		range.SetEducationalLevel("High School");
		System.out.println("age range (Grade 3, High School): " + range.getAgeRange());
	}
}
