/*
 * Inserts DCN performance-map instance records into DCN_PM_MAP_INSTANCE, one insert per record.
 * main loads the numbered input sets one at a time through FileInit.fileDCNInstance and hands each
 * record to addInstance. addInstance builds the full statement, prints it and runs it. Each set is
 * cleared before the next one is loaded, so only one set's records are held at a time.
 */
package com.fennoren.add;

import com.fennoren.entity.DCNPMMapInstance;
import com.fennoren.util.ConnOR11;
import com.fennoren.util.Env;
import com.fennoren.util.FileInit;

import java.util.List;

public class AddDCNPMMapInstance{
	
	public static void main(String[] args){
		Env.init();
		AddDCNPMMapInstance addDCNPMMapInstance = new AddDCNPMMapInstance();
		// u takes the values 6, 5, 4, 3, 2, 1 and is passed as text, so the sets load from "6"
		// down to "1".
		for(int u=6;u>0;u--){
			List list = FileInit.fileDCNInstance(u+"");
			for(int i=0;i<list.size();i++){
				addDCNPMMapInstance.addInstance((DCNPMMapInstance)list.get(i));
			}
			// Clearing the list and calling gc lets the previous set be released before the next,
			// possibly large, set is read.
			list.clear();
			System.gc();
		}
	}
	
	public void addInstance(DCNPMMapInstance instance){
		// ID, DEVICE_ID, INDEXID, the descriptions and the remarks go in quoted as text, and every
		// other field is spliced in unquoted. A null object from a getter becomes the text null:
		// SQL NULL where it is unquoted, but the string 'null' where it is quoted.
		String sql = "insert into DCN_PM_MAP_INSTANCE (ID, EXPRESSIONID, DEVICE_ID, INDEXID, " +
						"DESCR, COLLECT, INTODB, MINTYPE, MINDESC, MINTHRES, MINCOUNT, " +
						"MINWARNINGLEVEL, MINREINSTATELEVEL, MAXTYPE, MAXDESC, MAXCOUNT, " +
						"MAXTHRES, MAXWARNINGLEVEL, MAXREINSTATELEVEL, DYNATYPE, DYNADESC, " +
						"DYNACOUNT, BEFOREDAY, DYNATHRES, DYNAWARNINGLEVEL, DYNAREINSTATELEVEL, " +
						"MUTATIONTYPE, MUTATIONDESC, MUTATIONCOUNT, MUTATIONTHRES, " +
						"MUTATIONWARNINGLEVEL, MUTATIONREINSTATELEVEL, REMARK1, REMARK2) values " +
						"('"+instance.getId()+"', "+instance.getExpressionid()+", '"+instance.getDevice_id()+"', '"+instance.getIndexid()+"', " +
						"'"+instance.getDescr()+"', "+instance.getCollect()+", "+instance.getIntodb()+", "+instance.getMintype()+", '"+instance.getMindesc()+"', "+instance.getMinthres()+", "+instance.getMincount()+", " +
						""+instance.getMinwarninglevel()+", "+instance.getMinreinstatelevel()+", "+instance.getMaxtype()+", '"+instance.getMaxdesc()+"', "+instance.getMaxcount()+", " +
						""+instance.getMaxthres()+", "+instance.getMaxwarninglevel()+", "+instance.getMaxreinstatelevel()+", "+instance.getDynatype()+", '"+instance.getDynadesc()+"', " +
						""+instance.getDynacount()+", "+instance.getBeforeday()+", "+instance.getDynathres()+", "+instance.getDynawarninglevel()+", "+instance.getDynareinstatelevel()+", " +
						""+instance.getMutationtype()+", '"+instance.getMutationdesc()+"', "+instance.getMutationcount()+", "+instance.getMutationthres()+", " +
						""+instance.getMutationwarninglevel()+", "+instance.getMutationreinstatelevel()+", " +
						"'"+instance.getRemark1()+"', '"+instance.getRemark2()+"')";
			System.out.println(sql);
	        ConnOR11.getInstance().update(sql);
	}
	

}
