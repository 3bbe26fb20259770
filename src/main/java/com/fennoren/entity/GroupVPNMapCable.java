/*
 * Describes one cable link by its name and number plus an A end (EP1) and a Z end (EP2). Each end
 * has a node id, a port name and a port ip, all held as plain strings with no checks.
 */
package com.fennoren.entity;

/**
 * 光缆连接信息
 *
 */
public class GroupVPNMapCable {

	// 光缆名称
	private String cableName;
	// 光缆编号
	private String cableNo;
	// A端节点ID
	private String EP1NodeId;
	// Z端节点ID
	private String EP2NodeId;

	// A端端口名称
	private String EP1PortName;

	public String getCableName() {
		return cableName;
	}

	public void setCableName(String cableName) {
		this.cableName = cableName;
	}

	public String getCableNo() {
		return cableNo;
	}

	public void setCableNo(String cableNo) {
		this.cableNo = cableNo;
	}

	public String getEP1NodeId() {
		return EP1NodeId;
	}

	/**
	 * Fields start with upper-case EP and parameters with eP, so the names differ and no this. is
	 * needed. Renaming the parameter to match the field would turn the assignment into a no-op.
	 */
	public void setEP1NodeId(String eP1NodeId) {
		EP1NodeId = eP1NodeId;
	}

	public String getEP2NodeId() {
		return EP2NodeId;
	}

	public void setEP2NodeId(String eP2NodeId) {
		EP2NodeId = eP2NodeId;
	}

	public String getEP1PortName() {
		return EP1PortName;
	}

	public void setEP1PortName(String eP1PortName) {
		EP1PortName = eP1PortName;
	}

	public String getEP2PortName() {
		return EP2PortName;
	}

	public void setEP2PortName(String eP2PortName) {
		EP2PortName = eP2PortName;
	}

	public String getEP1PortIp() {
		return EP1PortIp;
	}

	public void setEP1PortIp(String eP1PortIp) {
		EP1PortIp = eP1PortIp;
	}

	public String getEP2PortIp() {
		return EP2PortIp;
	}

	public void setEP2PortIp(String eP2PortIp) {
		EP2PortIp = eP2PortIp;
	}

	// Z端端口名称
	private String EP2PortName;

	// A端端口ip
	private String EP1PortIp;

	// Z端端口ip
	private String EP2PortIp;

}
