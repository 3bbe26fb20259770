/*
 * Carries one port row of the port sheet: node address, short name, alias, domain and port
 * address, plus the ifindex that the import numbers for it. In the import test it is the alias,
 * such as GigabitEthernet0/1, not the short ifname, that ends up in interfaces.ifname.
 */
package com.fennoren.entity;

/**
 * One port row of dcn_port_info.xls and the ifindex numbered for it.
 */
public class InterFaces {

	private String nodeip;
	private String ifname;
	private String alias;
	private String domain;
	private String portaddr;
	private String ifindex;

	public String getNodeip() {
		return nodeip;
	}

	public void setNodeip(String nodeip) {
		this.nodeip = nodeip;
	}

	public String getIfname() {
		return ifname;
	}

	public void setIfname(String ifname) {
		this.ifname = ifname;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getPortaddr() {
		return portaddr;
	}

	public void setPortaddr(String portaddr) {
		this.portaddr = portaddr;
	}

	public String getIfindex() {
		return ifindex;
	}

	public void setIfindex(String ifindex) {
		this.ifindex = ifindex;
	}

}
