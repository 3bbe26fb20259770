/*
 * Drives five importers end to end: ports numbered per node, VPN map nodes that also become nodes,
 * cable statements printed to System.out, DCN instances read from numbered text files, and
 * expressions read from a text export. Each test first clears the tables it reads.
 */
package com.fennoren.add;

import static com.fennoren.TestDb.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennoren.util.FileInit;

import org.junit.Test;

/** The imports from dcn_port_info.xls, 1.xls, dcn_topo.xls and the text exports. */
public class ImportFilesTest {

	@Test
	public void interfacesNumberedPerIfnameAndAlias() throws Exception {
		sql("delete from interfaces", "delete from node",
				"insert into node (node_id, inter_net_addr) values (9870010070, '10.0.0.1')");
		xls("file/dcn_port_info.xls", 0, "p", new String[] { "nodeip", "ifname", "alias", "domain", "portaddr" },
				new String[] { "10.0.0.1", "Gi0/1", "GigabitEthernet0/1", "d1", "10.1.1.1" },
				new String[] { "10.0.0.1", "Gi0/2", "GigabitEthernet0/2", "d1", "10.1.1.2" },
				new String[] { "10.0.0.2", "Gi0/1", "GigabitEthernet0/1", "d2", "10.1.1.3" });
		AddInterfacesImpl.main(new String[0]);
		// Indexes restart at 1 for each node. A port whose IP has no node row gets nodeid 0.
		assertEquals("9870010070|1|GigabitEthernet0/1|d1|10.1.1.1;9870010070|2|GigabitEthernet0/2|d1|10.1.1.2;"
				+ "0|1|GigabitEthernet0/1|d2|10.1.1.3", q("select nodeid, ifindex, ifname, domain, portaddr from interfaces order by portaddr"));
	}

	@Test
	public void groupVpnMapNodesAddNodes() throws Exception {
		sql("delete from node", "delete from groupvpnmapnode");
		// Row 0 is a header. N1 becomes node 98700100270 with vendor type 270, while its map row
		// refers to it as 9870010270, with group 250000010070 and city 600837440.
		xls("file/1.xls", 0, "n", new String[] { "", "name", "ip", "model", "maker", "code", "address" },
				new String[] { "", "N1", "10.2.0.1", "M1", "H", "C1", "A1" });
		AddGroupVPNMapNodeImpl.main(new String[0]);
		assertEquals("N1|98700100270|270|10.2.0.1", q("select full_name, node_id, vendor_type, inter_net_addr from node"));
		assertEquals("250000010070|9870010270|N1|600837440|10.2.0.1|C1|H|M1|A1",
				q("select groupid, mapnodeid, name, cityid, nodeip, code, manufacturer, nodemodel, address from groupvpnmapnode"));
	}

	@Test
	public void cablePrintedOnlyWhenNewWithKnownEnd() throws Exception {
		sql("delete from interfaces", "delete from groupvpnmapcable",
				"insert into interfaces (nodeid, ifname, portaddr) values (111, 'GigabitEthernet0/1', '10.9.9.1')",
				"insert into groupvpnmapcable (cable_name, cable_no, ep1_port_name, ep1_port_ip, ep2_port_ip)"
						+ " values ('old', 2500050270, 'GigabitEthernet0/1', '10.9.9.1', '10.9.9.3')");
		// The first row is a new cable whose ip1 and alias match an interface, so it is printed
		// with node 111 and number 2500060270, the number after the existing 2500050270. The
		// second row has no matching interface, and the third repeats the existing cable, so
		// neither is printed.
		xls("file/dcn_topo.xls", 0, "t", new String[] { "ip1", "ifname", "", "ip2" },
				new String[] { "10.9.9.1", "Gi0/1", "", "10.9.9.2" },
				new String[] { "10.9.9.5", "Gi0/1", "", "10.9.9.6" },
				new String[] { "10.9.9.1", "GigabitEthernet0/1", "", "10.9.9.3" });
		String out = out(() -> AddGroupVPNMapCableImpl.main(new String[0]));
		assertTrue(out, out.contains("insert into groupvpnmapcable values('10.9.9.1_10.9.9.2',2500060270,111,null,"));
		assertEquals(1, out.split("insert into groupvpnmapcable").length - 1);
	}

	@Test
	public void dcnInstancesFromNumberedFilesAndFileInitPrintsThem() throws Exception {
		sql("delete from dcn_pm_map_instance");
		// Emptying the folder leaves only the two instance files written below to be read.
		clean("file");
		String line = "$||#1$||#89230$||#idx$||#描述$||#1$||#1$||#1$||#mi$||#10$||#2$||#3$||#4$||#1$||#ma$||#2$||#90"
				+ "$||#3$||#4$||#1$||#dy$||#2$||#7$||#50$||#3$||#4$||#1$||#mu$||#2$||#30$||#3$||#4$||#r1$||#r2";
		// The file ending in 6 is written first, and FileInit's output lists 1006's line before
		// 1001's, as the last assertion checks.
		write("file/\ufffd\u0f2d6.txt", "1006" + line + "\n", "UTF-8");
		write("file/\ufffd\u0f2d1.txt", "1001" + line + "\n", "UTF-8");
		AddDCNPMMapInstance.main(new String[0]);
		assertEquals("1001|1|89230|idx|描述|90|r2;1006|1|89230|idx|描述|90|r2",
				q("select id, expressionid, device_id, indexid, descr, maxthres, remark2 from dcn_pm_map_instance order by id"));
		String out = out(() -> FileInit.main(new String[0]));
		assertTrue(out, out.indexOf("1>>1006$||#1") < out.indexOf("1>>1001$||#1"));
	}

	@Test
	public void pmExpressions() throws Exception {
		sql("delete from pm_expression");
		// The description d'x carries a single quote and is stored unchanged.
		write("file/pm_expression.txt", "7$||#CPU利用率$||#d'x$||#eq$||#%$||#c$||#e2$||#c1$||#s1$||#1$||#c2$||#r$||#c3\n", "UTF-8");
		AddPmExperssionImpl.main(new String[0]);
		assertEquals("7|CPU利用率|d'x|eq|%|c|e2|c1|s1|1|c2|r|c3", q("select * from pm_expression"));
	}
}
