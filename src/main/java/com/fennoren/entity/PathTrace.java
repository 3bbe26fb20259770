/*
 * Records an A end and a Z end of a path. Each side has text fields for router, port, slot and
 * virtual circuit, plus id fields for node, shelf, slot, port, timeslot and vci, and a slot type.
 * path_id, pathName, nodeName, channelseq, loopid and two int serial numbers tie the record to its
 * path. Every value is stored as given.
 */
package com.fennoren.entity;

public class PathTrace {

	// 路由器A
	private String aend;
	// 路由器A的设备端口
	private String aport;
	// 路由器A的槽道
	private String aslot;
	// 路由器A的虚电路
	private String avc;
	// 路由器Z
	private String zend;
	// 路由器Z的设备端口
	private String zport;

	// 路由器Z的设备槽道
	private String zslot;

	// 路由器Z的虚电路
	private String zvc;

	// A端节点ID
	private String anode_id;

	public String getAnode_id() {
		return anode_id;
	}

	public void setAnode_id(String anode_id) {
		this.anode_id = anode_id;
	}

	
	/**
	 * These A-side id fields have no inline notes; they match the Z-side set znode_id through zvci
	 * declared further down, one for one.
	 */
	private String ashelf_id;

	private String aslot_id;

	private String aport_id;

	private String atimeslot_id;

	private String avci;

	private String aslotType;

	private String pathName;

	private String nodeName;

	/**
	 * aslotType and zslotType are separate from aslot/zslot and aslot_id/zslot_id; the class never
	 * keeps them consistent.
	 */
	public String getAslotType() {
		return aslotType;
	}

	public void setAslotType(String aslotType) {
		this.aslotType = aslotType;
	}

	public String getZslotType() {
		return zslotType;
	}

	public void setZslotType(String zslotType) {
		this.zslotType = zslotType;
	}

	private String zslotType;

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getPathName() {
		return pathName;
	}

	public void setPathName(String pathName) {
		this.pathName = pathName;
	}

	public int getSerial_id() {
		return serial_id;
	}

	public void setSerial_id(int serial_id) {
		this.serial_id = serial_id;
	}

	/**
	 * Held as a String, unlike the int path_id in Path, so comparing the two needs a conversion.
	 */
	private String path_id;
	/**
	 * serial_id and Tserial_id are public, so code can change them without a setter. Tserial_id
	 * has no accessors at all and is reached only by direct field access. Both are int and read 0
	 * until set.
	 */
	public int serial_id;
	public int Tserial_id;
	public String getAend() {
		return aend;
	}

	public void setAend(String aend) {
		this.aend = aend;
	}

	public String getAport() {
		return aport;
	}

	public void setAport(String aport) {
		this.aport = aport;
	}

	public String getAslot() {
		return aslot;
	}

	public void setAslot(String aslot) {
		this.aslot = aslot;
	}

	public String getAvc() {
		return avc;
	}

	public void setAvc(String avc) {
		this.avc = avc;
	}

	/**
	 * channelseq is declared further down the class; Java lets methods use a field declared after
	 * them.
	 */
	public String getChannelseq() {
		return channelseq;
	}

	public void setChannelseq(String channelseq) {
		this.channelseq = channelseq;
	}

	public String getZend() {
		return zend;
	}

	public void setZend(String zend) {
		this.zend = zend;
	}

	public String getZport() {
		return zport;
	}

	public void setZport(String zport) {
		this.zport = zport;
	}

	public String getZslot() {
		return zslot;
	}

	public void setZslot(String zslot) {
		this.zslot = zslot;
	}

	public String getZvc() {
		return zvc;
	}

	public void setZvc(String zvc) {
		this.zvc = zvc;
	}



	// 链路编号
	private String channelseq;

	public String getPath_id() {
		return path_id;
	}

	public void setPath_id(String path_id) {
		this.path_id = path_id;
	}


	public String getAshelf_id() {
		return ashelf_id;
	}

	public void setAshelf_id(String ashelf_id) {
		this.ashelf_id = ashelf_id;
	}

	public String getAslot_id() {
		return aslot_id;
	}

	public void setAslot_id(String aslot_id) {
		this.aslot_id = aslot_id;
	}

	public String getAport_id() {
		return aport_id;
	}

	public void setAport_id(String aport_id) {
		this.aport_id = aport_id;
	}

	public String getAtimeslot_id() {
		return atimeslot_id;
	}

	public void setAtimeslot_id(String atimeslot_id) {
		this.atimeslot_id = atimeslot_id;
	}

	public String getAvci() {
		return avci;
	}

	public void setAvci(String avci) {
		this.avci = avci;
	}



	private String znode_id;
	private String zshelf_id;
	private String zslot_id;
	private String zport_id;
	private String ztimeslot_id;
	private String zvci;
	private String loopid;

	public String getZnode_id() {
		return znode_id;
	}

	public void setZnode_id(String znode_id) {
		this.znode_id = znode_id;
	}

	public String getZshelf_id() {
		return zshelf_id;
	}

	public void setZshelf_id(String zshelf_id) {
		this.zshelf_id = zshelf_id;
	}

	public String getZslot_id() {
		return zslot_id;
	}

	public void setZslot_id(String zslot_id) {
		this.zslot_id = zslot_id;
	}

	public String getZport_id() {
		return zport_id;
	}

	public void setZport_id(String zport_id) {
		this.zport_id = zport_id;
	}

	public String getZtimeslot_id() {
		return ztimeslot_id;
	}

	public void setZtimeslot_id(String ztimeslot_id) {
		this.ztimeslot_id = ztimeslot_id;
	}

	public String getZvci() {
		return zvci;
	}

	public void setZvci(String zvci) {
		this.zvci = zvci;
	}

	public String getLoopid() {
		return loopid;
	}

	public void setLoopid(String loopid) {
		this.loopid = loopid;
	}
}
