/*
 * Checks shared helpers against the test database: the city lookup by Chinese name, the round trip
 * between epoch milliseconds and date text, the device query and raw SQL runner in shaixuan, and
 * the text TT prints. The shaixuan test rebuilds the tables it reads first, so it does not depend
 * on rows left by other tests.
 */
package com.fennoren;

import static com.fennoren.TestDb.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennoren.constent.City;
import com.fennoren.constent.CityNo;
import com.fennoren.dateTime.DateUtil;
import com.fennoren.ftp.TT;
import com.fennoren.ftp.shaixuan;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/** CityNo, DateUtil, the shaixuan queries and TT. */
public class RulesTest {

	@Test
	public void cityByChineseName() {
		// A known name maps to its code constant, and city() expands that code: 泰州 gives cityname
		// tz, EMS 79, city id 618810000 and nid 21100000.
		assertEquals(CityNo.NJ, CityNo.getCity("南京"));
		City c = CityNo.city(CityNo.getCity("泰州"));
		assertEquals("tz|79|618810000|21100000", c.getCityname() + "|" + c.getEms() + "|" + c.getCityid() + "|" + c.getNid());
		// An unknown name gives the empty code. Expanding that code throws
		// ArrayIndexOutOfBoundsException instead of returning null.
		assertEquals("", CityNo.getCity("北京"));
		try {
			CityNo.city(CityNo.getCity("北京"));
			throw new AssertionError("unknown city parsed");
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
	}

	@Test
	public void dateTextRoundTrip() {
		// The text is in local time, so only its shape is checked. Parsing it back gives the same
		// count because the format keeps whole seconds and 1700000000000 has no milliseconds left
		// over.
		String text = DateUtil.getDateTimeByMillisecond("1700000000000");
		assertTrue(text, text.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals(1700000000000L, DateUtil.StrToDate(text).getTime());
		assertTrue(DateUtil.StrToDate("2000-01-01 00:00:00").before(DateUtil.StrToDate(text)));
		// Ten digits of seconds do not fit the pattern, so StrToDate returns null instead of
		// throwing.
		assertNull(DateUtil.StrToDate("1700000000"));
	}

	@Test
	public void shaixuanQueriesAndSqlrun() throws Exception {
		// The two device/node pairs differ only in node vendor type, 70 against 22, and only the
		// type-70 pair is returned below.
		sql("delete from pm_raw_dcn", "delete from dcn_device", "delete from node", "delete from jshpfmother_node",
				"insert into dcn_device values (1, '10.0.0.1')", "insert into dcn_device values (2, '10.0.0.2')",
				"insert into node (node_id, inter_net_addr, vendor_type) values (11, '10.0.0.1', 70)",
				"insert into node (node_id, inter_net_addr, vendor_type) values (22, '10.0.0.2', 22)");
		shaixuan.sqlrun("insert into pm_raw_dcn values ('1', 'a', 'b', 'c')");
		assertEquals("1|a|b|c", q("select * from pm_raw_dcn"));
		List<Map<Object, Object>> devices = shaixuan.get_device_data();
		assertEquals(1, devices.size());
		assertEquals("{DEVICEID=1, IP=10.0.0.1, NODEID=11}", new TreeMap<Object, Object>(devices.get(0)).toString());
		// With the tables emptied above, node 11 has no latest time for type 1002, and null comes
		// back.
		assertNull(shaixuan.search_max_time("11", "1002"));
	}

	@Test
	public void ttPrintsOneBackslash() throws Exception {
		// TT prints one backslash followed by the platform line separator.
		assertEquals("\\" + System.lineSeparator(), out(() -> TT.main(new String[0])));
	}
}
