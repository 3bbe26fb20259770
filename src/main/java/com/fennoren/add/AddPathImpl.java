/*
 * Imports paths from a file into the path table. A path whose name already exists has its
 * atmservicetype rewritten on every matching row. A new name is inserted three times under one
 * numeric base: first with the ems type read from the file, then with ems types 49 and 70. PATH_ID
 * is stored as the base, "00" and the ems type, and getMAXPathId strips that four-character suffix
 * so numbering resumes above the highest base already stored for service type 119. addPath builds
 * the insert text mostly from fixed column values and reports success by returning the next base.
 */
package com.fennoren.add;

import com.fennoren.entity.Path;
import com.fennoren.util.ConnOR11;
import com.fennoren.util.Env;
import com.fennoren.util.FileInit;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class AddPathImpl
{
  /**
   * 从文件读取路由: 已存在的更新atmservicetype, 不存在的新增
   * @param args
   */
	
	public static void main(String[] args) {
		Env.init();
		AddPathImpl addPathImpl = new AddPathImpl();
		
		String cityid = "600837440";
		// Numbering starts one above the highest stored base, or at 1190001 when no path has
		// service type 119.
		int id = addPathImpl.getMAXPathId("119").intValue() + 1;
		
		List list = FileInit.fileInitGongAn();
		Path path = null;
		String sql;
		  for (int i = 0; i < list.size(); i++) {
				path = (Path)list.get(i);
				
				 // The name is compared in the form the file gives; addPath stores names with
				 // their spaces removed.
				 sql = "select * from path where name ='"+path.getName()+"'";
				
				 Vector vec = ConnOR11.getInstance().query(sql);
				 if (vec.size() > 0)
				    {
				      // Every row with this name is updated, one update per PATH_ID, so rows
				      // stored under each ems type all receive the value.
				      for (int j = 0; j < vec.size(); j++)
				      {
				        Hashtable ht = (Hashtable)vec.get(j);
				        
				        if(path.getAtmservicetype().indexOf("\ufffd\ufffd\ufffd\ufffd") != -1)
					    	 {
					    	 sql = "update path set atmservicetype = '\ufffd\ufffd\ufffd\ufffd' where path_id = " + ht.get("PATH_ID").toString();
					    	 }
				        if(path.getAtmservicetype().indexOf("\ufffd\ufffd\ufffd\ufffd") != -1)
					    	 {
					    	 sql = "update path set atmservicetype = '\ufffd\ufffd\ufffd\ufffd' where path_id = " + ht.get("PATH_ID").toString();
					    	 }
				        if(path.getAtmservicetype().indexOf("\ufffd\ufffd\ufffd") != -1)
				    	 {
				    	 sql = "update path set atmservicetype = '\ufffd\ufffd\ufffd' where path_id = " + ht.get("PATH_ID").toString();
				    	 }
				        if(path.getAtmservicetype().indexOf("\u037c\ufffd\ufffd") != -1)
				    	 {
				    	 sql = "update path set atmservicetype = '\u037c\ufffd\ufffd' where path_id = " + ht.get("PATH_ID").toString();
				    	 }
				        if(path.getAtmservicetype().indexOf("350M") != -1)
				    	 {
				    	 sql = "update path set atmservicetype = '350M' where path_id = " + ht.get("PATH_ID").toString();
				    	 }
				        if(path.getAtmservicetype().indexOf("\ufffd\u033f\ufffd") != -1)
				    	 {
				    	 sql = "update path set atmservicetype = '\ufffd\u033f\ufffd' where path_id = " + ht.get("PATH_ID").toString();
				    	 }
				        if(path.getAtmservicetype().indexOf("\ufffd\ufffd\ufffd") != -1)
				    	 {
				    	 sql = "update path set atmservicetype = '\ufffd\ufffd\ufffd' where path_id = " + ht.get("PATH_ID").toString();
				    	 }
				        if(path.getAtmservicetype().indexOf("\ufffd\u07fc\ufffd") != -1)
				    	 {
				    	 sql = "update path set atmservicetype = '\ufffd\u07fc\ufffd' where path_id = " + ht.get("PATH_ID").toString();
				    	 }
				        if(path.getAtmservicetype().indexOf("\ufffd\ufffd\ufffd") != -1)
				    	 {
				    	 sql = "update path set atmservicetype = '\ufffd\ufffd\ufffd' where path_id = " + ht.get("PATH_ID").toString();
				    	 }
				        if(path.getAtmservicetype().indexOf("\ufffd\u07f7\ufffd") != -1)
				    	 {
				    	 sql = "update path set atmservicetype = '\ufffd\u07f7\ufffd' where path_id = " + ht.get("PATH_ID").toString();
				    	 }
				        // 最终以文件中的atmservicetype原值更新
				        sql = "update path set atmservicetype = '" + path.getAtmservicetype() + "' where path_id = " + ht.get("PATH_ID").toString();
				        System.out.println(sql);
				        ConnOR11.getInstance().update(sql);
				      }
				    }
				    else
				    {
				      System.out.println(path.getName());
				      // Only the first insert's result advances the counter. The two later inserts
				      // reuse the same base, so base 1190001 yields PATH_IDs such as 11900010049
				      // and 11900010070, and after a successful first insert the next new name
				      // gets 1190002.
				      path.setPath_id(id);
				        id = addPathImpl.addPath(path);
				        
				        path.setEms_type("49");
				        // The 49 and 70 rows take MAXHDLC from the city id, and the 70 row also
				        // takes TBWIDTH from it. These setters change the same Path object, so the
				        // third insert still carries the MAXHDLC set for the second.
				        path.setMaxhdlc(cityid);
				        addPathImpl.addPath(path);
				        
				        path.setEms_type("70");
				        path.setMaxhdlc(cityid);
				        path.setTbwidth(cityid);
				        addPathImpl.addPath(path);
				    }
				  }			
	}
  
  /**
   * 添加路由
   * @param path
   * @return 插入成功时返回path_id+1, 否则返回原path_id
   */
  
  public int addPath(Path path)
  {
    StringBuffer sb = new StringBuffer();
    sb.append("insert into path");
    sb.append(" (NAME, NETWORK_ID, PATH_ID, SERVICETYPE, CONNECTSTATUS, BANDWIDTH, ISFREE, TYPE_STR, ACUSTOMER_ID,");
    sb.append(" AGROUP_ID, ZGROUP_ID, ZCUSTOMER_ID, SLACONTRACTID, PARENTID, SERIAL, EMS_TYPE, AENDVPI, AENDVCI,");
    sb.append(" AENDDLCI, ZENDVPI, ZENDVCI, ZENDDLCI, PCR, MBS, CDVT, RSR, ATMSERVICETYPE, AENDNODE, AENDSHELF, AENDSLOT, AENDPORT,");
    sb.append(" AENDTIMESLOT, ZENDNODE, ZENDSHELF, ZENDSLOT, ZENDPORT, ZENDTIMESLOT, OWNER_ID, OWNERGROUP_ID, OWNERHEADOFFICE_ID,");
    sb.append(" AENDINPUT, ZENDINPUT, AENDALCATEL, ZENDALCATEL, AENDLINENO, ZENDLINENO, MANAGENO, PATHLEVEL, PRIORITY,");
    sb.append(" RECOVERY, ISMULTIPLE, SUBRATE, RATE, SPEED, DATAOCTETS, BUFFERTIME, HDLC, MAXHDLC, TBWIDTH, BUMPING,");
    sb.append(" LONGDISTANCE, FILTERID, SCR, ISLOOP, CODE, NMPATHNO, CUSTOMERIDINNM, VENDOR, AENDNAME, ZENDNAME, DATASOURCE,");
    sb.append(" NMSYNC, AENDADDRESSABBR, AENDCONTACTOR, AENDTEL, ZENDADDRESSABBR, ZENDCONTACTOR, ZENDTEL,");
    sb.append(" AENDPORTINNM, ZENDPORTINNM, IDINNM, DESCRIPTION, STARTTIME, ENDTIME, ISIMPORTANCE)");
    // Spaces are stripped from the name. PATH_ID is path_id, "00" and the ems type concatenated,
    // so 1190001 with ems 49 gives 11900010049. EMS_TYPE repeats the ems type further on.
    sb.append("values ('").append(path.getName().replace(" ", "")).append("', 1, ").append(path.getPath_id()).append("00").append(path.getEms_type()).append(", ");
    sb.append(path.getServiceType()).append(", 2, 0, 0, '\ufffd\ufffd\ufffd\u05b5\ufffd\u00b7',").append(path.getaCustomerId()).append(", ").append(path.getaGroupId()).append(", ");
    sb.append(path.getzGroupId()).append(", ").append(path.getzCustomerId()).append(", 0, -2,").append(" 1, ").append(path.getEms_type()).append(", -1, -1, -1, -1, -1, -1, 0, 0, 0, 0, null, -1, -1, -1, -1, -1,");
    sb.append(" -1, -1, -1, -1, -1, 0, 0, 0, null, null, null, null, '-1', '-1',").append(" '3', 'N', 0, 0, -1, 0, 0,");
    sb.append(" 0, 0, 0, ").append(36778).append(", ").append(path.getMaxhdlc()).append(", ").append(path.getTbwidth()).append(", 0, 0, 0, 2, 0, '',");
    // NMPATHNO is stored with spaces removed; most of the other columns are fixed defaults rather
    // than values taken from the Path.
    sb.append("'").append(path.getNmpathno().replace(" ", "")).append("', null, null, null, null, 'D', 0, 'null', 'null',").append(" 'null', 'null', 'null', 'null', null, null,");
    sb.append(" null, '', 'null', null, null)");
    
    System.out.println(sb.toString());
    // Every value is written into the SQL text, so this update binds no parameters.
    if (ConnOR11.getInstance().update(sb.toString()))
    {
      return path.getPath_id() + 1;
    }
    return path.getPath_id();
  }
  //查询path的max(去掉末尾四位)
  public Integer getMAXPathId(String ems_type)
  {
    String sql = "select max(path_id) id from path where servicetype = " + ems_type;
    Vector vec = ConnOR11.getInstance().query(sql);
    // A result of "0" means no path has this service type and gives base 1190000. Otherwise the
    // last four characters, the "00" and two-digit ems suffix, are cut, so 11900050070 becomes
    // 1190005.
    if (!((Hashtable)vec.get(0)).get("ID").toString().equals("0"))
    {
      String id = ((Hashtable)vec.get(0)).get("ID").toString();
      return Integer.valueOf(id.substring(0, id.length() - 4));
    }
    return Integer.valueOf(1190000);
  }
}
