/*
 * Maps each submitted LOM type through the shared Toolbox and keeps the distinct results. A LOM
 * type with no mapping is stored unchanged.
 */
package net.welnolia.generator.tools;

import java.util.HashSet;
import java.util.Set;

public class LOMlreLRT {
	
	public Set<String> getLearningResourceTypes() {	
			return learningResourceTypes;
	}
	
	//
	// Model 
	//
	
	private Set<String> learningResourceTypes = new HashSet<String>(); 
	
	//
	// Controller :
	//
	
	public void submitLOMResourceType(String lomType) throws ToolboxException {		
		learningResourceTypes.add(Toolbox.getInstance().getLearningResourceTypesFromLOM(lomType));
	}
	
}
