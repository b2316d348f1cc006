/*
 * Checks how NSDLAgeRange builds its age text: known levels widen the range, an unknown level
 * leaves it unchanged, an open upper end prints as U, and equal constructor bounds throw.
 */
package net.welnolia.generator.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NSDLAgeRangeTest {

	@Test
	public void levelsWidenTheRange() {
		NSDLAgeRange range = new NSDLAgeRange();
		range.SetEducationalLevel("Grade 3");
		range.SetEducationalLevel("High School");
		range.SetEducationalLevel("Astronaut School");
		assertEquals("8-18", range.getAgeRange());
	}

	@Test
	public void openEndedLevelPrintsU() throws ToolboxException {
		NSDLAgeRange range = new NSDLAgeRange(10, 12);
		range.SetEducationalLevel("Undergraduate");
		assertEquals("10-U", range.getAgeRange());
	}

	@Test(expected = ToolboxException.class)
	public void refusesEmptyRange() throws ToolboxException {
		new NSDLAgeRange(12, 12);
	}
}
