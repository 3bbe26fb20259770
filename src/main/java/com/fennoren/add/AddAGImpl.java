/*
 * Loads AG records from the input file, gives each one with a non-blank group name the next
 * switchpath id, and links it to a path of ems type 301 named "groupname(loop_ip)". Existing path
 * names and ids are read once by findAllAgPath. A name not in that map gets a new path through
 * AddPathImpl. When addPath returns a number above the path_id it was given, the name is added to
 * the map so later records on the same path reuse it. Ids start at the current maxima plus one and
 * advance from what each insert returns.
 */
package com.fennoren.add;

import com.fennoren.entity.AG;
import com.fennoren.entity.Path;
import com.fennoren.util.ConnOR11;
import com.fennoren.util.Env;
import com.fennoren.util.FileInit;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class AddAGImpl{
	
	
	public static void main(String args[]){
		Env.init();

		AddAGImpl addAGImpl = new AddAGImpl();
		AddPathImpl addPathImpl = new AddPathImpl();
		int id = addAGImpl.getMaxId()+1;
		int pid = addPathImpl.getMAXPathId("301")+1;
		Hashtable h = addAGImpl.findAllAgPath();
		List list = FileInit.fileInit();
		for(int i=0;i<list.size();i++){
			AG ag = (AG)list.get(i);
			ag.setId(id);
			
			// Records with a blank group name are skipped without an insert and without using up
			// an id.
			if(ag.getGroupname().trim().length()>=1){
				String pathname = ag.getGroupname()+"("+ag.getLoop_ip()+")";
				if(h.get(pathname)!=null){
					ag.setInfo2(h.get(pathname).toString());
				}else{
					Path path = new Path();
					path.setName(pathname);
					path.setPath_id(pid);
					path.setEms_type("301");
					path.setServiceType("51");
					path.setMaxhdlc("600837440");
					path.setTbwidth("600837440");
					path.setNmpathno("");
					String groupid = ag.getGroupid();
					path.setaGroupId(groupid);
					path.setzGroupId(groupid);
					pid = addPathImpl.addPath(path);
					// the new path's stored path_id, for this AG and the later ones on the same path
					if(pid > path.getPath_id()){
						// INFO2 is the path_id, then "00", then the ems type; path_id 1234 gives
						// "123400301".
						ag.setInfo2(path.getPath_id()+"00"+path.getEms_type());
						h.put(pathname, ag.getInfo2());
					}
				}
				// addSwitchPath returns this record's id plus one, so id advances only for records
				// that are inserted.
				id = addAGImpl.addSwitchPath(ag);
			}
			
		}
		
	}
	
	
	/**
	 * Builds the insert by splicing values into the text, with GROUPID unquoted as a number and a
	 * fixed city code of 600837440, then returns the next free id.
	 */
	public int addSwitchPath(AG ag){
        String sql = "insert into switchpath (ID, GROUPID, GROUPNAME, DEVID, DEVNAME, RESOURCEID, " +
        			           "CITY, CITYNAME, ADDR, LOOP_IP, REMARK, INFO1, INFO2, INFO3, INFO4, "+
        			           "COUNTS, LINKER)values ("+ag.getId()+", "+ag.getGroupid()+", '"+ag.getGroupname()+"', "+
        			           "null, null, null, 600837440, '\ufffd\u03fe\ufffd', null, '"+ag.getLoop_ip()+"', null, '0', '"+
        			           ag.getInfo2()+"', null, null, 1, '')";
        System.out.println(sql);
		ConnOR11.getInstance().update(sql);
	    return ag.getId()+1;
	}
	
	/**
	 * Maps each ems type 301 path NAME to its PATH_ID; if two paths share a name, the later row
	 * read replaces the earlier one.
	 */
	public Hashtable findAllAgPath(){
		String sql = "select path_id , name from path where ems_type =301";
		Vector vec = ConnOR11.getInstance().query(sql);
		Hashtable h = new Hashtable();
		for(int i=0;i<vec.size();i++){
			Hashtable ht = (Hashtable)vec.get(i);
			h.put(ht.get("NAME"),ht.get("PATH_ID"));
		}
		return h;
	}
	
	public int getMaxId(){
		String sql = "select max(id) id from switchpath";
		Vector vec = ConnOR11.getInstance().query(sql);
		Hashtable ht = (Hashtable)vec.get(0);
		// Reads the max(id) column, aliased ID, from the single aggregate row.
		return Integer.parseInt(ht.get("ID").toString());
	}
	
	
}
