/*
 * Expands each submitted NSDL type into the list of learning resource types the shared Toolbox
 * maps it to. It collects the distinct results in a set.
 */
package net.welnolia.generator.tools;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NSDLlreLRT {
	
	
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
	
	public void submitNSDLResourceType(String nsdlType) throws ToolboxException {

				
		List<String> lrts = Toolbox.getInstance().getLearningResourceTypes(nsdlType);
		
		// Toolbox returns null for an unmapped type, so that type adds nothing.
		if(lrts != null) {
			this.learningResourceTypes.addAll(lrts);
		}
	}
	
}
