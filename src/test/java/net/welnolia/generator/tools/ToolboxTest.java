/*
 * Checks the Toolbox lookups and the two resource-type collectors by their returned values. It
 * covers language detection with and without candidate languages, and refusal of blank text. It
 * also covers NSDL and LOM label mapping into sets, ISO code and language-name conversion,
 * vocabulary ids and date normalisation, including what each returns for unknown input.
 */
package net.welnolia.generator.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class ToolboxTest {

	@Test
	public void detectsLanguage() throws ToolboxException {
		Toolbox toolbox = Toolbox.getInstance();
		assertEquals("en", toolbox.detectLanguage("The children read a long story about the history of the old city."));
		assertEquals("de", toolbox.detectLanguage("Die Kinder lesen eine lange Geschichte über die alte Stadt und ihre Menschen."));
	}

	@Test(expected = ToolboxException.class)
	public void refusesEmptyText() throws ToolboxException {
		// Whitespace-only text is treated as empty and refused with an exception rather than given
		// a guessed language.
		Toolbox.getInstance().detectLanguage(" ");
	}

	@Test
	public void detectsLanguageWithPriors() throws ToolboxException {
		// The second argument lists candidate language codes separated by commas.
		assertEquals("fr", Toolbox.getInstance().detectLanguage("Les enfants lisent une longue histoire sur la vieille ville.", "fr,en"));
	}

	@Test
	public void gathersNSDLTypes() throws ToolboxException {
		NSDLlreLRT lrt = new NSDLlreLRT();
		lrt.submitNSDLResourceType("Lesson/Lesson Plan");
		lrt.submitNSDLResourceType("Simulation");
		lrt.submitNSDLResourceType("Unknown Type");
		assertEquals(new HashSet<String>(Arrays.asList("lesson plan", "simulation")), lrt.getLearningResourceTypes());
		// Toolbox returns null for an unmapped label, yet the collector's set holds exactly the
		// two known types, so the unknown label adds nothing.
		assertNull(Toolbox.getInstance().getLearningResourceTypes("Unknown Type"));
	}

	@Test
	public void mapsLOMTypes() throws ToolboxException {
		LOMlreLRT lrt = new LOMlreLRT();
		lrt.submitLOMResourceType("exercise");
		lrt.submitLOMResourceType("simulation");
		// The LOM label exercise becomes drill and practice while simulation keeps its name, and
		// set equality ignores order.
		assertEquals(new HashSet<String>(Arrays.asList("drill and practice", "simulation")), lrt.getLearningResourceTypes());
	}

	@Test
	public void convertsCodesAndTerms() throws ToolboxException {
		Toolbox toolbox = Toolbox.getInstance();
		assertEquals("fr", toolbox.toISO6391("fra"));
		assertEquals("de", toolbox.toISO6391("ger"));
		// An unrecognised three-letter code passes through unchanged instead of failing.
		assertEquals("xyz", toolbox.toISO6391("xyz"));
		assertEquals("deu", toolbox.language2iso("German"));
		// An unknown language name yields qaa rather than null.
		assertEquals("qaa", toolbox.language2iso("Klingon"));
		assertEquals("c_12332", toolbox.getAgrovocId("maize"));
		assertNull(toolbox.getAgrovocId("spaceship"));
		// Day, abbreviated month and year become zero-padded year-month-day, so 5 turns into 05
		// and Jan into 01.
		assertEquals("2010-01-05", toolbox.formatDate("5 Jan 2010"));
	}
}
