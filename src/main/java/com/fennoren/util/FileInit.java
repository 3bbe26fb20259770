/*
 * Static loader methods that read telecom inventory and performance data into lists of entity
 * objects, using jxl for .xls sheets and line-by-line readers for delimited text. Each public
 * method opens one workbook or text file, turns each data row or line into a fresh entity and
 * returns a raw List. The methods share no state except the log4j logger set up when the class
 * loads. I/O and spreadsheet-format errors are printed, and whatever list has been built so far is
 * returned, except in fileDcn_5, which empties it. Most text formats use the literal separator
 * "$||#" and fill setters from fields in a fixed order.
 */
package com.fennoren.util;

import com.fennoren.constent.CityNo;
import com.fennoren.entity.AG;
import com.fennoren.entity.DCNPMMapInstance;
import com.fennoren.entity.GroupVPNMapCable;
import com.fennoren.entity.GroupVPNMapNode;
import com.fennoren.entity.InterFaces;
import com.fennoren.entity.Path;
import com.fennoren.entity.PmExperssion;
import com.fennoren.entity.PmRaw;
import com.fennoren.entity.PmRaw_2;
import com.fennoren.entity.PmRaw_3;
import com.fennoren.entity.PmRaw_4;
import com.fennoren.entity.PmRaw_5;
import com.fennoren.entity.PmRaw_test;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class FileInit {
	/**
	 * Assigned in the static block, so fileDcn and fileDcn_5 can log as soon as the class is
	 * loaded.
	 */
	private static Logger logger;
	static{
		   // configureAndWatch loads log/log4j.config and starts a log4j watchdog thread that
		   // rereads the file when it changes; this must run before the first logger call.
		   PropertyConfigurator.configureAndWatch("log/log4j.config");
		   logger = Logger.getLogger(FileInit.class);
		   
	}
	/**
	 * Reads sheet 0 of file/out_ag.xls into AG objects from columns 1 to 3 (group id, group name,
	 * loop IP), one per row below the header. If the workbook cannot be opened, the empty list is
	 * returned.
	 */
	public static List fileInit(){
		List list = new ArrayList();
		try {
			Workbook  workbook = Workbook.getWorkbook(new File("file/out_ag.xls"));
			Sheet sheet = workbook.getSheet(0);
			// The bound is getRows()-1 and the read is row i+1, so header row 0 is skipped; for a
			// sheet of 5 rows, rows 1 to 4 are read.
			for(int i = 0; i<sheet.getRows()-1;i++){
				AG ag = new AG();
				String groupid = sheet.getCell(1, i+1).getContents();
				ag.setGroupid(groupid);
				String groupname = sheet.getCell(2, i+1).getContents();
				ag.setGroupname(groupname);
				String loopIp = sheet.getCell(3, i+1).getContents();
				ag.setLoop_ip(loopIp);
				list.add(ag);
			}
			workbook.close();
			return list;
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Builds Path objects from sheet index 12 of a fixed workbook under file/, taking data rows
	 * from index 2 on. Rows whose column 6 is blank or only whitespace are skipped.
	 */
	public static List fileInitGongAn(){
		List list = new ArrayList();
		try {
			Workbook  workbook = Workbook.getWorkbook(new File("file/\ufffd\ufffd\ufffd\ufffd\u05e8\ufffd\ufffd\u04b5\ufffd\ufffd\ufffd\u00b7\ufffd\ufffd\ufffd\ufffd.xls"));
			Sheet sheet = workbook.getSheet(12);
			// Starting at 2 skips the first two rows of the sheet.
			for(int i = 2; i<sheet.getRows();i++){
				Path path = new Path();
				String name = sheet.getCell(4, i).getContents();
				String atmservicetype = sheet.getName();
				// The service type is the sheet name cut before its first "("; a name with no "("
				// makes indexOf return -1, and substring then throws
				// StringIndexOutOfBoundsException, which neither catch handles.
				atmservicetype = atmservicetype.substring(0, atmservicetype.indexOf("("));
				String nmpathno = sheet.getCell(6, i).getContents();

				if(!"".equals(nmpathno.trim())){
					path.setAtmservicetype(atmservicetype);
					path.setName(name);
					path.setNmpathno(nmpathno);
					String city = sheet.getCell(8, i).getContents().trim();
					// The city text from column 8 is looked up through CityNo and the result is
					// split on commas; index 1 becomes the EMS type and index 2 the bandwidth, so
					// fewer than three fields throws ArrayIndexOutOfBoundsException.
					String[] citys = CityNo.getCity(city).split(",");
					String serviceType = "119";
					String tbwidth = citys[2];
					// The same value fills both maxhdlc and tbwidth.
					path.setMaxhdlc(tbwidth);
					path.setTbwidth(tbwidth);
					path.setaGroupId("250043602099");
					path.setzGroupId("250043602099");
					String ems = citys[1];
					path.setEms_type(ems);
					path.setServiceType(serviceType);
					list.add(path);
				}
			}
			workbook.close();
			return list;
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Reads sheet 0 of file/dcn_port_info.xls into InterFaces objects from columns 0 to 4 (node
	 * IP, interface name, alias, domain, port address), one per row from row 1 on.
	 */
	public static List fileInitDCN(){
		List list = new ArrayList();
		try {
			Workbook  workbook = Workbook.getWorkbook(new File("file/dcn_port_info.xls"));
			Sheet sheet = workbook.getSheet(0);
			for(int i = 1; i<sheet.getRows();i++){
				InterFaces interFaces = new InterFaces();
				String nodeip = sheet.getCell(0, i).getContents();
				interFaces.setNodeip(nodeip);
				String ifname = sheet.getCell(1, i).getContents();
				interFaces.setIfname(ifname);
				String alias = sheet.getCell(2, i).getContents();
				interFaces.setAlias(alias);
				String domain = sheet.getCell(3, i).getContents();
				interFaces.setDomain(domain);
				String portaddr = sheet.getCell(4, i).getContents();
				interFaces.setPortaddr(portaddr);
				list.add(interFaces);
			}
			workbook.close();
			return list;
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Reads sheet 0 of file/1.xls into GroupVPNMapNode objects from columns 1 to 6, skipping
	 * header row 0; column 0 is not read.
	 */
	public static List fileInitDCNNode(){
		List list = new ArrayList();
		try {
			Workbook  workbook = Workbook.getWorkbook(new File("file/1.xls"));
			Sheet sheet = workbook.getSheet(0);
			for(int i = 1; i<sheet.getRows();i++){
				GroupVPNMapNode groupVPNMapNode = new GroupVPNMapNode();
				String name = sheet.getCell(1, i).getContents();
				groupVPNMapNode.setName(name);
				String nodeip = sheet.getCell(2, i).getContents();
				groupVPNMapNode.setNodeip(nodeip);
				String nodemodel = sheet.getCell(3, i).getContents();
				groupVPNMapNode.setNodemodel(nodemodel);
				String manufacturer = sheet.getCell(4, i).getContents();
				groupVPNMapNode.setManufacturer(manufacturer);
				String code = sheet.getCell(5, i).getContents();
				groupVPNMapNode.setCode(code);
				String address = sheet.getCell(6, i).getContents();
				groupVPNMapNode.setAddress(address);
				list.add(groupVPNMapNode);
			}
			workbook.close();
			return list;
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Reads sheet 0 of file/dcn_topo.xls into GroupVPNMapCable objects, one per row from row 1;
	 * columns 0, 1 and 3 are used and column 2 is not read.
	 */
	public static List fileInitDCNCable(){
		List list = new ArrayList();
		try {
			Workbook  workbook = Workbook.getWorkbook(new File("file/dcn_topo.xls"));
			Sheet sheet = workbook.getSheet(0);
			for(int i = 1; i<sheet.getRows();i++){
				GroupVPNMapCable cable = new GroupVPNMapCable();
				String device_ip1 = sheet.getCell(0, i).getContents();
				String ifname = sheet.getCell(1, i).getContents();
                // The two replaces bring both short and long names to the long form: "Gi0/1"
                // becomes "GigabitEthernet0/1", and "GigabitEthernet0/1" first shrinks to "Gi0/1"
                // and then grows back; without the first replace the long name would turn into
                // "GigabitEthernetgabitEthernet0/1".
                if(ifname.indexOf("Gi")!=-1){
                	ifname = ifname.replace("GigabitEthernet", "Gi");
                	ifname = ifname.replace("Gi", "GigabitEthernet");
                }
				String device_ip2 = sheet.getCell(3, i).getContents();
				
				String cableName = device_ip1 + "_" + device_ip2;
				cable.setCableName(cableName);
				cable.setEP1PortIp(device_ip1);
				cable.setEP1PortName(ifname);
				cable.setEP2PortIp(device_ip2);
				list.add(cable);
			}
			workbook.close();
			return list;
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Reads one text file under file/, whose name is a fixed prefix, then f, then ".txt", and
	 * builds one DCNPMMapInstance per line from 34 fields separated by "$||#". Each line is echoed
	 * to standard output with its 1-based line number.
	 */
	public static List fileDCNInstance(String f){
		List list = new ArrayList();
		try {
			FileReader fw = new FileReader("file/\ufffd\u0f2d"+f+".txt");
			BufferedReader reader = new BufferedReader(fw);
			String str = null;
			int row = 1;
			
			while((str=reader.readLine())!=null){
				DCNPMMapInstance dcnpmMapInstance = new DCNPMMapInstance();
				System.out.println(row+">>"+str);
				row++;
				// String.split drops trailing empty fields, so "a$||#b$||#" yields only ["a","b"].
				String[] instances = str.split("\\$\\|\\|\\#");
				// Each pass consumes fields 0 to 33 through the inner increments; a line with more
				// fields starts another pass that overwrites the same object, and a line with
				// fewer than 34 throws ArrayIndexOutOfBoundsException, which neither catch
				// handles, so it reaches the caller.
				for(int i=0;i<instances.length;i++){
					dcnpmMapInstance.setId(instances[i]);
					i++;
					dcnpmMapInstance.setExpressionid(instances[i]);
					i++;
					dcnpmMapInstance.setDevice_id(instances[i]);
					i++;
					dcnpmMapInstance.setIndexid(instances[i]);
					i++;
					dcnpmMapInstance.setDescr(instances[i]);
					i++;
					dcnpmMapInstance.setCollect(instances[i]);
					i++;
					dcnpmMapInstance.setIntodb(instances[i]);
					i++;
					dcnpmMapInstance.setMintype(instances[i]);
					i++;
					dcnpmMapInstance.setMindesc(instances[i]);
					i++;
					dcnpmMapInstance.setMinthres(instances[i]);
					i++;
					dcnpmMapInstance.setMincount(instances[i]);
					i++;
					dcnpmMapInstance.setMinwarninglevel(instances[i]);
					i++;
					dcnpmMapInstance.setMinreinstatelevel(instances[i]);
					i++;
					dcnpmMapInstance.setMaxtype(instances[i]);
					i++;
					dcnpmMapInstance.setMaxdesc(instances[i]);
					i++;
					dcnpmMapInstance.setMaxcount(instances[i]);
					i++;
					dcnpmMapInstance.setMaxthres(instances[i]);
					i++;
					dcnpmMapInstance.setMaxwarninglevel(instances[i]);
					i++;
					dcnpmMapInstance.setMaxreinstatelevel(instances[i]);
					i++;
					dcnpmMapInstance.setDynatype(instances[i]);
					i++;
					dcnpmMapInstance.setDynadesc(instances[i]);
					i++;
					dcnpmMapInstance.setDynacount(instances[i]);
					i++;
					dcnpmMapInstance.setBeforeday(instances[i]);
					i++;
					dcnpmMapInstance.setDynathres(instances[i]);
					i++;
					dcnpmMapInstance.setDynawarninglevel(instances[i]);
					i++;
					dcnpmMapInstance.setDynareinstatelevel(instances[i]);
					i++;
					dcnpmMapInstance.setMutationtype(instances[i]);
					i++;
					dcnpmMapInstance.setMutationdesc(instances[i]);
					i++;
					dcnpmMapInstance.setMutationcount(instances[i]);
					i++;
					dcnpmMapInstance.setMutationthres(instances[i]);
					i++;
					dcnpmMapInstance.setMutationwarninglevel(instances[i]);
					i++;
					dcnpmMapInstance.setMutationreinstatelevel(instances[i]);
					i++;
					dcnpmMapInstance.setRemark1(instances[i]);
					i++;
					dcnpmMapInstance.setRemark2(instances[i]);
				}
				// A line whose split yields no fields still adds an object with nothing set.
				list.add(dcnpmMapInstance);
			}
			reader.close();
			fw.close();
			return list;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Reads file/pm_expression.txt into PmExperssion objects, one per line, echoing each line with
	 * its number.
	 */
	public static List filePmExperssion(){
		List list = new ArrayList();
		try {
			FileReader fw = new FileReader("file/pm_expression.txt");
			BufferedReader reader = new BufferedReader(fw);
			String str = null;
			int row = 1;
			while((str=reader.readLine())!=null){
				PmExperssion pmExperssion = new PmExperssion();
				System.out.println(row+">>"+str);
				row++;
				String[] pm = str.split("\\$\\|\\|\\#");
				// Each pass reads 13 fields in a fixed order (indexes 0 to 12); fewer fields throw
				// ArrayIndexOutOfBoundsException, which the catches do not handle, and extra
				// fields start a pass that overwrites the same object.
				for(int i=0;i<pm.length;i++){
					pmExperssion.setExperssionid(pm[i]);
					i++;
					pmExperssion.setName(pm[i]);
					i++;
					pmExperssion.setDescr(pm[i]);
					i++;
					pmExperssion.setEquation(pm[i]);
					i++;
					pmExperssion.setUnit(pm[i]);
					i++;
					pmExperssion.setCompany(pm[i]);
					i++;
					pmExperssion.setExperssion2id(pm[i]);
					i++;
					pmExperssion.setClass1(pm[i]);
					i++;
					pmExperssion.setSubclass1(pm[i]);
					i++;
					pmExperssion.setStatall(pm[i]);
					i++;
					pmExperssion.setClass2(pm[i]);
					i++;
					pmExperssion.setRemark(pm[i]);
					i++;
					pmExperssion.setClass3(pm[i]);
				}
				list.add(pmExperssion);
			}
			reader.close();
			fw.close();
			return list;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Parses a "$"-separated file into PmRaw_test objects of 29 string columns. Each column is set
	 * on its own, so a missing or bad field leaves only that column "", and any exception while
	 * opening or reading is printed and yields the partial list.
	 */
	public static List fileTest(String filename){
		List list = new ArrayList();
		try {
			FileReader fw = new FileReader(filename);
			BufferedReader reader = new BufferedReader(fw);
			String str = null;
			while((str=reader.readLine())!=null){
				PmRaw_test  pmRaw = new PmRaw_test ();
				String[] pm = str.split("\\$");
				// Split drops trailing empty fields, so this is false only for a line made
				// entirely of "$"; that line still adds an object with no columns set.
				if(pm.length>0){
					try{pmRaw.setCol1(pm[0]);}catch(Exception e){pmRaw.setCol1("");}
					try{pmRaw.setCol2(pm[1]);}catch(Exception e){pmRaw.setCol2("");}
					try{pmRaw.setCol3(pm[2]);}catch(Exception e){pmRaw.setCol3("");}
					try{pmRaw.setCol4(pm[3]);}catch(Exception e){pmRaw.setCol4("");}
					try
					{ 
						// Columns 5 to 10 come from fields 4 to 9 parsed as long and divided by 8
						// with integer division, so "100" becomes "12" and "7" becomes "0"; text
						// that is not a whole number gives "".
						long _p = Long.parseLong(pm[4]);
						_p=_p/8;
						pmRaw.setCol5(""+_p); 
					}catch(Exception e){pmRaw.setCol5("");}
					try
					{ 
						long _p = Long.parseLong(pm[5]);
						_p=_p/8;
						pmRaw.setCol6(""+_p); 
					}catch(Exception e){pmRaw.setCol6("");}
					try
					{ 
						long _p = Long.parseLong(pm[6]);
						_p=_p/8;
						pmRaw.setCol7(""+_p); 
					}catch(Exception e){pmRaw.setCol7("");}
					try
					{ 
						long _p = Long.parseLong(pm[7]);
						_p=_p/8;
						pmRaw.setCol8(""+_p); 
					}catch(Exception e){pmRaw.setCol8("");}
					try
					{ 
						long _p = Long.parseLong(pm[8]);
						_p=_p/8;
						pmRaw.setCol9(""+_p); 
					}catch(Exception e){pmRaw.setCol9("");}
					try
					{ 
						long _p = Long.parseLong(pm[9]);
						_p=_p/8;
						pmRaw.setCol10(""+_p); 
					}catch(Exception e){pmRaw.setCol10("");}
					
					
					// From field 10 on, the text is copied as is, and any field missing from the
					// line gives "".
					try{pmRaw.setCol11(pm[10]);}catch(Exception e){pmRaw.setCol11("");}
					try{pmRaw.setCol12(pm[11]);}catch(Exception e){pmRaw.setCol12("");}
					try{pmRaw.setCol13(pm[12]);}catch(Exception e){pmRaw.setCol13("");}
					try{pmRaw.setCol14(pm[13]);}catch(Exception e){pmRaw.setCol14("");}
					try{pmRaw.setCol15(pm[14]);}catch(Exception e){pmRaw.setCol15("");}
					try{pmRaw.setCol16(pm[15]);}catch(Exception e){pmRaw.setCol16("");}
					try{pmRaw.setCol17(pm[16]);}catch(Exception e){pmRaw.setCol17("");}
					try{pmRaw.setCol18(pm[17]);}catch(Exception e){pmRaw.setCol18("");}
					try{pmRaw.setCol19(pm[18]);}catch(Exception e){pmRaw.setCol19("");}
					try{pmRaw.setCol20(pm[19]);}catch(Exception e){pmRaw.setCol20("");}
					try{pmRaw.setCol21(pm[20]);}catch(Exception e){pmRaw.setCol21("");}
					try{pmRaw.setCol22(pm[21]);}catch(Exception e){pmRaw.setCol22("");}
					try{pmRaw.setCol23(pm[22]);}catch(Exception e){pmRaw.setCol23("");}
					try{pmRaw.setCol24(pm[23]);}catch(Exception e){pmRaw.setCol24("");}
					try{pmRaw.setCol25(pm[24]);}catch(Exception e){pmRaw.setCol25("");}
					try{pmRaw.setCol26(pm[25]);}catch(Exception e){pmRaw.setCol26("");}
					try{pmRaw.setCol27(pm[26]);}catch(Exception e){pmRaw.setCol27("");}
					try{pmRaw.setCol28(pm[27]);}catch(Exception e){pmRaw.setCol28("");}
					try{pmRaw.setCol29(pm[28]);}catch(Exception e){pmRaw.setCol29("");}
				}
				
				list.add(pmRaw);
			}
			reader.close();
			fw.close();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Reads a file in which records are packed into lines and builds one PmRaw per record with an
	 * id and three columns separated by "$||#".
	 */
	public static List fileDcn(String filename){
		List list = new ArrayList();
		try {
			FileReader fw = new FileReader(filename);
			BufferedReader reader = new BufferedReader(fw);
			String str = null;
			int row = 1;
			// Declared outside the loop, but it is reassigned before use on each line that passes
			// the check, because other lines skip to the next line.
			String[] pms = null;  
			while((str=reader.readLine())!=null){
				// indexOf and replace take literal text, not regex. Each marker ends a piece; lines
				// without it give no rows.
				if(str.indexOf("@\\|#\\#")!=-1){
					str = str.replace("@\\|#\\#", "_");
					// Splitting on "_" also cuts any record that already contains an underscore,
					// so "a_b@\|#\#c" gives the three pieces "a", "b@" and "c".
					pms = str.split("_");
				} else continue;
				// One PmRaw instance is created and added per piece.
				for (int r = 0; r < pms.length; r++) {
					PmRaw  pmRaw = new PmRaw ();
					str = pms[r];
					// Text from the last "@" on is dropped, so "x$||#y@z" becomes "x$||#y".
					if(str.indexOf("@")!=-1){
						str = str.substring(0,str.lastIndexOf("@"));
					}
					logger.info(filename+">>"+str);
					row++;
					String[] pm = str.split("\\$\\|\\|\\#");
					// Each pass takes four fields (id, col1, col2, col3); fewer than four throws
					// ArrayIndexOutOfBoundsException, which the catches do not handle.
					for(int i=0;i<pm.length;i++){
						pmRaw.setId(pm[i]);
						i++;
						pmRaw.setCol1(pm[i]);
						i++;
						pmRaw.setCol2(pm[i]);
						i++;
						pmRaw.setCol3(pm[i]);
					}
					list.add(pmRaw);
				}
			}
			reader.close();
			fw.close();
			return list;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Builds one PmRaw_2 per line from the first three "$||#" fields; a field missing from a line
	 * becomes "".
	 */
	public static List fileDcn_2(String filename){
		List list = new ArrayList();
		try {
			FileReader fw = new FileReader(filename);
			BufferedReader reader = new BufferedReader(fw);
			String str = null;
			while((str=reader.readLine())!=null){
				PmRaw_2  pmRaw = new PmRaw_2 ();
				String[] pm = str.split("\\$\\|\\|\\#");
				if(pm.length>0){
					try{pmRaw.setCol1(pm[0]);}catch(Exception e){pmRaw.setCol1("");}
					try{pmRaw.setCol2(pm[1]);}catch(Exception e){pmRaw.setCol2("");}
					try{pmRaw.setCol3(pm[2]);}catch(Exception e){pmRaw.setCol3("");}
				}
				
				list.add(pmRaw);
			}
			reader.close();
			fw.close();
			return list;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	/**
	 * Builds one PmRaw_3 per line from up to five columns split on runs of spaces; a column
	 * missing from the line becomes "".
	 */
	public static List fileDcn_3(String filename){
		List list = new ArrayList();
		try {
			FileReader fw = new FileReader(filename);
			BufferedReader reader = new BufferedReader(fw);
			String str = null;
			while((str=reader.readLine())!=null){
				PmRaw_3  pmRaw = new PmRaw_3 ();
				// Three spaces shrink to two before each pair becomes "$", so "a   b  c" turns
				// into "a  b  c" and then "a$b$c"; a single space stays inside its field.
				str = str.replace("   ", "  ");
				str = str.replace("  ", "$");
				String[] pm = str.split("\\$");
				if(pm.length>0){
					try{pmRaw.setCol1(pm[0]);}catch(Exception e){pmRaw.setCol1("");}
					try{pmRaw.setCol2(pm[1]);}catch(Exception e){pmRaw.setCol2("");}
					try{pmRaw.setCol3(pm[2]);}catch(Exception e){pmRaw.setCol3("");}
					try{pmRaw.setCol4(pm[3]);}catch(Exception e){pmRaw.setCol4("");}
					try{pmRaw.setCol5(pm[4]);}catch(Exception e){pmRaw.setCol5("");}
				}
				
				list.add(pmRaw);
			}
			reader.close();
			fw.close();
			return list;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	/**
	 * Builds one PmRaw_4 per line from four "$"-separated fields, with col5 and col6 set to "".
	 */
	public static List fileDcn_4(String filename){
		List list = new ArrayList();
		try {
			FileReader fw = new FileReader(filename);
			BufferedReader reader = new BufferedReader(fw);
			String str = null;
			
			
			
			while((str=reader.readLine())!=null){
				PmRaw_4  pmRaw = new PmRaw_4 ();
				String[] pm = str.split("\\$");
				if(pm.length>0){
					// The setters share one try, so a line with fewer than four fields keeps the
					// columns set before the failure, leaves the rest and col5/col6 unset, and is
					// printed between hash marks.
					try{
						pmRaw.setCol1(pm[0]);
						pmRaw.setCol2(pm[1]);
						pmRaw.setCol3(pm[2]);
						pmRaw.setCol4(pm[3]);
						pmRaw.setCol5("");
						pmRaw.setCol6("");
					}catch(Exception e){
						System.out.println("###########"+str+"###########");
					}
				}
				
				// The object is added even when the line was short, so the list holds one entry
				// per line.
				list.add(pmRaw);
			}
			reader.close();
			fw.close();
			return list;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Reads a named file from a fixed directory, expands each line into PmRaw_5 rows, then deletes
	 * the file.
	 */
	public static List fileDcn_5(String filename){
		List list = new ArrayList();
		try {
			int p = 0;
	    	   // The whole file is loaded into memory before it is decoded.
	    	   byte[] bytes = toByteArray("/home/opsuser/ipperform/"+filename);
	    	   // The bytes are decoded as GBK, so the file must use that encoding for text fields
	    	   // to come out correctly.
	    	   String text = new String(bytes,"GBK");

	    	   // Lines are split on "\n" only, so a file with CRLF endings keeps "\r" at the end
	    	   // of each line's last field.
	    	   String[] lines = text.split("\n");
	    	   System.out.println("解析到的数据量："+lines.length);

	    	   for (p = 0; p < lines.length; p++) {
		    	   String line = lines[p];
		    	   // three leading fields, followed by groups of three values
		    	   String[] pm = line.split("\\|");
		    	   // Lines with three or fewer fields give no rows.
		    	   if(pm.length>3){
		    		    String str_Col1 = pm[0];
		    		    String str_Col2 = pm[1];
		    		    String str_Col3 = pm[2]; 
		    		    
			    		// Everything after the three leading fields is read as triples, and each
			    		// triple becomes its own row that repeats the three leading fields. For
			    		// example, "a|b|c|1|2|3|4|5|6" yields two rows: (a,b,c,1,2,3) and
			    		// (a,b,c,4,5,6). An incomplete last triple throws, the outer catch returns
			    		// no rows, and the file is not deleted.
			    		for(int i=3;i<pm.length;i=i+3){
		
				    		    String str_Col4 = pm[i];
				    		    String str_Col5 = pm[i+1];
				    		    String str_Col6 = pm[i+2];  
				    		    PmRaw_5  pmRaw = new PmRaw_5 ();
				    		    pmRaw.setCol1(str_Col1);
					    		pmRaw.setCol2(str_Col2);
					    		pmRaw.setCol3(str_Col3);
					    		pmRaw.setCol4(str_Col4);
					    		pmRaw.setCol5(str_Col5);
					    		pmRaw.setCol6(str_Col6);
		    		    	    list.add(pmRaw);
			    		}
		    		  }
	    	    }
	    	   	// Deletion runs only after every line has parsed, and its boolean result is not
	    	   	// checked.
	    	   	File file = new File("/home/opsuser/ipperform/"+filename);
		    	file.delete();
		    	logger.info("删除表:"+filename);
	    	    return list;
		} catch (Exception e) {
			e.printStackTrace();
			// A file that fails to parse gives no rows, so none are inserted before it is read again.
			list.clear();
		}
		return list;
	}

	/**
	 * Runs fileDCNInstance for the suffixes "6" down to "1"; the returned lists are discarded, so
	 * only the echoed lines are output.
	 */
	public static void main(String[] args){
		for(int f=6;f>0;f--){
			fileDCNInstance(f+"");
		}
	}
	/**
	 * Reads a whole file into a byte array, throwing FileNotFoundException when the path does not
	 * exist.
	 */
	public static byte[] toByteArray(String filename) throws IOException {
		  
		  File f = new File(filename);
		  if (!f.exists()) {
		   throw new FileNotFoundException(filename);
		  }
		  
		  // The buffer starts at the file's length cast to int, and ByteArrayOutputStream still
		  // grows if the file is longer than that.
		  ByteArrayOutputStream bos = new ByteArrayOutputStream((int) f.length());
		  BufferedInputStream in = null;
		  try {
		   in = new BufferedInputStream(new FileInputStream(f));
		   int buf_size = 1024;
		   byte[] buffer = new byte[buf_size];
		   int len = 0;
		   // Reads 1024-byte chunks until read returns -1, writing only the len bytes filled on
		   // each pass.
		   while (-1 != (len = in.read(buffer, 0, buf_size))) {
		    bos.write(buffer, 0, len);
		   }
		   return bos.toByteArray();
		  } catch (IOException e) {
		   e.printStackTrace();
		   // The error is printed and then rethrown, so fileDcn_5's catch empties its list.
		   throw e;
		  } finally {
		   try {
		    if (in != null) {
		     in.close();
		    }
		   } catch (IOException e) {
		    e.printStackTrace();
		   }
		   // The finally block closes the input stream when it was opened; closing the
		   // ByteArrayOutputStream has no effect on the array already returned.
		   bos.close();
		  }
		}  

}
