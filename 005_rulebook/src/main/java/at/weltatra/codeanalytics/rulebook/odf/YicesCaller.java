/*
 * Runs an external program on a generated input file and turns its text output into a completeness
 * comment, a list of Inconsitency objects and a map from inconsistency id to comment text.
 * callYices launches the program and hands its standard output to parseResult. It then echoes
 * standard error, waits for exit and deletes the input file. Parsing state lives in fields and
 * carries over between calls: the id counter, the open inconsistency and the collected list.
 * Failures are printed, not rethrown.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YicesCaller {

	
	private static final String SAT = "sat";
	private static final String UNSAT = "unsat";
	private static final String UNSAT_CORE_IDS = "unsat core ids: ";
	
	/**
	 * Incremented before use on each sat line, so without an unsat core ids line the first
	 * inconsistency gets id 2.
	 */
	private int actId = 1;
	
	private final String yicesProgramPath;

	/** A comment describing the completeness issue of the ruleBook or {@code ""}. */
	private String completenessComment;

	/** Maps each inconsitency id to a comment. */
	Map<Integer, String> inconsitencyComments;

	private Inconsitency actInconsitency;

	private final List<Inconsitency> allInconsitencies;

	public YicesCaller(String yicesProgramPath){
		this.yicesProgramPath = yicesProgramPath;
		this.allInconsitencies = new ArrayList<Inconsitency>();
		inconsitencyComments = new HashMap<Integer, String>();
	}
	
	public void callYices(int index){
		
		String fileName = YicesGenerator.createFileName(index);
		
		// Runtime.exec(String) splits the command on whitespace, so neither the program path nor
		// the file name may contain spaces.
		StringBuilder sb = new StringBuilder(); 
		sb.append(yicesProgramPath);
		sb.append(" ");
		sb.append(fileName);
		
		try{
			Process p = Runtime.getRuntime().exec(sb.toString());
			BufferedReader bri =  new BufferedReader(new InputStreamReader(p.getInputStream()));
	        BufferedReader bre =  new BufferedReader(new InputStreamReader(p.getErrorStream()));
	
	        // Standard output is read to its end before standard error is drained.
	        inconsitencyComments = parseResult(bri);
			
	        String line;
	        while ((line = bre.readLine()) != null) {
	          System.out.println(line);
	        }
	        bre.close();
	        p.waitFor();

	        // removeFile throws if the file is gone; the catch below then prints that exception.
	        if(removeFile(fileName)){
	        	System.out.println("[file " + fileName + " deleted]");
	        }
		}catch(Exception io){
			System.out.println(io.getMessage());
			System.out.println(io.getStackTrace().toString());
		}
	}
	
	private boolean removeFile(String fileName){
		 File f = new File(fileName);
		 if(!f.exists()){
			 throw new IllegalArgumentException("removeFile: no such file: " + fileName);
		 }
		 return f.delete();
	}

	/**
	 * Reads line by line, and the first line goes to caseCompleteness, which may consume further
	 * lines. After that, each sat line closes any open inconsistency and opens one with the next
	 * id. Following non-empty lines are converted to infix and added both to that inconsistency
	 * and to its comment. With actId 1, a sat line plus one constraint gives the comment "    2:
	 * The decision table is not consistent: e.g. ", then a line break and the infix form.
	 */
	private Map<Integer, String> parseResult(BufferedReader bri) {
		try{
			StringBuffer txt = new StringBuffer();
			String line;
			boolean isFirstLine = true;
			boolean isHeaderInserted = false;
			boolean isNextLineImportant = false;
			while ((line = bri.readLine()) != null) {
				if(isFirstLine){
					isFirstLine = false;
					completenessComment = caseCompleteness(bri, line);
					continue;
				}
				if(line.contains(UNSAT)|| line.isEmpty()){
					// consistency "unsat"
					if(!line.isEmpty()){
						isNextLineImportant = false;
						if(line.contains(UNSAT_CORE_IDS)){
							// new consistency "unsat"
							if(actInconsitency != null){
								// save current inconsitency
								// add inconsitency 
								allInconsitencies.add(actInconsitency);
								// save comment 
								inconsitencyComments.put(actInconsitency.getId(), txt.toString());
								// reset actInconsitency
								actInconsitency = null;
								txt=new StringBuffer();
								isHeaderInserted = false;
							}
							// Takes the number after the marker, so the next sat line gets that
							// number plus one.
							int index = line.indexOf(UNSAT_CORE_IDS) + UNSAT_CORE_IDS.length();
							String str_id = line.substring(index);
							actId = Integer.parseInt(str_id);
						}
					}
				}else{
					if(line.equals(SAT)){
						// begin new inconsitency
						isNextLineImportant = true;

						if(actInconsitency != null){
							// save current inconsitency
							// add inconsitency 
							allInconsitencies.add(actInconsitency);
							// save comment 
							inconsitencyComments.put(actInconsitency.getId(), txt.toString());
						}
						actId++;
						txt=new StringBuffer();
						txt.append("    ");
						txt.append(actId);
						txt.append(": ");
						isHeaderInserted = false;
						actInconsitency = new Inconsitency(actId);
					}
					if(!isHeaderInserted){
						txt.append("The decision table is not consistent: e.g. ");
						txt.append(System.getProperty("line.separator"));
						isHeaderInserted = true;
					}
				}
				if(isNextLineImportant && !(line.equals(SAT) || line.isEmpty())){
					// line is a constraint
					String infixExpr = Inconsitency.convertToInfixNotation(line);
					actInconsitency.addExpression(infixExpr);
					txt.append(infixExpr);
					txt.append(System.getProperty("line.separator"));
				}
			}
			bri.close();
			// The final inconsistency is not followed by another sat line, so it is stored here
			// under actId.
			if(txt.length()>0){
				// add last inconsitency
				inconsitencyComments.put(actId,txt.toString());
				if(actInconsitency != null){
					// save current inconsitency
					// add inconsitency 
					allInconsitencies.add(actInconsitency);
				}
			}
		}catch(Exception io){
			System.out.println(io.getMessage());
			System.out.println(io.getStackTrace());
		}
		return inconsitencyComments ;
	}

	/**
	 * A first line containing unsat yields an empty string. Otherwise lines are appended without
	 * separators until one contains unsat or is empty. That line is consumed and never reaches the
	 * loop in parseResult.
	 */
	private String caseCompleteness(BufferedReader bri, String line) {
		StringBuffer txt = new StringBuffer();
		boolean isFinished = false;
		if(!line.contains(UNSAT)){
			try{
			txt.append("The decision table is not complete:");
			txt.append(System.getProperty("line.separator"));
			while(!isFinished && (line = bri.readLine()) != null){
				if(line.contains(UNSAT) || line.isEmpty()){
					isFinished = true;
				}else{
					txt.append(line);
				}
			}
		} catch (Exception io) {
			System.out.println(io.getMessage());
			System.out.println(io.getStackTrace());
		}
	}
		return txt.toString();
	}

	/**
	 * Returns the live list, which keeps growing across calls.
	 */
	public List<Inconsitency> getInconsitencies(){
		return allInconsitencies;
	}

	public String getCompletenessComment() {
		return completenessComment;
	}

	public Map<Integer, String> getInconsitencyComments() {
		return inconsitencyComments;
	}
	
}
