/*
 * Returns the highest groupId whose name matches the LIKE pattern. It returns -1 when nothing
 * matches, and it prints the name when more than one row matches.
 */
package com.fennoren.add;

import com.fennoren.util.ConnOR11;

import java.util.Hashtable;
import java.util.Vector;

public class AddGroupVpnImpl {
	
	
	
	public long getGroupId(String name){
		String sql = "select groupId from groupvpn where name like '"+name+"' order by groupid desc";
		System.out.println(sql);
		Vector vector = ConnOR11.getInstance().query(sql);
		if(vector.size()>1){
			System.out.println(name);}
		else if(vector.size()<1){
			return -1 ;
		}
		return Long.parseLong(((Hashtable)vector.get(0)).get("GROUPID").toString());
	}

}
