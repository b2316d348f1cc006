/*
 * Lazily creates one shared instance. On creation it loads JSON lookup tables from the classpath
 * and registers language-detection profiles from a folder named by an environment variable. After
 * that, callers use the tables to map NSDL and LOM resource types to learning resource types,
 * convert ISO 639 language codes, look up AGROVOC ids, map language names to ISO codes, reformat
 * day-month-year dates and detect the language of a text. Every lookup table is filled only in the
 * constructor, and getInstance must succeed before any lookup can run.
 */
package net.welnolia.generator.tools;

import com.cybozu.labs.langdetect.Detector;
import com.cybozu.labs.langdetect.DetectorFactory;
import com.cybozu.labs.langdetect.LangDetectException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class Toolbox {

	/**
	 * volatile lets other threads see a fully built instance once the unlocked null check sees it
	 * set.
	 */
	private static volatile Toolbox instance = null;

	private JSONObject isoLanguage;

	private HashMap<String, String> months;
	private JSONObject agrovoc, nsdl2lrt, lom2lrt;
	
	private JSONObject iso639 = new JSONObject();

	// load data

	protected Toolbox() throws ToolboxException {

		// Each table is read whole as UTF-8 text, and its top level must be a JSON object. The
		// stream is closed in finally even when reading fails; an error while closing is only
		// printed.
		InputStream iso639Is = getClass()
				.getResourceAsStream("/net/welnolia/generator/tools/data/iso639-23to1.json");

		try {
			iso639 = (JSONObject) JSONValue.parse(IOUtils.toString(iso639Is,
					"UTF-8"));
		} catch (IOException ioe) {
			throw new ToolboxException("Cannot load iso639 2,3 -> 1 data: "
					+ ioe.getMessage());
		} finally {
			try {
				iso639Is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Load Learning Resource Type from NSDL data

		nsdl2lrt = new JSONObject();

		InputStream nsdl2lrtIs = getClass()
				.getResourceAsStream("/net/welnolia/generator/tools/data/nsdl2lre-lrt.json");

		try {

			nsdl2lrt = (JSONObject) JSONValue.parse(IOUtils.toString(
					nsdl2lrtIs, "UTF-8"));

		} catch (IOException ioe) {
			throw new ToolboxException("Cannot load nsdl2lrt data: "
					+ ioe.getMessage());
		} finally {
			try {
				nsdl2lrtIs.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Load Learning Resource Type from LOM data

		lom2lrt = new JSONObject();

		InputStream lom2lrtIs = getClass()
				.getResourceAsStream("/net/welnolia/generator/tools/data/lom2lre-lrt.json");

		try {

			lom2lrt = (JSONObject) JSONValue.parse(IOUtils.toString(lom2lrtIs,
					"UTF-8"));

		} catch (IOException ioe) {
			throw new ToolboxException("Cannot load lom2lrt data: "
					+ ioe.getMessage());
		} finally {
			try {
				lom2lrtIs.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Load Agrovoc data

		agrovoc = new JSONObject();

		InputStream agrovocIs = getClass()
				.getResourceAsStream("/net/welnolia/generator/tools/data/agrovoc.json");

		try {

			agrovoc = (JSONObject) JSONValue.parse(IOUtils.toString(agrovocIs,
					"UTF-8"));
		} catch (IOException ioe) {
			throw new ToolboxException("Cannot load agrovoc file: "
					+ ioe.getMessage());
		} finally {
			try {
				agrovocIs.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Load language profiles
		String languageProfileFolder = System
				.getenv("ZETTA_LANGUAGE_PROFILE_FOLDER");

		// Without the variable the whole JVM exits rather than throwing ToolboxException.
		if (languageProfileFolder == null) {
			System.err
					.println("ZETTA_LANGUAGE_PROFILE_FOLDER environment variable is not set");
			System.exit(-1);
		}

		try {
			// Registers profiles globally with DetectorFactory. Both detectLanguage methods depend
			// on this, because DetectorFactory.create needs them.
			DetectorFactory.loadProfile(languageProfileFolder);
		} catch (LangDetectException lde) {
			throw new ToolboxException("Cannot load language detector profile: " + lde.getMessage()); 
		}

		// Load ISO Language data

		isoLanguage = new JSONObject();

		InputStream isoLanguageIs = getClass()
				.getResourceAsStream("/net/welnolia/generator/tools/data/language2iso.json");

		try {

			isoLanguage = (JSONObject) JSONValue.parse(IOUtils.toString(
					isoLanguageIs, "UTF-8"));

		} catch (IOException ioe) {
			throw new ToolboxException("Cannot load ISO language code: "
					+ ioe.getMessage());
		} finally {
			try {
				isoLanguageIs.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// setup months

		months = new HashMap<String, String>();
		// Keys are the three-letter month abbreviations that formatDate expects in the second
		// field.
		months.put("Jan", "01");
		months.put("Feb", "02");
		months.put("Mar", "03");
		months.put("Apr", "04");
		months.put("May", "05");
		months.put("Jun", "06");
		months.put("Jul", "07");
		months.put("Aug", "08");
		months.put("Sep", "09");
		months.put("Oct", "10");
		months.put("Nov", "11");
		months.put("Dec", "12");

	}

	// singleton
	public static Toolbox getInstance() throws ToolboxException {

		// Double-checked locking: the outer check skips locking once the instance is built. The
		// inner check stops two waiting threads from both constructing it. If the constructor
		// throws, the instance stays null and the next call retries.
		if (instance == null) {

			synchronized (Toolbox.class) {
				if (instance == null) {

					instance = new Toolbox();
				}
			}

		}

		return instance;
	}

	public List<String> getLearningResourceTypesFromNSDL(String nsdlResourceType) {
		return getLearningResourceTypes(nsdlResourceType);
	}
	
	public List<String> getLearningResourceTypes(String nsdlResourceType) {
		List<String> result = new ArrayList<String>();

		// Each mapped value must be a JSON array of strings.
		JSONArray lrts = (JSONArray) nsdl2lrt.get(nsdlResourceType);

		if (lrts == null) {
			System.err
					.println("WARNING!  No learning resource type equivalent to : "
							+ nsdlResourceType);
			// Returns null, not an empty list, for an unmapped type, so callers must check for it.
			return null;
		} else {
			for (Object obj : lrts) {
				result.add((String) obj);
			}
		}
		return result;
	}

	public String getLearningResourceTypesFromLOM(String lomResourceType) {

		// Unmapped LOM types pass through unchanged.
		if (lom2lrt.containsKey(lomResourceType))
			return (String) lom2lrt.get(lomResourceType);
		else
			return lomResourceType;
	}
	


	public String toISO6391(String threeLetterCode) {
		String result;

		result = (String) iso639.get(threeLetterCode);

		if (result != null) {
			return result;
		}
		
		// Codes missing from the table are returned as given.
		return threeLetterCode;
	}

	public String getAgrovocId(String term) {
		// Returns null when the term is not in the table.
		return (String) agrovoc.get(term);
	}

	public String language2iso(String language) {
		String result = "qaa"; // fallback when the language is unknown
		if (isoLanguage.containsKey(language))
			result = (String) isoLanguage.get(language);

		return result;
	}

	public String formatDate(String inputDate) {

		// Expects "day month year" separated by single spaces and needs at least three fields. For
		// example, " 5 Mar 2010" splits to 5, Mar, 2010, the day is padded to 05, and the result
		// is "2010-03-05".
		String[] date = inputDate.trim().split(" ");

		if (date[0].length() == 1) {
			date[0] = "0" + date[0];
		}

		return date[2] + "-" + months.get(date[1]) + "-" + date[0];
	}

	public String detectLanguage(String text, String languages)
			throws ToolboxException {
		try {
			// A new Detector is made per call because it holds the appended text.
			Detector detector = DetectorFactory.create();

			HashMap priorMap = new HashMap(); 

			// Languages are comma-separated and not trimmed, so "en, fr" yields the key " fr".
			// Each one gets the same weight, 0.1.
			for(String lg: languages.split(",")) {
				priorMap.put(lg, new Double(0.1));
			}
			detector.setPriorMap(priorMap);

			detector.append(text);

			String language = detector.detect();

			return language;

		} catch (LangDetectException lde) {
			throw new ToolboxException("Cannot detect language: "
					+ lde.getMessage());
		}
	}

	/**
	 * Same detection with no prior weights.
	 */
	public String detectLanguage(String text)
			throws ToolboxException {
		try {
			Detector detector = DetectorFactory.create();

			detector.append(text);

			String language = detector.detect();

			return language;

		} catch (LangDetectException lde) {
			throw new ToolboxException("Cannot detect language: "
					+ lde.getMessage());
		}
	}	
}
