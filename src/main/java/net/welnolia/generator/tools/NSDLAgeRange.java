/*
 * Builds an age range from educational level names. Each level widens the range. Bounds start at 0
 * unless the checked constructor sets them.
 */
package net.welnolia.generator.tools;

public class NSDLAgeRange {
	
	/**
	 * 0 means no lower bound yet; compare replaces it on the first level seen.
	 */
	private int min;
	private int max;

	
	public NSDLAgeRange() {
		
	}
	
	
	/**
	 * Bounds must differ: (5, 5) and (9, 6) both throw.
	 */
	public NSDLAgeRange(int defaultMin, int defaultMax) throws ToolboxException {
	
		if(defaultMin >= defaultMax){
			throw new ToolboxException("Invalid age range : " + defaultMin + "-" + defaultMax + " !");
		}
		
		min = defaultMin;
		max = defaultMax;
	}
	
	
	/**
	 * An upper bound of 120 means open-ended and prints as "U". For example, after Undergraduate
	 * the result is "18-U". With no level set, the no-argument constructor gives "0-0".
	 */
	public String getAgeRange() {
		
		if(max == 120){
			return min+"-U";
		}else{ 
			return min+"-"+max;
		}
	}

	
	/**
	 * Takes the smaller minimum and the larger maximum. A stored 0 minimum is always replaced.
	 * Example from (0,0): Grade 3 gives 8-9, then Kindergarten gives 5-9, then Grade 12 gives
	 * 5-18.
	 */
	private void compare(int min, int max) {
			
		if (min < this.min || this.min == 0){
			this.min = min;
		}
		
		if (max > this.max){
			this.max = max;
		}
	}
	
	
	// Widens the current age range with the range of the given educational level
	// (an upper bound of 120 stands for an open-ended range); unsupported levels are ignored.
	public void SetEducationalLevel(String level) {

		if ("Kindergarten".equals(level)){
			compare(5, 6);
		}else if ("Grade 1".equals(level)){
			compare(6, 7);
		}else if ("Grade 2".equals(level)){
			compare(7, 8);
		}else if ("Grade 3".equals(level)){
			compare(8, 9);
		}else if ("Grade 4".equals(level)){
			compare(9, 10);
		}else if ("Grade 5".equals(level)){
			compare(10, 11);
		}else if ("Grade 6".equals(level)){
			compare(11, 12);
		}else if ("Grade 7".equals(level)){
			compare(12, 13);
		}else if ("Grade 8".equals(level)){
			compare(13, 14);
		}else if ("Grade 9".equals(level)){
			compare(14, 15);
		}else if ("Grade 10".equals(level)){
			compare(15, 16);
		}else if ("Grade 11".equals(level)){
			compare(16, 17);
		}else if ("Grade 12".equals(level)){
			compare(17, 18);
		}else if ("High School".equals(level)){
			compare(14, 18);
		}else if ("Middle School".equals(level)){
			compare(11, 14);
		}else if ("Elementary School".equals(level)){
			compare(6, 11);
		}else if ("Upper Elementary".equals(level)){
			compare(9, 11);
		}else if ("Lower Elementary".equals(level)){
			compare(6, 9);
		}else if ("Undergraduate".equals(level)){
			compare(18, 120);
		} else if ("Early Elementary".equals(level)){
			compare(6, 8);
		} else if ("Higher Education".equals(level)){
			compare(18, 120);
		} else if ("Graduate/Professional".equals(level)){
			compare(20, 120);
		} else if ("Undergraduate (Lower Division)".equals(level)){
			compare(18, 20);
		} else if ("Undergraduate (Upper Division)".equals(level)){
			compare(20, 23);
		
		} else {
			System.err.println("Ignoring unsupported level: " + level);
		}
		
	}
	
}
