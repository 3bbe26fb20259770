/*
 * Seeds raw samples for two nodes and runs the performance poller on a daemon thread until
 * pmraw_dcn is drained. It then checks the node performance rows and the latest-value tables. A
 * second test checks the name-to-type map directly.
 */
package com.fennoren.add;

import static com.fennoren.TestDb.*;
import static org.junit.Assert.assertEquals;

import com.fennoren.dateTime.DateUtil;

import org.junit.Test;

public class AddJSHpfMotherNodeImplTest {

	@Test
	public void rawRowsBecomeNodePerformanceAndLatestValues() throws Exception {
		// Node 9870050070 is reached from device 89230 through the shared IP 10.0.0.5. Its ipcpu,
		// ipmem and temperature rows start at 0, so the checks see them overwritten.
		sql("delete from pmraw_dcn", "delete from dcn_pm_map_instance", "delete from pm_expression", "delete from dcn_device",
				"delete from node", "delete from jshpfmother_node", "delete from ipcpu", "delete from ipmem", "delete from temperature",
				"insert into dcn_device values (89230, '10.0.0.5')",
				"insert into node (node_id, inter_net_addr) values (9870050070, '10.0.0.5')",
				"insert into ipcpu values (7, 9870050070, 0)", "insert into ipmem values (8, 9870050070, 0)",
				"insert into temperature values (9, 9870050070, 0)",
				"insert into dcn_device values (89231, '10.0.0.6')",
				"insert into node (node_id, inter_net_addr) values (9870060070, '10.0.0.6')",
				"insert into ipcpu values (6, 9870060070, 0)",
				// a second node, read after the first, with an older sample: its latest value still counts
				"insert into dcn_pm_map_instance (id, expressionid, device_id) values (1003, 0, 89231)",
				"insert into pmraw_dcn values ('1003', '1699999000', '40', 'x')");
		String[] names = { "CPU利用率", "内存利用率", "单板温度" };
		// Expression i gets instance 100i on device 89230 and a sample of 50+i, so CPU, memory and
		// temperature read 50, 51 and 52.
		for (int i = 0; i < 3; i++) {
			sql("insert into pm_expression (expressionid, name) values (" + i + ", '" + names[i] + "')",
					"insert into dcn_pm_map_instance (id, expressionid, device_id) values (100" + i + ", " + i + ", 89230)",
					"insert into pmraw_dcn values ('100" + i + "', '1700000000', '" + (50 + i) + "', 'x')");
		}
		// main does not return, so it runs on a daemon thread while the test waits, at most 20
		// seconds, until every raw row has been consumed.
		daemon(() -> AddJSHpfMotherNodeImpl.main(new String[0]));
		waitFor("", "select * from pmraw_dcn");
		// Raw times are seconds, so '1700000000' is compared with the text for 1700000000000 ms in
		// the same local zone.
		String time = DateUtil.getDateTimeByMillisecond("1700000000000");
		// objno is 7, the ipcpu row's id, for all three types. type follows the expression name:
		// 1002, 1003 and 1006.
		assertEquals("7|9870050070|" + time + "|50|1002|1;7|9870050070|" + time + "|51|1003|1;7|9870050070|" + time + "|52|1006|1",
				q("select objno, nodeid, to_char(gettime, 'yyyy-mm-dd hh24:mi:ss'), value, type, sizes from jshpfmother_node where nodeid = 9870050070 order by type"));
		assertEquals("50|51|52", q("select c.percent, m.percent, t.temperature from ipcpu c, ipmem m, temperature t where c.nodeid = 9870050070"));
		assertEquals("40", q("select percent from ipcpu where nodeid = 9870060070"));
	}

	@Test
	public void typeByExpressionName() {
		AddJSHpfMotherNodeImpl impl = new AddJSHpfMotherNodeImpl();
		assertEquals("1002", impl.getType("CPU利用率"));
		assertEquals("1003", impl.getType("内存利用率"));
		// Both the full board-temperature name and plain 温度 give 1006. A name that matches nothing
		// gives "-1".
		assertEquals("1006", impl.getType("温度"));
		assertEquals("-1", impl.getType("-1"));
	}
}
