/*
 * Reads DCN cable records and numbers the new ones for groupvpnmapcable. Node ids for both ends
 * come from a map built once by findNode from interfaces, keyed by "portaddr_ifname". A cable is
 * skipped if getCable finds it already stored in either direction, or if neither end resolves to a
 * node. Numbering starts from getMaxCableNo and advances by the value addGroupVPNMapCable returns.
 */
package com.fennoren.add;

import com.fennoren.entity.GroupVPNMapCable;
import com.fennoren.util.ConnOR11;
import com.fennoren.util.Env;
import com.fennoren.util.FileInit;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class AddGroupVPNMapCableImpl {
	
	public static void main(String[] args){
		Env.init();
		AddGroupVPNMapCableImpl addGroupVPNMapCableImpl = new AddGroupVPNMapCableImpl();
		Hashtable nodeIds = addGroupVPNMapCableImpl.findNode();
		List list = FileInit.fileInitDCNCable();
		int cableNo = addGroupVPNMapCableImpl.getMaxCableNo();
		for(int i=0;i<list.size();i++){
			GroupVPNMapCable cable = (GroupVPNMapCable)list.get(i);
			// A key that is not in the map gives null, and appending "" turns it into the string
			// "null", which the later check tests for.
			cable.setEP1NodeId(nodeIds.get(cable.getEP1PortIp()+"_"+cable.getEP1PortName())+"");
			cable.setEP2NodeId(nodeIds.get(cable.getEP2PortIp()+"_"+cable.getEP2PortName())+"");
			// Only the EP1 port name and both IPs are compared, so the EP2 port name plays no part
			// in detecting duplicates.
			if(addGroupVPNMapCableImpl.getCable(cable.getEP1PortName(),cable.getEP1PortIp(),cable.getEP2PortIp())){
				continue;
			}
			if(cable.getEP1NodeId().equals("null")&&cable.getEP2NodeId().equals("null")){
				continue;
			}
			// Only cables that pass both skip checks use up a number.
			cable.setCableNo(cableNo+"");
			cableNo =  addGroupVPNMapCableImpl.addGroupVPNMapCable(cable);
			System.out.println(cable.getEP1PortName());
		}
	}
	
	
	// Only prints the statement; nothing is written to the database.
	public int addGroupVPNMapCable(GroupVPNMapCable cable){
        // The stored cable_no is the cable number followed by "0270"; number 250000 is written as
        // 2500000270.
        String sql = "insert into groupvpnmapcable values('"+cable.getCableName()+"',"+cable.getCableNo()+"0270,"+cable.getEP1NodeId()+"," +
        				cable.getEP2NodeId()+",1,1,41,41,null,1,1,1,1,1,1)";
        System.out.println(sql);
        return Integer.parseInt(cable.getCableNo())+1;
	}
	
	public boolean getCable(String name,String ip1,String ip2){
		// Matches the cable in either orientation: the given name and ip1 on end 1 with ip2 on end
		// 2, or the same values mirrored onto the opposite ends.
		String sql = "select * from groupvpnmapcable where (ep1_port_name='"+name+"' and ep1_port_ip='"+ip1+"' and ep2_port_ip = '"+ip2+"') " +
				"or (ep2_port_name='"+name+"' and ep2_port_ip='"+ip1+"' and ep1_port_ip = '"+ip2+"')";
		if(ConnOR11.getInstance().query(sql).size()>0){
			return true;
		}else{
			return false;
		}
	}
	
	public int getMaxCableNo(){
		String sql = "select max(cable_no) cableno from groupvpnmapcable";
		Vector vec = ConnOR11.getInstance().query(sql);
		// max is "0" when no cable has a number; the next number follows the highest one
		if(vec.size()>0 && !"0".equals(((Hashtable)vec.get(0)).get("CABLENO"))){
			String id = ((Hashtable)vec.get(0)).get("CABLENO").toString();
			// Strips the four-character "0270" suffix; a max of 2500000270 becomes "250000", so
			// the next number is 250001.
			id = id.substring(0,id.length()-4);
			return Integer.parseInt(id)+1;
		}else{
			return 250000;
		}
	}
	
	public Hashtable findNode(){
		// Only interfaces whose portaddr is longer than four characters enter the map, keyed
		// "PORTADDR_IFNAME" and mapped to NODEID.
		String sql = "select nodeid,ifname,portaddr from interfaces where length(portaddr)>4";
		Vector vec = ConnOR11.getInstance().query(sql);
		Hashtable ht = new Hashtable();
		for(int i=0;i<vec.size();i++){
			Hashtable h = (Hashtable)vec.get(i);
			ht.put(h.get("PORTADDR")+"_"+h.get("IFNAME"),h.get("NODEID"));
		}
		return ht;
	}

}
